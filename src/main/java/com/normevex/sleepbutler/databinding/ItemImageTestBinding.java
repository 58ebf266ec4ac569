/*
 * Binds the item_image_test layout, whose RelativeLayout root holds one TouchImageView with ID
 * image. inflate builds the tree and bind pulls out that view, throwing if it is missing.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzy.imagepicker.view.TouchImageView;
import com.normevex.sleepbutler.R;

public final class ItemImageTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView image;

  private ItemImageTestBinding(@NonNull RelativeLayout rootView, @NonNull TouchImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects. Attachment to parent is
    // a separate, optional step.
    View root = inflater.inflate(R.layout.item_image_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTestBinding bind(@NonNull View rootView) {
    // Only one view is required, so a single direct lookup and null check replace the labeled
    // block used for longer layouts. The NullPointerException names the missing resource.
    TouchImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout or this cast throws.
    return new ItemImageTestBinding((RelativeLayout) rootView, image);
  }
}
