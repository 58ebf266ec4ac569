/*
 * Wraps the item_home_family_member_add layout, whose only required child is icon_layout. inflate
 * builds the view tree and passes its root to bind, which looks up that child and stores it,
 * together with the root, in an immutable holder. Callers place the row through getRoot and reach
 * the icon area through iconLayout.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ItemHomeFamilyMemberAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout iconLayout;

  private ItemHomeFamilyMemberAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout iconLayout) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFamilyMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFamilyMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, which is
    // what bind needs. parent only supplies layout params; attaching is a separate addView step.
    View root = inflater.inflate(R.layout.item_home_family_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFamilyMemberAddBinding bind(@NonNull View rootView) {
    RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, R.id.icon_layout);
    if (iconLayout == null) {
      // Reached only when no icon_layout view exists under the root. getResourceName gives the
      // name in package:id/entry form for the message.
      String missingId = rootView.getResources().getResourceName(R.id.icon_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemHomeFamilyMemberAddBinding((ConstraintLayout) rootView, iconLayout);
  }
}
