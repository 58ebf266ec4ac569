/*
 * Connects the activity_order_list layout (a ViewPager2, a TabLayout and a title include) to typed
 * fields. It uses the same path as the other bindings: inflate builds the tree, then bind finds
 * each child by id and throws for the first one that is missing.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.normevex.sleepbutler.R;

public final class ActivityOrderListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewPager2 pager;

  public final TabLayout tab;

  /**
   * The view found under title_layout is bound as a ViewTitleWhiteBinding here, not as the
   * ViewTitleBinding used for the same id by the order detail and payment bindings.
   */
  public final ViewTitleWhiteBinding titleLayout;

  private ActivityOrderListBinding(ConstraintLayout rootView, ViewPager2 pager, TabLayout tab,
      ViewTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tab = tab;
    this.titleLayout = titleLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the parent only supplies layout params. addView below attaches the root
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrderListBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The checks run in the order pager, tab, title_layout. With pager and tab both absent, id
    // stays at R.id.pager and the message names pager only.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleWhiteBinding binding_titleLayout = ViewTitleWhiteBinding.bind(titleLayout);

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityOrderListBinding((ConstraintLayout) rootView, pager, tab,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
