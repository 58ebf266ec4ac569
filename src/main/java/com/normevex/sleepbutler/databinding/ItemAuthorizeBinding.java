/*
 * Wraps an inflated item_authorize row as a typed holder of its root LinearLayout and five child
 * views. Both inflate overloads lead into bind. bind resolves the five ids in a fixed order. It
 * then either builds an instance through the private constructor or throws, naming the first id it
 * could not find. Instances share no state, and each field is set once at construction.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Views of item_authorize: one permission with its state and the go-to-settings arrow.
 */
public final class ItemAuthorizeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers get the root already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView goToSet;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  private ItemAuthorizeBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView goToSet, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.description = description;
    this.goToSet = goToSet;
    this.icon = icon;
    this.name = name;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
    // element, so the row has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.item_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorizeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the id which failed is still readable after
    // break skips past the return.
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.go_to_set;
      ImageView goToSet = ViewBindings.findChildViewById(rootView, id);
      if (goToSet == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAuthorizeBinding((LinearLayout) rootView, description, goToSet, icon, name,
          state);
    }
    // Turns the numeric id into its full package:id/entry name for the message; a row lacking the
    // state view reports an id/state entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
