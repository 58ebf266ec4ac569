/*
 * Binds the view_order_result layout: a LinearLayout root with four RelativeLayout rows and four
 * text views found by ID. inflate creates the tree and forwards its root to bind, which resolves
 * the eight children in lookup order and builds the holder only if all are present. The holder
 * keeps its fields final and shares no state with other instances.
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

public final class ViewOrderResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four fields ending in Layout hold RelativeLayout rows and the other four hold TextView.
   * The typed assignments in bind enforce these classes with a ClassCastException on a mismatch.
   */
  @NonNull
  public final RelativeLayout freightLayout;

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
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView totalPrice;

  private ViewOrderResultBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout freightLayout, @NonNull TextView pay,
      @NonNull RelativeLayout pointsLayout, @NonNull RelativeLayout priceLayout,
      @NonNull TextView priceOfPoints, @NonNull TextView resultPrice,
      @NonNull RelativeLayout totalLayout, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.freightLayout = freightLayout;
    this.pay = pay;
    this.pointsLayout = pointsLayout;
    this.priceLayout = priceLayout;
    this.priceOfPoints = priceOfPoints;
    this.resultPrice = resultPrice;
    this.totalLayout = totalLayout;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so its return value stays the inflated root. Attaching
    // follows only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_order_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderResultBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below skips the constructor call and falls through to the error
    // path, with id still set to the ID that returned null.
    missingId: {
      id = R.id.freight_layout;
      RelativeLayout freightLayout = ViewBindings.findChildViewById(rootView, id);
      if (freightLayout == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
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

      id = R.id.price_of_points;
      TextView priceOfPoints = ViewBindings.findChildViewById(rootView, id);
      if (priceOfPoints == null) {
        break missingId;
      }

      id = R.id.result_price;
      TextView resultPrice = ViewBindings.findChildViewById(rootView, id);
      if (resultPrice == null) {
        break missingId;
      }

      id = R.id.total_layout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // total_price is checked last, so it is reported only when all seven earlier children exist.
      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root cast runs after every child is found and throws ClassCastException if the root is
      // not a LinearLayout.
      return new ViewOrderResultBinding((LinearLayout) rootView, freightLayout, pay, pointsLayout,
          priceLayout, priceOfPoints, resultPrice, totalLayout, totalPrice);
    }
    // For example, a missing total_price yields "Missing required view with ID:
    // com.normevex.sleepbutler:id/total_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
