/*
 * Binds one item_family_member row: six child views under a ConstraintLayout root, one
 * RoundedImageView and five TextViews, are looked up and kept as final public fields. inflate
 * creates the hierarchy and delegates to bind. bind checks the views in the order devices, name,
 * profile, time, use_device, use_time and reports the first one that is absent.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class ItemFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devices;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView useDevice;

  @NonNull
  public final TextView useTime;

  /**
   * Reached only from bind, so none of the six view fields can be null.
   */
  private ItemFamilyMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView devices,
      @NonNull TextView name, @NonNull RoundedImageView profile, @NonNull TextView time,
      @NonNull TextView useDevice, @NonNull TextView useTime) {
    this.rootView = rootView;
    this.devices = devices;
    this.name = name;
    this.profile = profile;
    this.time = time;
    this.useDevice = useDevice;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching waits for the explicit check
    // below.
    View root = inflater.inflate(R.layout.item_family_member, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so a missing child still throws after the root has joined
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves this block with id still set to the absent view's ID;
    // reaching the return means all six were found.
    missingId: {
      id = R.id.devices;
      TextView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      RoundedImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.use_device;
      TextView useDevice = ViewBindings.findChildViewById(rootView, id);
      if (useDevice == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      return new ItemFamilyMemberBinding((ConstraintLayout) rootView, devices, name, profile, time,
          useDevice, useTime);
    }
    // Builds the message from the resource name of the last ID tried, which is the first missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
