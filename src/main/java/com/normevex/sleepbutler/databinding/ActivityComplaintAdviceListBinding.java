/*
 * Binds the views of the activity_complaint_advice_list layout to typed fields. bind looks up each
 * child in order and throws a NullPointerException naming the first missing id. Both inflate
 * methods inflate the view tree and then delegate to bind. The title_layout child is exposed as a
 * nested ViewTitleBinding.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.normevex.sleepbutler.R;

/**
 * Fields are final and set only by the private constructor, which bind calls once every child has
 * been found.
 */
public final class ActivityComplaintAdviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customerService;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout remindsLayout;

  /**
   * The nested binding of the included title layout, rather than the included view itself.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  private ActivityComplaintAdviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customerService, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout remindsLayout,
      @NonNull ViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.customerService = customerService;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.remindsLayout = remindsLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintAdviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it directly
   * otherwise.
   */
  @NonNull
  public static ActivityComplaintAdviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint_advice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id not found among rootView's children is the one reported. With list and
   * reminds_layout both missing, the error names list.
   */
  @NonNull
  public static ActivityComplaintAdviceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.customer_service;
      LinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reminds_layout;
      LinearLayout remindsLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindsLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding after the null check above.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      // rootView is cast only here, after all lookups pass. A non-ConstraintLayout root therefore
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityComplaintAdviceListBinding((ConstraintLayout) rootView, customerService,
          list, refreshLayout, remindsLayout, binding_titleLayout);
    }
    // Maps the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
