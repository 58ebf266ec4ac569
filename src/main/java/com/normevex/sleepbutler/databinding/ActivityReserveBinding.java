/*
 * Wraps the activity_reserve layout so that callers reach its child views through typed final
 * fields instead of repeated ID lookups. Both inflate overloads end in bind, and a caller that
 * already has an inflated view can call bind directly. bind resolves each child by ID and wraps
 * the included title view in a ViewTitleBinding. Only after every lookup has succeeded does it run
 * the private constructor, so a layout that lacks any expected ID makes bind throw rather than
 * return a partial binding.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityReserveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final ImageView changeDate;

  @NonNull
  public final ImageView changeTime;

  @NonNull
  public final ImageView changeType;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView time;

  /**
   * Holds a nested binding for the included title layout rather than the raw view, so that
   * layout's own children are reached through this field.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  @NonNull
  public final TextView type;

  private ActivityReserveBinding(@NonNull ConstraintLayout rootView, @NonNull EditText address,
      @NonNull ImageView changeDate, @NonNull ImageView changeTime, @NonNull ImageView changeType,
      @NonNull TextView date, @NonNull EditText name, @NonNull EditText phone,
      @NonNull TextView time, @NonNull ViewTitleBinding titleLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.changeDate = changeDate;
    this.changeTime = changeTime;
    this.changeType = changeType;
    this.date = date;
    this.name = name;
    this.phone = phone;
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
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // view detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_reserve, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null whenever attachToParent is false, as
      // in the one-argument overload.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if change_time is absent, address and
    // change_date resolve, id is set to R.id.change_time, and the exception names that entry.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.change_date;
      ImageView changeDate = ViewBindings.findChildViewById(rootView, id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.change_time;
      ImageView changeTime = ViewBindings.findChildViewById(rootView, id);
      if (changeTime == null) {
        break missingId;
      }

      id = R.id.change_type;
      ImageView changeType = ViewBindings.findChildViewById(rootView, id);
      if (changeType == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ActivityReserveBinding((ConstraintLayout) rootView, address, changeDate,
          changeTime, changeType, date, name, phone, time, binding_titleLayout, type);
    }
    // getResourceName turns the failing int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
