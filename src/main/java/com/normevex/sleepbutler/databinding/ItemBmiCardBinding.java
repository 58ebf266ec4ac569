package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevex.sleepbutler.R;

/**
 * R.layout.item_bmi_card exposes no child views, so this binding carries only the root.
 */
public final class ItemBmiCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemBmiCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmiCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bmi_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmiCardBinding bind(@NonNull View rootView) {
    // No child ids to look up, so the root is the only check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBmiCardBinding(rootView);
  }
}
