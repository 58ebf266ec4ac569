/*
 * Wraps the view tree of the activity_sleep_card layout in an object whose public final fields
 * point straight at its child views, so callers skip repeated findViewById lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up every required child by
 * id, stops at the first one that is absent and throws NullPointerException naming it. The
 * title_layout child is not stored as a view but wrapped in its own ViewTitleBinding. The root
 * must be a ConstraintLayout, since bind casts it to that type before building the instance.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Instances come only from bind, through the private constructor, so every field is set once from
 * a successful lookup and a caller holding an instance can use them without null checks.
 */
public final class ActivitySleepCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View awakeBar;

  @NonNull
  public final TextView awakeDescribe;

  @NonNull
  public final ConstraintLayout awakeLayout;

  @NonNull
  public final View awakeLine;

  @NonNull
  public final TextView awakeTitle;

  @NonNull
  public final ImageView changeLightAwake;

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
  public final TextView oversleep;

  @NonNull
  public final TextView oversleepDescribe;

  @NonNull
  public final ConstraintLayout oversleepLayout;

  @NonNull
  public final TextView oversleepTitle;

  @NonNull
  public final TextView ring;

  @NonNull
  public final View ringBar;

  @NonNull
  public final RelativeLayout ringLayout;

  @NonNull
  public final View ringLine;

  @NonNull
  public final SwitchCompat shock;

  @NonNull
  public final RelativeLayout shockLayout;

  @NonNull
  public final TextView sleepClock;

  @NonNull
  public final SwitchCompat snore;

  @NonNull
  public final View snoreBar;

  @NonNull
  public final TextView snoreDescribe;

  @NonNull
  public final ConstraintLayout snoreLayout;

  @NonNull
  public final View snoreLine;

  @NonNull
  public final TextView snoreTitle;

  /**
   * Holds a nested binding for the title_layout child rather than the view itself, so the title's
   * inner views are reached through that object.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  /**
   * Only stores the references; no lookup or null check happens here, so the non-null guarantee
   * rests on bind passing views it actually found.
   */
  private ActivitySleepCardBinding(@NonNull ConstraintLayout rootView, @NonNull View awakeBar,
      @NonNull TextView awakeDescribe, @NonNull ConstraintLayout awakeLayout,
      @NonNull View awakeLine, @NonNull TextView awakeTitle,
      @NonNull ImageView changeLightAwake, @NonNull ImageView changeOversleep,
      @NonNull ImageView changeRing, @NonNull ConstraintLayout clockBar,
      @NonNull TextView clockDescribe, @NonNull ImageView clockImage, @NonNull TextView clockTime,
      @NonNull TextView lightAwake, @NonNull TextView oversleep,
      @NonNull TextView oversleepDescribe, @NonNull ConstraintLayout oversleepLayout,
      @NonNull TextView oversleepTitle, @NonNull TextView ring, @NonNull View ringBar,
      @NonNull RelativeLayout ringLayout, @NonNull View ringLine, @NonNull SwitchCompat shock,
      @NonNull RelativeLayout shockLayout, @NonNull TextView sleepClock,
      @NonNull SwitchCompat snore, @NonNull View snoreBar, @NonNull TextView snoreDescribe,
      @NonNull ConstraintLayout snoreLayout, @NonNull View snoreLine,
      @NonNull TextView snoreTitle, @NonNull ViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.awakeBar = awakeBar;
    this.awakeDescribe = awakeDescribe;
    this.awakeLayout = awakeLayout;
    this.awakeLine = awakeLine;
    this.awakeTitle = awakeTitle;
    this.changeLightAwake = changeLightAwake;
    this.changeOversleep = changeOversleep;
    this.changeRing = changeRing;
    this.clockBar = clockBar;
    this.clockDescribe = clockDescribe;
    this.clockImage = clockImage;
    this.clockTime = clockTime;
    this.lightAwake = lightAwake;
    this.oversleep = oversleep;
    this.oversleepDescribe = oversleepDescribe;
    this.oversleepLayout = oversleepLayout;
    this.oversleepTitle = oversleepTitle;
    this.ring = ring;
    this.ringBar = ringBar;
    this.ringLayout = ringLayout;
    this.ringLine = ringLine;
    this.shock = shock;
    this.shockLayout = shockLayout;
    this.sleepClock = sleepClock;
    this.snore = snore;
    this.snoreBar = snoreBar;
    this.snoreDescribe = snoreDescribe;
    this.snoreLayout = snoreLayout;
    this.snoreLine = snoreLine;
    this.snoreTitle = snoreTitle;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, narrowed from the View return type of
   * the ViewBinding interface method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout params from a container and
   * is left detached, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivitySleepCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params for the root while
    // attachment is handled below, so bind always receives the layout's own root whichever way
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_sleep_card, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree; the lookups run in a fixed order and the
   * first absent id is the one reported.
   */
  @NonNull
  public static ActivitySleepCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every successful path ends in the return inside this block, so control falls out of it only
    // through a break, which leaves id on the view that was not found. For example, if awake_bar
    // is found but awake_describe is not, the second break leaves id equal to R.id.awake_describe
    // and the exception names that entry.
    missingId: {
      id = R.id.awake_bar;
      // Lookups search the descendants of rootView; a miss returns null, which sends control past
      // the return to the throw below.
      View awakeBar = ViewBindings.findChildViewById(rootView, id);
      if (awakeBar == null) {
        break missingId;
      }

      id = R.id.awake_describe;
      // The found view is cast to the variable's declared type, so a view with this id but a
      // different class fails with ClassCastException instead of reaching the missing-view report.
      TextView awakeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (awakeDescribe == null) {
        break missingId;
      }

      id = R.id.awake_layout;
      ConstraintLayout awakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeLayout == null) {
        break missingId;
      }

      id = R.id.awake_line;
      View awakeLine = ViewBindings.findChildViewById(rootView, id);
      if (awakeLine == null) {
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

      id = R.id.ring;
      TextView ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.ring_bar;
      View ringBar = ViewBindings.findChildViewById(rootView, id);
      if (ringBar == null) {
        break missingId;
      }

      id = R.id.ring_layout;
      RelativeLayout ringLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringLayout == null) {
        break missingId;
      }

      id = R.id.ring_line;
      View ringLine = ViewBindings.findChildViewById(rootView, id);
      if (ringLine == null) {
        break missingId;
      }

      id = R.id.shock;
      // Must be a SwitchCompat or a subclass in the layout; the same holds for snore below.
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

      id = R.id.snore_bar;
      View snoreBar = ViewBindings.findChildViewById(rootView, id);
      if (snoreBar == null) {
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

      id = R.id.snore_line;
      View snoreLine = ViewBindings.findChildViewById(rootView, id);
      if (snoreLine == null) {
        break missingId;
      }

      id = R.id.snore_title;
      TextView snoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (snoreTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View; only its presence is checked here before it is handed to
      // ViewTitleBinding.bind, and the view itself is not kept as a field.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs last, after all other lookups have succeeded, so any failure it raises comes only
      // once this layout's own views are known to be present.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      // The cast of rootView to ConstraintLayout happens only here, after every lookup, so a root
      // of another type passes all the checks and then throws ClassCastException.
      return new ActivitySleepCardBinding((ConstraintLayout) rootView, awakeBar, awakeDescribe,
          awakeLayout, awakeLine, awakeTitle, changeLightAwake, changeOversleep, changeRing,
          clockBar, clockDescribe, clockImage, clockTime, lightAwake, oversleep, oversleepDescribe,
          oversleepLayout, oversleepTitle, ring, ringBar, ringLayout, ringLine, shock, shockLayout,
          sleepClock, snore, snoreBar, snoreDescribe, snoreLayout, snoreLine, snoreTitle,
          binding_titleLayout);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.normevex.sleepbutler:id/awake_bar", which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this throw means a required view was absent; nothing is returned, so callers never
    // get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
