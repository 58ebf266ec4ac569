/*
 * Holds typed references to the views of the activity_sleep_setting layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order and wraps the included
 * title_layout in a ViewTitleBinding. Only then does it call the private constructor, so every
 * field of a built instance is set. If any lookup fails, no instance is created and a
 * NullPointerException naming the missing resource is thrown instead.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Instances are immutable: every field is final and is assigned once by the private constructor.
 */
public final class ActivitySleepSettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advanced;

  @NonNull
  public final TextView awake;

  @NonNull
  public final LinearLayout awakeCard;

  @NonNull
  public final TextView awakeDescribe;

  @NonNull
  public final ConstraintLayout awakeLayout;

  @NonNull
  public final TextView awakeTitle;

  @NonNull
  public final ImageView changeLightAwake;

  @NonNull
  public final ImageView changeOptimizeUse;

  @NonNull
  public final ImageView changeOversleep;

  @NonNull
  public final ImageView changeRing;

  @NonNull
  public final ConstraintLayout clockBar;

  @NonNull
  public final TextView clockDescribe;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final TextView clockTime;

  @NonNull
  public final TextView lightAwake;

  @NonNull
  public final TextView optimizeUseDescribe;

  @NonNull
  public final ConstraintLayout optimizeUseLayout;

  @NonNull
  public final TextView optimizeUseTitle;

  @NonNull
  public final TextView oversleep;

  @NonNull
  public final TextView oversleepDescribe;

  @NonNull
  public final ConstraintLayout oversleepLayout;

  @NonNull
  public final TextView oversleepTitle;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView ring;

  @NonNull
  public final RelativeLayout ringLayout;

  @NonNull
  public final SwitchCompat shock;

  @NonNull
  public final RelativeLayout shockLayout;

  @NonNull
  public final TextView sleepClock;

  @NonNull
  public final SwitchCompat snore;

  @NonNull
  public final TextView snoreDescribe;

  @NonNull
  public final ConstraintLayout snoreLayout;

  @NonNull
  public final TextView snoreTitle;

  /**
   * Not a raw view: bind finds the view with id title_layout and wraps it in ViewTitleBinding, so
   * the title's children are reached through this nested binding.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * thirty-three lookups succeed; that is what lets every field carry NonNull.
   */
  private ActivitySleepSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advanced,
      @NonNull TextView awake, @NonNull LinearLayout awakeCard, @NonNull TextView awakeDescribe,
      @NonNull ConstraintLayout awakeLayout, @NonNull TextView awakeTitle,
      @NonNull ImageView changeLightAwake, @NonNull ImageView changeOptimizeUse,
      @NonNull ImageView changeOversleep, @NonNull ImageView changeRing,
      @NonNull ConstraintLayout clockBar, @NonNull TextView clockDescribe,
      @NonNull ImageView clockImage, @NonNull TextView clockTime, @NonNull TextView lightAwake,
      @NonNull TextView optimizeUseDescribe, @NonNull ConstraintLayout optimizeUseLayout,
      @NonNull TextView optimizeUseTitle, @NonNull TextView oversleep,
      @NonNull TextView oversleepDescribe, @NonNull ConstraintLayout oversleepLayout,
      @NonNull TextView oversleepTitle, @NonNull TextView record, @NonNull TextView ring,
      @NonNull RelativeLayout ringLayout, @NonNull SwitchCompat shock,
      @NonNull RelativeLayout shockLayout, @NonNull TextView sleepClock,
      @NonNull SwitchCompat snore, @NonNull TextView snoreDescribe,
      @NonNull ConstraintLayout snoreLayout, @NonNull TextView snoreTitle,
      @NonNull ViewTitleBinding titleLayout) {
    // Plain stores with no checks of their own; the non-null guarantee rests entirely on bind
    // having tested each argument first.
    this.rootView = rootView;
    this.advanced = advanced;
    this.awake = awake;
    this.awakeCard = awakeCard;
    this.awakeDescribe = awakeDescribe;
    this.awakeLayout = awakeLayout;
    this.awakeTitle = awakeTitle;
    this.changeLightAwake = changeLightAwake;
    this.changeOptimizeUse = changeOptimizeUse;
    this.changeOversleep = changeOversleep;
    this.changeRing = changeRing;
    this.clockBar = clockBar;
    this.clockDescribe = clockDescribe;
    this.clockImage = clockImage;
    this.clockTime = clockTime;
    this.lightAwake = lightAwake;
    this.optimizeUseDescribe = optimizeUseDescribe;
    this.optimizeUseLayout = optimizeUseLayout;
    this.optimizeUseTitle = optimizeUseTitle;
    this.oversleep = oversleep;
    this.oversleepDescribe = oversleepDescribe;
    this.oversleepLayout = oversleepLayout;
    this.oversleepTitle = oversleepTitle;
    this.record = record;
    this.ring = ring;
    this.ringLayout = ringLayout;
    this.shock = shock;
    this.shockLayout = shockLayout;
    this.sleepClock = sleepClock;
    this.snore = snore;
    this.snoreDescribe = snoreDescribe;
    this.snoreLayout = snoreLayout;
    this.snoreTitle = snoreTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root during inflation. Passing attachToParent as true
   * requires a non-null parent, because parent is then dereferenced to add the view.
   */
  @NonNull
  public static ActivitySleepSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is attached separately below. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind needs that
    // root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_sleep_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a ConstraintLayout that contains
   * every required id; each lookup searches beneath rootView with ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivitySleepSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so a break leaves it holding the failing id. For
    // example, if awake_card is absent, the block exits after advanced and awake were found, with
    // id equal to R.id.awake_card.
    missingId: {
      id = R.id.advanced;
      // The generic lookup takes its type from the variable, so a view of another class at this id
      // fails here with ClassCastException rather than returning null.
      TextView advanced = ViewBindings.findChildViewById(rootView, id);
      if (advanced == null) {
        break missingId;
      }

      id = R.id.awake;
      TextView awake = ViewBindings.findChildViewById(rootView, id);
      if (awake == null) {
        break missingId;
      }

      id = R.id.awake_card;
      LinearLayout awakeCard = ViewBindings.findChildViewById(rootView, id);
      if (awakeCard == null) {
        break missingId;
      }

      id = R.id.awake_describe;
      TextView awakeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (awakeDescribe == null) {
        break missingId;
      }

      id = R.id.awake_layout;
      ConstraintLayout awakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeLayout == null) {
        break missingId;
      }

      id = R.id.awake_title;
      TextView awakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (awakeTitle == null) {
        break missingId;
      }

      id = R.id.change_light_awake;
      ImageView changeLightAwake = ViewBindings.findChildViewById(rootView, id);
      if (changeLightAwake == null) {
        break missingId;
      }

      id = R.id.change_optimize_use;
      ImageView changeOptimizeUse = ViewBindings.findChildViewById(rootView, id);
      if (changeOptimizeUse == null) {
        break missingId;
      }

      id = R.id.change_oversleep;
      ImageView changeOversleep = ViewBindings.findChildViewById(rootView, id);
      if (changeOversleep == null) {
        break missingId;
      }

      id = R.id.change_ring;
      ImageView changeRing = ViewBindings.findChildViewById(rootView, id);
      if (changeRing == null) {
        break missingId;
      }

      id = R.id.clock_bar;
      ConstraintLayout clockBar = ViewBindings.findChildViewById(rootView, id);
      if (clockBar == null) {
        break missingId;
      }

      id = R.id.clock_describe;
      TextView clockDescribe = ViewBindings.findChildViewById(rootView, id);
      if (clockDescribe == null) {
        break missingId;
      }

      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.clock_time;
      TextView clockTime = ViewBindings.findChildViewById(rootView, id);
      if (clockTime == null) {
        break missingId;
      }

      id = R.id.light_awake;
      TextView lightAwake = ViewBindings.findChildViewById(rootView, id);
      if (lightAwake == null) {
        break missingId;
      }

      id = R.id.optimize_use_describe;
      TextView optimizeUseDescribe = ViewBindings.findChildViewById(rootView, id);
      if (optimizeUseDescribe == null) {
        break missingId;
      }

      id = R.id.optimize_use_layout;
      ConstraintLayout optimizeUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (optimizeUseLayout == null) {
        break missingId;
      }

      id = R.id.optimize_use_title;
      TextView optimizeUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (optimizeUseTitle == null) {
        break missingId;
      }

      id = R.id.oversleep;
      TextView oversleep = ViewBindings.findChildViewById(rootView, id);
      if (oversleep == null) {
        break missingId;
      }

      id = R.id.oversleep_describe;
      TextView oversleepDescribe = ViewBindings.findChildViewById(rootView, id);
      if (oversleepDescribe == null) {
        break missingId;
      }

      id = R.id.oversleep_layout;
      ConstraintLayout oversleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (oversleepLayout == null) {
        break missingId;
      }

      id = R.id.oversleep_title;
      TextView oversleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (oversleepTitle == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.ring;
      TextView ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.ring_layout;
      RelativeLayout ringLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringLayout == null) {
        break missingId;
      }

      id = R.id.shock;
      SwitchCompat shock = ViewBindings.findChildViewById(rootView, id);
      if (shock == null) {
        break missingId;
      }

      id = R.id.shock_layout;
      RelativeLayout shockLayout = ViewBindings.findChildViewById(rootView, id);
      if (shockLayout == null) {
        break missingId;
      }

      id = R.id.sleep_clock;
      TextView sleepClock = ViewBindings.findChildViewById(rootView, id);
      if (sleepClock == null) {
        break missingId;
      }

      id = R.id.snore;
      SwitchCompat snore = ViewBindings.findChildViewById(rootView, id);
      if (snore == null) {
        break missingId;
      }

      id = R.id.snore_describe;
      TextView snoreDescribe = ViewBindings.findChildViewById(rootView, id);
      if (snoreDescribe == null) {
        break missingId;
      }

      id = R.id.snore_layout;
      ConstraintLayout snoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoreLayout == null) {
        break missingId;
      }

      id = R.id.snore_title;
      TextView snoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (snoreTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what goes into the constructor.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivitySleepSettingBinding((ConstraintLayout) rootView, advanced, awake,
          awakeCard, awakeDescribe, awakeLayout, awakeTitle, changeLightAwake, changeOptimizeUse,
          changeOversleep, changeRing, clockBar, clockDescribe, clockImage, clockTime, lightAwake,
          optimizeUseDescribe, optimizeUseLayout, optimizeUseTitle, oversleep, oversleepDescribe,
          oversleepLayout, oversleepTitle, record, ring, ringLayout, shock, shockLayout, sleepClock,
          snore, snoreDescribe, snoreLayout, snoreTitle, binding_titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it means the inflated layout
    // lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
