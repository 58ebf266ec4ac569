/*
 * Binds the view_mark_value_time layout, giving typed access to its time and value TextViews under
 * a LinearLayout root. The one-argument inflate forwards with no parent. The three-argument form
 * inflates, optionally attaches, then calls bind, which fails fast on the first missing child.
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

public final class ViewMarkValueTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView value;

  private ViewMarkValueTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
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
  public static ViewMarkValueTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkValueTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent's layout params apply without the inflater adding the view;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.view_mark_value_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkValueTimeBinding bind(@NonNull View rootView) {
    int id;
    // time is looked up before value, so a layout missing both is reported as missing time.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view exception.
      return new ViewMarkValueTimeBinding((LinearLayout) rootView, time, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
