/*
 * Binds a layout that needs no child views, so the binding holds only its RelativeLayout root and
 * bind does no id lookups.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevex.sleepbutler.R;

public final class ItemAddAdvicePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemAddAdvicePhotoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAdvicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAdvicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating means bind always gets the inflated root, never the
    // parent, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_advice_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAdvicePhotoBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this test turns a null argument into
    // a NullPointerException with message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddAdvicePhotoBinding((RelativeLayout) rootView);
  }
}
