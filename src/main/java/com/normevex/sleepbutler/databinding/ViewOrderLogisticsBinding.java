/*
 * Inflates or wraps the view_order_logistics layout and holds its required child views as typed
 * final fields. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order. It either builds the holder or throws, naming the first ID it could not find. A built
 * instance therefore has every field non-null, and topBar is the same ConstraintLayout that
 * getRoot returns.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewOrderLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView car;

  @NonNull
  public final TextView logisticsLocation;

  @NonNull
  public final TextView logisticsState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View topCenterLine;

  @NonNull
  public final Button viewLogistics;

  private ViewOrderLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView addressIcon, @NonNull ImageView car, @NonNull TextView logisticsLocation,
      @NonNull TextView logisticsState, @NonNull TextView name, @NonNull TextView phoneNumber,
      @NonNull ConstraintLayout topBar, @NonNull View topCenterLine, @NonNull Button viewLogistics) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.car = car;
    this.logisticsLocation = logisticsLocation;
    this.logisticsState = logisticsState;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.topBar = topBar;
    this.topCenterLine = topCenterLine;
    this.viewLogistics = viewLogistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderLogisticsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still holds the ID that failed; with
    // several views missing, the first in this order is reported.
    int id;
    missingId: {
      id = R.id.address;
      // Returns null when no descendant of rootView has this ID; a match of another widget type
      // throws ClassCastException here instead of reaching the check.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.car;
      ImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.logistics_location;
      TextView logisticsLocation = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLocation == null) {
        break missingId;
      }

      id = R.id.logistics_state;
      TextView logisticsState = ViewBindings.findChildViewById(rootView, id);
      if (logisticsState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // top_bar is the root itself, which the descendant search would not match; a root that is
      // not a ConstraintLayout throws here, before the last two lookups.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      id = R.id.top_center_line;
      View topCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (topCenterLine == null) {
        break missingId;
      }

      id = R.id.view_logistics;
      Button viewLogistics = ViewBindings.findChildViewById(rootView, id);
      if (viewLogistics == null) {
        break missingId;
      }

      return new ViewOrderLogisticsBinding((ConstraintLayout) rootView, address, addressIcon, car,
          logisticsLocation, logisticsState, name, phoneNumber, topBar, topCenterLine,
          viewLogistics);
    }
    // Reached only through a break; getResourceName gives the full name, for example
    // com.normevex.sleepbutler:id/car, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
