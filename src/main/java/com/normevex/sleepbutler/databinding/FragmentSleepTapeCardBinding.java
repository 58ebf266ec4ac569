/*
 * Binds the fragment_sleep_tape_card layout: a LineChart, a coming_soon label, date, hour and
 * minute texts with their unit labels, a no_data text and two sleep texts. Both inflate overloads
 * end in bind. bind resolves each child by ID in field order and throws a NullPointerException
 * naming the first absent one, so construction happens only once all ten children are found. The
 * frame field and the root are the same ConstraintLayout.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.R;

public final class FragmentSleepTapeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView comingSoon;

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
  public final TextView sleep;

  @NonNull
  public final TextView sleepDuration;

  /**
   * Argument order must match the call in bind, where adjacent TextView parameters would accept a
   * swap without a type error.
   */
  private FragmentSleepTapeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chart, @NonNull TextView comingSoon, @NonNull TextView date,
      @NonNull ConstraintLayout frame, @NonNull TextView hour, @NonNull TextView hourUnit,
      @NonNull TextView minuteUnit, @NonNull TextView minutes, @NonNull TextView noData,
      @NonNull TextView sleep, @NonNull TextView sleepDuration) {
    this.rootView = rootView;
    this.chart = chart;
    this.comingSoon = comingSoon;
    this.date = date;
    this.frame = frame;
    this.hour = hour;
    this.hourUnit = hourUnit;
    this.minuteUnit = minuteUnit;
    this.minutes = minutes;
    this.noData = noData;
    this.sleep = sleep;
    this.sleepDuration = sleepDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepTapeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root's layout_
    // attributes are ignored until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepTapeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it while still
    // returning the inflated root for bind.
    View root = inflater.inflate(R.layout.fragment_sleep_tape_card, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepTapeCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so after a break id names exactly the lookup that
    // returned null.
    missingId: {
      id = R.id.chart;
      // The generic result is cast to LineChart at this assignment, so a view of another class
      // with this ID fails with ClassCastException rather than a null break.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.coming_soon;
      TextView comingSoon = ViewBindings.findChildViewById(rootView, id);
      if (comingSoon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, which is why frame comes from casting rootView.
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

      return new FragmentSleepTapeCardBinding((ConstraintLayout) rootView, chart, comingSoon, date,
          frame, hour, hourUnit, minuteUnit, minutes, noData, sleep, sleepDuration);
    }
    // getResourceName turns the saved ID into a package:id/name string; a layout without
    // coming_soon produces a message ending in id/coming_soon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
