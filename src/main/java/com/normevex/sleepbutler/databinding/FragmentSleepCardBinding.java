/*
 * Wraps the views of the fragment_sleep_card layout in typed final fields so callers skip repeated
 * lookups. Both inflate overloads end in bind, and a caller with an already inflated view can call
 * bind directly. bind resolves every required child by ID and throws a NullPointerException naming
 * the first absent one. It constructs the object only after all lookups succeed, so every public
 * field is non-null. The frame field and the root are the same ConstraintLayout object.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.R;

public final class FragmentSleepCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hourUnit;

  @NonNull
  public final TextView minuteUnit;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView printing;

  @NonNull
  public final TextView sleep;

  @NonNull
  public final TextView sleepDuration;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private FragmentSleepCardBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull TextView date, @NonNull ConstraintLayout frame, @NonNull TextView hour,
      @NonNull TextView hourUnit, @NonNull TextView minuteUnit, @NonNull TextView minutes,
      @NonNull TextView noData, @NonNull ImageView printing, @NonNull TextView sleep,
      @NonNull TextView sleepDuration) {
    this.rootView = rootView;
    this.chart = chart;
    this.date = date;
    this.frame = frame;
    this.hour = hour;
    this.hourUnit = hourUnit;
    this.minuteUnit = minuteUnit;
    this.minutes = minutes;
    this.noData = noData;
    this.printing = printing;
    this.sleep = sleep;
    this.sleepDuration = sleepDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. Attaching
    // stays false here because inflate with attach true returns the parent, while bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_sleep_card, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a break leaves id holding the first missing
    // view's ID for the error message below.
    missingId: {
      id = R.id.chart;
      // findChildViewById searches only below rootView. A view with this ID but another class
      // fails with ClassCastException at this assignment instead of reaching the null check.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root is never matched by findChildViewById, so frame comes from a cast of rootView
      // rather than a lookup; a root of another type throws ClassCastException here.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_unit;
      TextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.minute_unit;
      TextView minuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (minuteUnit == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.printing;
      ImageView printing = ViewBindings.findChildViewById(rootView, id);
      if (printing == null) {
        break missingId;
      }

      id = R.id.sleep;
      TextView sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.sleep_duration;
      TextView sleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (sleepDuration == null) {
        break missingId;
      }

      return new FragmentSleepCardBinding((ConstraintLayout) rootView, chart, date, frame, hour,
          hourUnit, minuteUnit, minutes, noData, printing, sleep, sleepDuration);
    }
    // Reached only through a break. getResourceName gives a package:id/entry string, so a layout
    // lacking the hour view yields a message ending in id/hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
