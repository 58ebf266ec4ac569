/*
 * Wraps the fragment_oxygen_card layout in an object with one typed field per required view. Both
 * inflate overloads end in bind. bind checks seven ids in order, throws on the first one not
 * found, and otherwise calls the private constructor. The frame field is not looked up by id: it
 * is the root view itself, so frame and getRoot() return the same ConstraintLayout.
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

public final class FragmentOxygenCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comingSoon;

  @NonNull
  public final TextView date;

  /**
   * Same object as rootView; bind takes it from the root by cast.
   */
  @NonNull
  public final ConstraintLayout frame;

  /**
   * The view under R.id.grade must be a ReportGradeView for bind to succeed.
   */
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

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private FragmentOxygenCardBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOxygenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOxygenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated layout, not parent, is what gets bound; parent
    // is used only for layout params here.
    View root = inflater.inflate(R.layout.fragment_oxygen_card, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOxygenCardBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw, with id naming the lookup that failed.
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

      // Not recorded in id because nothing is searched for. A root that is not a ConstraintLayout
      // throws ClassCastException here, before grade is checked.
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

      // Casts the root a second time; it is the same object already stored as frame.
      return new FragmentOxygenCardBinding((ConstraintLayout) rootView, comingSoon, date, frame,
          grade, noData, oxygen, printing, value);
    }
    // Example: if noData is missing, id was last set to R.id.no_data and the message names that
    // entry; oxygen, printing and value are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
