/*
 * Wraps the activity_serial_bind layout so that its image, text field, inner layout and divider
 * are reached through typed final fields. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and then call bind. bind resolves five IDs in order, wraps the included
 * title view in a ViewTitleTransparentBinding, and builds the instance only when every lookup has
 * succeeded.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivitySerialBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText serial;

  @NonNull
  public final ConstraintLayout serialLayout;

  @NonNull
  public final View split;

  /**
   * Holds a nested binding for the included title layout rather than the raw view.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  private ActivitySerialBindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull EditText serial, @NonNull ConstraintLayout serialLayout, @NonNull View split,
      @NonNull ViewTitleTransparentBinding titleLayout) {
    this.rootView = rootView;
    this.image = image;
    this.serial = serial;
    this.serialLayout = serialLayout;
    this.split = split;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySerialBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySerialBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce fitting layout params, while false leaves attaching
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_serial_bind, parent, false);
    if (attachToParent) {
      // Only this line dereferences parent, so parent may be null when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySerialBindBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed null check breaks to the throw with id left at the ID that was not found. For
    // example, a missing serial_layout leaves id at R.id.serial_layout after image and serial have
    // resolved.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.serial;
      EditText serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.serial_layout;
      ConstraintLayout serialLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialLayout == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout
          );

      return new ActivitySerialBindBinding((ConstraintLayout) rootView, image, serial, serialLayout,
          split, binding_titleLayout);
    }
    // The failing int id is turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
