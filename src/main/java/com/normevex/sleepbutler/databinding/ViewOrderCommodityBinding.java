/*
 * Binds the view_order_commodity layout inside a ConstraintLayout root. The root holds a shop icon
 * and business label, a RoundedImageView for the commodity picture, commodity name, info and price
 * labels, and a refund Button. bind resolves the seven children one by one and only then builds
 * the holder, with topBar set to the root itself rather than a looked-up child. Callers use
 * inflate to create the tree or bind to wrap one already inflated.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class ViewOrderCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView business;

  /**
   * Declared as RoundedImageView from the roundedimageview library; if the layout's view with this
   * id is another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView commodityIcon;

  @NonNull
  public final TextView commodityInfo;

  @NonNull
  public final TextView commodityName;

  @NonNull
  public final TextView price;

  @NonNull
  public final Button refund;

  @NonNull
  public final ImageView shopIcon;

  /**
   * Alias of the root view; setting properties on topBar changes the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout topBar;

  private ViewOrderCommodityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView business,
      @NonNull RoundedImageView commodityIcon, @NonNull TextView commodityInfo,
      @NonNull TextView commodityName, @NonNull TextView price, @NonNull Button refund,
      @NonNull ImageView shopIcon, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.business = business;
    this.commodityIcon = commodityIcon;
    this.commodityInfo = commodityInfo;
    this.commodityName = commodityName;
    this.price = price;
    this.refund = refund;
    this.shopIcon = shopIcon;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the inflater from adding the view while parent still provides layout
    // params; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderCommodityBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order, business first and shop_icon last. The first null
    // breaks out with its id, so later views are not searched.
    missingId: {
      TextView business = ViewBindings.findChildViewById(rootView, R.id.business);
      if (business == null) {
        id = R.id.business;
        break missingId;
      }

      RoundedImageView commodityIcon = ViewBindings.findChildViewById(rootView, R.id.commodity_icon);
      if (commodityIcon == null) {
        id = R.id.commodity_icon;
        break missingId;
      }

      TextView commodityInfo = ViewBindings.findChildViewById(rootView, R.id.commodity_info);
      if (commodityInfo == null) {
        id = R.id.commodity_info;
        break missingId;
      }

      TextView commodityName = ViewBindings.findChildViewById(rootView, R.id.commodity_name);
      if (commodityName == null) {
        id = R.id.commodity_name;
        break missingId;
      }

      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }

      Button refund = ViewBindings.findChildViewById(rootView, R.id.refund);
      if (refund == null) {
        id = R.id.refund;
        break missingId;
      }

      ImageView shopIcon = ViewBindings.findChildViewById(rootView, R.id.shop_icon);
      if (shopIcon == null) {
        id = R.id.shop_icon;
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here even after all seven children were found.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      return new ViewOrderCommodityBinding((ConstraintLayout) rootView, business, commodityIcon,
          commodityInfo, commodityName, price, refund, shopIcon, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
