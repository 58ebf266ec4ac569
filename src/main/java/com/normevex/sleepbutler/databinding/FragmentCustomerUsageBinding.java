/*
 * Binds the views of the fragment_customer_usage layout to typed, final fields so callers reach
 * them without repeated findViewById calls. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or call bind directly on a root they already
 * hold. bind looks up every required child by ID in a fixed order and either builds the holder or
 * throws an exception naming the first absent ID. getRoot hands back the FrameLayout root that the
 * lookups started from.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.normevex.sleepbutler.R;

public final class FragmentCustomerUsageBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given, not by an ID lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView averageUse;

  @NonNull
  public final TextView averageUseTime;

  @NonNull
  public final RelativeLayout birthdayLayout;

  /**
   * The bar chart view from the MPAndroidChart library is only located here; no chart setup or
   * data is applied by this class.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView data;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView lastUse;

  @NonNull
  public final TextView lastUseTime;

  @NonNull
  public final TextView latestUse;

  /**
   * line0, line1 and line2 are typed as plain View, so a view of any class carrying those IDs
   * satisfies their lookups.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ConstraintLayout sexLayout;

  @NonNull
  public final TextView totalUseTime;

  @NonNull
  public final TextView useTime;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view; that is what makes the NonNull marks on the fields hold.
   */
  private FragmentCustomerUsageBinding(@NonNull FrameLayout rootView, @NonNull TextView averageUse,
      @NonNull TextView averageUseTime, @NonNull RelativeLayout birthdayLayout,
      @NonNull BarChart chart, @NonNull TextView data, @NonNull LinearLayout detail,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView lastUse, @NonNull TextView lastUseTime,
      @NonNull TextView latestUse, @NonNull View line0, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout nameLayout, @NonNull ConstraintLayout sexLayout,
      @NonNull TextView totalUseTime, @NonNull TextView useTime) {
    this.rootView = rootView;
    this.averageUse = averageUse;
    this.averageUseTime = averageUseTime;
    this.birthdayLayout = birthdayLayout;
    this.chart = chart;
    this.data = data;
    this.detail = detail;
    this.infoLayout = infoLayout;
    this.lastUse = lastUse;
    this.lastUseTime = lastUseTime;
    this.latestUse = latestUse;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.nameLayout = nameLayout;
    this.sexLayout = sexLayout;
    this.totalUseTime = totalUseTime;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is still passed so the root's layout params
    // are built from it, and the root is added by hand only when asked. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_customer_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: it either returns a holder with every field set or throws, so callers need
   * no null checks on the result or its fields.
   */
  @NonNull
  public static FragmentCustomerUsageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported after the block.
    int id;
    // The first null lookup breaks out of this block and skips all later ones, so when several
    // views are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.average_use;
      TextView averageUse = ViewBindings.findChildViewById(rootView, id);
      if (averageUse == null) {
        break missingId;
      }

      id = R.id.average_use_time;
      TextView averageUseTime = ViewBindings.findChildViewById(rootView, id);
      if (averageUseTime == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      RelativeLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.last_use;
      TextView lastUse = ViewBindings.findChildViewById(rootView, id);
      if (lastUse == null) {
        break missingId;
      }

      id = R.id.last_use_time;
      TextView lastUseTime = ViewBindings.findChildViewById(rootView, id);
      if (lastUseTime == null) {
        break missingId;
      }

      id = R.id.latest_use;
      TextView latestUse = ViewBindings.findChildViewById(rootView, id);
      if (latestUse == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      ConstraintLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.total_use_time;
      TextView totalUseTime = ViewBindings.findChildViewById(rootView, id);
      if (totalUseTime == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentCustomerUsageBinding((FrameLayout) rootView, averageUse, averageUseTime,
          birthdayLayout, chart, data, detail, infoLayout, lastUse, lastUseTime, latestUse, line0,
          line1, line2, nameLayout, sexLayout, totalUseTime, useTime);
    }
    // id still holds the ID of the lookup that broke out. For example, if average_use is found but
    // average_use_time is not, id is R.id.average_use_time, getResourceName gives a name of the
    // form package:id/average_use_time, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
