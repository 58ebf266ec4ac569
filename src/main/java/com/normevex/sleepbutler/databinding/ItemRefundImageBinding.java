/*
 * Binds the item_refund_image layout, a FrameLayout root holding one RoundedImageView with ID img.
 * inflate creates the tree, and bind finds img and pairs it with the root.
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

public final class ItemRefundImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView img;

  private ItemRefundImageBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root rather than parent. The addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.item_refund_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundImageBinding bind(@NonNull View rootView) {
    // A null img means the inflated view has no img under it. The resource name is fetched only to
    // build the exception message.
    RoundedImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new ItemRefundImageBinding((FrameLayout) rootView, img);
  }
}
