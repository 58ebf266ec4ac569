/*
 * Binds the activity_sleep_monitor layout by resolving its required child views into public final
 * fields, two of them CyclicGraphView widgets. inflate inflates the layout detached and passes the
 * root to bind. bind checks each id in turn and throws NullPointerException naming the first one
 * missing. The title_layout child is stored as a ViewTitleTransparentBinding built from that
 * subtree, and the root is cast to ConstraintLayout.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.CyclicGraphView;

/**
 * Built only through bind and the private constructor, so a caller holding an instance can use
 * every field without null checks.
 */
public final class ActivitySleepMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brGraphFrame;

  @NonNull
  public final TextView brGraphTitle;

  /**
   * Declared as CyclicGraphView, so the layout's breath_diagram must be that widget or a subclass;
   * electrocardiogram below follows the same rule.
   */
  @NonNull
  public final CyclicGraphView breathDiagram;

  @NonNull
  public final TextView breathRate;

  @NonNull
  public final ImageView breathRateButton;

  @NonNull
  public final ImageView breathRateFrame;

  @NonNull
  public final CyclicGraphView electrocardiogram;

  @NonNull
  public final LinearLayout heartImg;

  @NonNull
  public final TextView heartRate;

  @NonNull
  public final ImageView heartRateButton;

  @NonNull
  public final ImageView heartRateFrame;

  @NonNull
  public final TextView heartRateUnit;

  @NonNull
  public final TextView heartRateValue;

  @NonNull
  public final ImageView hrGraphFrame;

  @NonNull
  public final TextView hrGraphTitle;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tipMonitor;

  /**
   * A nested binding of type ViewTitleTransparentBinding, a different binding type from the
   * ViewTitleBinding that the sleep card and report layouts use for the same id.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  private ActivitySleepMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brGraphFrame, @NonNull TextView brGraphTitle,
      @NonNull CyclicGraphView breathDiagram, @NonNull TextView breathRate,
      @NonNull ImageView breathRateButton, @NonNull ImageView breathRateFrame,
      @NonNull CyclicGraphView electrocardiogram, @NonNull LinearLayout heartImg,
      @NonNull TextView heartRate, @NonNull ImageView heartRateButton,
      @NonNull ImageView heartRateFrame, @NonNull TextView heartRateUnit,
      @NonNull TextView heartRateValue, @NonNull ImageView hrGraphFrame,
      @NonNull TextView hrGraphTitle, @NonNull TextView humidity, @NonNull TextView temperature,
      @NonNull TextView tipMonitor, @NonNull ViewTitleTransparentBinding titleLayout) {
    this.rootView = rootView;
    this.brGraphFrame = brGraphFrame;
    this.brGraphTitle = brGraphTitle;
    this.breathDiagram = breathDiagram;
    this.breathRate = breathRate;
    this.breathRateButton = breathRateButton;
    this.breathRateFrame = breathRateFrame;
    this.electrocardiogram = electrocardiogram;
    this.heartImg = heartImg;
    this.heartRate = heartRate;
    this.heartRateButton = heartRateButton;
    this.heartRateFrame = heartRateFrame;
    this.heartRateUnit = heartRateUnit;
    this.heartRateValue = heartRateValue;
    this.hrGraphFrame = hrGraphFrame;
    this.hrGraphTitle = hrGraphTitle;
    this.humidity = humidity;
    this.temperature = temperature;
    this.tipMonitor = tipMonitor;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the ConstraintLayout the binding was created from; it is the view to attach when the
   * layout was inflated detached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below, so the inflated
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_sleep_monitor, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from activity_sleep_monitor; ids are checked in a fixed order from
   * br_graph_frame to title_layout.
   */
  @NonNull
  public static ActivitySleepMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every successful lookup ends at the return inside the block; a break jumps past it with id
    // still holding the failed lookup. For example, a missing heart_rate_unit after
    // heart_rate_frame was found leaves id at R.id.heart_rate_unit.
    missingId: {
      id = R.id.br_graph_frame;
      ImageView brGraphFrame = ViewBindings.findChildViewById(rootView, id);
      if (brGraphFrame == null) {
        break missingId;
      }

      id = R.id.br_graph_title;
      TextView brGraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (brGraphTitle == null) {
        break missingId;
      }

      id = R.id.breath_diagram;
      // The variable's type forces a cast of the found view, so an element with this id but
      // another class throws ClassCastException here instead of reaching the missing-view report.
      CyclicGraphView breathDiagram = ViewBindings.findChildViewById(rootView, id);
      if (breathDiagram == null) {
        break missingId;
      }

      id = R.id.breath_rate;
      TextView breathRate = ViewBindings.findChildViewById(rootView, id);
      if (breathRate == null) {
        break missingId;
      }

      id = R.id.breath_rate_button;
      ImageView breathRateButton = ViewBindings.findChildViewById(rootView, id);
      if (breathRateButton == null) {
        break missingId;
      }

      id = R.id.breath_rate_frame;
      ImageView breathRateFrame = ViewBindings.findChildViewById(rootView, id);
      if (breathRateFrame == null) {
        break missingId;
      }

      id = R.id.electrocardiogram;
      CyclicGraphView electrocardiogram = ViewBindings.findChildViewById(rootView, id);
      if (electrocardiogram == null) {
        break missingId;
      }

      id = R.id.heart_img;
      LinearLayout heartImg = ViewBindings.findChildViewById(rootView, id);
      if (heartImg == null) {
        break missingId;
      }

      id = R.id.heart_rate;
      TextView heartRate = ViewBindings.findChildViewById(rootView, id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.heart_rate_button;
      ImageView heartRateButton = ViewBindings.findChildViewById(rootView, id);
      if (heartRateButton == null) {
        break missingId;
      }

      id = R.id.heart_rate_frame;
      ImageView heartRateFrame = ViewBindings.findChildViewById(rootView, id);
      if (heartRateFrame == null) {
        break missingId;
      }

      id = R.id.heart_rate_unit;
      TextView heartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (heartRateUnit == null) {
        break missingId;
      }

      id = R.id.heart_rate_value;
      TextView heartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (heartRateValue == null) {
        break missingId;
      }

      id = R.id.hr_graph_frame;
      ImageView hrGraphFrame = ViewBindings.findChildViewById(rootView, id);
      if (hrGraphFrame == null) {
        break missingId;
      }

      id = R.id.hr_graph_title;
      TextView hrGraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (hrGraphTitle == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tip_monitor;
      TextView tipMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tipMonitor == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Checked only for presence as a View, then turned into the nested binding; the raw view is
      // not kept as a field.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs after every other required view has been found, so this is the last step before the
      // instance is built.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      // rootView is cast to ConstraintLayout only at this point, so a root of another class gets
      // through all the lookups and then fails with ClassCastException.
      return new ActivitySleepMonitorBinding((ConstraintLayout) rootView, brGraphFrame,
          brGraphTitle, breathDiagram, breathRate, breathRateButton, breathRateFrame,
          electrocardiogram, heartImg, heartRate, heartRateButton, heartRateFrame, heartRateUnit,
          heartRateValue, hrGraphFrame, hrGraphTitle, humidity, temperature, tipMonitor,
          binding_titleLayout);
    }
    // Produces a name such as "com.normevex.sleepbutler:id/heart_rate" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a single absent view aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
