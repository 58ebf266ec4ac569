/*
 * Wraps the activity_ringing layout so that its buttons, list, text and spacer views are reached
 * through typed final fields. Either inflate overload inflates the layout, optionally attaches it,
 * and passes it to bind. bind fetches each child by ID in a fixed order and wraps the included
 * title view in a ViewTitleTransparentBinding. It builds the instance only after all ten lookups
 * have succeeded, and any missing ID becomes an exception naming that ID.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityRingingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button app;

  @NonNull
  public final ImageView changeRinging;

  /**
   * frame, split and topBar are kept as plain Views, so callers get only View methods on them
   * without a cast.
   */
  @NonNull
  public final View frame;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView mode;

  @NonNull
  public final RelativeLayout modeLayout;

  @NonNull
  public final Button phone;

  @NonNull
  public final View split;

  /**
   * This is a nested binding for the included title layout, not the raw view, so its own children
   * are reached through it.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  @NonNull
  public final View topBar;

  private ActivityRingingBinding(@NonNull ConstraintLayout rootView, @NonNull Button app,
      @NonNull ImageView changeRinging, @NonNull View frame, @NonNull RecyclerView list,
      @NonNull TextView mode, @NonNull RelativeLayout modeLayout, @NonNull Button phone,
      @NonNull View split, @NonNull ViewTitleTransparentBinding titleLayout,
      @NonNull View topBar) {
    this.rootView = rootView;
    this.app = app;
    this.changeRinging = changeRinging;
    this.frame = frame;
    this.list = list;
    this.mode = mode;
    this.modeLayout = modeLayout;
    this.phone = phone;
    this.split = split;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_ringing, parent, false);
    if (attachToParent) {
      // This is the only place parent is dereferenced, so a null parent is acceptable when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failing lookup breaks out of this labeled block to the throw below, with id left at the
    // ID that was not found. For example, if mode_layout is missing, app, change_ringing, frame,
    // list and mode resolve, id becomes R.id.mode_layout, and the exception names it. When several
    // IDs are missing, only the first in this order is reported.
    missingId: {
      id = R.id.app;
      Button app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.change_ringing;
      ImageView changeRinging = ViewBindings.findChildViewById(rootView, id);
      if (changeRinging == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      RelativeLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      Button phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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
      // The include is wrapped straight after its null check, before top_bar is looked up.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout
          );

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityRingingBinding((ConstraintLayout) rootView, app, changeRinging, frame, list,
          mode, modeLayout, phone, split, binding_titleLayout, topBar);
    }
    // id is the failing lookup, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
