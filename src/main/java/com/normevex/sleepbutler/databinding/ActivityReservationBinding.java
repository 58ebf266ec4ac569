/*
 * Binds the activity_reservation layout, exposing its address, name, phone, time and type text
 * views and a nested binding for the title area. inflate builds the tree and delegates to bind.
 * bind checks the ids in a fixed order and either returns a fully populated instance or throws,
 * naming the first absent view.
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

import com.normevex.sleepbutler.R;

public final class ActivityReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView time;

  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  @NonNull
  public final TextView type;

  private ActivityReservationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView time,
      @NonNull ViewTitleTransparentBinding titleLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.phone = phone;
    this.time = time;
    this.titleLayout = titleLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment to the parent is done by hand with addView after inflating. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The title area is wrapped in its own binding as soon as it is found, between the time and type
   * lookups.
   */
  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ActivityReservationBinding((ConstraintLayout) rootView, address, name, phone, time,
          binding_titleLayout, type);
    }
    // id holds the last id assigned before the break, which is the one that was not found; its
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
