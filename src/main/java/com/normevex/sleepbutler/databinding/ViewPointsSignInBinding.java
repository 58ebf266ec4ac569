/*
 * Gives typed access to the view_points_sign_in layout: a ConstraintLayout root, also exposed as
 * background, plus the points and pointsUnit text views. The inflate methods build the tree and
 * pass it to bind, which checks each required child in order and throws on the first one absent.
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

public final class ViewPointsSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsUnit;

  private ViewPointsSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView points,
      @NonNull TextView pointsUnit) {
    this.rootView = rootView;
    this.background = background;
    this.points = points;
    this.pointsUnit = pointsUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointsSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointsSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so parent serves only for layout parameters and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_points_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointsSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root itself is the background view, so rootView must be a
      // ConstraintLayout or this cast throws a ClassCastException.
      ConstraintLayout background = (ConstraintLayout) rootView;

      TextView points = ViewBindings.findChildViewById(rootView, R.id.points);
      if (points == null) {
        id = R.id.points;
        break missingId;
      }

      // Checked after points, so if both are absent the error names points.
      TextView pointsUnit = ViewBindings.findChildViewById(rootView, R.id.points_unit);
      if (pointsUnit == null) {
        id = R.id.points_unit;
        break missingId;
      }

      return new ViewPointsSignInBinding((ConstraintLayout) rootView, background, points,
          pointsUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
