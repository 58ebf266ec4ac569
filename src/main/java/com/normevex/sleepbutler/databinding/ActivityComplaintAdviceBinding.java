/*
 * Binds the views of the activity_complaint_advice layout to typed fields. Both inflate methods
 * funnel into bind, which resolves each child in a fixed order. It returns a fully populated
 * binding, or throws a NullPointerException naming the first id it could not find. The
 * title_layout child is exposed as a nested ViewTitleTransparentBinding rather than as a raw view.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Every field is final and is assigned once in the private constructor reached from bind. An
 * instance therefore never holds an unresolved view.
 */
public final class ActivityComplaintAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeType;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText describe;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView problemDescribe;

  @NonNull
  public final TextView problemTypes;

  /**
   * Holds the binding of the included title layout, not the view. Its child views are reached
   * through this object.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView uploadImages;

  @NonNull
  public final TextView xPhone;

  @NonNull
  public final TextView xProblemDescribe;

  @NonNull
  public final TextView xProblemTypes;

  /**
   * Arguments are passed by bind in this exact order, so adding or reordering a field means
   * changing both places.
   */
  private ActivityComplaintAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeType, @NonNull ConstraintLayout content,
      @NonNull EditText describe, @NonNull EditText number, @NonNull TextView phoneNumber,
      @NonNull RecyclerView photoList, @NonNull TextView problemDescribe,
      @NonNull TextView problemTypes, @NonNull ViewTitleTransparentBinding titleLayout,
      @NonNull TextView type, @NonNull TextView uploadImages, @NonNull TextView xPhone,
      @NonNull TextView xProblemDescribe, @NonNull TextView xProblemTypes) {
    this.rootView = rootView;
    this.changeType = changeType;
    this.content = content;
    this.describe = describe;
    this.number = number;
    this.phoneNumber = phoneNumber;
    this.photoList = photoList;
    this.problemDescribe = problemDescribe;
    this.problemTypes = problemTypes;
    this.titleLayout = titleLayout;
    this.type = type;
    this.uploadImages = uploadImages;
    this.xPhone = xPhone;
    this.xProblemDescribe = xProblemDescribe;
    this.xProblemTypes = xProblemTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach. The result is meant to be handed to setContentView through
   * getRoot.
   */
  @NonNull
  public static ActivityComplaintAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. parent, when given, is
    // used only for layout params, and attaching is done by the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose children carry every id checked below. The
   * first absent id is the one reported.
   */
  @NonNull
  public static ActivityComplaintAdviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order. If change_type and type are both missing, the error names
      // change_type.
      id = R.id.change_type;
      ImageView changeType = ViewBindings.findChildViewById(rootView, id);
      if (changeType == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.describe;
      EditText describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.problem_describe;
      TextView problemDescribe = ViewBindings.findChildViewById(rootView, id);
      if (problemDescribe == null) {
        break missingId;
      }

      id = R.id.problem_types;
      TextView problemTypes = ViewBindings.findChildViewById(rootView, id);
      if (problemTypes == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, only after the null check above confirms the
      // view exists.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.upload_images;
      TextView uploadImages = ViewBindings.findChildViewById(rootView, id);
      if (uploadImages == null) {
        break missingId;
      }

      id = R.id.x_phone;
      TextView xPhone = ViewBindings.findChildViewById(rootView, id);
      if (xPhone == null) {
        break missingId;
      }

      id = R.id.x_problem_describe;
      TextView xProblemDescribe = ViewBindings.findChildViewById(rootView, id);
      if (xProblemDescribe == null) {
        break missingId;
      }

      id = R.id.x_problem_types;
      TextView xProblemTypes = ViewBindings.findChildViewById(rootView, id);
      if (xProblemTypes == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so the cast of rootView is the last thing that
      // can still fail.
      return new ActivityComplaintAdviceBinding((ConstraintLayout) rootView, changeType, content,
          describe, number, phoneNumber, photoList, problemDescribe, problemTypes,
          binding_titleLayout, type, uploadImages, xPhone, xProblemDescribe, xProblemTypes);
    }
    // Converts the failing numeric id into its resource name, for example
    // com.normevex.sleepbutler:id/describe, to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
