/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps final references to four of
 * its child views: two ImageViews, a ViewPager2 and a TextView. inflate builds the view tree and
 * passes its root to bind. bind looks up each child and is the only caller of the private
 * constructor, so every instance has all four views set.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;

public final class FragmentWeekSleepReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pageLeft;

  @NonNull
  public final ImageView pageRight;

  @NonNull
  public final ViewPager2 reportPager;

  @NonNull
  public final TextView weekDate;

  private FragmentWeekSleepReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pageLeft, @NonNull ImageView pageRight, @NonNull ViewPager2 reportPager,
      @NonNull TextView weekDate) {
    this.rootView = rootView;
    this.pageLeft = pageLeft;
    this.pageRight = pageRight;
    this.reportPager = reportPager;
    this.weekDate = weekDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekSleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekSleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind always receives the
    // layout root rather than the parent; attachToParent true therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_week_sleep_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekSleepReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.page_left;
      // findChildViewById searches only the root's children and their subtrees, so a view carrying
      // this id on the root itself is not found.
      ImageView pageLeft = ViewBindings.findChildViewById(rootView, id);
      if (pageLeft == null) {
        break missingId;
      }

      id = R.id.page_right;
      ImageView pageRight = ViewBindings.findChildViewById(rootView, id);
      if (pageRight == null) {
        break missingId;
      }

      id = R.id.report_pager;
      ViewPager2 reportPager = ViewBindings.findChildViewById(rootView, id);
      if (reportPager == null) {
        break missingId;
      }

      id = R.id.week_date;
      TextView weekDate = ViewBindings.findChildViewById(rootView, id);
      if (weekDate == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWeekSleepReportBinding((ConstraintLayout) rootView, pageLeft, pageRight,
          reportPager, weekDate);
    }
    // getResourceName yields the package:type/entry form, so when only week_date is absent the
    // message ends in id/week_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
