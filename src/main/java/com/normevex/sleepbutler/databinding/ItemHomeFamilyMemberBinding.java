/*
 * Holds typed references to the views of the item_home_family_member layout: the rounded icon
 * image, the RelativeLayout around it and the name text. inflate creates the tree and hands it to
 * bind, which resolves the three views in a fixed order. bind throws if any view is absent, so a
 * binding that gets built never holds a null view.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class ItemHomeFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView name;

  private ItemHomeFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView icon, @NonNull RelativeLayout iconLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, not parent, so bind receives the
    // right view. addView attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.item_home_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFamilyMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the ID that failed. For
    // example, if icon is found but icon_layout is not, the exception below names icon_layout and
    // the name lookup is skipped.
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemHomeFamilyMemberBinding((ConstraintLayout) rootView, icon, iconLayout, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
