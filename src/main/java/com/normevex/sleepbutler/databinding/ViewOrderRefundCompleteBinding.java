/*
 * Binds the view_order_refund_complete layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up three required text views by ID and stores them with the
 * root in an immutable holder. bind also works on a tree inflated elsewhere. A missing child ends
 * binding with a NullPointerException naming the first absent ID.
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

import com.normevex.sleepbutler.R;

public final class ViewOrderRefundCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final TextView success;

  /**
   * bind fills this with the root itself rather than a looked-up child, so topBar and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout topBar;

  private ViewOrderRefundCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView refundAmount, @NonNull TextView success,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.amount = amount;
    this.refundAmount = refundAmount;
    this.success = success;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderRefundCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderRefundCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root from it.
    // Attaching happens in the next step, which runs only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_order_refund_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderRefundCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the first missing view in lookup order.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.refund_amount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // This cast, and the one in the return below, throw ClassCastException if the root is not a
      // ConstraintLayout. That check runs only after all three children were found.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      return new ViewOrderRefundCompleteBinding((ConstraintLayout) rootView, amount, refundAmount,
          success, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
