/*
 * Binds the views of the activity_complaint_advice_detail layout to typed fields. bind resolves
 * each child in a fixed order and fails fast with a NullPointerException naming the first id it
 * cannot find. The inflate methods create the view tree and then delegate to bind. The
 * title_layout child becomes a nested ViewTitleDeleteBinding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

/**
 * Immutable holder: fields are final and set once by the private constructor, which only bind
 * calls after all lookups pass.
 */
public final class ActivityComplaintAdviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView handlerName;

  @NonNull
  public final TextView images;

  @NonNull
  public final RoundedImageView img0;

  @NonNull
  public final RoundedImageView img1;

  @NonNull
  public final RoundedImageView img2;

  @NonNull
  public final View imgLine;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  /**
   * A nested binding for the included title layout. Its own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ViewTitleDeleteBinding titleLayout;

  @NonNull
  public final TextView type;

  /**
   * Parameter order mirrors the argument list in bind and must stay in step with it.
   */
  private ActivityComplaintAdviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView describe, @NonNull TextView handlerName, @NonNull TextView images,
      @NonNull RoundedImageView img0, @NonNull RoundedImageView img1,
      @NonNull RoundedImageView img2, @NonNull View imgLine, @NonNull TextView phone,
      @NonNull TextView state, @NonNull TextView time,
      @NonNull ViewTitleDeleteBinding titleLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.describe = describe;
    this.handlerName = handlerName;
    this.images = images;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.imgLine = imgLine;
    this.phone = phone;
    this.state = state;
    this.time = time;
    this.titleLayout = titleLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintAdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back for bind. When
    // attachToParent is true, the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_complaint_advice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first missing child, and with ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityComplaintAdviceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.handler_name;
      TextView handlerName = ViewBindings.findChildViewById(rootView, id);
      if (handlerName == null) {
        break missingId;
      }

      id = R.id.images;
      TextView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      // img0, img1 and img2 are each required on their own. A layout lacking only img2 still
      // fails, with the error naming img2.
      id = R.id.img0;
      RoundedImageView img0 = ViewBindings.findChildViewById(rootView, id);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img1;
      RoundedImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundedImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_line;
      View imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included view is wrapped after its null check, so the nested bind always receives an
      // existing view.
      ViewTitleDeleteBinding binding_titleLayout = ViewTitleDeleteBinding.bind(titleLayout);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Every local is non-null here, because any missing view would already have left the block.
      return new ActivityComplaintAdviceDetailBinding((ConstraintLayout) rootView, describe,
          handlerName, images, img0, img1, img2, imgLine, phone, state, time, binding_titleLayout,
          type);
    }
    // Only reached through a break, so id holds the first missing view's id, reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
