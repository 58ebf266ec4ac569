/*
 * Binds the view_order_refund_logistics layout, holding its ConstraintLayout root together with a
 * plain View, a RecyclerView and a TextView found by ID. inflate produces the tree and delegates
 * to bind, and bind can also wrap a tree that already exists.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewOrderRefundLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView logistics;

  private ViewOrderRefundLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView list, @NonNull TextView logistics) {
    this.rootView = rootView;
    this.line = line;
    this.list = list;
    this.logistics = logistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderRefundLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderRefundLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but the root is not attached to it here. With
    // attachToParent true the addView below attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_order_refund_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderRefundLogisticsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line, list, logistics. The first one that returns null breaks out
    // with id set to its ID, and later ones are never tried.
    missingId: {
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

      id = R.id.logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast still throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new ViewOrderRefundLogisticsBinding((ConstraintLayout) rootView, line, list,
          logistics);
    }
    // For example, a missing list yields the message "Missing required view with ID:
    // com.normevex.sleepbutler:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
