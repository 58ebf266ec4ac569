/*
 * Gives typed access to the views of the activity_bmi_card layout, which mixes text views and
 * plain divider views with a LineChart, a ProgressBar, a Button and the BmiView and
 * ReportGradeView widgets. inflate builds the layout and passes its root to bind, and bind can
 * also wrap an existing tree. bind checks twenty-four ids in a fixed order and throws on the first
 * one absent, naming it. It builds the instance only when all of them are present, and it keeps
 * the included title area as its own ViewTitleBinding.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.BmiView;
import com.normevex.sleepbutler.widget.ReportGradeView;

/**
 * Every field is final and assigned once in the private constructor. bind is the only caller, so
 * no instance exists with a required view missing.
 */
public final class ActivityBmiCardBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bmi;

  @NonNull
  public final TextView bmiAnalysis;

  @NonNull
  public final TextView bmiGrade;

  @NonNull
  public final TextView bmiReport;

  /**
   * Typed as plain View, so any view class placed under center_bar satisfies bind. The same holds
   * for chartBar, splitLeft, splitRight and topBar.
   */
  @NonNull
  public final View centerBar;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final View chartBar;

  @NonNull
  public final ImageView dataIcon;

  /**
   * Declared as BmiView, so bind casts whatever sits under this id to that class, and a different
   * widget there throws ClassCastException. score works the same way with ReportGradeView.
   */
  @NonNull
  public final BmiView grade;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView heightTitle;

  @NonNull
  public final TextView heightUnit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button recordWeight;

  @NonNull
  public final ReportGradeView score;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final View splitLeft;

  @NonNull
  public final View splitRight;

  /**
   * Stores the title's binding object, not the included view itself.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightTitle;

  @NonNull
  public final TextView weightUnit;

  private ActivityBmiCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bmi,
      @NonNull TextView bmiAnalysis, @NonNull TextView bmiGrade, @NonNull TextView bmiReport,
      @NonNull View centerBar, @NonNull LineChart chart, @NonNull View chartBar,
      @NonNull ImageView dataIcon, @NonNull BmiView grade, @NonNull TextView height,
      @NonNull TextView heightTitle, @NonNull TextView heightUnit, @NonNull ProgressBar progress,
      @NonNull Button recordWeight, @NonNull ReportGradeView score, @NonNull TextView sex,
      @NonNull TextView sexTitle, @NonNull View splitLeft, @NonNull View splitRight,
      @NonNull ViewTitleBinding titleLayout, @NonNull View topBar, @NonNull TextView weight,
      @NonNull TextView weightTitle, @NonNull TextView weightUnit) {
    this.rootView = rootView;
    this.bmi = bmi;
    this.bmiAnalysis = bmiAnalysis;
    this.bmiGrade = bmiGrade;
    this.bmiReport = bmiReport;
    this.centerBar = centerBar;
    this.chart = chart;
    this.chartBar = chartBar;
    this.dataIcon = dataIcon;
    this.grade = grade;
    this.height = height;
    this.heightTitle = heightTitle;
    this.heightUnit = heightUnit;
    this.progress = progress;
    this.recordWeight = recordWeight;
    this.score = score;
    this.sex = sex;
    this.sexTitle = sexTitle;
    this.splitLeft = splitLeft;
    this.splitRight = splitRight;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
    this.weight = weight;
    this.weightTitle = weightTitle;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root receives no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityBmiCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent but
    // still return the layout's own root. Attaching inside inflate would return parent instead,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_bmi_card, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of this labeled block leaves id
    // naming exactly the view that was absent.
    missingId: {
      id = R.id.bmi;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its generic result is cast to the local's type, so a view of another class under an id
      // throws ClassCastException instead of breaking out.
      TextView bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.bmi_analysis;
      TextView bmiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (bmiAnalysis == null) {
        break missingId;
      }

      id = R.id.bmi_grade;
      TextView bmiGrade = ViewBindings.findChildViewById(rootView, id);
      if (bmiGrade == null) {
        break missingId;
      }

      id = R.id.bmi_report;
      TextView bmiReport = ViewBindings.findChildViewById(rootView, id);
      if (bmiReport == null) {
        break missingId;
      }

      id = R.id.center_bar;
      View centerBar = ViewBindings.findChildViewById(rootView, id);
      if (centerBar == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_bar;
      View chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      id = R.id.data_icon;
      ImageView dataIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataIcon == null) {
        break missingId;
      }

      id = R.id.grade;
      BmiView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_title;
      TextView heightTitle = ViewBindings.findChildViewById(rootView, id);
      if (heightTitle == null) {
        break missingId;
      }

      id = R.id.height_unit;
      TextView heightUnit = ViewBindings.findChildViewById(rootView, id);
      if (heightUnit == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.record_weight;
      Button recordWeight = ViewBindings.findChildViewById(rootView, id);
      if (recordWeight == null) {
        break missingId;
      }

      id = R.id.score;
      ReportGradeView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_title;
      TextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.split_left;
      View splitLeft = ViewBindings.findChildViewById(rootView, id);
      if (splitLeft == null) {
        break missingId;
      }

      id = R.id.split_right;
      View splitRight = ViewBindings.findChildViewById(rootView, id);
      if (splitRight == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is bound right after it is found, so an exception from
      // ViewTitleBinding.bind ends the method before top_bar and the weight ids are checked.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_title;
      TextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityBmiCardBinding((ConstraintLayout) rootView, bmi, bmiAnalysis, bmiGrade,
          bmiReport, centerBar, chart, chartBar, dataIcon, grade, height, heightTitle, heightUnit,
          progress, recordWeight, score, sex, sexTitle, splitLeft, splitRight, binding_titleLayout,
          topBar, weight, weightTitle, weightUnit);
    }
    // Reached only by a break, with id left at the first absent view. If everything up to
    // height_title is found but height_unit is missing, the message ends with height_unit's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
