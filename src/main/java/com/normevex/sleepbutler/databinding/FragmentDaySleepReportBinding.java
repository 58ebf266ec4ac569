/*
 * Gives typed references to the views of the fragment_day_sleep_report layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by resource ID and passes the results, together with
 * the root, to the private constructor. Each public field is assigned once and never changes. A
 * missing view makes bind throw a NullPointerException naming the first ID it could not find, so a
 * partly filled binding is never returned.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.FixedScrollView;
import com.normevex.sleepbutler.widget.ReportGradeView;

/**
 * Implements ViewBinding so that generic code can fetch the root through getRoot. The root here is
 * a FixedScrollView, reachable both through getRoot and through the public scroll field.
 */
public final class FragmentDaySleepReportBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and returned by getRoot. bind passes the same object
   * for scroll, so the two always refer to one view.
   */
  @NonNull
  private final FixedScrollView rootView;

  @NonNull
  public final BarChart bodyChart;

  @NonNull
  public final ConstraintLayout bodyChartCard;

  @NonNull
  public final RelativeLayout bodyChartLayout;

  @NonNull
  public final ImageView bodyIcon;

  @NonNull
  public final TextView bodyLabel0;

  @NonNull
  public final TextView bodyLabel1;

  @NonNull
  public final TextView bodyLabel2;

  @NonNull
  public final TextView bodyLabel3;

  @NonNull
  public final ProgressBar bodyProgress;

  @NonNull
  public final TextView bodyTitle;

  @NonNull
  public final TextView bodyTotal;

  @NonNull
  public final TextView bodyUnit;

  @NonNull
  public final LineChart breathChart;

  @NonNull
  public final CardView breathChartCard;

  @NonNull
  public final TextView breathRate;

  @NonNull
  public final TextView breathRateAverage;

  @NonNull
  public final ImageView breathRateIcon;

  @NonNull
  public final TextView breathRateUnit;

  @NonNull
  public final ImageView dataIcon;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView deep;

  @NonNull
  public final TextView deepSleep;

  /**
   * Typed as plain View, as are lightSleepLegend, wakeSleepLegend and voiceTopBar. bind accepts
   * any view class under these IDs, and callers get only View methods without a cast.
   */
  @NonNull
  public final View deepSleepLegend;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView energy;

  @NonNull
  public final LineChart energyChart;

  @NonNull
  public final CardView energyChartCard;

  @NonNull
  public final ImageView energyIcon;

  @NonNull
  public final TextView energyTotal;

  @NonNull
  public final TextView energyUnit;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ImageView gradeBgd;

  @NonNull
  public final ProgressBar hearProgress;

  @NonNull
  public final LineChart heartChart;

  @NonNull
  public final CardView heartChartCard;

  @NonNull
  public final TextView heartRate;

  @NonNull
  public final TextView heartRateAverage;

  @NonNull
  public final ImageView heartRateIcon;

  @NonNull
  public final TextView heartRateUnit;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView intelligentDiagnosis;

  @NonNull
  public final TextView intelligentDiagnosisDescription;

  @NonNull
  public final ImageView intelligentDiagnosisIcon;

  @NonNull
  public final ConstraintLayout intelligentDiagnosisLayout;

  @NonNull
  public final TextView light;

  @NonNull
  public final TextView lightSleep;

  @NonNull
  public final View lightSleepLegend;

  /**
   * A ReportGradeView from the app's widget package. The view under R.id.report_grade must be this
   * class or a subclass, otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ReportGradeView reportGrade;

  @NonNull
  public final TextView score;

  /**
   * Not looked up by ID. bind casts the root itself to FixedScrollView, so this is the same object
   * that getRoot returns.
   */
  @NonNull
  public final FixedScrollView scroll;

  @NonNull
  public final LineChart sleepChart;

  @NonNull
  public final ConstraintLayout sleepChartLayout;

  @NonNull
  public final TextView sleepData;

  @NonNull
  public final TextView sleepEnd;

  @NonNull
  public final ImageView sleepEndIcon;

  @NonNull
  public final ProgressBar sleepProgress;

  @NonNull
  public final TextView sleepStart;

  @NonNull
  public final ImageView sleepStartIcon;

  @NonNull
  public final Button snoreBtn;

  @NonNull
  public final ViewPager2 snoreTalkPager;

  @NonNull
  public final Button talkBtn;

  @NonNull
  public final Button voiceBtn;

  @NonNull
  public final ConstraintLayout voiceLayout;

  @NonNull
  public final View voiceTopBar;

  @NonNull
  public final TextView wake;

  @NonNull
  public final TextView wakeSleep;

  @NonNull
  public final View wakeSleepLegend;

  /**
   * Private, so bind is the only way to create a binding. It stores each argument in the field of
   * the same name without checks, relying on bind to have rejected every null. The parameter order
   * must stay in step with the call in bind: many parameters share a type, so two swapped
   * TextViews would still compile but would bind the wrong views.
   */
  private FragmentDaySleepReportBinding(@NonNull FixedScrollView rootView,
      @NonNull BarChart bodyChart, @NonNull ConstraintLayout bodyChartCard,
      @NonNull RelativeLayout bodyChartLayout, @NonNull ImageView bodyIcon,
      @NonNull TextView bodyLabel0, @NonNull TextView bodyLabel1, @NonNull TextView bodyLabel2,
      @NonNull TextView bodyLabel3, @NonNull ProgressBar bodyProgress, @NonNull TextView bodyTitle,
      @NonNull TextView bodyTotal, @NonNull TextView bodyUnit, @NonNull LineChart breathChart,
      @NonNull CardView breathChartCard, @NonNull TextView breathRate,
      @NonNull TextView breathRateAverage, @NonNull ImageView breathRateIcon,
      @NonNull TextView breathRateUnit, @NonNull ImageView dataIcon,
      @NonNull RelativeLayout dataLayout, @NonNull RecyclerView dataList, @NonNull TextView deep,
      @NonNull TextView deepSleep, @NonNull View deepSleepLegend, @NonNull TextView duration,
      @NonNull TextView energy, @NonNull LineChart energyChart, @NonNull CardView energyChartCard,
      @NonNull ImageView energyIcon, @NonNull TextView energyTotal, @NonNull TextView energyUnit,
      @NonNull TextView grade, @NonNull ImageView gradeBgd, @NonNull ProgressBar hearProgress,
      @NonNull LineChart heartChart, @NonNull CardView heartChartCard, @NonNull TextView heartRate,
      @NonNull TextView heartRateAverage, @NonNull ImageView heartRateIcon,
      @NonNull TextView heartRateUnit, @NonNull LinearLayout infoLayout,
      @NonNull TextView intelligentDiagnosis,
      @NonNull TextView intelligentDiagnosisDescription,
      @NonNull ImageView intelligentDiagnosisIcon,
      @NonNull ConstraintLayout intelligentDiagnosisLayout, @NonNull TextView light,
      @NonNull TextView lightSleep, @NonNull View lightSleepLegend,
      @NonNull ReportGradeView reportGrade, @NonNull TextView score, @NonNull FixedScrollView scroll,
      @NonNull LineChart sleepChart, @NonNull ConstraintLayout sleepChartLayout,
      @NonNull TextView sleepData, @NonNull TextView sleepEnd, @NonNull ImageView sleepEndIcon,
      @NonNull ProgressBar sleepProgress, @NonNull TextView sleepStart,
      @NonNull ImageView sleepStartIcon, @NonNull Button snoreBtn,
      @NonNull ViewPager2 snoreTalkPager, @NonNull Button talkBtn, @NonNull Button voiceBtn,
      @NonNull ConstraintLayout voiceLayout, @NonNull View voiceTopBar, @NonNull TextView wake,
      @NonNull TextView wakeSleep, @NonNull View wakeSleepLegend) {
    // Stored apart from scroll even though bind passes the same root for both.
    this.rootView = rootView;
    this.bodyChart = bodyChart;
    this.bodyChartCard = bodyChartCard;
    this.bodyChartLayout = bodyChartLayout;
    this.bodyIcon = bodyIcon;
    this.bodyLabel0 = bodyLabel0;
    this.bodyLabel1 = bodyLabel1;
    this.bodyLabel2 = bodyLabel2;
    this.bodyLabel3 = bodyLabel3;
    this.bodyProgress = bodyProgress;
    this.bodyTitle = bodyTitle;
    this.bodyTotal = bodyTotal;
    this.bodyUnit = bodyUnit;
    this.breathChart = breathChart;
    this.breathChartCard = breathChartCard;
    this.breathRate = breathRate;
    this.breathRateAverage = breathRateAverage;
    this.breathRateIcon = breathRateIcon;
    this.breathRateUnit = breathRateUnit;
    this.dataIcon = dataIcon;
    this.dataLayout = dataLayout;
    this.dataList = dataList;
    this.deep = deep;
    this.deepSleep = deepSleep;
    this.deepSleepLegend = deepSleepLegend;
    this.duration = duration;
    this.energy = energy;
    this.energyChart = energyChart;
    this.energyChartCard = energyChartCard;
    this.energyIcon = energyIcon;
    this.energyTotal = energyTotal;
    this.energyUnit = energyUnit;
    this.grade = grade;
    this.gradeBgd = gradeBgd;
    this.hearProgress = hearProgress;
    this.heartChart = heartChart;
    this.heartChartCard = heartChartCard;
    this.heartRate = heartRate;
    this.heartRateAverage = heartRateAverage;
    this.heartRateIcon = heartRateIcon;
    this.heartRateUnit = heartRateUnit;
    this.infoLayout = infoLayout;
    this.intelligentDiagnosis = intelligentDiagnosis;
    this.intelligentDiagnosisDescription = intelligentDiagnosisDescription;
    this.intelligentDiagnosisIcon = intelligentDiagnosisIcon;
    this.intelligentDiagnosisLayout = intelligentDiagnosisLayout;
    this.light = light;
    this.lightSleep = lightSleep;
    this.lightSleepLegend = lightSleepLegend;
    this.reportGrade = reportGrade;
    this.score = score;
    this.scroll = scroll;
    this.sleepChart = sleepChart;
    this.sleepChartLayout = sleepChartLayout;
    this.sleepData = sleepData;
    this.sleepEnd = sleepEnd;
    this.sleepEndIcon = sleepEndIcon;
    this.sleepProgress = sleepProgress;
    this.sleepStart = sleepStart;
    this.sleepStartIcon = sleepStartIcon;
    this.snoreBtn = snoreBtn;
    this.snoreTalkPager = snoreTalkPager;
    this.talkBtn = talkBtn;
    this.voiceBtn = voiceBtn;
    this.voiceLayout = voiceLayout;
    this.voiceTopBar = voiceTopBar;
    this.wake = wake;
    this.wakeSleep = wakeSleep;
    this.wakeSleepLegend = wakeSleepLegend;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FixedScrollView, so callers can use the
   * scroll view's methods on the root without a cast.
   */
  @Override
  @NonNull
  public FixedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no container: the null parent leaves the inflater nothing to build
   * the root's layout parameters from, and false leaves the root detached for the caller to place.
   */
  @NonNull
  public static FragmentDaySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both overloads share one inflation and binding path.
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as the source of layout parameters during inflation, then attaches the root
   * by hand when asked.
   */
  @NonNull
  public static FragmentDaySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is required. With true, LayoutInflater.inflate returns the parent instead
    // of the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_day_sleep_report, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // root is added before bind runs, so if bind then throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached; attaching does not change the subtree that
    // bind searches.
    return bind(root);
  }

  /**
   * Builds a binding from any root view of this layout, not only one produced by inflate. rootView
   * must be the layout root itself: it is cast to FixedScrollView, and every other view is
   * searched for beneath it.
   */
  @NonNull
  public static FragmentDaySleepReportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource ID of
    // the lookup that failed. The code after the block turns that ID into the exception message.
    int id;
    // Each lookup sets id first and leaves the block at the first null, so checking stops there.
    // If both body_chart and breath_chart were missing, only body_chart would be reported. The
    // return inside the block is the only normal exit; falling out of the block always leads to
    // the throw.
    missingId: {
      id = R.id.body_chart;
      // findChildViewById is generic in its return type, so the view's class is checked only by
      // the cast the compiler inserts at this assignment. A view of another class under this ID
      // raises ClassCastException rather than the missing-view error.
      BarChart bodyChart = ViewBindings.findChildViewById(rootView, id);
      if (bodyChart == null) {
        break missingId;
      }

      id = R.id.body_chart_card;
      ConstraintLayout bodyChartCard = ViewBindings.findChildViewById(rootView, id);
      if (bodyChartCard == null) {
        break missingId;
      }

      id = R.id.body_chart_layout;
      RelativeLayout bodyChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyChartLayout == null) {
        break missingId;
      }

      id = R.id.body_icon;
      ImageView bodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (bodyIcon == null) {
        break missingId;
      }

      id = R.id.body_label_0;
      TextView bodyLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel0 == null) {
        break missingId;
      }

      id = R.id.body_label_1;
      TextView bodyLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel1 == null) {
        break missingId;
      }

      id = R.id.body_label_2;
      TextView bodyLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel2 == null) {
        break missingId;
      }

      id = R.id.body_label_3;
      TextView bodyLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel3 == null) {
        break missingId;
      }

      id = R.id.body_progress;
      ProgressBar bodyProgress = ViewBindings.findChildViewById(rootView, id);
      if (bodyProgress == null) {
        break missingId;
      }

      id = R.id.body_title;
      TextView bodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTitle == null) {
        break missingId;
      }

      id = R.id.body_total;
      TextView bodyTotal = ViewBindings.findChildViewById(rootView, id);
      if (bodyTotal == null) {
        break missingId;
      }

      id = R.id.body_unit;
      TextView bodyUnit = ViewBindings.findChildViewById(rootView, id);
      if (bodyUnit == null) {
        break missingId;
      }

      id = R.id.breath_chart;
      LineChart breathChart = ViewBindings.findChildViewById(rootView, id);
      if (breathChart == null) {
        break missingId;
      }

      id = R.id.breath_chart_card;
      CardView breathChartCard = ViewBindings.findChildViewById(rootView, id);
      if (breathChartCard == null) {
        break missingId;
      }

      id = R.id.breath_rate;
      TextView breathRate = ViewBindings.findChildViewById(rootView, id);
      if (breathRate == null) {
        break missingId;
      }

      id = R.id.breath_rate_average;
      TextView breathRateAverage = ViewBindings.findChildViewById(rootView, id);
      if (breathRateAverage == null) {
        break missingId;
      }

      id = R.id.breath_rate_icon;
      ImageView breathRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (breathRateIcon == null) {
        break missingId;
      }

      id = R.id.breath_rate_unit;
      TextView breathRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (breathRateUnit == null) {
        break missingId;
      }

      id = R.id.data_icon;
      ImageView dataIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataIcon == null) {
        break missingId;
      }

      id = R.id.data_layout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      // bind only finds the list. It sets no adapter or layout manager, and the list shows no
      // items until code outside this class supplies both.
      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.deep;
      TextView deep = ViewBindings.findChildViewById(rootView, id);
      if (deep == null) {
        break missingId;
      }

      id = R.id.deep_sleep;
      TextView deepSleep = ViewBindings.findChildViewById(rootView, id);
      if (deepSleep == null) {
        break missingId;
      }

      id = R.id.deep_sleep_legend;
      View deepSleepLegend = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepLegend == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.energy;
      TextView energy = ViewBindings.findChildViewById(rootView, id);
      if (energy == null) {
        break missingId;
      }

      id = R.id.energy_chart;
      LineChart energyChart = ViewBindings.findChildViewById(rootView, id);
      if (energyChart == null) {
        break missingId;
      }

      id = R.id.energy_chart_card;
      CardView energyChartCard = ViewBindings.findChildViewById(rootView, id);
      if (energyChartCard == null) {
        break missingId;
      }

      id = R.id.energy_icon;
      ImageView energyIcon = ViewBindings.findChildViewById(rootView, id);
      if (energyIcon == null) {
        break missingId;
      }

      id = R.id.energy_total;
      TextView energyTotal = ViewBindings.findChildViewById(rootView, id);
      if (energyTotal == null) {
        break missingId;
      }

      id = R.id.energy_unit;
      TextView energyUnit = ViewBindings.findChildViewById(rootView, id);
      if (energyUnit == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.grade_bgd;
      ImageView gradeBgd = ViewBindings.findChildViewById(rootView, id);
      if (gradeBgd == null) {
        break missingId;
      }

      id = R.id.hear_progress;
      ProgressBar hearProgress = ViewBindings.findChildViewById(rootView, id);
      if (hearProgress == null) {
        break missingId;
      }

      id = R.id.heart_chart;
      LineChart heartChart = ViewBindings.findChildViewById(rootView, id);
      if (heartChart == null) {
        break missingId;
      }

      id = R.id.heart_chart_card;
      CardView heartChartCard = ViewBindings.findChildViewById(rootView, id);
      if (heartChartCard == null) {
        break missingId;
      }

      id = R.id.heart_rate;
      TextView heartRate = ViewBindings.findChildViewById(rootView, id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.heart_rate_average;
      TextView heartRateAverage = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAverage == null) {
        break missingId;
      }

      id = R.id.heart_rate_icon;
      ImageView heartRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartRateIcon == null) {
        break missingId;
      }

      id = R.id.heart_rate_unit;
      TextView heartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (heartRateUnit == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.intelligent_diagnosis;
      TextView intelligentDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (intelligentDiagnosis == null) {
        break missingId;
      }

      id = R.id.intelligent_diagnosis_description;
      TextView intelligentDiagnosisDescription = ViewBindings.findChildViewById(rootView, id);
      if (intelligentDiagnosisDescription == null) {
        break missingId;
      }

      id = R.id.intelligent_diagnosis_icon;
      ImageView intelligentDiagnosisIcon = ViewBindings.findChildViewById(rootView, id);
      if (intelligentDiagnosisIcon == null) {
        break missingId;
      }

      id = R.id.intelligent_diagnosis_layout;
      ConstraintLayout intelligentDiagnosisLayout = ViewBindings.findChildViewById(rootView, id);
      if (intelligentDiagnosisLayout == null) {
        break missingId;
      }

      id = R.id.light;
      TextView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.light_sleep;
      TextView lightSleep = ViewBindings.findChildViewById(rootView, id);
      if (lightSleep == null) {
        break missingId;
      }

      id = R.id.light_sleep_legend;
      View lightSleepLegend = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepLegend == null) {
        break missingId;
      }

      id = R.id.report_grade;
      ReportGradeView reportGrade = ViewBindings.findChildViewById(rootView, id);
      if (reportGrade == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The root is not searched for by ID, because findChildViewById looks only beneath rootView
      // and would not match the root's own ID. This cast throws ClassCastException when the root
      // is not a FixedScrollView. It runs only after every earlier lookup has passed, so a missing
      // earlier view is reported first.
      FixedScrollView scroll = (FixedScrollView) rootView;

      // Lookups resume in the same alphabetical order as the fields, and that order decides which
      // ID is reported when several are missing.
      id = R.id.sleep_chart;
      LineChart sleepChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepChart == null) {
        break missingId;
      }

      id = R.id.sleep_chart_layout;
      ConstraintLayout sleepChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepChartLayout == null) {
        break missingId;
      }

      id = R.id.sleep_data;
      TextView sleepData = ViewBindings.findChildViewById(rootView, id);
      if (sleepData == null) {
        break missingId;
      }

      id = R.id.sleep_end;
      TextView sleepEnd = ViewBindings.findChildViewById(rootView, id);
      if (sleepEnd == null) {
        break missingId;
      }

      id = R.id.sleep_end_icon;
      ImageView sleepEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepEndIcon == null) {
        break missingId;
      }

      id = R.id.sleep_progress;
      ProgressBar sleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (sleepProgress == null) {
        break missingId;
      }

      id = R.id.sleep_start;
      TextView sleepStart = ViewBindings.findChildViewById(rootView, id);
      if (sleepStart == null) {
        break missingId;
      }

      id = R.id.sleep_start_icon;
      ImageView sleepStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepStartIcon == null) {
        break missingId;
      }

      id = R.id.snore_btn;
      Button snoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (snoreBtn == null) {
        break missingId;
      }

      // Must be a ViewPager2 or a subclass. bind attaches no adapter, so the pager has no pages
      // until code outside this class sets one.
      id = R.id.snore_talk_pager;
      ViewPager2 snoreTalkPager = ViewBindings.findChildViewById(rootView, id);
      if (snoreTalkPager == null) {
        break missingId;
      }

      id = R.id.talk_btn;
      Button talkBtn = ViewBindings.findChildViewById(rootView, id);
      if (talkBtn == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      Button voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_top_bar;
      View voiceTopBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceTopBar == null) {
        break missingId;
      }

      id = R.id.wake;
      TextView wake = ViewBindings.findChildViewById(rootView, id);
      if (wake == null) {
        break missingId;
      }

      id = R.id.wake_sleep;
      TextView wakeSleep = ViewBindings.findChildViewById(rootView, id);
      if (wakeSleep == null) {
        break missingId;
      }

      // The last lookup; getting past it means every required view was found.
      id = R.id.wake_sleep_legend;
      View wakeSleepLegend = ViewBindings.findChildViewById(rootView, id);
      if (wakeSleepLegend == null) {
        break missingId;
      }

      // The root is cast again here instead of reusing scroll, and the cast cannot fail because
      // the same object already passed it above. The arguments follow the constructor's parameter
      // order exactly, and nothing checks that order beyond the types.
      return new FragmentDaySleepReportBinding((FixedScrollView) rootView, bodyChart, bodyChartCard,
          bodyChartLayout, bodyIcon, bodyLabel0, bodyLabel1, bodyLabel2, bodyLabel3, bodyProgress,
          bodyTitle, bodyTotal, bodyUnit, breathChart, breathChartCard, breathRate,
          breathRateAverage, breathRateIcon, breathRateUnit, dataIcon, dataLayout, dataList, deep,
          deepSleep, deepSleepLegend, duration, energy, energyChart, energyChartCard, energyIcon,
          energyTotal, energyUnit, grade, gradeBgd, hearProgress, heartChart, heartChartCard,
          heartRate, heartRateAverage, heartRateIcon, heartRateUnit, infoLayout,
          intelligentDiagnosis, intelligentDiagnosisDescription, intelligentDiagnosisIcon,
          intelligentDiagnosisLayout, light, lightSleep, lightSleepLegend, reportGrade, score,
          scroll, sleepChart, sleepChartLayout, sleepData, sleepEnd, sleepEndIcon, sleepProgress,
          sleepStart, sleepStartIcon, snoreBtn, snoreTalkPager, talkBtn, voiceBtn, voiceLayout,
          voiceTopBar, wake, wakeSleep, wakeSleepLegend);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry. For
    // example, if the bar chart is absent the message ends in
    // com.normevex.sleepbutler:id/body_chart rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers see when the layout lacks a required view. The name
    // in the message comes from getResourceName, which itself throws Resources.NotFoundException
    // if the ID has no name in the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
