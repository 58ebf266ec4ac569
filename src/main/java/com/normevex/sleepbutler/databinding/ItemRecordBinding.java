/*
 * Binds the item_record row, which shows time and duration text, a ProgressBar, a state image and
 * a delete image under a ConstraintLayout root. inflate builds the tree and hands its root to
 * bind, which looks up the five views in order. bind returns a holder only when all five are
 * present; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView time;

  private ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull TextView duration, @NonNull ProgressBar progress, @NonNull ImageView state,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.delete = delete;
    this.duration = duration;
    this.progress = progress;
    this.state = state;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout root for bind. Attaching to parent is left
    // to the optional addView.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so breaking out leaves id on the view that was
    // not found. With delete and duration present but progress absent, the message names progress,
    // and state and time are never searched.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Every field is non-null here. The root must be a ConstraintLayout or this cast throws.
      return new ItemRecordBinding((ConstraintLayout) rootView, delete, duration, progress, state,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
