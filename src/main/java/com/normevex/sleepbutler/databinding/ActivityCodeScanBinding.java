/*
 * Gives typed access to the activity_code_scan layout: inflate builds the tree, and bind finds the
 * required reminds text and title view by id, throwing a NullPointerException that names the first
 * one missing. Unlike the breath screens, the title view is wrapped in a ViewTitleWhiteBinding
 * rather than a ViewTitleTransparentBinding.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityCodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reminds;

  /**
   * Nested binding, so the title's own children are reached through this object rather than
   * through a plain View.
   */
  @NonNull
  public final ViewTitleWhiteBinding titleLayout;

  private ActivityCodeScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView reminds,
      @NonNull ViewTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.reminds = reminds;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the inflated result for bind; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeScanBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.reminds;
      TextView reminds = ViewBindings.findChildViewById(rootView, id);
      if (reminds == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; anything it throws
      // passes out of this bind.
      ViewTitleWhiteBinding binding_titleLayout = ViewTitleWhiteBinding.bind(titleLayout);

      return new ActivityCodeScanBinding((ConstraintLayout) rootView, reminds,
          binding_titleLayout);
    }
    // id holds whichever of reminds or title_layout was missing, and the message reports it by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
