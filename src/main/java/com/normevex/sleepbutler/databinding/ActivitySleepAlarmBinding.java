/*
 * Wraps the activity_sleep_alarm layout so that its button, clock, slide text and slide images are
 * reached through typed final fields. The inflate overloads inflate the layout, optionally attach
 * it, and hand it to bind. bind resolves six IDs in order, wraps the included status bar view in a
 * ViewStatusBarBinding, and runs the private constructor only after every lookup has succeeded. A
 * missing ID raises an exception that names it.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivitySleepAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button oversleep;

  /**
   * Holds a nested binding for the included status bar layout rather than the raw view.
   */
  @NonNull
  public final ViewStatusBarBinding statusBarLayout;

  @NonNull
  public final TextClock time;

  @NonNull
  public final TextView upSlide;

  @NonNull
  public final ImageView upSlideA;

  @NonNull
  public final ImageView upSlideB;

  private ActivitySleepAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull Button oversleep,
      @NonNull ViewStatusBarBinding statusBarLayout, @NonNull TextClock time,
      @NonNull TextView upSlide, @NonNull ImageView upSlideA, @NonNull ImageView upSlideB) {
    this.rootView = rootView;
    this.oversleep = oversleep;
    this.statusBarLayout = statusBarLayout;
    this.time = time;
    this.upSlide = upSlide;
    this.upSlideA = upSlideA;
    this.upSlideB = upSlideB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params, but false delays attachment to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_sleep_alarm, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepAlarmBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id left at the missing ID. For example, if up_slide_a is absent, oversleep,
    // status_bar_layout, time and up_slide resolve, id becomes R.id.up_slide_a, and the message
    // names it.
    missingId: {
      id = R.id.oversleep;
      Button oversleep = ViewBindings.findChildViewById(rootView, id);
      if (oversleep == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // The included status bar view is wrapped as soon as its null check passes, before time is
      // looked up.
      ViewStatusBarBinding binding_statusBarLayout = ViewStatusBarBinding.bind(statusBarLayout);

      id = R.id.time;
      TextClock time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.up_slide;
      TextView upSlide = ViewBindings.findChildViewById(rootView, id);
      if (upSlide == null) {
        break missingId;
      }

      id = R.id.up_slide_a;
      ImageView upSlideA = ViewBindings.findChildViewById(rootView, id);
      if (upSlideA == null) {
        break missingId;
      }

      id = R.id.up_slide_b;
      ImageView upSlideB = ViewBindings.findChildViewById(rootView, id);
      if (upSlideB == null) {
        break missingId;
      }

      return new ActivitySleepAlarmBinding((ConstraintLayout) rootView, oversleep,
          binding_statusBarLayout, time, upSlide, upSlideA, upSlideB);
    }
    // id holds the failing lookup, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
