/*
 * Binds the fragment_adv_banner layout, which has a ConstraintLayout root, an ImageView named bgd
 * and two text views, click_to_bind and defend. inflate inflates the layout and hands the root to
 * bind. bind looks up the three ids in that order and either builds the immutable binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class FragmentAdvBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgd;

  @NonNull
  public final TextView clickToBind;

  @NonNull
  public final TextView defend;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentAdvBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgd,
      @NonNull TextView clickToBind, @NonNull TextView defend) {
    this.rootView = rootView;
    this.bgd = bgd;
    this.clickToBind = clickToBind;
    this.defend = defend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout params come from parent while the add happens below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_adv_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvBannerBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order bgd, click_to_bind, defend. The first one that is missing
    // exits the block with id still set to it.
    missingId: {
      id = R.id.bgd;
      ImageView bgd = ViewBindings.findChildViewById(rootView, id);
      if (bgd == null) {
        break missingId;
      }

      id = R.id.click_to_bind;
      TextView clickToBind = ViewBindings.findChildViewById(rootView, id);
      if (clickToBind == null) {
        break missingId;
      }

      id = R.id.defend;
      TextView defend = ViewBindings.findChildViewById(rootView, id);
      if (defend == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAdvBannerBinding((ConstraintLayout) rootView, bgd, clickToBind, defend);
    }
    // Converts the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
