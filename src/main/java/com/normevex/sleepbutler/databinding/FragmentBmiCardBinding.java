/*
 * Binds the fragment_bmi_card layout, which has a ConstraintLayout root, three text views (bmi,
 * breath, date) and a ReportGradeView grade. inflate inflates the layout and passes the root to
 * bind. bind resolves the child ids in order and throws a NullPointerException naming the first
 * missing one. The frame field is not looked up by id; it is the root itself, so frame and
 * getRoot() return the same object.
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
import com.normevex.sleepbutler.widget.ReportGradeView;

public final class FragmentBmiCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bmi;

  @NonNull
  public final TextView breath;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ReportGradeView grade;

  /**
   * rootView and frame receive the same instance from bind, so either can be used to reach the
   * root layout.
   */
  private FragmentBmiCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bmi,
      @NonNull TextView breath, @NonNull TextView date, @NonNull ConstraintLayout frame,
      @NonNull ReportGradeView grade) {
    this.rootView = rootView;
    this.bmi = bmi;
    this.breath = breath;
    this.date = date;
    this.frame = frame;
    this.grade = grade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmiCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only (attachToRoot false), and the view is attached
    // explicitly below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bmi_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmiCardBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order bmi, breath, date, grade. id always holds the last id
    // searched, which becomes the missing id after a break.
    missingId: {
      id = R.id.bmi;
      TextView bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.breath;
      TextView breath = ViewBindings.findChildViewById(rootView, id);
      if (breath == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // frame is the root cast to ConstraintLayout rather than a lookup, so it can never be
      // reported missing. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException here, before grade is checked.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.grade;
      ReportGradeView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as frame.
      return new FragmentBmiCardBinding((ConstraintLayout) rootView, bmi, breath, date, frame,
          grade);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
