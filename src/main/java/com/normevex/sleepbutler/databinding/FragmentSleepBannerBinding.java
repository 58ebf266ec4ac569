/*
 * Gives typed access to the seven required views of the fragment_sleep_banner layout: a
 * ConstraintLayout root holding one ImageView, five TextViews and a ReportGradeView. Both inflate
 * overloads end in bind. bind looks each view up by id in field order and either builds the
 * binding or throws a NullPointerException naming the first missing id. The fields are final and
 * set only in the private constructor.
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

public final class FragmentSleepBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgd;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView describe;

  /**
   * The view under R.id.grade must be a ReportGradeView or a subclass for bind to succeed.
   */
  @NonNull
  public final ReportGradeView grade;

  @NonNull
  public final TextView gradeTxt;

  @NonNull
  public final TextView gradeValue;

  @NonNull
  public final TextView score;

  /**
   * Private; only bind builds instances, after all seven lookups have returned non-null views.
   */
  private FragmentSleepBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgd,
      @NonNull TextView date, @NonNull TextView describe, @NonNull ReportGradeView grade,
      @NonNull TextView gradeTxt, @NonNull TextView gradeValue, @NonNull TextView score) {
    this.rootView = rootView;
    this.bgd = bgd;
    this.date = date;
    this.describe = describe;
    this.grade = grade;
    this.gradeTxt = gradeTxt;
    this.gradeValue = gradeValue;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the banner layout itself; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_sleep_banner, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and reaches the throw with id still holding
    // the failed lookup's id.
    missingId: {
      id = R.id.bgd;
      ImageView bgd = ViewBindings.findChildViewById(rootView, id);
      if (bgd == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.grade;
      // A view of another class under R.id.grade throws ClassCastException at this assignment
      // rather than taking the missing-id path.
      ReportGradeView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.grade_txt;
      TextView gradeTxt = ViewBindings.findChildViewById(rootView, id);
      if (gradeTxt == null) {
        break missingId;
      }

      id = R.id.grade_value;
      TextView gradeValue = ViewBindings.findChildViewById(rootView, id);
      if (gradeValue == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentSleepBannerBinding((ConstraintLayout) rootView, bgd, date, describe, grade,
          gradeTxt, gradeValue, score);
    }
    // Example: if describe and score are both absent, id holds R.id.describe when the block is
    // left, because describe is checked first, so the message names only that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
