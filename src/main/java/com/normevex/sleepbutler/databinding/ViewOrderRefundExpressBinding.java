/*
 * Binds the view_order_refund_express layout. inflate creates the tree under an optional parent
 * and calls bind, which resolves eight child views by ID in a fixed order and keeps them, with the
 * ConstraintLayout root, in final public fields. Every field is set once in the private
 * constructor, which only bind calls. If any child is absent, bind throws a NullPointerException
 * naming the first ID it failed to find.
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

public final class ViewOrderRefundExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView express;

  @NonNull
  public final TextView expressCompany;

  @NonNull
  public final RoundedImageView icon;

  /**
   * item and line are typed as plain View, so a widget of any class with these IDs binds without a
   * cast failing.
   */
  @NonNull
  public final View item;

  @NonNull
  public final View line;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView refundNumber;

  @NonNull
  public final TextView status;

  private ViewOrderRefundExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView express, @NonNull TextView expressCompany, @NonNull RoundedImageView icon,
      @NonNull View item, @NonNull View line, @NonNull TextView number,
      @NonNull TextView refundNumber, @NonNull TextView status) {
    this.rootView = rootView;
    this.express = express;
    this.expressCompany = expressCompany;
    this.icon = icon;
    this.item = item;
    this.line = line;
    this.number = number;
    this.refundNumber = refundNumber;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderRefundExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderRefundExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The root is added to parent separately below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_refund_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderRefundExpressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failure a single exit: each break lands after it with id still
    // holding the ID that was just looked up and came back null.
    missingId: {
      id = R.id.express;
      TextView express = ViewBindings.findChildViewById(rootView, id);
      if (express == null) {
        break missingId;
      }

      id = R.id.express_company;
      TextView expressCompany = ViewBindings.findChildViewById(rootView, id);
      if (expressCompany == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById is generic, so this assignment casts. A view with the icon ID that is
      // not a RoundedImageView throws ClassCastException here instead of breaking out.
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.number_;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.refund_number;
      TextView refundNumber = ViewBindings.findChildViewById(rootView, id);
      if (refundNumber == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ViewOrderRefundExpressBinding((ConstraintLayout) rootView, express, expressCompany,
          icon, item, line, number, refundNumber, status);
    }
    // The resource name has the form "package:type/entry", for example
    // "com.normevex.sleepbutler:id/status" when status is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
