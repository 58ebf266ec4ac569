/*
 * Binds the view_mark_breath_event layout: a RelativeLayout root holding a card, three arrow
 * ImageViews, and the duration and time TextViews. The inflate overloads build the tree and hand
 * it to bind. bind resolves the six children in a fixed order and either returns a holder with all
 * of them or throws. The fields are final, so a holder always refers to the tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewMarkBreathEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView centerArrow;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView time;

  private ViewMarkBreathEventBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout card,
      @NonNull ImageView centerArrow, @NonNull TextView duration, @NonNull ImageView leftArrow,
      @NonNull ImageView rightArrow, @NonNull TextView time) {
    this.rootView = rootView;
    this.card = card;
    this.centerArrow = centerArrow;
    this.duration = duration;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkBreathEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkBreathEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets parent shape the layout params
    // without the inflater adding the view; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_mark_breath_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkBreathEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card, center_arrow, duration, left_arrow, right_arrow, time. Only the first
    // missing id is reported, so if both duration and time are absent the exception names duration
    // alone.
    missingId: {
      LinearLayout card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }

      ImageView centerArrow = ViewBindings.findChildViewById(rootView, R.id.center_arrow);
      if (centerArrow == null) {
        id = R.id.center_arrow;
        break missingId;
      }

      TextView duration = ViewBindings.findChildViewById(rootView, R.id.duration);
      if (duration == null) {
        id = R.id.duration;
        break missingId;
      }

      ImageView leftArrow = ViewBindings.findChildViewById(rootView, R.id.left_arrow);
      if (leftArrow == null) {
        id = R.id.left_arrow;
        break missingId;
      }

      ImageView rightArrow = ViewBindings.findChildViewById(rootView, R.id.right_arrow);
      if (rightArrow == null) {
        id = R.id.right_arrow;
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ViewMarkBreathEventBinding((RelativeLayout) rootView, card, centerArrow, duration,
          leftArrow, rightArrow, time);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
