/*
 * Gives typed access to the views of the activity_family_sleep_report layout, whose root is a
 * BlurConstraintLayout. inflate builds the layout and passes its root to bind. bind checks each
 * required child in order, throws naming the first one missing, and otherwise builds the binding,
 * with the title bar wrapped in a nested ViewTitleBinding. The returned object only holds
 * references and sets nothing on the views.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.BlurConstraintLayout;

public final class ActivityFamilySleepReportBinding implements ViewBinding {
  @NonNull
  private final BlurConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView noSleepReminds;

  /**
   * The binding exposes this ViewPager2 but attaches no adapter, so the pager shows no pages until
   * the caller sets one.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView reportCalendar;

  /**
   * This is a ViewTitleBinding, not the ViewTitleWhiteBinding used by the family member screen, so
   * the two title fields have different types.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  private ActivityFamilySleepReportBinding(@NonNull BlurConstraintLayout rootView,
      @NonNull TextView date, @NonNull ConstraintLayout infoLayout, @NonNull ImageView last,
      @NonNull ImageView next, @NonNull TextView noSleepReminds, @NonNull ViewPager2 pager,
      @NonNull ProgressBar progress, @NonNull ImageView reportCalendar,
      @NonNull ViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.date = date;
    this.infoLayout = infoLayout;
    this.last = last;
    this.next = next;
    this.noSleepReminds = noSleepReminds;
    this.pager = pager;
    this.progress = progress;
    this.reportCalendar = reportCalendar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BlurConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and handed to bind.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_family_sleep_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySleepReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the exit after this block reports the ID that failed. With
    // date present but info_layout missing, the message ends in id/info_layout.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      id = R.id.no_sleep_reminds;
      TextView noSleepReminds = ViewBindings.findChildViewById(rootView, id);
      if (noSleepReminds == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.report_calendar;
      ImageView reportCalendar = ViewBindings.findChildViewById(rootView, id);
      if (reportCalendar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Children of the included title bar are checked by ViewTitleBinding.bind, not here.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      return new ActivityFamilySleepReportBinding((BlurConstraintLayout) rootView, date, infoLayout,
          last, next, noSleepReminds, pager, progress, reportCalendar, binding_titleLayout);
    }
    // Reached only by a break. The message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
