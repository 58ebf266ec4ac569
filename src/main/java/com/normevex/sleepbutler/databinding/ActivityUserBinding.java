/*
 * Holds typed references to the user profile layout's root and nine views. inflate creates the
 * tree and passes it to bind. bind checks nine ids in a fixed order and builds the binding only
 * when every one resolves; otherwise it throws a NullPointerException naming the first unresolved
 * id. name refers to a LinearLayout, not a text view, and the editable text goes through
 * nameValue, an EditText.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Views of activity_user: the profile rows (photo, nickname, phone, sex, height, weight, area) and
 * the save button shown when the profile is first filled in.
 */
public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView height;

  /**
   * A LinearLayout, so it has no text of its own; the editable value is nameValue.
   */
  @NonNull
  public final LinearLayout name;

  @NonNull
  public final EditText nameValue;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView weight;

  private ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView height, @NonNull LinearLayout name, @NonNull EditText nameValue,
      @NonNull Button ok, @NonNull TextView phoneValue, @NonNull ImageView profile,
      @NonNull TextView sex, @NonNull TextView weight) {
    this.rootView = rootView;
    this.address = address;
    this.height = height;
    this.name = name;
    this.nameValue = nameValue;
    this.ok = ok;
    this.phoneValue = phoneValue;
    this.profile = profile;
    this.sex = sex;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false still lets the inflater build the root's
   * LayoutParams from parent without adding the view.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.address;
      // Searches only the descendants of rootView's children and returns the first match. A view
      // of another type under this id makes the assignment throw ClassCastException.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_value;
      // Typed as EditText, so a plain TextView under name_value fails here with ClassCastException
      // rather than returning null.
      EditText nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.phone_value;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        // Reached only after eight lookups succeed. A missing weight view still aborts the whole
        // bind, and no partial binding is returned.
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityUserBinding((LinearLayout) rootView, address, height, name, nameValue, ok,
          phoneValue, profile, sex, weight);
    }
    // Runs only after a break; getResourceName gives the package:type/entry form of the id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
