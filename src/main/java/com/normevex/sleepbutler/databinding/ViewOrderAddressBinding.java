/*
 * Binds the view_order_address layout: address, name and phone number labels, an address icon and
 * a changeAddress label, all inside a ConstraintLayout root. Both inflate overloads feed bind,
 * which resolves five children in order. It then builds a holder whose topBar is the root itself.
 * A missing child surfaces as a NullPointerException naming its id.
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

public final class ViewOrderAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView changeAddress;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  /**
   * The same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout topBar;

  private ViewOrderAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView addressIcon, @NonNull TextView changeAddress, @NonNull TextView name,
      @NonNull TextView phoneNumber, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.changeAddress = changeAddress;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderAddressBinding bind(@NonNull View rootView) {
    int id;
    // The checks run address, address_icon, change_address, name, phone_number; only the first
    // absent one appears in the exception message.
    missingId: {
      TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        id = R.id.address;
        break missingId;
      }

      ImageView addressIcon = ViewBindings.findChildViewById(rootView, R.id.address_icon);
      if (addressIcon == null) {
        id = R.id.address_icon;
        break missingId;
      }

      TextView changeAddress = ViewBindings.findChildViewById(rootView, R.id.change_address);
      if (changeAddress == null) {
        id = R.id.change_address;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      TextView phoneNumber = ViewBindings.findChildViewById(rootView, R.id.phone_number);
      if (phoneNumber == null) {
        id = R.id.phone_number;
        break missingId;
      }

      // There is no lookup for topBar: the root is cast instead, which throws ClassCastException
      // if rootView is not a ConstraintLayout.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      return new ViewOrderAddressBinding((ConstraintLayout) rootView, address, addressIcon,
          changeAddress, name, phoneNumber, topBar);
    }
    // For a layout lacking phone_number, the message reads Missing required view with ID: followed
    // by the package name and :id/phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
