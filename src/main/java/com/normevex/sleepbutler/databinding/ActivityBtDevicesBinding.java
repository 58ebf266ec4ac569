/*
 * Gives typed access to the four child views of the activity_bt_devices layout, whose root is a
 * FrameLayout. inflate builds the tree and hands its root to bind, which finds each child by id.
 * All four are required, so bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityBtDevicesBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, and bind casts the view it receives
   * to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button ok;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView reminds;

  private ActivityBtDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list, @NonNull Button ok, @NonNull LinearLayout progressLayout,
      @NonNull TextView reminds) {
    this.rootView = rootView;
    this.list = list;
    this.ok = ok;
    this.progressLayout = progressLayout;
    this.reminds = reminds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; attaching, if asked for, happens
    // afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bt_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtDevicesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Checks run list, ok, progress_layout, reminds in that order; with id assigned before each
      // lookup, the error reports the first of these that is absent.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.reminds;
      TextView reminds = ViewBindings.findChildViewById(rootView, id);
      if (reminds == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivityBtDevicesBinding((FrameLayout) rootView, list, ok, progressLayout,
          reminds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
