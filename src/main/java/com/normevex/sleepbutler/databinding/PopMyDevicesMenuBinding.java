/*
 * Binds the pop_my_devices_menu layout, a LinearLayout root with two required LinearLayout
 * children, add and edit; inflate builds the tree, and bind checks both children before
 * constructing the binding.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class PopMyDevicesMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final LinearLayout edit;

  private PopMyDevicesMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull LinearLayout edit) {
    this.rootView = rootView;
    this.add = add;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent, which the caller must place itself.
   */
  @NonNull
  public static PopMyDevicesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and parent must then be
   * non-null; otherwise the new root stays detached.
   */
  @NonNull
  public static PopMyDevicesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_my_devices_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMyDevicesMenuBinding bind(@NonNull View rootView) {
    // The id of the current lookup survives the break. If only add exists, the error names
    // com.normevex.sleepbutler:id/edit.
    int id;
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new PopMyDevicesMenuBinding((LinearLayout) rootView, add, edit);
    }
    // Throws Resources.NotFoundException instead if id has no entry in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
