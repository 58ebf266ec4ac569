/*
 * Binds the dialog_city_picker layout, whose province, city and county are three AppPickerView
 * instances alongside two TextView buttons. inflate creates the tree and optionally attaches it,
 * then bind finds each of the five views once. The returned object exposes them as public final
 * fields, so the layout must keep every id or bind throws.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.AppPickerView;

/**
 * Views of dialog_city_picker: the province, city and county pickers and the two buttons.
 */
public final class DialogCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppPickerView city;

  @NonNull
  public final AppPickerView county;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final AppPickerView province;

  @NonNull
  public final TextView rightButton;

  /**
   * Parameters follow bind's alphabetical lookups, not the on-screen province, city, county order.
   * Edits here must match bind's call by name, since three parameters share the AppPickerView type
   * and a swap would still compile.
   */
  private DialogCityPickerBinding(@NonNull LinearLayout rootView, @NonNull AppPickerView city,
      @NonNull AppPickerView county, @NonNull TextView leftButton, @NonNull AppPickerView province,
      @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.city = city;
    this.county = county;
    this.leftButton = leftButton;
    this.province = province;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call.
    return rootView;
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_city_picker, parent, false);
    // Only when this is true is parent dereferenced, so null is fine for the false case used by
    // the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.city;
      AppPickerView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.county;
      AppPickerView county = ViewBindings.findChildViewById(rootView, id);
      if (county == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.province;
      // A province id present but on a widget that is not an AppPickerView fails by
      // ClassCastException here, not with the missing-view message.
      AppPickerView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogCityPickerBinding((LinearLayout) rootView, city, county, leftButton,
          province, rightButton);
    }
    // For example, a layout with every view except right_button ends here with id equal to
    // R.id.right_button, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
