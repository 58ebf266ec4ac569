/*
 * Wraps the activity_reserve_success layout so that its child views are exposed as typed final
 * fields. The inflate overloads inflate the layout, optionally attach it to a parent, and pass the
 * view to bind. bind looks each child up by ID, wraps the included title view in a
 * ViewTitleWhiteBinding, and runs the private constructor only after all nine lookups have
 * succeeded. A missing ID ends in an exception instead of a binding with gaps.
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

public final class ActivityReserveSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText address;

  /**
   * content is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View content;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successTxt;

  @NonNull
  public final TextView time;

  /**
   * Holds a nested binding for the included title layout rather than the raw view.
   */
  @NonNull
  public final ViewTitleWhiteBinding titleLayout;

  @NonNull
  public final TextView type;

  private ActivityReserveSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address, @NonNull View content, @NonNull EditText name,
      @NonNull EditText phone, @NonNull ImageView successIcon, @NonNull TextView successTxt,
      @NonNull TextView time, @NonNull ViewTitleWhiteBinding titleLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.content = content;
    this.name = name;
    this.phone = phone;
    this.successIcon = successIcon;
    this.successTxt = successTxt;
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
  public static ActivityReserveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but false defers attaching to the
    // addView below, which runs only when requested.
    View root = inflater.inflate(R.layout.activity_reserve_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveSuccessBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block, so control skips the return and reaches the
    // throw. For example, when success_icon is missing, address, content, name and phone are found
    // first, id ends at R.id.success_icon, and that ID is what the message reports.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.success_txt;
      TextView successTxt = ViewBindings.findChildViewById(rootView, id);
      if (successTxt == null) {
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
      // The included title view is wrapped as soon as its null check passes, before type is looked
      // up.
      ViewTitleWhiteBinding binding_titleLayout = ViewTitleWhiteBinding.bind(titleLayout);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ActivityReserveSuccessBinding((ConstraintLayout) rootView, address, content, name,
          phone, successIcon, successTxt, time, binding_titleLayout, type);
    }
    // id still holds the lookup that failed, and getResourceName converts it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
