/*
 * Inflates or wraps the view_order_refund layout and holds its required child views as typed final
 * fields. These include a RecyclerView and five RelativeLayout rows, each paired with a TextView
 * field of matching name. Both inflate overloads feed bind, which resolves seventeen children by
 * ID in a fixed order and throws on the first one absent, naming it. The root is used twice, as
 * rootView behind getRoot and as topBar, so both return the same ConstraintLayout. bind sets no
 * text and gives the list no adapter or layout manager.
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

import com.normevex.sleepbutler.R;

public final class ViewOrderRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ConstraintLayout describeLayout;

  @NonNull
  public final View describeLine;

  @NonNull
  public final View line;

  /**
   * Resolved with nothing attached by this class; a RecyclerView without an adapter and layout
   * manager shows no rows.
   */
  @NonNull
  public final RecyclerView list;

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

  /**
   * Not looked up by ID: it is the root view cast to ConstraintLayout, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private; the nineteen parameters arrive from bind already checked against null, in the same
   * order as the fields.
   */
  private ViewOrderRefundBinding(@NonNull ConstraintLayout rootView, @NonNull TextView describe,
      @NonNull ConstraintLayout describeLayout, @NonNull View describeLine, @NonNull View line,
      @NonNull RecyclerView list, @NonNull TextView refund, @NonNull TextView refundAmount,
      @NonNull RelativeLayout refundAmountLayout, @NonNull TextView refundDescribe,
      @NonNull TextView refundNumber, @NonNull RelativeLayout refundNumberLayout,
      @NonNull TextView refundReason, @NonNull RelativeLayout refundReasonLayout,
      @NonNull TextView refundTime, @NonNull RelativeLayout refundTimeLayout,
      @NonNull TextView refundType, @NonNull RelativeLayout refundTypeLayout,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.describe = describe;
    this.describeLayout = describeLayout;
    this.describeLine = describeLine;
    this.line = line;
    this.list = list;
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
  public static ViewOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent manually below; parent is required to be
    // non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderRefundBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once a break leaves the labeled block, it identifies the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.describe;
      // findChildViewById searches below rootView and yields null for an absent ID; if the ID
      // belongs to a view of another type, this assignment throws ClassCastException.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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
      // Row containers and their TextViews are independent required lookups, so a layout that
      // keeps a row but drops its text, or the reverse, still makes bind throw.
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

      // Cast after all seventeen lookups succeed, so a root of the wrong type throws
      // ClassCastException only once the children are known to exist.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      return new ViewOrderRefundBinding((ConstraintLayout) rootView, describe, describeLayout,
          describeLine, line, list, refund, refundAmount, refundAmountLayout, refundDescribe,
          refundNumber, refundNumberLayout, refundReason, refundReasonLayout, refundTime,
          refundTimeLayout, refundType, refundTypeLayout, topBar);
    }
    // Only reached via a break; converts id to its full resource name, for example one ending in
    // id/refund_type_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
