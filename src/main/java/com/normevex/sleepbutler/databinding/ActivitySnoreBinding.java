/*
 * Holds typed references to the snore layout's root and six child views. inflate builds the view
 * tree and hands it to bind. bind looks each child up by id in a fixed order and either returns a
 * binding holding all of them or throws, naming the first id it could not find. Every field is
 * final and non-null, so callers may use the views directly once bind returns.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Views of activity_snore: the recording list with its empty hint, the share icon and the bottom
 * panel that selects all and deletes or shares.
 */
public final class ActivitySnoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView reminds;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final ImageView share;

  private ActivitySnoreBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull LinearLayout deleteLayout, @NonNull RecyclerView list, @NonNull TextView reminds,
      @NonNull CheckBox selectAll, @NonNull ImageView share) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.list = list;
    this.reminds = reminds;
    this.selectAll = selectAll;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build LayoutParams, so the root
   * gets none from its layout_ attributes.
   */
  @NonNull
  public static ActivitySnoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.activity_snore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.delete;
      // findChildViewById searches only the descendants of rootView's children and returns the
      // first match. If the view under this id is not a TextView, the assignment throws
      // ClassCastException.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        // With delete_layout absent, the break skips the list, reminds, select_all and share
        // lookups, and id stays R.id.delete_layout.
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.reminds;
      TextView reminds = ViewBindings.findChildViewById(rootView, id);
      if (reminds == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySnoreBinding((LinearLayout) rootView, delete, deleteLayout, list, reminds,
          selectAll, share);
    }
    // getResourceName returns the id's full package:type/entry name, so the message names the
    // missing entry exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
