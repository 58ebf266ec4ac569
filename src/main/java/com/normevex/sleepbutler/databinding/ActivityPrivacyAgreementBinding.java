/*
 * Binds the activity_privacy_agreement layout: it finds the text view and the title area under the
 * root and wraps the title area in its own ViewTitleTransparentBinding. As with the other bindings
 * here, inflate builds the tree and calls bind, and bind throws naming the first id it cannot
 * find.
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

public final class ActivityPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  private ActivityPrivacyAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull ViewTitleTransparentBinding titleLayout) {
    this.rootView = rootView;
    this.text = text;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after inflating with attachment off.
   */
  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      // Reached only if both lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPrivacyAgreementBinding((ConstraintLayout) rootView, text,
          binding_titleLayout);
    }
    // id still holds whichever of R.id.text or R.id.title_layout failed, so the message names that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
