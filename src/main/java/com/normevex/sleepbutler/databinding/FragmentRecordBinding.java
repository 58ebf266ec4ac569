/*
 * Binds the fragment_record layout, whose root is a RelativeLayout, to typed fields for a line
 * chart, a progress bar, a RecyclerView and supporting views. Both inflate overloads end in bind.
 * bind checks eight ids in order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first one not found. Instances only hold references and change
 * no view state.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.R;

public final class FragmentRecordBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the ConstraintLayout root of FragmentMyBinding; getRoot returns this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * MPAndroidChart's LineChart; the view under R.id.chart must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ProgressBar chartProgress;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RelativeLayout expand;

  @NonNull
  public final ImageView expandIcon;

  /**
   * The RecyclerView under R.id.list; bind only finds it and sets up no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unit;

  /**
   * Private; only bind calls it, after all eight lookups have succeeded.
   */
  private FragmentRecordBinding(@NonNull RelativeLayout rootView, @NonNull LineChart chart,
      @NonNull ProgressBar chartProgress, @NonNull ConstraintLayout content,
      @NonNull RelativeLayout expand, @NonNull ImageView expandIcon, @NonNull RecyclerView list,
      @NonNull TextView total, @NonNull TextView unit) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartProgress = chartProgress;
    this.content = content;
    this.expand = expand;
    this.expandIcon = expandIcon;
    this.list = list;
    this.total = total;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated RelativeLayout itself is bound; with true,
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.chart;
      // The variable's type fixes the expected class; a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_progress;
      ProgressBar chartProgress = ViewBindings.findChildViewById(rootView, id);
      if (chartProgress == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expand;
      RelativeLayout expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only if none of the eight lookups broke out; the cast requires the inflated root
      // to be a RelativeLayout.
      return new FragmentRecordBinding((RelativeLayout) rootView, chart, chartProgress, content,
          expand, expandIcon, list, total, unit);
    }
    // Example: if both expand_icon and unit are absent, id still holds R.id.expand_icon when the
    // block is left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
