/*
 * Binds the view_ahi_grade layout: a ConstraintLayout root with three text views (ahi, grade,
 * times) and two image views (chart, o2). bind looks each child up by id in that order and throws
 * a NullPointerException naming the first one that is missing; inflate feeds a freshly inflated
 * tree into bind.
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

import com.normevex.sleepbutler.R;

public final class ViewAhiGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ahi;

  @NonNull
  public final ImageView chart;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ImageView o2;

  @NonNull
  public final TextView times;

  private ViewAhiGradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ahi,
      @NonNull ImageView chart, @NonNull TextView grade, @NonNull ImageView o2,
      @NonNull TextView times) {
    this.rootView = rootView;
    this.ahi = ahi;
    this.chart = chart;
    this.grade = grade;
    this.o2 = o2;
    this.times = times;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAhiGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to inflate while attaching false lets the root get layout params for that
   * parent, but leaves adding it to this method, which does so only when asked.
   */
  @NonNull
  public static ViewAhiGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ahi_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAhiGradeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the error after the block can name the child that
    // failed.
    int id;
    missingId: {
      id = R.id.ahi;
      TextView ahi = ViewBindings.findChildViewById(rootView, id);
      if (ahi == null) {
        break missingId;
      }

      id = R.id.chart;
      ImageView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.o2;
      ImageView o2 = ViewBindings.findChildViewById(rootView, id);
      if (o2 == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // Every lookup succeeded; the root's cast requires a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ViewAhiGradeBinding((ConstraintLayout) rootView, ahi, chart, grade, o2, times);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing times view reports "com.normevex.sleepbutler:id/times".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
