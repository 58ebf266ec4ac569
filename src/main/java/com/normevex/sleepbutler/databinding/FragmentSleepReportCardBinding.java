/*
 * Binds the fragment_sleep_report_card layout, whose only bound view is its RelativeLayout root,
 * so bind performs no child lookups and rootView and group refer to the same object.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevex.sleepbutler.R;

public final class FragmentSleepReportCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout group;

  private FragmentSleepReportCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout group) {
    this.rootView = rootView;
    this.group = group;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sleep_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepReportCardBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView before the casts, so this check gives a null argument a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RelativeLayout group = (RelativeLayout) rootView;
    return new FragmentSleepReportCardBinding((RelativeLayout) rootView, group);
  }
}
