/*
 * Gives typed access to the root and four child views of dialog_sleep_report_calendar, one of them
 * a ViewPager2. Both inflate overloads end in bind, which checks the ids date, last, next and
 * pager in that order. It constructs the binding only when all four resolve. A missing id ends the
 * search at once with an exception naming it, so a partly filled binding is never returned.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;

/**
 * Views of dialog_sleep_report_calendar: month switches, the month text and the month pager.
 */
public final class DialogSleepReportCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView next;

  /**
   * A ViewPager2 from the androidx library, not a framework view. bind's lookup is cast to this
   * type on assignment, so a different view class under the pager id fails there with a
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 pager;

  private DialogSleepReportCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView last, @NonNull TextView next, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.date = date;
    this.last = last;
    this.next = next;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepReportCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it lends its layout parameters to the root during inflation, even
   * though the root is not attached at that point.
   */
  @NonNull
  public static DialogSleepReportCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_sleep_report_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepReportCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSleepReportCalendarBinding((LinearLayout) rootView, date, last, next, pager);
    }
    // Reached only by a break, with id still holding the lookup that failed; for example, if date
    // and last resolve but next does not, id is R.id.next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
