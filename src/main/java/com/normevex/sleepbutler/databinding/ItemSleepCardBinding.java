/*
 * Gives callers the inflated item_sleep_card root as a ViewBinding, with no typed children. Both
 * inflate overloads inflate the layout detached, add it to the parent only when asked, and end in
 * bind, which wraps any non-null view.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevex.sleepbutler.R;

/**
 * R.layout.item_sleep_card exposes no child views, so this binding carries only the root.
 */
public final class ItemSleepCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSleepCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  /**
   * Typed as View rather than a layout class, because bind accepts any root without a cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sleep_card, parent, false);
    if (attachToParent) {
      // A parent must be given when attachToParent is true, since the inflate call above did not
      // attach the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepCardBinding bind(@NonNull View rootView) {
    // No child ids to look up, so the root is the only check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSleepCardBinding(rootView);
  }
}
