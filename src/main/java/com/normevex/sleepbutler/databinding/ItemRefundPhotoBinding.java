/*
 * Binds the item_refund_photo layout with the same shape as ItemRefundImageBinding: a FrameLayout
 * root and one RoundedImageView, img. inflate builds the tree and bind extracts img.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class ItemRefundPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView img;

  private ItemRefundPhotoBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result so that bind wraps it. Attaching to parent is
    // done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.item_refund_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundPhotoBinding bind(@NonNull View rootView) {
    // If no img view exists under the root, bind throws a NullPointerException whose message
    // carries img's package:id/entry name.
    RoundedImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
    return new ItemRefundPhotoBinding((FrameLayout) rootView, img);
  }
}
