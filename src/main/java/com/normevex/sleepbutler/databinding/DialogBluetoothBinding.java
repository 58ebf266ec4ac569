/*
 * Gives typed access to the four required child views of the dialog_bluetooth layout under its
 * LinearLayout root. Both inflate overloads end in bind, which looks each id up once, hands the
 * views to the private constructor and throws if one is absent. Callers then use the final fields
 * and getRoot with no further lookup.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Views of dialog_bluetooth: the found devices, the scanning indicator, the rescan hint and the
 * close button.
 */
public final class DialogBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView reminds;

  /**
   * Private, so bind is the only way in; each field is set once here and never changes.
   */
  private DialogBluetoothBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView ok, @NonNull LinearLayout progressLayout, @NonNull TextView reminds) {
    this.rootView = rootView;
    this.list = list;
    this.ok = ok;
    this.progressLayout = progressLayout;
    this.reminds = reminds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater applies no parent LayoutParams, so the root's layout_
    // attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.list;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.reminds;
      TextView reminds = ViewBindings.findChildViewById(rootView, id);
      if (reminds == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogBluetoothBinding((LinearLayout) rootView, list, ok, progressLayout, reminds);
    }
    // Gives the id's package:type/entry name, such as one ending in id/progress_layout. Lookups
    // run alphabetically, so a layout lacking both ok and reminds reports ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
