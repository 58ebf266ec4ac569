/*
 * Wraps the view_mark_time layout, exposing its single time TextView next to the LinearLayout
 * root; inflate builds the tree and bind checks that time exists before building the holder.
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

public final class ViewMarkTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  private ViewMarkTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation and done by addView afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mark_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkTimeBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single exit: if time is found the holder is
    // returned, and if it is absent control falls through to the exception naming id/time.
    missingId: {
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      return new ViewMarkTimeBinding((LinearLayout) rootView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
