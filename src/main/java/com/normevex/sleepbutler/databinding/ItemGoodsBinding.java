/*
 * Binds one item_goods entry whose root, unlike the other bindings here, is a RelativeLayout. It
 * keeps the nested content ConstraintLayout, a plain frame View, the RoundedImageView icon and two
 * TextViews. bind finds the five children in field order and either returns the filled binding or
 * throws a NullPointerException naming the first ID not found.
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

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View frame;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Private; bind is the only caller, and it passes a root already cast to RelativeLayout.
   */
  private ItemGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout content,
      @NonNull View frame, @NonNull RoundedImageView icon, @NonNull TextView name,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.content = content;
    this.frame = frame;
    this.icon = icon;
    this.name = name;
    this.price = price;
  }

  /**
   * Returns the RelativeLayout itself, not the content child, so callers adding this entry to a
   * list or parent use this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // content names a ConstraintLayout nested under the RelativeLayout root; if the layout lacks
      // that ID, its lookup fails the same way as the others.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast matches getRoot's return type; a layout whose root is not a RelativeLayout throws
      // ClassCastException here even when all five children exist.
      return new ItemGoodsBinding((RelativeLayout) rootView, content, frame, icon, name, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
