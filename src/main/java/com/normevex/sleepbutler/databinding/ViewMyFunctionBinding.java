/*
 * Binds the view_my_function layout: an icon, a name label and a redDot view inside a
 * ConstraintLayout root. inflate builds the tree, and bind resolves the three children and then
 * builds the holder. report is not looked up but taken from the root itself.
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

public final class ViewMyFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View redDot;

  /**
   * Refers to the same object as rootView, so changes made through report and through getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout report;

  private ViewMyFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull View redDot, @NonNull ConstraintLayout report) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.redDot = redDot;
    this.report = report;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_my_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      View redDot = ViewBindings.findChildViewById(rootView, R.id.red_dot);
      if (redDot == null) {
        id = R.id.red_dot;
        break missingId;
      }

      // report is the root cast to ConstraintLayout, so a root of another type throws
      // ClassCastException here before the constructor runs.
      ConstraintLayout report = (ConstraintLayout) rootView;

      return new ViewMyFunctionBinding((ConstraintLayout) rootView, icon, name, redDot, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
