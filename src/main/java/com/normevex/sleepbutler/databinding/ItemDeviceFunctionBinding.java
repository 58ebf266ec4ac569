/*
 * Wraps an inflated item_device_function row and hands callers typed references to its two image
 * views and two text views. Both inflate overloads end in the same path: inflate the layout
 * detached, add it to the parent only when asked, then pass the root to bind. bind is also the
 * entry point when the row already exists, such as when another layout includes it by id. bind
 * looks the children up in a fixed order and builds the binding only when all four are found;
 * otherwise it throws, naming the first missing id.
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
 * Views of item_device_function: one function row of a device card screen, included by id.
 */
public final class ItemDeviceFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView color;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private ItemDeviceFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView color,
      @NonNull TextView describe, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.color = color;
    this.describe = describe;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.item_device_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFunctionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be turned
    // into a resource name.
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemDeviceFunctionBinding((LinearLayout) rootView, color, describe, icon, name);
    }
    // Reached only through a break, with id still holding the lookup that failed. So if color is
    // found but describe is not, the message names describe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
