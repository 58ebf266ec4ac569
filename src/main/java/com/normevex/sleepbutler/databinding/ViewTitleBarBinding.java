/*
 * Gives typed access to the view_title_bar layout: a RelativeLayout root, also exposed as
 * myTitleBar, with back, menu and menuExpand images and a title text. Callers inflate through
 * either inflate method or bind an existing tree; bind checks back, menu, menuExpand and title in
 * that order and throws for the first one absent.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView menuExpand;

  /**
   * Holds the same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout myTitleBar;

  @NonNull
  public final TextView title;

  private ViewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView menu, @NonNull ImageView menuExpand,
      @NonNull RelativeLayout myTitleBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.menu = menu;
    this.menuExpand = menuExpand;
    this.myTitleBar = myTitleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, so a null parent with attachToParent true
    // ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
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

      // Taken from the root instead of a lookup, between the menuExpand and title checks; it needs
      // rootView to be a RelativeLayout.
      RelativeLayout myTitleBar = (RelativeLayout) rootView;

      // Last check: if title alone is absent, every earlier lookup and the cast have already run,
      // and the error names title.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ViewTitleBarBinding((RelativeLayout) rootView, back, menu, menuExpand, myTitleBar,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
