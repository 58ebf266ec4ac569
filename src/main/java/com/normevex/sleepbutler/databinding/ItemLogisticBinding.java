/*
 * Gives typed access to the five views of the item_logistic row: the describe, time and state
 * texts, a state icon and a LineView. inflate produces the tree and passes its root to bind, which
 * checks the views one by one in a fixed order. The holder is built only when all five are
 * present; a missing view ends the search with a NullPointerException naming it.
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

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.LineView;

public final class ItemLogisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describe;

  @NonNull
  public final LineView line;

  @NonNull
  public final TextView state;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView time;

  private ItemLogisticBinding(@NonNull ConstraintLayout rootView, @NonNull TextView describe,
      @NonNull LineView line, @NonNull TextView state, @NonNull ImageView stateIcon,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.describe = describe;
    this.line = line;
    this.state = state;
    this.stateIcon = stateIcon;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value so that bind wraps it rather than parent.
    // Attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.item_logistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. Breaking out of the block skips the remaining lookups
    // and leaves id on the failing one. For instance, with describe and line present but state
    // missing, the message names state, and state_icon and time are never searched.
    missingId: {
      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.line;
      LineView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All five lookups succeeded, so every public field is non-null. The cast requires a
      // ConstraintLayout root.
      return new ItemLogisticBinding((ConstraintLayout) rootView, describe, line, state, stateIcon,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
