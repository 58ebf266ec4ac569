/*
 * Binds the view_order_reservation layout, whose LinearLayout root holds five RelativeLayout rows
 * and six text views located by ID. inflate produces the tree and calls bind. bind checks all
 * eleven children in a fixed order and either returns a holder with every field set or throws a
 * NullPointerException naming the first ID it could not find. The views are exposed only through
 * getRoot() and the public final fields, and no field is reassigned after construction.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewOrderReservationBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so the final cast in bind requires the inflated or given root to
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Container rows are bound as RelativeLayout. A view with one of these IDs but of another class
   * throws ClassCastException at its lookup in bind.
   */
  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView detail;

  @NonNull
  public final RelativeLayout freightLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout pointsLayout;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout timeLayout;

  private ViewOrderReservationBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout codeLayout, @NonNull TextView createTime, @NonNull TextView detail,
      @NonNull RelativeLayout freightLayout, @NonNull TextView orderNumber, @NonNull TextView phone,
      @NonNull RelativeLayout pointsLayout, @NonNull RelativeLayout priceLayout,
      @NonNull TextView time, @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.address = address;
    this.codeLayout = codeLayout;
    this.createTime = createTime;
    this.detail = detail;
    this.freightLayout = freightLayout;
    this.orderNumber = orderNumber;
    this.phone = phone;
    this.pointsLayout = pointsLayout;
    this.priceLayout = priceLayout;
    this.time = time;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and without layout params generated by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than parent. The root is
    // added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_order_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderReservationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so a break leaves id on the missing child. For
    // example, if create_time is absent, address and code_layout are found, create_time breaks,
    // and the remaining eight are never checked.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.code_layout;
      RelativeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.freight_layout;
      RelativeLayout freightLayout = ViewBindings.findChildViewById(rootView, id);
      if (freightLayout == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.points_layout;
      RelativeLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Reached only with all eleven children present. The cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new ViewOrderReservationBinding((LinearLayout) rootView, address, codeLayout,
          createTime, detail, freightLayout, orderNumber, phone, pointsLayout, priceLayout, time,
          timeLayout);
    }
    // The name has the form "package:type/entry", for example
    // "com.normevex.sleepbutler:id/time_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
