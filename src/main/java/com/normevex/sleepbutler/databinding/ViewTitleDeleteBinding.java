/*
 * Gives typed access to the view_title_delete layout, with the same field names and types as the
 * title button holder: a LinearLayout root, a back image, a Button menu, a status bar view, a
 * RelativeLayout title bar and a title text. Both inflate methods end in bind, which walks the
 * five ids in a fixed order and either builds the holder or throws naming the first id that is
 * absent.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewTitleDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button menu;

  @NonNull
  public final View myStatusBar;

  @NonNull
  public final RelativeLayout myTitleBar;

  @NonNull
  public final TextView title;

  private ViewTitleDeleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button menu, @NonNull View myStatusBar, @NonNull RelativeLayout myTitleBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.menu = menu;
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
  public static ViewTitleDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView does it, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_title_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      Button menu = ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        id = R.id.menu;
        break missingId;
      }

      // Checked after back and menu: a layout missing both back and myStatusBar is reported for
      // back only.
      View myStatusBar = ViewBindings.findChildViewById(rootView, R.id.my_status_bar);
      if (myStatusBar == null) {
        id = R.id.my_status_bar;
        break missingId;
      }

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

      // The root must be a LinearLayout; this cast runs only once all five children were found.
      return new ViewTitleDeleteBinding((LinearLayout) rootView, back, menu, myStatusBar,
          myTitleBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
