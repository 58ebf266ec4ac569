/*
 * Gives typed access to the views of the fragment_high_flow_card layout. Both inflate overloads
 * hand the inflated root to bind. bind looks up seven children by id in a fixed order and stops at
 * the first absent one, putting that id's resource name in a NullPointerException. The frame field
 * is never looked up: it is the root itself, so frame and getRoot() return the same object.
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
import com.normevex.sleepbutler.widget.ReportGradeView;

public final class FragmentHighFlowCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comingSoon;

  @NonNull
  public final TextView date;

  /**
   * Same object as rootView; bind gets it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ReportGradeView grade;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView oxygen;

  @NonNull
  public final ImageView printing;

  @NonNull
  public final TextView value;

  private FragmentHighFlowCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comingSoon, @NonNull TextView date, @NonNull ConstraintLayout frame,
      @NonNull ReportGradeView grade, @NonNull TextView noData, @NonNull TextView oxygen,
      @NonNull ImageView printing, @NonNull TextView value) {
    this.rootView = rootView;
    this.comingSoon = comingSoon;
    this.date = date;
    this.frame = frame;
    this.grade = grade;
    this.noData = noData;
    this.oxygen = oxygen;
    this.printing = printing;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighFlowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighFlowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent. The
    // explicit addView then does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_high_flow_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighFlowCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id on
    // that view. For example, if coming_soon and date are found but grade is not, the message
    // names the grade id.
    missingId: {
      id = R.id.coming_soon;
      TextView comingSoon = ViewBindings.findChildViewById(rootView, id);
      if (comingSoon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a ConstraintLayout. It runs
      // before grade is looked up, so such a root fails here even if later views are also missing.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.grade;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      ReportGradeView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.oxygen;
      TextView oxygen = ViewBindings.findChildViewById(rootView, id);
      if (oxygen == null) {
        break missingId;
      }

      id = R.id.printing;
      ImageView printing = ViewBindings.findChildViewById(rootView, id);
      if (printing == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new FragmentHighFlowCardBinding((ConstraintLayout) rootView, comingSoon, date, frame,
          grade, noData, oxygen, printing, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
