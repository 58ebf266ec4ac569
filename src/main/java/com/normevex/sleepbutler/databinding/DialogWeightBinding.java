/*
 * Wraps the inflated dialog_weight layout and holds typed references to its two AppPickerView
 * pickers, its label and title text views and its ok button, so callers do not repeat id lookups.
 * An instance comes from inflate, which inflates the layout and passes the root to bind, or from
 * calling bind directly on a view that is already inflated. bind checks the child views in a fixed
 * order and throws a NullPointerException that names the first id it cannot find. Every field is
 * set once in the constructor and is non-null, and getRoot returns the RelativeLayout root.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.AppPickerView;

public final class DialogWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppPickerView decimal;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppPickerView weight;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every view exists.
   */
  private DialogWeightBinding(@NonNull RelativeLayout rootView, @NonNull AppPickerView decimal,
      @NonNull TextView label, @NonNull Button ok, @NonNull TextView title,
      @NonNull AppPickerView weight) {
    this.rootView = rootView;
    this.decimal = decimal;
    this.label = label;
    this.ok = ok;
    this.title = title;
    this.weight = weight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater can still use parent to build layout params
    // while the view is added explicitly below. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.dialog_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id that was searched for last, so after a break it is the id of the missing view.
    missingId: {
      id = R.id.decimal;
      AppPickerView decimal = ViewBindings.findChildViewById(rootView, id);
      if (decimal == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weight;
      AppPickerView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new DialogWeightBinding((RelativeLayout) rootView, decimal, label, ok, title, weight);
    }
    // Resolves the numeric id to its full resource name so the message says which view the layout
    // lacks. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
