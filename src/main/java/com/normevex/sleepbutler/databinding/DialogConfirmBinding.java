/*
 * Binds the dialog_confirm layout, whose root is a ConstraintLayout rather than a LinearLayout.
 * bind finds the six child views once, including a divider typed as plain View and the title icon,
 * and stores them for callers. inflate is the usual entry: it wraps LayoutInflater and then calls
 * bind. A missing id stops the process with a NullPointerException naming it.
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

/**
 * Views of dialog_confirm. right sits directly in the ConstraintLayout root, since the dialog
 * edits its ConstraintLayout.LayoutParams in single-button mode.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any widget class under R.id.button_split binds without a cast failure.
   */
  @NonNull
  public final View buttonSplit;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Seven references, all checked non-null in bind before this runs.
   */
  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonSplit,
      @NonNull TextView left, @NonNull TextView msg, @NonNull TextView right,
      @NonNull TextView title, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.buttonSplit = buttonSplit;
    this.left = left;
    this.msg = msg;
    this.right = right;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can reach constraint-specific APIs on the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent to
    // size the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.button_split;
      // findChildViewById searches only the root's descendants, so the root itself never satisfies
      // this lookup even if it carried this id.
      View buttonSplit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSplit == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogConfirmBinding((ConstraintLayout) rootView, buttonSplit, left, msg, right,
          title, titleIcon);
    }
    // Since ids are checked alphabetically, a layout missing both msg and title_icon reports msg,
    // the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    // If the id is absent from the app's resources altogether, getResourceName throws
    // Resources.NotFoundException before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
