/*
 * Inflates or wraps the view_order_refund_address layout and holds its twelve required child views
 * as typed final fields, with the root ConstraintLayout kept private behind getRoot. The inflate
 * overloads delegate to bind, which checks each child ID in turn. On the first absent one it jumps
 * out of the labeled block and throws with that ID's resource name. Only a fully resolved set of
 * views reaches the private constructor.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewOrderRefundAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final View addressLine;

  @NonNull
  public final TextView explain1;

  @NonNull
  public final TextView explain2;

  @NonNull
  public final LinearLayout logistics;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView refundExplain;

  @NonNull
  public final Button revoke;

  @NonNull
  public final TextView status;

  @NonNull
  public final View statusLine;

  /**
   * Private, so every instance comes from bind after all twelve lookups have returned non-null
   * views.
   */
  private ViewOrderRefundAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressIcon, @NonNull View addressLine,
      @NonNull TextView explain1, @NonNull TextView explain2, @NonNull LinearLayout logistics,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView refundExplain,
      @NonNull Button revoke, @NonNull TextView status, @NonNull View statusLine) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressLine = addressLine;
    this.explain1 = explain1;
    this.explain2 = explain2;
    this.logistics = logistics;
    this.name = name;
    this.phone = phone;
    this.refundExplain = refundExplain;
    this.revoke = revoke;
    this.status = status;
    this.statusLine = statusLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderRefundAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the root then has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderRefundAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the view is added
    // by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_order_refund_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderRefundAddressBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the labeled block below leaves it set to the first
    // ID whose view is missing.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_line;
      // Declared as plain View, so any widget type carrying address_line satisfies this lookup;
      // only its absence fails.
      View addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.explain_1;
      TextView explain1 = ViewBindings.findChildViewById(rootView, id);
      if (explain1 == null) {
        break missingId;
      }

      id = R.id.explain_2;
      TextView explain2 = ViewBindings.findChildViewById(rootView, id);
      if (explain2 == null) {
        break missingId;
      }

      id = R.id.logistics;
      // A view with this ID that is not a LinearLayout fails with ClassCastException on
      // assignment, not with the missing-view error.
      LinearLayout logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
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

      id = R.id.refund_explain;
      TextView refundExplain = ViewBindings.findChildViewById(rootView, id);
      if (refundExplain == null) {
        break missingId;
      }

      id = R.id.revoke;
      Button revoke = ViewBindings.findChildViewById(rootView, id);
      if (revoke == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_line;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout is detected after
      // every child lookup has passed.
      return new ViewOrderRefundAddressBinding((ConstraintLayout) rootView, address, addressIcon,
          addressLine, explain1, explain2, logistics, name, phone, refundExplain, revoke, status,
          statusLine);
    }
    // Runs only after a break out of the block, with id naming the missing view, for example the
    // full name ending in id/status_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
