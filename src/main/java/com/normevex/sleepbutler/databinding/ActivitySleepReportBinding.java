/*
 * Binds the activity_sleep_report layout, whose root is a BlurConstraintLayout, and exposes its
 * required children as public final fields. inflate inflates detached, attaches to the parent only
 * when asked, and calls bind. bind looks each id up and throws NullPointerException naming the
 * first absent one; otherwise it casts the root and builds the instance. Here the title_layout
 * lookup and its ViewTitleBinding are done before week_report is checked.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.BlurConstraintLayout;

public final class ActivitySleepReportBinding implements ViewBinding {
  /**
   * Typed as BlurConstraintLayout, so bind can succeed only on a tree whose root is that class or
   * a subclass.
   */
  @NonNull
  private final BlurConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView dayReport;

  @NonNull
  public final TextView noSleepReminds;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout tab;

  @NonNull
  public final View tabSelection;

  @NonNull
  public final ViewTitleBinding titleLayout;

  @NonNull
  public final TextView weekReport;

  private ActivitySleepReportBinding(@NonNull BlurConstraintLayout rootView,
      @NonNull View centerLine, @NonNull FrameLayout content, @NonNull TextView dayReport,
      @NonNull TextView noSleepReminds, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout tab, @NonNull View tabSelection,
      @NonNull ViewTitleBinding titleLayout, @NonNull TextView weekReport) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.content = content;
    this.dayReport = dayReport;
    this.noSleepReminds = noSleepReminds;
    this.progress = progress;
    this.tab = tab;
    this.tabSelection = tabSelection;
    this.titleLayout = titleLayout;
    this.weekReport = weekReport;
  }

  @Override
  @NonNull
  public BlurConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root; with true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_sleep_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Falling out of this block by break leaves id on the lookup that failed; for example, if tab
    // is absent, id is R.id.tab and the message ends in its resource name.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.content;
      // A found view of a class other than FrameLayout throws ClassCastException on this
      // assignment rather than being reported as missing.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.day_report;
      TextView dayReport = ViewBindings.findChildViewById(rootView, id);
      if (dayReport == null) {
        break missingId;
      }

      id = R.id.no_sleep_reminds;
      TextView noSleepReminds = ViewBindings.findChildViewById(rootView, id);
      if (noSleepReminds == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tab;
      ConstraintLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_selection;
      View tabSelection = ViewBindings.findChildViewById(rootView, id);
      if (tabSelection == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested title binding is built before week_report is looked up, so a missing
      // week_report still throws after ViewTitleBinding.bind has run on the title subtree.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      id = R.id.week_report;
      TextView weekReport = ViewBindings.findChildViewById(rootView, id);
      if (weekReport == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a BlurConstraintLayout
      // throws ClassCastException only here.
      return new ActivitySleepReportBinding((BlurConstraintLayout) rootView, centerLine, content,
          dayReport, noSleepReminds, progress, tab, tabSelection, binding_titleLayout, weekReport);
    }
    // getResourceName gives the package, type and entry of id for the message, for example the
    // full name of R.id.week_report when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
