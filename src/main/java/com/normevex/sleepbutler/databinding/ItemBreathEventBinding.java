/*
 * Wraps an inflated item_breath_event row as a typed holder of its LinearLayout root and five
 * children: a plain View for colour, an ImageView for selection and three TextViews. Inflation
 * goes through bind. bind resolves color, duration, name, select and time in that order. It then
 * either builds an instance or throws, naming the first missing id. Instances share no state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Views of item_breath_event: one breathing event with its colour, time, duration and selection
 * mark.
 */
public final class ItemBreathEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id; callers needing more than
   * View methods must cast.
   */
  @NonNull
  public final View color;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView time;

  private ItemBreathEventBinding(@NonNull LinearLayout rootView, @NonNull View color,
      @NonNull TextView duration, @NonNull TextView name, @NonNull ImageView select,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.color = color;
    this.duration = duration;
    this.name = name;
    this.select = select;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreathEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the row root's layout_ attributes; to keep them, pass
    // the containing ViewGroup through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreathEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.item_breath_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreathEventBinding bind(@NonNull View rootView) {
    // Holds the id being tried; after a break it names the failed lookup, so a layout with color
    // but no duration leaves it at R.id.duration.
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.color;
      View color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemBreathEventBinding((LinearLayout) rootView, color, duration, name, select,
          time);
    }
    // Reached only through a break, since success returns inside the block; it resolves the failed
    // id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
