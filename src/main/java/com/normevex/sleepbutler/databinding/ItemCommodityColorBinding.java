/*
 * Binds the item_commodity_color layout to typed fields. Either inflate overload builds the view
 * tree and hands its root to bind, which looks up the colour image and the select view by id. If
 * one is missing, bind throws an error naming the first missing id. The root is kept as a
 * FrameLayout.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Views of item_commodity_color: one colour picture and its selection frame.
 */
public final class ItemCommodityColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView color;

  /**
   * Typed as a plain View, so any kind of view with the select id passes the lookup.
   */
  @NonNull
  public final View select;

  private ItemCommodityColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView color,
      @NonNull View select) {
    this.rootView = rootView;
    this.color = color;
    this.select = select;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not generate layout parameters for the root from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.item_commodity_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityColorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.select;
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemCommodityColorBinding((FrameLayout) rootView, color, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
