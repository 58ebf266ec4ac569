/*
 * Binds the fragment_breath_card layout, which has a ConstraintLayout root, text views for ahi,
 * ahi_text, breath, coming_soon, date and no_data, a ReportGradeView grade and an ImageView
 * printing. inflate inflates the layout and passes the root to bind. bind resolves the child ids
 * in order and throws a NullPointerException naming the first one missing. The frame field is the
 * root itself rather than a looked-up child, so frame and getRoot() return the same object.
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

public final class FragmentBreathCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ahi;

  @NonNull
  public final TextView ahiText;

  @NonNull
  public final TextView breath;

  @NonNull
  public final TextView comingSoon;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ReportGradeView grade;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView printing;

  /**
   * Called only from bind. rootView and frame are the same instance, and the many TextView
   * parameters must stay in this order to land on the right fields.
   */
  private FragmentBreathCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ahi,
      @NonNull TextView ahiText, @NonNull TextView breath, @NonNull TextView comingSoon,
      @NonNull TextView date, @NonNull ConstraintLayout frame, @NonNull ReportGradeView grade,
      @NonNull TextView noData, @NonNull ImageView printing) {
    this.rootView = rootView;
    this.ahi = ahi;
    this.ahiText = ahiText;
    this.breath = breath;
    this.comingSoon = comingSoon;
    this.date = date;
    this.frame = frame;
    this.grade = grade;
    this.noData = noData;
    this.printing = printing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreathCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreathCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here (attachToRoot false), and the view is added
    // explicitly below. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_breath_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreathCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ahi, ahi_text, breath, coming_soon, date, grade, no_data, printing. The
    // first null breaks out with id set to that view's id.
    missingId: {
      id = R.id.ahi;
      TextView ahi = ViewBindings.findChildViewById(rootView, id);
      if (ahi == null) {
        break missingId;
      }

      id = R.id.ahi_text;
      TextView ahiText = ViewBindings.findChildViewById(rootView, id);
      if (ahiText == null) {
        break missingId;
      }

      id = R.id.breath;
      TextView breath = ViewBindings.findChildViewById(rootView, id);
      if (breath == null) {
        break missingId;
      }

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

      // frame comes from casting the root, not from a lookup, so it cannot trigger the missing-id
      // path. A root that is not a ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.grade;
      ReportGradeView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // printing is the last required view checked. Reaching the constructor means all eight
      // lookups succeeded.
      id = R.id.printing;
      ImageView printing = ViewBindings.findChildViewById(rootView, id);
      if (printing == null) {
        break missingId;
      }

      // The root object is passed both as rootView and as frame.
      return new FragmentBreathCardBinding((ConstraintLayout) rootView, ahi, ahiText, breath,
          comingSoon, date, frame, grade, noData, printing);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
