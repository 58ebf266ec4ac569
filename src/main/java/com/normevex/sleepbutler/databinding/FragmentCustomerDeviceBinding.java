/*
 * Gives typed access to the views of the fragment_customer_device layout, so a fragment can read
 * the serial field and handle the buttons without its own lookups. Both inflate overloads create
 * the view tree and pass its root to bind, which builds every instance. bind fetches the children
 * by id in a fixed order and constructs the object only when each is found; otherwise it throws,
 * naming the first missing id.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class FragmentCustomerDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindDevice;

  @NonNull
  public final Button highFlow;

  @NonNull
  public final Button respirator;

  @NonNull
  public final EditText serial;

  @NonNull
  public final ConstraintLayout serialLayout;

  @NonNull
  public final Button sleepTape;

  @NonNull
  public final TextView titleAddress;

  /**
   * Not looked up by id: bind sets it to the root itself, so topBar and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout topBar;

  private FragmentCustomerDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindDevice, @NonNull Button highFlow, @NonNull Button respirator,
      @NonNull EditText serial, @NonNull ConstraintLayout serialLayout,
      @NonNull Button sleepTape, @NonNull TextView titleAddress,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.bindDevice = bindDevice;
    this.highFlow = highFlow;
    this.respirator = respirator;
    this.serial = serial;
    this.serialLayout = serialLayout;
    this.sleepTape = sleepTape;
    this.titleAddress = titleAddress;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no container layout params and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // parent still supplies layout params. Attaching happens below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customer_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the id just tried, so the
    // message names the first absent view; if bind_device is found but high_flow is not, high_flow
    // is reported.
    missingId: {
      id = R.id.bind_device;
      TextView bindDevice = ViewBindings.findChildViewById(rootView, id);
      if (bindDevice == null) {
        break missingId;
      }

      id = R.id.high_flow;
      Button highFlow = ViewBindings.findChildViewById(rootView, id);
      if (highFlow == null) {
        break missingId;
      }

      id = R.id.respirator;
      Button respirator = ViewBindings.findChildViewById(rootView, id);
      if (respirator == null) {
        break missingId;
      }

      id = R.id.serial;
      EditText serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.serial_layout;
      ConstraintLayout serialLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialLayout == null) {
        break missingId;
      }

      id = R.id.sleep_tape;
      Button sleepTape = ViewBindings.findChildViewById(rootView, id);
      if (sleepTape == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      ConstraintLayout topBar = (ConstraintLayout) rootView;

      return new FragmentCustomerDeviceBinding((ConstraintLayout) rootView, bindDevice, highFlow,
          respirator, serial, serialLayout, sleepTape, titleAddress, topBar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
