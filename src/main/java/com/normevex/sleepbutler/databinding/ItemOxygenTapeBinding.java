/*
 * Wraps the item_oxygen_tape layout, which has no child views to resolve. The binding just stores
 * the inflated root and hands it back through getRoot.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevex.sleepbutler.R;

public final class ItemOxygenTapeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemOxygenTapeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOxygenTapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOxygenTapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means this returns the layout root, so bind sees that root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_oxygen_tape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOxygenTapeBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is for a null root, which throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOxygenTapeBinding(rootView);
  }
}
