/*
 * Binds the dialog_date_picker layout: three AppPickerView fields for day, month and year and two
 * TextView buttons beneath a LinearLayout root. The static inflate methods build the view tree,
 * and bind turns it into this holder by looking up each id in turn and throwing on the first one
 * it cannot find. Once built, the fields never change, so a binding keeps the same views for as
 * long as it is held.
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
 * Views of dialog_date_picker: year, month and day pickers and the two buttons.
 */
public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppPickerView dayPicker;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final AppPickerView monthPicker;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final AppPickerView yearPicker;

  /**
   * The three picker parameters share a type, so swapping dayPicker and yearPicker in the call
   * from bind would compile and silently misbind.
   */
  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull AppPickerView dayPicker,
      @NonNull TextView leftButton, @NonNull AppPickerView monthPicker,
      @NonNull TextView rightButton, @NonNull AppPickerView yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.leftButton = leftButton;
    this.monthPicker = monthPicker;
    this.rightButton = rightButton;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here; the root was captured by bind.
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form. The result is detached, so the caller must add getRoot to a window or view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.day_picker;
      // Null means no descendant of rootView has this id, and it leads to the exception after the
      // block.
      AppPickerView dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.month_picker;
      AppPickerView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.year_picker;
      AppPickerView yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogDatePickerBinding((LinearLayout) rootView, dayPicker, leftButton,
          monthPicker, rightButton, yearPicker);
    }
    // If only year_picker were missing, all four earlier lookups pass and this names year_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
