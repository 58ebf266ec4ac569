/*
 * Binds one item_guide_b entry to the same eight typed view fields that ItemGuideABinding and
 * ItemGuideCBinding expose, so callers can treat the three guide layouts alike field by field. The
 * inflate overloads create the hierarchy from the item_guide_b layout and pass it to bind, which
 * resolves each child and fails on the first ID it cannot find.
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

public final class ItemGuideBBinding implements ViewBinding {
  /**
   * Private root reference; getRoot hands out this ConstraintLayout, typed more narrowly than the
   * View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final TextView guideSubtitle;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final ImageView guideTitleLine;

  @NonNull
  public final View topLine;

  /**
   * Instances exist only through bind, so the non-null annotations hold for every field once
   * construction returns.
   */
  private ItemGuideBBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull View centerLine, @NonNull ConstraintLayout content, @NonNull ImageView guide,
      @NonNull TextView guideSubtitle, @NonNull TextView guideTitle,
      @NonNull ImageView guideTitleLine, @NonNull View topLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.centerLine = centerLine;
    this.content = content;
    this.guide = guide;
    this.guideSubtitle = guideSubtitle;
    this.guideTitle = guideTitle;
    this.guideTitleLine = guideTitleLine;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true makes addView run on parent, so parent must then be non-null; the
   * addition happens before bind, so a layout lacking a view leaves the root inside parent when
   * the exception is thrown.
   */
  @NonNull
  public static ItemGuideBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBBinding bind(@NonNull View rootView) {
    // Example: if banner and center_line are found but content is not, id was last set to
    // R.id.content, the thrown message names that view, and guide and the later IDs are never
    // looked up.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_subtitle;
      TextView guideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (guideSubtitle == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guide_title_line;
      ImageView guideTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the cast fails with ClassCastException if the
      // item_guide_b root is not a ConstraintLayout.
      return new ItemGuideBBinding((ConstraintLayout) rootView, banner, centerLine, content, guide,
          guideSubtitle, guideTitle, guideTitleLine, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
