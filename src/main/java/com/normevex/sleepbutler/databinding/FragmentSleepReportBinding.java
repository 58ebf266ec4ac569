/*
 * Binds the fragment_sleep_report layout: both inflate overloads pass the inflated view to bind.
 * bind resolves the calendar LinearLayout, the date text, the last and next images and the
 * ViewPager2 by ID before constructing the object. A missing child makes bind throw a
 * NullPointerException naming it, so a returned instance always holds five non-null children plus
 * the root.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;

public final class FragmentSleepReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ViewPager2 pager;

  private FragmentSleepReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calendar, @NonNull TextView date, @NonNull ImageView last,
      @NonNull ImageView next, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.date = date;
    this.last = last;
    this.next = next;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. addView below performs any attaching, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sleep_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and only the first absent ID is reported even if several are
    // missing.
    missingId: {
      id = R.id.calendar;
      LinearLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds. A root of another
      // type with a missing child therefore reports the missing ID, not a ClassCastException.
      return new FragmentSleepReportBinding((ConstraintLayout) rootView, calendar, date, last, next,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
