/*
 * Inflates or wraps the view_order_refund_commodity layout and holds its required child views as
 * typed final fields. These include a RoundedImageView icon, name, info and price text, five
 * refund rows that each pair a RelativeLayout with a TextView of matching name, and a
 * RecyclerView. Both inflate overloads end in bind, which resolves twenty children by ID in a
 * fixed order and throws on the first that is absent, naming it. The root doubles as topBar, so
 * topBar and getRoot return the same ConstraintLayout. bind sets no text, image or adapter.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class ViewOrderRefundCommodityBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind fills it and topBar with the same cast root, so the two
   * never differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the RoundedImageView library class, so the layout's commodity_icon must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView commodityIcon;

  @NonNull
  public final TextView commodityInfo;

  @NonNull
  public final TextView commodityName;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ConstraintLayout describeLayout;

  @NonNull
  public final View describeLine;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final RelativeLayout refundAmountLayout;

  @NonNull
  public final TextView refundDescribe;

  @NonNull
  public final TextView refundNumber;

  @NonNull
  public final RelativeLayout refundNumberLayout;

  @NonNull
  public final TextView refundReason;

  @NonNull
  public final RelativeLayout refundReasonLayout;

  @NonNull
  public final TextView refundTime;

  @NonNull
  public final RelativeLayout refundTimeLayout;

  @NonNull
  public final TextView refundType;

  @NonNull
  public final RelativeLayout refundTypeLayout;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private: only bind calls it, after every one of the twenty lookups has returned a view, so no
   * field can hold null.
   */
  private ViewOrderRefundCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView commodityIcon, @NonNull TextView commodityInfo,
      @NonNull TextView commodityName, @NonNull TextView describe,
      @NonNull ConstraintLayout describeLayout, @NonNull View describeLine,
      @NonNull RecyclerView list, @NonNull TextView price, @NonNull TextView refund,
      @NonNull TextView refundAmount, @NonNull RelativeLayout refundAmountLayout,
      @NonNull TextView refundDescribe, @NonNull TextView refundNumber,
      @NonNull RelativeLayout refundNumberLayout, @NonNull TextView refundReason,
      @NonNull RelativeLayout refundReasonLayout, @NonNull TextView refundTime,
      @NonNull RelativeLayout refundTimeLayout, @NonNull TextView refundType,
      @NonNull RelativeLayout refundTypeLayout, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.commodityIcon = commodityIcon;
    this.commodityInfo = commodityInfo;
    this.commodityName = commodityName;
    this.describe = describe;
    this.describeLayout = describeLayout;
    this.describeLine = describeLine;
    this.list = list;
    this.price = price;
    this.refund = refund;
    this.refundAmount = refundAmount;
    this.refundAmountLayout = refundAmountLayout;
    this.refundDescribe = refundDescribe;
    this.refundNumber = refundNumber;
    this.refundNumberLayout = refundNumberLayout;
    this.refundReason = refundReason;
    this.refundReasonLayout = refundReasonLayout;
    this.refundTime = refundTime;
    this.refundTimeLayout = refundTimeLayout;
    this.refundType = refundType;
    this.refundTypeLayout = refundTypeLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderRefundCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached, without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderRefundCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is done by the
    // addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_refund_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderRefundCommodityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; when a null result breaks out of missingId, this still names
    // the failing view, and earlier views in the order are checked first.
    int id;
    missingId: {
      id = R.id.commodity_icon;
      // findChildViewById looks only below rootView and returns null for an unknown ID; a view
      // with the ID but a different class fails with ClassCastException on this line.
      RoundedImageView commodityIcon = ViewBindings.findChildViewById(rootView, id);
      if (commodityIcon == null) {
        break missingId;
      }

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

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.describe_layout;
      ConstraintLayout describeLayout = ViewBindings.findChildViewById(rootView, id);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.describe_line;
      View describeLine = ViewBindings.findChildViewById(rootView, id);
      if (describeLine == null) {
        break missingId;
      }

      id = R.id.list;
      // Only located here; bind attaches no adapter or layout manager to it.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.price;
      // price, like the other TextViews, is checked for presence only; its text is left as the
      // layout defines it.
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refund_amount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.refund_amount_layout;
      // Each refund row's RelativeLayout and its TextView are separate required lookups; removing
      // either from the layout makes bind throw.
      RelativeLayout refundAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLayout == null) {
        break missingId;
      }

      id = R.id.refund_describe;
      TextView refundDescribe = ViewBindings.findChildViewById(rootView, id);
      if (refundDescribe == null) {
        break missingId;
      }

      id = R.id.refund_number;
      TextView refundNumber = ViewBindings.findChildViewById(rootView, id);
      if (refundNumber == null) {
        break missingId;
      }

      id = R.id.refund_number_layout;
      RelativeLayout refundNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundNumberLayout == null) {
        break missingId;
      }

      id = R.id.refund_reason;
      TextView refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.refund_reason_layout;
      RelativeLayout refundReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonLayout == null) {
        break missingId;
      }

      id = R.id.refund_time;
      TextView refundTime = ViewBindings.findChildViewById(rootView, id);
      if (refundTime == null) {
        break missingId;
      }

      id = R.id.refund_time_layout;
      RelativeLayout refundTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLayout == null) {
        break missingId;
      }

      id = R.id.refund_type;
      TextView refundType = ViewBindings.findChildViewById(rootView, id);
      if (refundType == null) {
        break missingId;
      }

      id = R.id.refund_type_layout;
      RelativeLayout refundTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeLayout == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly, which throws ClassCastException if the
      // layout's root is not a ConstraintLayout, and only after all lookups pass.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      // The root is cast a second time for rootView, giving the same object already stored in
      // topBar.
      return new ViewOrderRefundCommodityBinding((ConstraintLayout) rootView, commodityIcon,
          commodityInfo, commodityName, describe, describeLayout, describeLine, list, price, refund,
          refundAmount, refundAmountLayout, refundDescribe, refundNumber, refundNumberLayout,
          refundReason, refundReasonLayout, refundTime, refundTimeLayout, refundType,
          refundTypeLayout, topBar);
    }
    // Reached only from a break; the message carries the full resource name, for example one
    // ending in id/commodity_icon when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
