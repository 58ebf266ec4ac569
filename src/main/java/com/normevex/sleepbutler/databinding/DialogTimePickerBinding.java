/*
 * Gives typed access to the root, two AppPickerView instances and two TextViews of
 * dialog_time_picker. inflate turns the layout resource into views and passes the root to bind.
 * bind resolves hour_picker, left_button, minute_picker and right_button in that order and throws
 * on the first that is absent. The resource ids use underscores while the fields use camel case,
 * so hour_picker is read through hourPicker.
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
 * Views of dialog_time_picker: hour and minute pickers and the two buttons.
 */
public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's AppPickerView. The generic lookup in bind is cast to this class on
   * assignment, so a layout that puts another view type under hour_picker fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppPickerView hourPicker;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final AppPickerView minutePicker;

  @NonNull
  public final TextView rightButton;

  /**
   * Parameters follow the same alphabetical order as bind's lookups, so the two pickers and the
   * two buttons are interleaved.
   */
  private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull AppPickerView hourPicker,
      @NonNull TextView leftButton, @NonNull AppPickerView minutePicker,
      @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.leftButton = leftButton;
    this.minutePicker = minutePicker;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.hour_picker;
      AppPickerView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      AppPickerView minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogTimePickerBinding((LinearLayout) rootView, hourPicker, leftButton,
          minutePicker, rightButton);
    }
    // With hourPicker and leftButton found but minute_picker absent, id holds R.id.minute_picker
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
