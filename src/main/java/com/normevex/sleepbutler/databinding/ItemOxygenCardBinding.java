/*
 * Wraps the item_oxygen_card layout, which has no child views to bind, so the binding only keeps
 * the inflated root and returns it from getRoot.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevex.sleepbutler.R;

public final class ItemOxygenCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemOxygenCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOxygenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOxygenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result, so bind wraps that root and not parent.
    View root = inflater.inflate(R.layout.item_oxygen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOxygenCardBinding bind(@NonNull View rootView) {
    // No child lookup is needed. bind only rejects a null root, throwing a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOxygenCardBinding(rootView);
  }
}
