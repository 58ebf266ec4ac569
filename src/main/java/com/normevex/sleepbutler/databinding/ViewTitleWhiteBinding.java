/*
 * Collects the views of view_title_white into public final fields for callers to style and wire
 * up. inflate builds the layout detached, optionally adds it to the parent, then defers to bind.
 * bind checks back, menu, menu_expand, my_status_bar, my_title_bar and title in that order and
 * throws on the first one missing.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Views of view_title_white, the white form of the title bar. my_status_bar sits in the
 * LinearLayout root, since BaseActivity sets its height through LinearLayout.LayoutParams.
 */
public final class ViewTitleWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView menuExpand;

  @NonNull
  public final View myStatusBar;

  @NonNull
  public final RelativeLayout myTitleBar;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only way in; it runs only once every view lookup has succeeded.
   */
  private ViewTitleWhiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView menu, @NonNull ImageView menuExpand, @NonNull View myStatusBar,
      @NonNull RelativeLayout myTitleBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.menu = menu;
    this.menuExpand = menuExpand;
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
  public static ViewTitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller owns placing the
    // returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.view_title_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.back;
      // The lookup starts from rootView's children, so an id set on the root view itself is not
      // found; a match of the wrong class fails with ClassCastException at this assignment.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_expand;
      ImageView menuExpand = ViewBindings.findChildViewById(rootView, id);
      if (menuExpand == null) {
        break missingId;
      }

      // Its type is View rather than a specific widget, so any view class carrying this id passes.
      id = R.id.my_status_bar;
      View myStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (myStatusBar == null) {
        break missingId;
      }

      id = R.id.my_title_bar;
      RelativeLayout myTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myTitleBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewTitleWhiteBinding((LinearLayout) rootView, back, menu, menuExpand, myStatusBar,
          myTitleBar, title);
    }
    // Reached only through a break, so id still holds the failed lookup; the message carries the
    // resource's full name, such as one ending in id/menu_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
