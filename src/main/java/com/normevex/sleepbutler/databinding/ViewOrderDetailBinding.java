/*
 * Binds the view_order_detail layout: a LinearLayout root holding six RelativeLayout rows for
 * code, time, freight, points, price and total. It also holds seven TextViews for order number,
 * creation time, detail, pay, points price, result price and total price. Both inflate overloads
 * hand the inflated tree to bind. bind resolves all thirteen children in alphabetical field order
 * and constructs the holder only if every one is present. Any absent child aborts binding with a
 * NullPointerException naming its id, so the layout and these fields must change together.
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

public final class ViewOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout; View methods such as setVisibility called on it also affect every
   * child view inside the row.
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
  public final TextView pay;

  @NonNull
  public final RelativeLayout pointsLayout;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceOfPoints;

  @NonNull
  public final TextView resultPrice;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView totalPrice;

  /**
   * Fourteen positional parameters in field order. Several share a type, so swapping two TextViews
   * or two RelativeLayouts compiles without error, and the call in bind must keep this order.
   */
  private ViewOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout codeLayout, @NonNull TextView createTime, @NonNull TextView detail,
      @NonNull RelativeLayout freightLayout, @NonNull TextView orderNumber, @NonNull TextView pay,
      @NonNull RelativeLayout pointsLayout, @NonNull RelativeLayout priceLayout,
      @NonNull TextView priceOfPoints, @NonNull TextView resultPrice,
      @NonNull RelativeLayout timeLayout, @NonNull RelativeLayout totalLayout,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.createTime = createTime;
    this.detail = detail;
    this.freightLayout = freightLayout;
    this.orderNumber = orderNumber;
    this.pay = pay;
    this.pointsLayout = pointsLayout;
    this.priceLayout = priceLayout;
    this.priceOfPoints = priceOfPoints;
    this.resultPrice = resultPrice;
    this.timeLayout = timeLayout;
    this.totalLayout = totalLayout;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided after inflation, so a true attachToParent needs a non-null parent to
    // avoid a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from code_layout through total_price in the same order as the fields; a layout
    // lacking both pay and total_price reports only pay.
    missingId: {
      RelativeLayout codeLayout = ViewBindings.findChildViewById(rootView, R.id.code_layout);
      if (codeLayout == null) {
        id = R.id.code_layout;
        break missingId;
      }

      TextView createTime = ViewBindings.findChildViewById(rootView, R.id.create_time);
      if (createTime == null) {
        id = R.id.create_time;
        break missingId;
      }

      TextView detail = ViewBindings.findChildViewById(rootView, R.id.detail);
      if (detail == null) {
        id = R.id.detail;
        break missingId;
      }

      RelativeLayout freightLayout = ViewBindings.findChildViewById(rootView, R.id.freight_layout);
      if (freightLayout == null) {
        id = R.id.freight_layout;
        break missingId;
      }

      TextView orderNumber = ViewBindings.findChildViewById(rootView, R.id.order_number);
      if (orderNumber == null) {
        id = R.id.order_number;
        break missingId;
      }

      TextView pay = ViewBindings.findChildViewById(rootView, R.id.pay);
      if (pay == null) {
        id = R.id.pay;
        break missingId;
      }

      RelativeLayout pointsLayout = ViewBindings.findChildViewById(rootView, R.id.points_layout);
      if (pointsLayout == null) {
        id = R.id.points_layout;
        break missingId;
      }

      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, R.id.price_layout);
      if (priceLayout == null) {
        id = R.id.price_layout;
        break missingId;
      }

      TextView priceOfPoints = ViewBindings.findChildViewById(rootView, R.id.price_of_points);
      if (priceOfPoints == null) {
        id = R.id.price_of_points;
        break missingId;
      }

      TextView resultPrice = ViewBindings.findChildViewById(rootView, R.id.result_price);
      if (resultPrice == null) {
        id = R.id.result_price;
        break missingId;
      }

      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, R.id.time_layout);
      if (timeLayout == null) {
        id = R.id.time_layout;
        break missingId;
      }

      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, R.id.total_layout);
      if (totalLayout == null) {
        id = R.id.total_layout;
        break missingId;
      }

      TextView totalPrice = ViewBindings.findChildViewById(rootView, R.id.total_price);
      if (totalPrice == null) {
        id = R.id.total_price;
        break missingId;
      }

      // All thirteen children are non-null here; the LinearLayout cast throws ClassCastException
      // if the root is some other type.
      return new ViewOrderDetailBinding((LinearLayout) rootView, codeLayout, createTime, detail,
          freightLayout, orderNumber, pay, pointsLayout, priceLayout, priceOfPoints, resultPrice,
          timeLayout, totalLayout, totalPrice);
    }
    // getResourceName maps the stored int to a readable package:id/name form, for example ending
    // in id/points_layout when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
