/*
 * Wraps one inflated item_exchange row and keeps typed references to its sixteen child views, so
 * callers can fill the row without repeated lookups. Both inflate overloads end in bind. bind
 * resolves each child by ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find. Only bind reaches the private constructor, so every instance has all fields set,
 * and getRoot returns the ConstraintLayout that bind was given.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commodityInfo;

  @NonNull
  public final TextView commodityName;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView fun;

  @NonNull
  public final TextView fun1;

  @NonNull
  public final TextView fun2;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout shop;

  @NonNull
  public final View split;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private so that instances come only from bind, after all sixteen lookups have succeeded; it
   * stores the references without checking them again.
   */
  private ItemExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commodityInfo,
      @NonNull TextView commodityName, @NonNull TextView company, @NonNull TextView count,
      @NonNull TextView fun, @NonNull TextView fun1, @NonNull TextView fun2,
      @NonNull RoundedImageView icon, @NonNull TextView money, @NonNull TextView payment,
      @NonNull TextView price, @NonNull LinearLayout shop, @NonNull View split,
      @NonNull TextView state, @NonNull TextView total, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.commodityInfo = commodityInfo;
    this.commodityName = commodityName;
    this.company = company;
    this.count = count;
    this.fun = fun;
    this.fun1 = fun1;
    this.fun2 = fun2;
    this.icon = icon;
    this.money = money;
    this.payment = payment;
    this.price = price;
    this.shop = shop;
    this.split = split;
    this.state = state;
    this.total = total;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes from the XML have no parent to build layout
   * params from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it. Attachment is done by hand below, so bind always gets the layout
    // root and not the parent that inflate would return with attach true.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that was not found; for
    // example, if commodity_info is found but commodity_name is not, id equals R.id.commodity_name
    // when the message is built.
    int id;
    // Each failed check breaks out of this labeled block to the error code below it, and only a
    // full pass reaches the return; lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.commodity_info;
      TextView commodityInfo = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfo == null) {
        break missingId;
      }

      id = R.id.commodity_name;
      TextView commodityName = ViewBindings.findChildViewById(rootView, id);
      if (commodityName == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.fun;
      TextView fun = ViewBindings.findChildViewById(rootView, id);
      if (fun == null) {
        break missingId;
      }

      id = R.id.fun1;
      TextView fun1 = ViewBindings.findChildViewById(rootView, id);
      if (fun1 == null) {
        break missingId;
      }

      id = R.id.fun2;
      TextView fun2 = ViewBindings.findChildViewById(rootView, id);
      if (fun2 == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shop;
      LinearLayout shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemExchangeBinding((ConstraintLayout) rootView, commodityInfo, commodityName,
          company, count, fun, fun1, fun2, icon, money, payment, price, shop, split, state, total,
          totalPrice);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
