/*
 * Gives typed access to the views of the activity_breath_report layout through the same
 * inflate-then-bind path: inflate builds the tree, and bind looks up each child by id and stores
 * it in a final field. Every view here is required, so bind either returns a binding with all
 * fields set or throws a NullPointerException naming the first id it could not find. The title
 * area is wrapped in its own ViewTitleTransparentBinding.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;

public final class ActivityBreathReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No field here is nullable; a layout lacking any of these ids makes bind fail rather than leave
   * a field null.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView noReportReminds;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView reportCalendar;

  @NonNull
  public final TableLayout tab;

  /**
   * Nested binding built from the view with id title_layout, so the title's children are reached
   * through it instead of a plain View.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  private ActivityBreathReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView last, @NonNull ImageView next,
      @NonNull TextView noReportReminds, @NonNull ViewPager2 pager, @NonNull ProgressBar progress,
      @NonNull ImageView reportCalendar, @NonNull TableLayout tab,
      @NonNull ViewTitleTransparentBinding titleLayout) {
    this.rootView = rootView;
    this.date = date;
    this.infoLayout = infoLayout;
    this.last = last;
    this.next = next;
    this.noReportReminds = noReportReminds;
    this.pager = pager;
    this.progress = progress;
    this.reportCalendar = reportCalendar;
    this.tab = tab;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreathReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back for bind; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_breath_report, parent, false);
    // A true flag with a null parent fails in addView; the root is added before bind runs, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreathReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order and the first null leaves the block; for example, with no date
      // view the message names id/date even if later views are missing too.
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

      id = R.id.no_report_reminds;
      TextView noReportReminds = ViewBindings.findChildViewById(rootView, id);
      if (noReportReminds == null) {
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

      id = R.id.tab;
      TableLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only reached once title_layout was found, so the nested bind is never handed null.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityBreathReportBinding((ConstraintLayout) rootView, date, infoLayout, last,
          next, noReportReminds, pager, progress, reportCalendar, tab, binding_titleLayout);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
