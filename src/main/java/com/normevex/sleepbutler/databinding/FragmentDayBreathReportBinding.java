/*
 * Binds the views of the fragment_day_breath_report layout, a scrollable screen holding three
 * LineChart views with their progress bars, icons, text views and a RecyclerView, to typed, final
 * fields. The inflate overloads inflate the layout and then delegate to bind, which can also be
 * called on an existing root. bind looks up every child by ID in a fixed order, wraps four found
 * sub-layouts in nested ItemSleepBaseInfoBinding holders, and either returns the filled holder or
 * throws naming the first absent ID. The root is a FixedScrollView that getRoot returns and that
 * is also stored in the scroll field.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.FixedScrollView;
import com.normevex.sleepbutler.widget.ReportGradeView;

public final class FragmentDayBreathReportBinding implements ViewBinding {
  /**
   * Private root exposed only through getRoot; bind passes the same object for scroll, so rootView
   * and scroll always refer to one view.
   */
  @NonNull
  private final FixedScrollView rootView;

  /**
   * averageAhi, averageLeak, averagePressure and useDuration are not views but nested
   * ItemSleepBaseInfoBinding holders, each built from a sub-layout found by ID, so the views
   * inside them are reached through those holders.
   */
  @NonNull
  public final ItemSleepBaseInfoBinding averageAhi;

  @NonNull
  public final ItemSleepBaseInfoBinding averageLeak;

  @NonNull
  public final ItemSleepBaseInfoBinding averagePressure;

  @NonNull
  public final TextView diagnosis;

  @NonNull
  public final TextView event;

  @NonNull
  public final ConstraintLayout eventCard;

  /**
   * eventChart, flowChart and pressureChart are MPAndroidChart LineChart views, each found under
   * its own ID; this class does no chart configuration and sets no data.
   */
  @NonNull
  public final LineChart eventChart;

  @NonNull
  public final ConstraintLayout eventChartLayout;

  /**
   * eventIcon and eventIcon1 to eventIcon6 are seven independent ImageView lookups under seven
   * distinct IDs; none is derived from another, and any one being absent makes bind throw.
   */
  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final ImageView eventIcon1;

  @NonNull
  public final ImageView eventIcon2;

  @NonNull
  public final ImageView eventIcon3;

  @NonNull
  public final ImageView eventIcon4;

  @NonNull
  public final ImageView eventIcon5;

  @NonNull
  public final ImageView eventIcon6;

  /**
   * The RecyclerView is only located here; no adapter or layout manager is set by this class, so
   * the caller has to supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final ProgressBar eventProgress;

  @NonNull
  public final TextView flow;

  @NonNull
  public final ConstraintLayout flowCard;

  @NonNull
  public final LineChart flowChart;

  @NonNull
  public final ConstraintLayout flowChartLayout;

  @NonNull
  public final ImageView flowIcon;

  @NonNull
  public final ProgressBar flowProgress;

  @NonNull
  public final TextView flowTotal;

  @NonNull
  public final TextView flowUnit;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView intelligentDiagnosisIcon;

  @NonNull
  public final ConstraintLayout intelligentDiagnosisLayout;

  @NonNull
  public final TextView intelligentDiagnosisTitle;

  @NonNull
  public final ConstraintLayout mainInfoLayout;

  @NonNull
  public final TextView pressure;

  @NonNull
  public final ConstraintLayout pressureCard;

  @NonNull
  public final LineChart pressureChart;

  @NonNull
  public final ConstraintLayout pressureChartLayout;

  @NonNull
  public final ImageView pressureIcon;

  @NonNull
  public final ProgressBar pressureProgress;

  @NonNull
  public final TextView pressureTotal;

  @NonNull
  public final TextView pressureUnit;

  @NonNull
  public final ReportGradeView reportGrade;

  @NonNull
  public final TextView score;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field is the same object
   * that getRoot returns and can never be missing.
   */
  @NonNull
  public final FixedScrollView scroll;

  @NonNull
  public final LinearLayout seeBreathIndex;

  @NonNull
  public final ItemSleepBaseInfoBinding useDuration;

  /**
   * Private, so bind is the only caller; it passes the root twice, once as rootView and once as
   * scroll, and passes nested holders rather than raw views for the four sub-layout parameters.
   */
  private FragmentDayBreathReportBinding(@NonNull FixedScrollView rootView,
      @NonNull ItemSleepBaseInfoBinding averageAhi, @NonNull ItemSleepBaseInfoBinding averageLeak,
      @NonNull ItemSleepBaseInfoBinding averagePressure, @NonNull TextView diagnosis,
      @NonNull TextView event, @NonNull ConstraintLayout eventCard, @NonNull LineChart eventChart,
      @NonNull ConstraintLayout eventChartLayout, @NonNull ImageView eventIcon,
      @NonNull ImageView eventIcon1, @NonNull ImageView eventIcon2, @NonNull ImageView eventIcon3,
      @NonNull ImageView eventIcon4, @NonNull ImageView eventIcon5, @NonNull ImageView eventIcon6,
      @NonNull RecyclerView eventList, @NonNull ProgressBar eventProgress, @NonNull TextView flow,
      @NonNull ConstraintLayout flowCard, @NonNull LineChart flowChart,
      @NonNull ConstraintLayout flowChartLayout, @NonNull ImageView flowIcon,
      @NonNull ProgressBar flowProgress, @NonNull TextView flowTotal, @NonNull TextView flowUnit,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView intelligentDiagnosisIcon,
      @NonNull ConstraintLayout intelligentDiagnosisLayout,
      @NonNull TextView intelligentDiagnosisTitle, @NonNull ConstraintLayout mainInfoLayout,
      @NonNull TextView pressure, @NonNull ConstraintLayout pressureCard,
      @NonNull LineChart pressureChart, @NonNull ConstraintLayout pressureChartLayout,
      @NonNull ImageView pressureIcon, @NonNull ProgressBar pressureProgress,
      @NonNull TextView pressureTotal, @NonNull TextView pressureUnit,
      @NonNull ReportGradeView reportGrade, @NonNull TextView score, @NonNull FixedScrollView scroll,
      @NonNull LinearLayout seeBreathIndex, @NonNull ItemSleepBaseInfoBinding useDuration) {
    this.rootView = rootView;
    this.averageAhi = averageAhi;
    this.averageLeak = averageLeak;
    this.averagePressure = averagePressure;
    this.diagnosis = diagnosis;
    this.event = event;
    this.eventCard = eventCard;
    this.eventChart = eventChart;
    this.eventChartLayout = eventChartLayout;
    this.eventIcon = eventIcon;
    this.eventIcon1 = eventIcon1;
    this.eventIcon2 = eventIcon2;
    this.eventIcon3 = eventIcon3;
    this.eventIcon4 = eventIcon4;
    this.eventIcon5 = eventIcon5;
    this.eventIcon6 = eventIcon6;
    this.eventList = eventList;
    this.eventProgress = eventProgress;
    this.flow = flow;
    this.flowCard = flowCard;
    this.flowChart = flowChart;
    this.flowChartLayout = flowChartLayout;
    this.flowIcon = flowIcon;
    this.flowProgress = flowProgress;
    this.flowTotal = flowTotal;
    this.flowUnit = flowUnit;
    this.infoLayout = infoLayout;
    this.intelligentDiagnosisIcon = intelligentDiagnosisIcon;
    this.intelligentDiagnosisLayout = intelligentDiagnosisLayout;
    this.intelligentDiagnosisTitle = intelligentDiagnosisTitle;
    this.mainInfoLayout = mainInfoLayout;
    this.pressure = pressure;
    this.pressureCard = pressureCard;
    this.pressureChart = pressureChart;
    this.pressureChartLayout = pressureChartLayout;
    this.pressureIcon = pressureIcon;
    this.pressureProgress = pressureProgress;
    this.pressureTotal = pressureTotal;
    this.pressureUnit = pressureUnit;
    this.reportGrade = reportGrade;
    this.score = score;
    this.scroll = scroll;
    this.seeBreathIndex = seeBreathIndex;
    this.useDuration = useDuration;
  }

  @Override
  @NonNull
  public FixedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayBreathReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBreathReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so the root's layout params are
    // built from it. When attachToParent is true the root is added by hand, which requires parent
    // to be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_day_breath_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: it either returns a holder whose every field is set or throws, so callers
   * can use the fields without null checks.
   */
  @NonNull
  public static FragmentDayBreathReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported after the block.
    int id;
    // The first null lookup breaks out of this block and skips everything after it, so if several
    // views are absent only the earliest one in this lookup order is named in the exception.
    missingId: {
      id = R.id.average_ahi;
      View averageAhi = ViewBindings.findChildViewById(rootView, id);
      if (averageAhi == null) {
        break missingId;
      }
      // The sub-layout is found as a plain View and only then wrapped by
      // ItemSleepBaseInfoBinding.bind; the wrap runs before the next lookup, so it happens even if
      // a later ID turns out to be absent.
      ItemSleepBaseInfoBinding binding_averageAhi = ItemSleepBaseInfoBinding.bind(averageAhi);

      id = R.id.average_leak;
      View averageLeak = ViewBindings.findChildViewById(rootView, id);
      if (averageLeak == null) {
        break missingId;
      }
      // Same find-then-wrap step as average_ahi; the raw view is not kept, only the nested holder
      // built from it.
      ItemSleepBaseInfoBinding binding_averageLeak = ItemSleepBaseInfoBinding.bind(averageLeak);

      id = R.id.average_pressure;
      View averagePressure = ViewBindings.findChildViewById(rootView, id);
      if (averagePressure == null) {
        break missingId;
      }
      // Third find-then-wrap step; only binding_averagePressure reaches the constructor.
      ItemSleepBaseInfoBinding binding_averagePressure = ItemSleepBaseInfoBinding.bind(averagePressure);

      id = R.id.diagnosis;
      TextView diagnosis = ViewBindings.findChildViewById(rootView, id);
      if (diagnosis == null) {
        break missingId;
      }

      id = R.id.event;
      TextView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.event_card;
      ConstraintLayout eventCard = ViewBindings.findChildViewById(rootView, id);
      if (eventCard == null) {
        break missingId;
      }

      id = R.id.event_chart;
      LineChart eventChart = ViewBindings.findChildViewById(rootView, id);
      if (eventChart == null) {
        break missingId;
      }

      id = R.id.event_chart_layout;
      ConstraintLayout eventChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventChartLayout == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_icon_1;
      ImageView eventIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon1 == null) {
        break missingId;
      }

      id = R.id.event_icon_2;
      ImageView eventIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon2 == null) {
        break missingId;
      }

      id = R.id.event_icon_3;
      ImageView eventIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon3 == null) {
        break missingId;
      }

      id = R.id.event_icon_4;
      ImageView eventIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon4 == null) {
        break missingId;
      }

      id = R.id.event_icon_5;
      ImageView eventIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon5 == null) {
        break missingId;
      }

      id = R.id.event_icon_6;
      ImageView eventIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon6 == null) {
        break missingId;
      }

      // The list view is found like any other view; its type is taken from the variable, so no
      // cast is written.
      id = R.id.event_list;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.event_progress;
      ProgressBar eventProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventProgress == null) {
        break missingId;
      }

      id = R.id.flow;
      TextView flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flow_card;
      ConstraintLayout flowCard = ViewBindings.findChildViewById(rootView, id);
      if (flowCard == null) {
        break missingId;
      }

      id = R.id.flow_chart;
      LineChart flowChart = ViewBindings.findChildViewById(rootView, id);
      if (flowChart == null) {
        break missingId;
      }

      id = R.id.flow_chart_layout;
      ConstraintLayout flowChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowChartLayout == null) {
        break missingId;
      }

      id = R.id.flow_icon;
      ImageView flowIcon = ViewBindings.findChildViewById(rootView, id);
      if (flowIcon == null) {
        break missingId;
      }

      id = R.id.flow_progress;
      ProgressBar flowProgress = ViewBindings.findChildViewById(rootView, id);
      if (flowProgress == null) {
        break missingId;
      }

      id = R.id.flow_total;
      TextView flowTotal = ViewBindings.findChildViewById(rootView, id);
      if (flowTotal == null) {
        break missingId;
      }

      id = R.id.flow_unit;
      TextView flowUnit = ViewBindings.findChildViewById(rootView, id);
      if (flowUnit == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      id = R.id.intelligent_diagnosis_title;
      TextView intelligentDiagnosisTitle = ViewBindings.findChildViewById(rootView, id);
      if (intelligentDiagnosisTitle == null) {
        break missingId;
      }

      id = R.id.main_info_layout;
      ConstraintLayout mainInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoLayout == null) {
        break missingId;
      }

      id = R.id.pressure;
      TextView pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.pressure_card;
      ConstraintLayout pressureCard = ViewBindings.findChildViewById(rootView, id);
      if (pressureCard == null) {
        break missingId;
      }

      id = R.id.pressure_chart;
      LineChart pressureChart = ViewBindings.findChildViewById(rootView, id);
      if (pressureChart == null) {
        break missingId;
      }

      id = R.id.pressure_chart_layout;
      ConstraintLayout pressureChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressureChartLayout == null) {
        break missingId;
      }

      id = R.id.pressure_icon;
      ImageView pressureIcon = ViewBindings.findChildViewById(rootView, id);
      if (pressureIcon == null) {
        break missingId;
      }

      id = R.id.pressure_progress;
      ProgressBar pressureProgress = ViewBindings.findChildViewById(rootView, id);
      if (pressureProgress == null) {
        break missingId;
      }

      id = R.id.pressure_total;
      TextView pressureTotal = ViewBindings.findChildViewById(rootView, id);
      if (pressureTotal == null) {
        break missingId;
      }

      id = R.id.pressure_unit;
      TextView pressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (pressureUnit == null) {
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

      // The root itself is taken instead of a child lookup, so id keeps R.id.score here; the cast
      // throws ClassCastException if the root is not a FixedScrollView, which happens before the
      // last two lookups run.
      FixedScrollView scroll = (FixedScrollView) rootView;

      id = R.id.see_breath_index;
      LinearLayout seeBreathIndex = ViewBindings.findChildViewById(rootView, id);
      if (seeBreathIndex == null) {
        break missingId;
      }

      id = R.id.use_duration;
      // Found as a plain View because it is wrapped below rather than used directly.
      View useDuration = ViewBindings.findChildViewById(rootView, id);
      if (useDuration == null) {
        break missingId;
      }
      // Fourth and last find-then-wrap step; because use_duration is the final lookup, its ID is
      // the one reported when it alone is absent.
      ItemSleepBaseInfoBinding binding_useDuration = ItemSleepBaseInfoBinding.bind(useDuration);

      // Reached only after every lookup succeeded; rootView is cast again for the root parameter
      // while scroll, already cast from the same view, fills the scroll parameter.
      return new FragmentDayBreathReportBinding((FixedScrollView) rootView, binding_averageAhi,
          binding_averageLeak, binding_averagePressure, diagnosis, event, eventCard, eventChart,
          eventChartLayout, eventIcon, eventIcon1, eventIcon2, eventIcon3, eventIcon4, eventIcon5,
          eventIcon6, eventList, eventProgress, flow, flowCard, flowChart, flowChartLayout,
          flowIcon, flowProgress, flowTotal, flowUnit, infoLayout, intelligentDiagnosisIcon,
          intelligentDiagnosisLayout, intelligentDiagnosisTitle, mainInfoLayout, pressure,
          pressureCard, pressureChart, pressureChartLayout, pressureIcon, pressureProgress,
          pressureTotal, pressureUnit, reportGrade, score, scroll, seeBreathIndex,
          binding_useDuration);
    }
    // id still holds the ID of the lookup that broke out. For example, if every view before
    // event_chart is found but event_chart is not, id is R.id.event_chart and the message becomes
    // the fixed prefix followed by a name of the form package:id/event_chart. NullPointerException
    // is unchecked, so callers are not forced to catch it and an incomplete layout fails at bind
    // time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
