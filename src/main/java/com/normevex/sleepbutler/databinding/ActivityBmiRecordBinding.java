/*
 * Gives typed access to the views of the activity_bmi_record layout: three image views, text views
 * for date, time and weight, a LinearLayout under top_bar, and an included title area held as a
 * ViewTitleTransparentBinding. inflate builds the layout and passes its root to bind, which looks
 * up each id in order and throws on the first one missing.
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

/**
 * The private constructor runs only from bind, after every lookup has succeeded.
 */
public final class ActivityBmiRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeDate;

  @NonNull
  public final ImageView changeTime;

  @NonNull
  public final ImageView changeWeight;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  /**
   * Keeps the included title as a ViewTitleTransparentBinding rather than a raw view.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  /**
   * Typed as LinearLayout, so the assignment in bind casts the found view and fails with
   * ClassCastException if another kind sits under top_bar.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView weight;

  private ActivityBmiRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeDate, @NonNull ImageView changeTime, @NonNull ImageView changeWeight,
      @NonNull TextView date, @NonNull TextView time,
      @NonNull ViewTitleTransparentBinding titleLayout, @NonNull LinearLayout topBar,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.changeDate = changeDate;
    this.changeTime = changeTime;
    this.changeWeight = changeWeight;
    this.date = date;
    this.time = time;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. The view returned is the
    // layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_bmi_record, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still identifies the view that was
    // not found.
    missingId: {
      id = R.id.change_date;
      ImageView changeDate = ViewBindings.findChildViewById(rootView, id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.change_time;
      ImageView changeTime = ViewBindings.findChildViewById(rootView, id);
      if (changeTime == null) {
        break missingId;
      }

      id = R.id.change_weight;
      ImageView changeWeight = ViewBindings.findChildViewById(rootView, id);
      if (changeWeight == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // An exception from this nested bind ends the method before top_bar and weight are looked
      // up.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout for this cast to succeed.
      return new ActivityBmiRecordBinding((ConstraintLayout) rootView, changeDate, changeTime,
          changeWeight, date, time, binding_titleLayout, topBar, weight);
    }
    // If change_date through title_layout are found but top_bar is absent, id still holds
    // top_bar's id here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
