/*
 * Gives typed, null-checked access to the views of the activity_alarm layout. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or hands an
 * already inflated root to bind directly. bind looks up each required child by id and stops at the
 * first one it cannot find, throwing with that id's resource name. Otherwise it passes every view
 * to the private constructor, so each instance holds a full set of non-null views. The title area
 * is wrapped in its own nested binding rather than stored as a plain view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.AppPickerView;

/**
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from; inflating again needs a new binding.
 */
public final class ActivityAlarmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awakeClock;

  @NonNull
  public final AppPickerView awakeHour;

  @NonNull
  public final AppPickerView awakeMinute;

  @NonNull
  public final SwitchCompat awakeSwitch;

  @NonNull
  public final LinearLayout awakeWeek;

  @NonNull
  public final ConstraintLayout awakeWheelLayout;

  @NonNull
  public final ImageView dot;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView ot;

  @NonNull
  public final AppPickerView sleepHour;

  @NonNull
  public final AppPickerView sleepMinute;

  @NonNull
  public final TextView sleepRemind;

  @NonNull
  public final SwitchCompat sleepSwitch;

  @NonNull
  public final LinearLayout sleepWeek;

  @NonNull
  public final ConstraintLayout sleepWheelLayout;

  /**
   * Holds a nested binding, not a view, so the title area's own children are reached through it.
   */
  @NonNull
  public final ViewTitleButtonBinding titleLayout;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView awakeClock,
      @NonNull AppPickerView awakeHour, @NonNull AppPickerView awakeMinute,
      @NonNull SwitchCompat awakeSwitch, @NonNull LinearLayout awakeWeek,
      @NonNull ConstraintLayout awakeWheelLayout, @NonNull ImageView dot, @NonNull View line,
      @NonNull ImageView ot, @NonNull AppPickerView sleepHour, @NonNull AppPickerView sleepMinute,
      @NonNull TextView sleepRemind, @NonNull SwitchCompat sleepSwitch,
      @NonNull LinearLayout sleepWeek, @NonNull ConstraintLayout sleepWheelLayout,
      @NonNull ViewTitleButtonBinding titleLayout) {
    this.rootView = rootView;
    this.awakeClock = awakeClock;
    this.awakeHour = awakeHour;
    this.awakeMinute = awakeMinute;
    this.awakeSwitch = awakeSwitch;
    this.awakeWeek = awakeWeek;
    this.awakeWheelLayout = awakeWheelLayout;
    this.dot = dot;
    this.line = line;
    this.ot = ot;
    this.sleepHour = sleepHour;
    this.sleepMinute = sleepMinute;
    this.sleepRemind = sleepRemind;
    this.sleepSwitch = sleepSwitch;
    this.sleepWeek = sleepWeek;
    this.sleepWheelLayout = sleepWheelLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false because with true LayoutInflater would return the parent
    // instead of the new root, and bind would search the wrong tree; the parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // A full pass returns from inside this labeled block, so leaving it by break is the only way
    // to reach the throw, and id then holds the id that failed. For example, if awake_clock is
    // found but awake_hour is not, the second check breaks with id set to R.id.awake_hour, the
    // message names awake_hour, and the later ids are never looked up.
    missingId: {
      id = R.id.awake_clock;
      TextView awakeClock = ViewBindings.findChildViewById(rootView, id);
      if (awakeClock == null) {
        break missingId;
      }

      id = R.id.awake_hour;
      AppPickerView awakeHour = ViewBindings.findChildViewById(rootView, id);
      if (awakeHour == null) {
        break missingId;
      }

      id = R.id.awake_minute;
      AppPickerView awakeMinute = ViewBindings.findChildViewById(rootView, id);
      if (awakeMinute == null) {
        break missingId;
      }

      id = R.id.awake_switch;
      SwitchCompat awakeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (awakeSwitch == null) {
        break missingId;
      }

      id = R.id.awake_week;
      LinearLayout awakeWeek = ViewBindings.findChildViewById(rootView, id);
      if (awakeWeek == null) {
        break missingId;
      }

      id = R.id.awake_wheel_layout;
      ConstraintLayout awakeWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeWheelLayout == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ot;
      ImageView ot = ViewBindings.findChildViewById(rootView, id);
      if (ot == null) {
        break missingId;
      }

      id = R.id.sleep_hour;
      AppPickerView sleepHour = ViewBindings.findChildViewById(rootView, id);
      if (sleepHour == null) {
        break missingId;
      }

      id = R.id.sleep_minute;
      AppPickerView sleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (sleepMinute == null) {
        break missingId;
      }

      id = R.id.sleep_remind;
      TextView sleepRemind = ViewBindings.findChildViewById(rootView, id);
      if (sleepRemind == null) {
        break missingId;
      }

      id = R.id.sleep_switch;
      SwitchCompat sleepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sleepSwitch == null) {
        break missingId;
      }

      id = R.id.sleep_week;
      LinearLayout sleepWeek = ViewBindings.findChildViewById(rootView, id);
      if (sleepWeek == null) {
        break missingId;
      }

      id = R.id.sleep_wheel_layout;
      ConstraintLayout sleepWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepWheelLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title is fetched as a plain View and handed to ViewTitleButtonBinding.bind, which
      // builds the nested binding before the outer one is constructed.
      ViewTitleButtonBinding binding_titleLayout = ViewTitleButtonBinding.bind(titleLayout);

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type raises
      // ClassCastException here even when every child was found.
      return new ActivityAlarmBinding((ConstraintLayout) rootView, awakeClock, awakeHour,
          awakeMinute, awakeSwitch, awakeWeek, awakeWheelLayout, dot, line, ot, sleepHour,
          sleepMinute, sleepRemind, sleepSwitch, sleepWeek, sleepWheelLayout, binding_titleLayout);
    }
    // getResourceName gives the full form, e.g. "com.normevex.sleepbutler:id/awake_clock", which
    // follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
