/*
 * Binds the item_wifi_step layout, a LinearLayout root with a required name text and state image;
 * bind fails with a NullPointerException naming whichever of the two is missing first.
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

public final class ItemWifiStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView state;

  private ItemWifiStepBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView state) {
    this.rootView = rootView;
    this.name = name;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and adding afterwards means the binding always wraps the inflated root;
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ItemWifiStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // name is checked before state, so a layout lacking both reports name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Both children were found; the cast requires the bound root to be a LinearLayout.
      return new ItemWifiStepBinding((LinearLayout) rootView, name, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
