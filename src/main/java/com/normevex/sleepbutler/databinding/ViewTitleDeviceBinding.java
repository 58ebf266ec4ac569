/*
 * Gives typed access to the view_title_device layout: a LinearLayout root holding a back image, a
 * change LinearLayout, a changeDevice image, a status bar view, a ConstraintLayout title bar and a
 * title text. Either inflate method creates the tree and passes it to bind, which looks up all six
 * ids in order, throws a NullPointerException naming the first absent one and otherwise builds the
 * holder.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewTitleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout change;

  @NonNull
  public final ImageView changeDevice;

  @NonNull
  public final View myStatusBar;

  /**
   * A ConstraintLayout here, so the view with id my_title_bar in this layout must be one; a view
   * of another layout type under that id would fail the typed lookup.
   */
  @NonNull
  public final ConstraintLayout myTitleBar;

  @NonNull
  public final TextView title;

  private ViewTitleDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout change, @NonNull ImageView changeDevice, @NonNull View myStatusBar,
      @NonNull ConstraintLayout myTitleBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.change = change;
    this.changeDevice = changeDevice;
    this.myStatusBar = myStatusBar;
    this.myTitleBar = myTitleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; the addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      // The change container and the changeDevice image use separate ids, and each is checked on
      // its own.
      LinearLayout change = ViewBindings.findChildViewById(rootView, R.id.change);
      if (change == null) {
        id = R.id.change;
        break missingId;
      }

      ImageView changeDevice = ViewBindings.findChildViewById(rootView, R.id.change_device);
      if (changeDevice == null) {
        id = R.id.change_device;
        break missingId;
      }

      View myStatusBar = ViewBindings.findChildViewById(rootView, R.id.my_status_bar);
      if (myStatusBar == null) {
        id = R.id.my_status_bar;
        break missingId;
      }

      ConstraintLayout myTitleBar = ViewBindings.findChildViewById(rootView, R.id.my_title_bar);
      if (myTitleBar == null) {
        id = R.id.my_title_bar;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // With all six children present, this is the only return, and the root cast is the last step
      // that can fail.
      return new ViewTitleDeviceBinding((LinearLayout) rootView, back, change, changeDevice,
          myStatusBar, myTitleBar, title);
    }
    // Example: a tree lacking change_device but with back and change stops at the third check, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
