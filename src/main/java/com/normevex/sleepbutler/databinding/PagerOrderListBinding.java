/*
 * Binds the pager_order_list layout: a ConstraintLayout root holding a mall button, the order
 * list, two empty-state blocks, a progress bar and a SmartRefreshLayout. inflate creates the tree
 * from the layout, and bind resolves all six children by id, stopping at the first one that is
 * missing. Callers then switch between these views through the public fields rather than searching
 * the tree again.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.normevex.sleepbutler.R;

public final class PagerOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goToMall;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout noOrders;

  @NonNull
  public final RelativeLayout noRelevantOrders;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout's refresh_layout entry must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PagerOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull Button goToMall,
      @NonNull RecyclerView list, @NonNull LinearLayout noOrders,
      @NonNull RelativeLayout noRelevantOrders, @NonNull ProgressBar progress,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.goToMall = goToMall;
    this.list = list;
    this.noOrders = noOrders;
    this.noRelevantOrders = noRelevantOrders;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PagerOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate is called with attach set to false, and the root is added by hand only when asked, so
   * the returned binding always wraps the new root rather than the parent.
   */
  @NonNull
  public static PagerOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listed; the first null result exits the block with id still set
      // to that child.
      id = R.id.go_to_mall;
      Button goToMall = ViewBindings.findChildViewById(rootView, id);
      if (goToMall == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_orders;
      LinearLayout noOrders = ViewBindings.findChildViewById(rootView, id);
      if (noOrders == null) {
        break missingId;
      }

      id = R.id.no_relevant_orders;
      RelativeLayout noRelevantOrders = ViewBindings.findChildViewById(rootView, id);
      if (noRelevantOrders == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Only reached with all six views found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PagerOrderListBinding((ConstraintLayout) rootView, goToMall, list, noOrders,
          noRelevantOrders, progress, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the empty-state block reports
    // "com.normevex.sleepbutler:id/no_orders".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
