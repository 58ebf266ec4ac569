/*
 * Holds direct references to the 51 child views of a layout whose root is a FrameLayout, so
 * callers reach them through named fields instead of repeated id lookups. inflate builds the view
 * tree and forwards its root to bind. bind looks up each id in turn, checking both presence and
 * class, and calls the private constructor only when all 51 succeed. A missing id aborts the whole
 * bind with a NullPointerException naming that id. A layout edit that drops or renames any of
 * these views therefore fails at bind time rather than at first use.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.QiuQiuView;
import com.normevex.sleepbutler.widget.ReportGradeView;
import com.normevex.sleepbutler.widget.VerticalProgressView;

public final class FragmentWeekSleepReportPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView averageDuration;

  /**
   * ReportGradeView is an app class; if the view found under this id is of some other class, the
   * assignment in bind throws ClassCastException rather than leaving the field null, and the same
   * holds for averageScoreGrade and startTimeGrade.
   */
  @NonNull
  public final ReportGradeView averageDurationGrade;

  @NonNull
  public final ImageView averageIcon;

  @NonNull
  public final ConstraintLayout averageLayout;

  @NonNull
  public final TextView averageScore;

  @NonNull
  public final ReportGradeView averageScoreGrade;

  @NonNull
  public final TextView averageStart;

  @NonNull
  public final TextView averageStartTitle;

  /**
   * Despite the name this field is a ConstraintLayout; the LineChart is timeChart.
   */
  @NonNull
  public final ConstraintLayout chart;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deepSleep;

  /**
   * First of seven VerticalProgressView fields (mon, tue, wed, thur, fri, sat, sun). Each shares
   * its stem with a RelativeLayout field ending in Layout and a TextView field with the full day
   * name, giving 21 day-related views, all of them required.
   */
  @NonNull
  public final VerticalProgressView fri;

  @NonNull
  public final RelativeLayout friLayout;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView lightSleep;

  @NonNull
  public final VerticalProgressView mon;

  @NonNull
  public final RelativeLayout monLayout;

  @NonNull
  public final TextView monday;

  @NonNull
  public final ImageView noReportImg;

  @NonNull
  public final ConstraintLayout noReportLayout;

  @NonNull
  public final TextView noReportTxt;

  @NonNull
  public final QiuQiuView qiu;

  /**
   * bind requires reportScroll and the three noReport views alike, so a layout variant that drops
   * either group fails to bind.
   */
  @NonNull
  public final ScrollView reportScroll;

  @NonNull
  public final VerticalProgressView sat;

  @NonNull
  public final RelativeLayout satLayout;

  @NonNull
  public final TextView saturday;

  /**
   * Typed as Button, so a view with id sleep of any other class fails the bind with
   * ClassCastException.
   */
  @NonNull
  public final Button sleep;

  @NonNull
  public final ImageView sleepStartChartIcon;

  @NonNull
  public final ConstraintLayout sleepTimeLayout;

  @NonNull
  public final ReportGradeView startTimeGrade;

  @NonNull
  public final VerticalProgressView sun;

  @NonNull
  public final RelativeLayout sunLayout;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final VerticalProgressView thur;

  @NonNull
  public final RelativeLayout thurLayout;

  @NonNull
  public final TextView thursday;

  /**
   * LineChart from the MPAndroidChart library; this class only holds the view and sets no data or
   * styling on it.
   */
  @NonNull
  public final LineChart timeChart;

  @NonNull
  public final VerticalProgressView tue;

  @NonNull
  public final RelativeLayout tueLayout;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wakeSleep;

  @NonNull
  public final VerticalProgressView wed;

  @NonNull
  public final RelativeLayout wedLayout;

  @NonNull
  public final TextView wednesday;

  /**
   * First of seven LinearLayouts bound from ids week_1 to week_7; the id's numeric suffix becomes
   * the field's digit, so id week_3 maps to week3.
   */
  @NonNull
  public final LinearLayout week1;

  @NonNull
  public final LinearLayout week2;

  @NonNull
  public final LinearLayout week3;

  @NonNull
  public final LinearLayout week4;

  @NonNull
  public final LinearLayout week5;

  @NonNull
  public final LinearLayout week6;

  @NonNull
  public final LinearLayout week7;

  /**
   * Private and called only from bind after all 51 lookups have succeeded, so every field of an
   * instance is non-null.
   */
  private FragmentWeekSleepReportPageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView averageDuration, @NonNull ReportGradeView averageDurationGrade,
      @NonNull ImageView averageIcon, @NonNull ConstraintLayout averageLayout,
      @NonNull TextView averageScore, @NonNull ReportGradeView averageScoreGrade,
      @NonNull TextView averageStart, @NonNull TextView averageStartTitle,
      @NonNull ConstraintLayout chart, @NonNull TextView date, @NonNull TextView deepSleep,
      @NonNull VerticalProgressView fri, @NonNull RelativeLayout friLayout,
      @NonNull TextView friday, @NonNull TextView lightSleep, @NonNull VerticalProgressView mon,
      @NonNull RelativeLayout monLayout, @NonNull TextView monday, @NonNull ImageView noReportImg,
      @NonNull ConstraintLayout noReportLayout, @NonNull TextView noReportTxt,
      @NonNull QiuQiuView qiu, @NonNull ScrollView reportScroll, @NonNull VerticalProgressView sat,
      @NonNull RelativeLayout satLayout, @NonNull TextView saturday, @NonNull Button sleep,
      @NonNull ImageView sleepStartChartIcon, @NonNull ConstraintLayout sleepTimeLayout,
      @NonNull ReportGradeView startTimeGrade, @NonNull VerticalProgressView sun,
      @NonNull RelativeLayout sunLayout, @NonNull TextView sunday,
      @NonNull VerticalProgressView thur, @NonNull RelativeLayout thurLayout,
      @NonNull TextView thursday, @NonNull LineChart timeChart, @NonNull VerticalProgressView tue,
      @NonNull RelativeLayout tueLayout, @NonNull TextView tuesday, @NonNull TextView wakeSleep,
      @NonNull VerticalProgressView wed, @NonNull RelativeLayout wedLayout,
      @NonNull TextView wednesday, @NonNull LinearLayout week1, @NonNull LinearLayout week2,
      @NonNull LinearLayout week3, @NonNull LinearLayout week4, @NonNull LinearLayout week5,
      @NonNull LinearLayout week6, @NonNull LinearLayout week7) {
    this.rootView = rootView;
    this.averageDuration = averageDuration;
    this.averageDurationGrade = averageDurationGrade;
    this.averageIcon = averageIcon;
    this.averageLayout = averageLayout;
    this.averageScore = averageScore;
    this.averageScoreGrade = averageScoreGrade;
    this.averageStart = averageStart;
    this.averageStartTitle = averageStartTitle;
    this.chart = chart;
    this.date = date;
    this.deepSleep = deepSleep;
    this.fri = fri;
    this.friLayout = friLayout;
    this.friday = friday;
    this.lightSleep = lightSleep;
    this.mon = mon;
    this.monLayout = monLayout;
    this.monday = monday;
    this.noReportImg = noReportImg;
    this.noReportLayout = noReportLayout;
    this.noReportTxt = noReportTxt;
    this.qiu = qiu;
    this.reportScroll = reportScroll;
    this.sat = sat;
    this.satLayout = satLayout;
    this.saturday = saturday;
    this.sleep = sleep;
    this.sleepStartChartIcon = sleepStartChartIcon;
    this.sleepTimeLayout = sleepTimeLayout;
    this.startTimeGrade = startTimeGrade;
    this.sun = sun;
    this.sunLayout = sunLayout;
    this.sunday = sunday;
    this.thur = thur;
    this.thurLayout = thurLayout;
    this.thursday = thursday;
    this.timeChart = timeChart;
    this.tue = tue;
    this.tueLayout = tueLayout;
    this.tuesday = tuesday;
    this.wakeSleep = wakeSleep;
    this.wed = wed;
    this.wedLayout = wedLayout;
    this.wednesday = wednesday;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
  }

  /**
   * Covariant override: returns FrameLayout where ViewBinding declares View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekSleepReportPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's own layout attributes get no parent LayoutParams and the
    // view is not attached, leaving the caller to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekSleepReportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView explicitly, so bind always sees the
    // FrameLayout root rather than the parent; attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_week_sleep_report_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, whose generic return type makes the
   * assignment a cast. A view with the right id but the wrong class throws ClassCastException at
   * once, while an absent id records that id and breaks out.
   */
  @NonNull
  public static FragmentWeekSleepReportPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and this order decides which id is reported
      // when several are missing: with both chart and week_3 absent, the exception names chart,
      // because chart is checked ninth and week_3 forty-seventh.
      id = R.id.average_duration;
      TextView averageDuration = ViewBindings.findChildViewById(rootView, id);
      // A rootView that is not a ViewGroup makes every lookup return null, so this first check
      // fails and the message names average_duration.
      if (averageDuration == null) {
        break missingId;
      }

      id = R.id.average_duration_grade;
      ReportGradeView averageDurationGrade = ViewBindings.findChildViewById(rootView, id);
      if (averageDurationGrade == null) {
        break missingId;
      }

      id = R.id.average_icon;
      ImageView averageIcon = ViewBindings.findChildViewById(rootView, id);
      if (averageIcon == null) {
        break missingId;
      }

      id = R.id.average_layout;
      ConstraintLayout averageLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageLayout == null) {
        break missingId;
      }

      id = R.id.average_score;
      TextView averageScore = ViewBindings.findChildViewById(rootView, id);
      if (averageScore == null) {
        break missingId;
      }

      id = R.id.average_score_grade;
      ReportGradeView averageScoreGrade = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreGrade == null) {
        break missingId;
      }

      id = R.id.average_start;
      TextView averageStart = ViewBindings.findChildViewById(rootView, id);
      if (averageStart == null) {
        break missingId;
      }

      id = R.id.average_start_title;
      TextView averageStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (averageStartTitle == null) {
        break missingId;
      }

      id = R.id.chart;
      ConstraintLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // If several descendants share an id, findChildViewById returns the match under the earliest
      // child of the root, searching each child's subtree in turn.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deep_sleep;
      TextView deepSleep = ViewBindings.findChildViewById(rootView, id);
      if (deepSleep == null) {
        break missingId;
      }

      // The search covers only descendants of rootView, so this id must sit on a child in the
      // layout, never on the root FrameLayout.
      id = R.id.fri;
      VerticalProgressView fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.fri_layout;
      RelativeLayout friLayout = ViewBindings.findChildViewById(rootView, id);
      if (friLayout == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.light_sleep;
      TextView lightSleep = ViewBindings.findChildViewById(rootView, id);
      if (lightSleep == null) {
        break missingId;
      }

      id = R.id.mon;
      VerticalProgressView mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.mon_layout;
      RelativeLayout monLayout = ViewBindings.findChildViewById(rootView, id);
      if (monLayout == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.no_report_img;
      ImageView noReportImg = ViewBindings.findChildViewById(rootView, id);
      if (noReportImg == null) {
        break missingId;
      }

      id = R.id.no_report_layout;
      ConstraintLayout noReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (noReportLayout == null) {
        break missingId;
      }

      id = R.id.no_report_txt;
      TextView noReportTxt = ViewBindings.findChildViewById(rootView, id);
      if (noReportTxt == null) {
        break missingId;
      }

      // QiuQiuView is matched by class as well as by id through the generic assignment, so the
      // layout must declare that class or a subclass of it under qiu.
      id = R.id.qiu;
      QiuQiuView qiu = ViewBindings.findChildViewById(rootView, id);
      if (qiu == null) {
        break missingId;
      }

      id = R.id.report_scroll;
      ScrollView reportScroll = ViewBindings.findChildViewById(rootView, id);
      if (reportScroll == null) {
        break missingId;
      }

      id = R.id.sat;
      VerticalProgressView sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sat_layout;
      RelativeLayout satLayout = ViewBindings.findChildViewById(rootView, id);
      if (satLayout == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sleep;
      Button sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.sleep_start_chart_icon;
      ImageView sleepStartChartIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepStartChartIcon == null) {
        break missingId;
      }

      id = R.id.sleep_time_layout;
      ConstraintLayout sleepTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_grade;
      ReportGradeView startTimeGrade = ViewBindings.findChildViewById(rootView, id);
      if (startTimeGrade == null) {
        break missingId;
      }

      id = R.id.sun;
      VerticalProgressView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.sun_layout;
      RelativeLayout sunLayout = ViewBindings.findChildViewById(rootView, id);
      if (sunLayout == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thur;
      VerticalProgressView thur = ViewBindings.findChildViewById(rootView, id);
      if (thur == null) {
        break missingId;
      }

      id = R.id.thur_layout;
      RelativeLayout thurLayout = ViewBindings.findChildViewById(rootView, id);
      if (thurLayout == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.time_chart;
      // Requires the MPAndroidChart LineChart class, or a subclass, under time_chart; any other
      // chart type fails with ClassCastException here.
      LineChart timeChart = ViewBindings.findChildViewById(rootView, id);
      if (timeChart == null) {
        break missingId;
      }

      id = R.id.tue;
      VerticalProgressView tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.tue_layout;
      RelativeLayout tueLayout = ViewBindings.findChildViewById(rootView, id);
      if (tueLayout == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wake_sleep;
      TextView wakeSleep = ViewBindings.findChildViewById(rootView, id);
      if (wakeSleep == null) {
        break missingId;
      }

      id = R.id.wed;
      VerticalProgressView wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      id = R.id.wed_layout;
      RelativeLayout wedLayout = ViewBindings.findChildViewById(rootView, id);
      if (wedLayout == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The seven week_N lookups come last, so a layout missing only week_7 still runs all 50
      // earlier lookups before failing.
      id = R.id.week_1;
      LinearLayout week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week_2;
      LinearLayout week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week_3;
      LinearLayout week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week_4;
      LinearLayout week4 = ViewBindings.findChildViewById(rootView, id);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week_5;
      LinearLayout week5 = ViewBindings.findChildViewById(rootView, id);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week_6;
      LinearLayout week6 = ViewBindings.findChildViewById(rootView, id);
      if (week6 == null) {
        break missingId;
      }

      id = R.id.week_7;
      LinearLayout week7 = ViewBindings.findChildViewById(rootView, id);
      if (week7 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and it runs only after every lookup
      // passes, so a wrong root type shows up as ClassCastException only when all 51 children are
      // present.
      return new FragmentWeekSleepReportPageBinding((FrameLayout) rootView, averageDuration,
          averageDurationGrade, averageIcon, averageLayout, averageScore, averageScoreGrade,
          averageStart, averageStartTitle, chart, date, deepSleep, fri, friLayout, friday,
          lightSleep, mon, monLayout, monday, noReportImg, noReportLayout, noReportTxt, qiu,
          reportScroll, sat, satLayout, saturday, sleep, sleepStartChartIcon, sleepTimeLayout,
          startTimeGrade, sun, sunLayout, sunday, thur, thurLayout, thursday, timeChart, tue,
          tueLayout, tuesday, wakeSleep, wed, wedLayout, wednesday, week1, week2, week3, week4,
          week5, week6, week7);
    }
    // getResourceName returns the package:type/entry form, so a missing week_7 produces a message
    // ending in id/week_7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
