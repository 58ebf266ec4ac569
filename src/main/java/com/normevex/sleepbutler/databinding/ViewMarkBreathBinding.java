/*
 * Holds typed references to the time and value TextViews of the view_mark_breath layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child and builds the holder only when all of them are present, so callers
 * can read the fields without null checks.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewMarkBreathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView value;

  private ViewMarkBreathBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.time = time;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkBreathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach fixed to false, so parent only supplies layout params.
    // Attaching is done by hand below, and passing true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_mark_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkBreathBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of the labeled block to the shared error
    // path; a layout lacking value, for example, produces a message ending in id/value.
    missingId: {
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        id = R.id.value;
        break missingId;
      }

      return new ViewMarkBreathBinding((LinearLayout) rootView, time, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
