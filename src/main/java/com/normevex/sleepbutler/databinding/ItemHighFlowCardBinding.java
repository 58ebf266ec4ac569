/*
 * Wraps an inflated item_high_flow_card view with no child references, so the binding carries only
 * the root, typed as a plain View. inflate hands the new view to bind, which only checks it for
 * null.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevex.sleepbutler.R;

public final class ItemHighFlowCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemHighFlowCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighFlowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighFlowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_high_flow_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighFlowCardBinding bind(@NonNull View rootView) {
    // No IDs are looked up here, so a null root is the only failure; it throws a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHighFlowCardBinding(rootView);
  }
}
