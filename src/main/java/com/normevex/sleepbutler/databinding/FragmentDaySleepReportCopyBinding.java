/*
 * Turns the fragment_day_sleep_report_copy layout into one object whose final fields hold its
 * views. These are a scroll root, the text, icon, progress, card, chart and container views of the
 * sleep report, and four nested ItemReportBinding groups. Control flows from either inflate
 * overload through LayoutInflater, an optional addView on the parent, and then bind, which looks
 * up each id under the root in a fixed sequence. bind either passes every found view to the
 * private constructor in one call or throws as soon as one id is absent, so a binding never exists
 * with a view missing. Nothing is shared or changed after construction, because every field is
 * final and set once.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.ReportGradeView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The view fields are public and final, so callers read them directly and cannot replace
 * them.
 */
public final class FragmentDaySleepReportCopyBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ScrollView. getRoot returns it, and the scroll field below
   * refers to this same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view field is named after its layout id in camel case (body_label_0 becomes bodyLabel0)
   * and holds the exact object bind found under the root, typed by the cast made in bind.
   */
  @NonNull
  public final TextView body;

  /**
   * LineChart is the MPAndroidChart chart view. bind only checks that the view with this id is of
   * that class, and all chart setup is left to the code that uses the binding.
   */
  @NonNull
  public final LineChart bodyChart;

  @NonNull
  public final CardView bodyChartCard;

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
  public final TextView deepSleep;

  @NonNull
  public final TextView deepSleepValue;

  /**
   * The two dot fields use the rounded image view library's class rather than ImageView, so the
   * layout must declare that exact class (or a subclass) for these ids, or bind fails at the cast.
   */
  @NonNull
  public final RoundedImageView dotIntelligentDiagnosis;

  @NonNull
  public final RoundedImageView dotSleepData;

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
  public final ImageView gradeBd;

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
  public final TextView hour;

  @NonNull
  public final TextView hourS;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView intelligentDiagnosis;

  @NonNull
  public final TextView intelligentDiagnosisDescription;

  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView lightSleep;

  @NonNull
  public final TextView lightSleepValue;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView minuteS;

  /**
   * The four report fields are nested bindings, not views. bind finds each include root by id and
   * wraps it with ItemReportBinding.bind, so the include's inner views are reached through these
   * objects.
   */
  @NonNull
  public final ItemReportBinding report1;

  @NonNull
  public final ItemReportBinding report2;

  @NonNull
  public final ItemReportBinding report3;

  @NonNull
  public final ItemReportBinding report4;

  /**
   * ReportGradeView is a widget from this app's widget package. bind only finds it and casts it to
   * that type.
   */
  @NonNull
  public final ReportGradeView reportGrade;

  @NonNull
  public final TextView score;

  /**
   * Holds the root itself rather than a descendant, because bind casts rootView for this field
   * instead of searching for an id.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView seeWeeklyReport;

  @NonNull
  public final LineChart sleepChart;

  @NonNull
  public final CardView sleepChartCard;

  /**
   * infoLayout and sleepChartLayout are typed ConstraintLayout while the body, snore and voice
   * chart containers are RelativeLayout. Each cast in bind follows its field's type, so changing a
   * container class in the layout needs the matching type change here and in bind.
   */
  @NonNull
  public final ConstraintLayout sleepChartLayout;

  @NonNull
  public final TextView sleepData;

  @NonNull
  public final TextView sleepDuration;

  @NonNull
  public final ProgressBar sleepProgress;

  @NonNull
  public final TextView snore;

  @NonNull
  public final LineChart snoreChart;

  @NonNull
  public final CardView snoreChartCard;

  @NonNull
  public final RelativeLayout snoreChartLayout;

  @NonNull
  public final ImageView snoreIcon;

  @NonNull
  public final TextView snoreLabel0;

  @NonNull
  public final TextView snoreLabel1;

  @NonNull
  public final ProgressBar snoreProgress;

  @NonNull
  public final TextView snoreTotal;

  @NonNull
  public final TextView snoreUnit;

  @NonNull
  public final TextView voice;

  @NonNull
  public final TextView voiceAverage;

  @NonNull
  public final LineChart voiceChart;

  @NonNull
  public final CardView voiceChartCard;

  @NonNull
  public final RelativeLayout voiceChartLayout;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView voiceLabel0;

  @NonNull
  public final TextView voiceLabel1;

  @NonNull
  public final TextView voiceLabel2;

  @NonNull
  public final TextView voiceLabel3;

  @NonNull
  public final TextView voiceLabel4;

  @NonNull
  public final TextView voiceLabel5;

  @NonNull
  public final ProgressBar voiceProgress;

  @NonNull
  public final TextView voiceUnit;

  @NonNull
  public final TextView wakeSleep;

  @NonNull
  public final TextView wakeSleepValue;

  /**
   * Private, so bind is the only way in. Every parameter is therefore a view already found and
   * cast, which is what makes the NonNull marks on the fields hold.
   */
  private FragmentDaySleepReportCopyBinding(@NonNull ScrollView rootView, @NonNull TextView body,
      @NonNull LineChart bodyChart, @NonNull CardView bodyChartCard,
      @NonNull RelativeLayout bodyChartLayout, @NonNull ImageView bodyIcon,
      @NonNull TextView bodyLabel0, @NonNull TextView bodyLabel1, @NonNull TextView bodyLabel2,
      @NonNull TextView bodyLabel3, @NonNull ProgressBar bodyProgress, @NonNull TextView bodyTotal,
      @NonNull TextView bodyUnit, @NonNull LineChart breathChart, @NonNull CardView breathChartCard,
      @NonNull TextView breathRate, @NonNull TextView breathRateAverage,
      @NonNull ImageView breathRateIcon, @NonNull TextView breathRateUnit,
      @NonNull TextView deepSleep, @NonNull TextView deepSleepValue,
      @NonNull RoundedImageView dotIntelligentDiagnosis, @NonNull RoundedImageView dotSleepData,
      @NonNull TextView energy, @NonNull LineChart energyChart, @NonNull CardView energyChartCard,
      @NonNull ImageView energyIcon, @NonNull TextView energyTotal, @NonNull TextView energyUnit,
      @NonNull TextView grade, @NonNull ImageView gradeBd, @NonNull ProgressBar hearProgress,
      @NonNull LineChart heartChart, @NonNull CardView heartChartCard, @NonNull TextView heartRate,
      @NonNull TextView heartRateAverage, @NonNull ImageView heartRateIcon,
      @NonNull TextView heartRateUnit, @NonNull TextView hour, @NonNull TextView hourS,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView intelligentDiagnosis,
      @NonNull TextView intelligentDiagnosisDescription, @NonNull TextView label0,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView lightSleep,
      @NonNull TextView lightSleepValue, @NonNull TextView minute, @NonNull TextView minuteS,
      @NonNull ItemReportBinding report1, @NonNull ItemReportBinding report2,
      @NonNull ItemReportBinding report3, @NonNull ItemReportBinding report4,
      @NonNull ReportGradeView reportGrade, @NonNull TextView score, @NonNull ScrollView scroll,
      @NonNull TextView seeWeeklyReport, @NonNull LineChart sleepChart,
      @NonNull CardView sleepChartCard, @NonNull ConstraintLayout sleepChartLayout,
      @NonNull TextView sleepData, @NonNull TextView sleepDuration,
      @NonNull ProgressBar sleepProgress, @NonNull TextView snore, @NonNull LineChart snoreChart,
      @NonNull CardView snoreChartCard, @NonNull RelativeLayout snoreChartLayout,
      @NonNull ImageView snoreIcon, @NonNull TextView snoreLabel0, @NonNull TextView snoreLabel1,
      @NonNull ProgressBar snoreProgress, @NonNull TextView snoreTotal,
      @NonNull TextView snoreUnit, @NonNull TextView voice, @NonNull TextView voiceAverage,
      @NonNull LineChart voiceChart, @NonNull CardView voiceChartCard,
      @NonNull RelativeLayout voiceChartLayout, @NonNull ImageView voiceIcon,
      @NonNull TextView voiceLabel0, @NonNull TextView voiceLabel1, @NonNull TextView voiceLabel2,
      @NonNull TextView voiceLabel3, @NonNull TextView voiceLabel4, @NonNull TextView voiceLabel5,
      @NonNull ProgressBar voiceProgress, @NonNull TextView voiceUnit, @NonNull TextView wakeSleep,
      @NonNull TextView wakeSleepValue) {
    // Plain field-by-field stores with no checks. The parameter order must stay in step with the
    // argument list in bind, because many parameters share a type and a swap would compile and
    // silently attach the wrong view to a field.
    this.rootView = rootView;
    this.body = body;
    this.bodyChart = bodyChart;
    this.bodyChartCard = bodyChartCard;
    this.bodyChartLayout = bodyChartLayout;
    this.bodyIcon = bodyIcon;
    this.bodyLabel0 = bodyLabel0;
    this.bodyLabel1 = bodyLabel1;
    this.bodyLabel2 = bodyLabel2;
    this.bodyLabel3 = bodyLabel3;
    this.bodyProgress = bodyProgress;
    this.bodyTotal = bodyTotal;
    this.bodyUnit = bodyUnit;
    this.breathChart = breathChart;
    this.breathChartCard = breathChartCard;
    this.breathRate = breathRate;
    this.breathRateAverage = breathRateAverage;
    this.breathRateIcon = breathRateIcon;
    this.breathRateUnit = breathRateUnit;
    this.deepSleep = deepSleep;
    this.deepSleepValue = deepSleepValue;
    this.dotIntelligentDiagnosis = dotIntelligentDiagnosis;
    this.dotSleepData = dotSleepData;
    this.energy = energy;
    this.energyChart = energyChart;
    this.energyChartCard = energyChartCard;
    this.energyIcon = energyIcon;
    this.energyTotal = energyTotal;
    this.energyUnit = energyUnit;
    this.grade = grade;
    this.gradeBd = gradeBd;
    this.hearProgress = hearProgress;
    this.heartChart = heartChart;
    this.heartChartCard = heartChartCard;
    this.heartRate = heartRate;
    this.heartRateAverage = heartRateAverage;
    this.heartRateIcon = heartRateIcon;
    this.heartRateUnit = heartRateUnit;
    this.hour = hour;
    this.hourS = hourS;
    this.infoLayout = infoLayout;
    this.intelligentDiagnosis = intelligentDiagnosis;
    this.intelligentDiagnosisDescription = intelligentDiagnosisDescription;
    this.label0 = label0;
    this.label1 = label1;
    this.label2 = label2;
    this.lightSleep = lightSleep;
    this.lightSleepValue = lightSleepValue;
    this.minute = minute;
    this.minuteS = minuteS;
    this.report1 = report1;
    this.report2 = report2;
    this.report3 = report3;
    this.report4 = report4;
    this.reportGrade = reportGrade;
    this.score = score;
    this.scroll = scroll;
    this.seeWeeklyReport = seeWeeklyReport;
    this.sleepChart = sleepChart;
    this.sleepChartCard = sleepChartCard;
    this.sleepChartLayout = sleepChartLayout;
    this.sleepData = sleepData;
    this.sleepDuration = sleepDuration;
    this.sleepProgress = sleepProgress;
    this.snore = snore;
    this.snoreChart = snoreChart;
    this.snoreChartCard = snoreChartCard;
    this.snoreChartLayout = snoreChartLayout;
    this.snoreIcon = snoreIcon;
    this.snoreLabel0 = snoreLabel0;
    this.snoreLabel1 = snoreLabel1;
    this.snoreProgress = snoreProgress;
    this.snoreTotal = snoreTotal;
    this.snoreUnit = snoreUnit;
    this.voice = voice;
    this.voiceAverage = voiceAverage;
    this.voiceChart = voiceChart;
    this.voiceChartCard = voiceChartCard;
    this.voiceChartLayout = voiceChartLayout;
    this.voiceIcon = voiceIcon;
    this.voiceLabel0 = voiceLabel0;
    this.voiceLabel1 = voiceLabel1;
    this.voiceLabel2 = voiceLabel2;
    this.voiceLabel3 = voiceLabel3;
    this.voiceLabel4 = voiceLabel4;
    this.voiceLabel5 = voiceLabel5;
    this.voiceProgress = voiceProgress;
    this.voiceUnit = voiceUnit;
    this.wakeSleep = wakeSleep;
    this.wakeSleepValue = wakeSleepValue;
  }

  /**
   * Returns the same ScrollView on every call. The interface is satisfied by the layout root, not
   * by any of the named children.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater builds no layout
   * params for the root, so layout_ attributes on the root tag are not applied.
   */
  @NonNull
  public static FragmentDaySleepReportCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static FragmentDaySleepReportCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asks to attach. With true,
    // LayoutInflater.inflate returns the parent instead of the inflated root, and bind needs the
    // layout's own ScrollView. Passing the parent still lets the inflater build the root's layout
    // params from the parent's type.
    View root = inflater.inflate(R.layout.fragment_day_sleep_report_copy, parent, false);
    // Attaching is done by hand after inflation, so the root is added exactly once and the local
    // root still points at the inflated ScrollView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. The lookups search only under root, so being attached or not
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout: a ScrollView with every listed id somewhere
   * below it. Each call builds a new binding with no caching, so two calls on the same root give
   * two objects pointing at the same views.
   */
  @NonNull
  public static FragmentDaySleepReportCopyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives a single exit for every failure. Each null lookup breaks to the code
    // after the block, and the only way to return is the constructor call at the end of the block.
    // Ids are checked in alphabetical order of their names. If body_chart and energy are both
    // absent, the message names body_chart because it is looked up first.
    missingId: {
      // id is written before every lookup so that, when a break happens, it still holds the id of
      // the view that was not found. The throw after the block depends on this.
      id = R.id.body;
      // The generic result is cast to the declared type on assignment. A view that has this id but
      // is of another class throws ClassCastException here instead of reaching the missing-view
      // error.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_chart;
      LineChart bodyChart = ViewBindings.findChildViewById(rootView, id);
      if (bodyChart == null) {
        break missingId;
      }

      id = R.id.body_chart_card;
      CardView bodyChartCard = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.deep_sleep;
      TextView deepSleep = ViewBindings.findChildViewById(rootView, id);
      if (deepSleep == null) {
        break missingId;
      }

      id = R.id.deep_sleep_value;
      TextView deepSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepValue == null) {
        break missingId;
      }

      id = R.id.dot_intelligent_diagnosis;
      RoundedImageView dotIntelligentDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (dotIntelligentDiagnosis == null) {
        break missingId;
      }

      id = R.id.dot_sleep_data;
      RoundedImageView dotSleepData = ViewBindings.findChildViewById(rootView, id);
      if (dotSleepData == null) {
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

      id = R.id.grade_bd;
      ImageView gradeBd = ViewBindings.findChildViewById(rootView, id);
      if (gradeBd == null) {
        break missingId;
      }

      // hear_progress is looked up before heart_chart because the names are compared as text, and
      // the underscore sorts before the letter t.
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

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      // hour_s follows hour for the same reason: a name that is a prefix of another sorts first.
      // The same order puts minute before minute_s.
      id = R.id.hour_s;
      TextView hourS = ViewBindings.findChildViewById(rootView, id);
      if (hourS == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.label_0;
      TextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.light_sleep;
      TextView lightSleep = ViewBindings.findChildViewById(rootView, id);
      if (lightSleep == null) {
        break missingId;
      }

      id = R.id.light_sleep_value;
      TextView lightSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepValue == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.minute_s;
      TextView minuteS = ViewBindings.findChildViewById(rootView, id);
      if (minuteS == null) {
        break missingId;
      }

      // For an include, the lookup asks only for a plain View. The typed access comes from
      // wrapping it with ItemReportBinding.bind, which works on that include's own subtree.
      id = R.id.report_1;
      View report1 = ViewBindings.findChildViewById(rootView, id);
      if (report1 == null) {
        break missingId;
      }
      // Each include is wrapped right after it is found, so report_1 is bound before report_2 is
      // even looked up. A missing report_3 therefore leaves the first two wrapped but unused when
      // the break happens.
      ItemReportBinding binding_report1 = ItemReportBinding.bind(report1);

      id = R.id.report_2;
      View report2 = ViewBindings.findChildViewById(rootView, id);
      if (report2 == null) {
        break missingId;
      }
      ItemReportBinding binding_report2 = ItemReportBinding.bind(report2);

      id = R.id.report_3;
      View report3 = ViewBindings.findChildViewById(rootView, id);
      if (report3 == null) {
        break missingId;
      }
      ItemReportBinding binding_report3 = ItemReportBinding.bind(report3);

      id = R.id.report_4;
      View report4 = ViewBindings.findChildViewById(rootView, id);
      if (report4 == null) {
        break missingId;
      }
      ItemReportBinding binding_report4 = ItemReportBinding.bind(report4);

      // report_grade comes after report_4 because digits sort before letters. It is cast to the
      // app's own widget type, like the other typed lookups.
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

      // No lookup and no id update here, because the scroll field is the root itself. This cast
      // throws ClassCastException when rootView is not a ScrollView and every earlier id was
      // found. If an earlier id is missing, the break comes first and this line never runs. The
      // cast sits where scroll falls alphabetically, between score and see_weekly_report.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.see_weekly_report;
      TextView seeWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (seeWeeklyReport == null) {
        break missingId;
      }

      id = R.id.sleep_chart;
      LineChart sleepChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepChart == null) {
        break missingId;
      }

      id = R.id.sleep_chart_card;
      CardView sleepChartCard = ViewBindings.findChildViewById(rootView, id);
      if (sleepChartCard == null) {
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

      id = R.id.sleep_duration;
      TextView sleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (sleepDuration == null) {
        break missingId;
      }

      id = R.id.sleep_progress;
      ProgressBar sleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (sleepProgress == null) {
        break missingId;
      }

      id = R.id.snore;
      TextView snore = ViewBindings.findChildViewById(rootView, id);
      if (snore == null) {
        break missingId;
      }

      id = R.id.snore_chart;
      LineChart snoreChart = ViewBindings.findChildViewById(rootView, id);
      if (snoreChart == null) {
        break missingId;
      }

      id = R.id.snore_chart_card;
      CardView snoreChartCard = ViewBindings.findChildViewById(rootView, id);
      if (snoreChartCard == null) {
        break missingId;
      }

      id = R.id.snore_chart_layout;
      RelativeLayout snoreChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoreChartLayout == null) {
        break missingId;
      }

      id = R.id.snore_icon;
      ImageView snoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (snoreIcon == null) {
        break missingId;
      }

      id = R.id.snore_label_0;
      TextView snoreLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (snoreLabel0 == null) {
        break missingId;
      }

      id = R.id.snore_label_1;
      TextView snoreLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (snoreLabel1 == null) {
        break missingId;
      }

      id = R.id.snore_progress;
      ProgressBar snoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (snoreProgress == null) {
        break missingId;
      }

      id = R.id.snore_total;
      TextView snoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (snoreTotal == null) {
        break missingId;
      }

      id = R.id.snore_unit;
      TextView snoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (snoreUnit == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voice_average;
      TextView voiceAverage = ViewBindings.findChildViewById(rootView, id);
      if (voiceAverage == null) {
        break missingId;
      }

      id = R.id.voice_chart;
      LineChart voiceChart = ViewBindings.findChildViewById(rootView, id);
      if (voiceChart == null) {
        break missingId;
      }

      id = R.id.voice_chart_card;
      CardView voiceChartCard = ViewBindings.findChildViewById(rootView, id);
      if (voiceChartCard == null) {
        break missingId;
      }

      id = R.id.voice_chart_layout;
      RelativeLayout voiceChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceChartLayout == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_label_0;
      TextView voiceLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel0 == null) {
        break missingId;
      }

      id = R.id.voice_label_1;
      TextView voiceLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel1 == null) {
        break missingId;
      }

      id = R.id.voice_label_2;
      TextView voiceLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel2 == null) {
        break missingId;
      }

      id = R.id.voice_label_3;
      TextView voiceLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel3 == null) {
        break missingId;
      }

      id = R.id.voice_label_4;
      TextView voiceLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel4 == null) {
        break missingId;
      }

      id = R.id.voice_label_5;
      TextView voiceLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel5 == null) {
        break missingId;
      }

      id = R.id.voice_progress;
      ProgressBar voiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgress == null) {
        break missingId;
      }

      id = R.id.voice_unit;
      TextView voiceUnit = ViewBindings.findChildViewById(rootView, id);
      if (voiceUnit == null) {
        break missingId;
      }

      id = R.id.wake_sleep;
      TextView wakeSleep = ViewBindings.findChildViewById(rootView, id);
      if (wakeSleep == null) {
        break missingId;
      }

      id = R.id.wake_sleep_value;
      TextView wakeSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (wakeSleepValue == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. rootView is cast
      // again here for the root parameter, giving the same object already held in scroll.
      return new FragmentDaySleepReportCopyBinding((ScrollView) rootView, body, bodyChart,
          bodyChartCard, bodyChartLayout, bodyIcon, bodyLabel0, bodyLabel1, bodyLabel2, bodyLabel3,
          bodyProgress, bodyTotal, bodyUnit, breathChart, breathChartCard, breathRate,
          breathRateAverage, breathRateIcon, breathRateUnit, deepSleep, deepSleepValue,
          dotIntelligentDiagnosis, dotSleepData, energy, energyChart, energyChartCard, energyIcon,
          energyTotal, energyUnit, grade, gradeBd, hearProgress, heartChart, heartChartCard,
          heartRate, heartRateAverage, heartRateIcon, heartRateUnit, hour, hourS, infoLayout,
          intelligentDiagnosis, intelligentDiagnosisDescription, label0, label1, label2, lightSleep,
          lightSleepValue, minute, minuteS, binding_report1, binding_report2, binding_report3,
          binding_report4, reportGrade, score, scroll, seeWeeklyReport, sleepChart, sleepChartCard,
          sleepChartLayout, sleepData, sleepDuration, sleepProgress, snore, snoreChart,
          snoreChartCard, snoreChartLayout, snoreIcon, snoreLabel0, snoreLabel1, snoreProgress,
          snoreTotal, snoreUnit, voice, voiceAverage, voiceChart, voiceChartCard, voiceChartLayout,
          voiceIcon, voiceLabel0, voiceLabel1, voiceLabel2, voiceLabel3, voiceLabel4, voiceLabel5,
          voiceProgress, voiceUnit, wakeSleep, wakeSleepValue);
    }
    // The numeric id is turned into its full resource name so the message is readable. For
    // example, a missing body view gives "com.normevex.sleepbutler:id/body". The id always comes
    // from R.id, so the name lookup has an entry to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull results of bind and both inflate
    // overloads true. Callers receive a complete binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
