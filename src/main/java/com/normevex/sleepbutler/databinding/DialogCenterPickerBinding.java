/*
 * Binds the dialog_center_picker layout: inflate produces the view tree, and bind resolves the
 * title, label, picker and confirm button once into final fields, failing fast if any is missing.
 * The picker field is typed to the app's AppPickerView, so the layout must hold that class under
 * R.id.picker.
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
 * Views of dialog_center_picker: title, picker with its label, and the confirm button.
 */
public final class DialogCenterPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView ok;

  @NonNull
  public final AppPickerView picker;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all four lookups succeeded, so no field can be null.
   */
  private DialogCenterPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView ok, @NonNull AppPickerView picker, @NonNull TextView title) {
    this.rootView = rootView;
    this.label = label;
    this.ok = ok;
    this.picker = picker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, which also means the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_center_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.picker;
      // Returns null when no child carries this id; the lookup searches below rootView rather than
      // matching rootView itself.
      AppPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogCenterPickerBinding((LinearLayout) rootView, label, ok, picker, title);
    }
    // Reached only after a break, with id left at the lookup that failed, e.g. R.id.picker when
    // label and ok exist but the picker does not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
