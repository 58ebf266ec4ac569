/*
 * Gives typed access to the view_title layout: a LinearLayout root holding a status bar view, a
 * RelativeLayout title bar, back, menu and menuExpand images and a title text. Each of these six
 * is a descendant found by id, and the root has no field of its own beyond getRoot. Both inflate
 * methods lead to bind, which checks the six ids in order and throws on the first one absent.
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

public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView menuExpand;

  /**
   * Plain View type; bind checks only that it is present.
   */
  @NonNull
  public final View myStatusBar;

  @NonNull
  public final RelativeLayout myTitleBar;

  @NonNull
  public final TextView title;

  private ViewTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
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
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching, when requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      ImageView menu = ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        id = R.id.menu;
        break missingId;
      }

      ImageView menuExpand = ViewBindings.findChildViewById(rootView, R.id.menu_expand);
      if (menuExpand == null) {
        id = R.id.menu_expand;
        break missingId;
      }

      View myStatusBar = ViewBindings.findChildViewById(rootView, R.id.my_status_bar);
      if (myStatusBar == null) {
        id = R.id.my_status_bar;
        break missingId;
      }

      // Typed as RelativeLayout, so the view with this id must be one, or assigning the generic
      // lookup result throws a ClassCastException.
      RelativeLayout myTitleBar = ViewBindings.findChildViewById(rootView, R.id.my_title_bar);
      if (myTitleBar == null) {
        id = R.id.my_title_bar;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Every field is set from a non-null lookup, so the @NonNull marks on the fields hold for
      // any holder returned; the root cast needs a LinearLayout.
      return new ViewTitleBinding((LinearLayout) rootView, back, menu, menuExpand, myStatusBar,
          myTitleBar, title);
    }
    // For example, a layout lacking my_title_bar but having the first four ids reaches here with
    // id set to R.id.my_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
