/*
 * Binds the view_function layout: bind finds the function icon and name by id and exposes the
 * ConstraintLayout root twice, as the root and as report. A layout missing either child makes bind
 * throw a NullPointerException naming the first one missing, icon before name.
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

public final class ViewFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionName;

  /**
   * Same object as the root, so visibility or click changes made through report apply to the whole
   * layout.
   */
  @NonNull
  public final ConstraintLayout report;

  private ViewFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView functionIcon, @NonNull TextView functionName,
      @NonNull ConstraintLayout report) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.functionName = functionName;
    this.report = report;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is false during inflation, and the root is added by hand only if asked, keeping the
   * returned binding tied to the new root; parent must then be non-null.
   */
  @NonNull
  public static ViewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.function_icon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.function_name;
      TextView functionName = ViewBindings.findChildViewById(rootView, id);
      if (functionName == null) {
        break missingId;
      }

      // The root layout itself is the "report" view.
      ConstraintLayout report = (ConstraintLayout) rootView;

      // Both this argument and report need rootView to be a ConstraintLayout; any other root has
      // already thrown ClassCastException at the cast above.
      return new ViewFunctionBinding((ConstraintLayout) rootView, functionIcon, functionName,
          report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing icon reports "com.normevex.sleepbutler:id/function_icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
