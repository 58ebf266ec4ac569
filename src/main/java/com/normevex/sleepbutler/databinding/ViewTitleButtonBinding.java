/*
 * Gives typed access to the view_title_button layout: a LinearLayout root holding a back image, a
 * Button menu, a status bar view, a RelativeLayout title bar and a title text. The inflate methods
 * build the tree and hand it to bind, which checks back, menu, myStatusBar, myTitleBar and title
 * in that order and throws a NullPointerException with the resource name of the first absent view.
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

public final class ViewTitleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A Button here, so a layout that puts a plain ImageView under the menu id would fail the typed
   * lookup in bind with a ClassCastException.
   */
  @NonNull
  public final Button menu;

  @NonNull
  public final View myStatusBar;

  @NonNull
  public final RelativeLayout myTitleBar;

  @NonNull
  public final TextView title;

  private ViewTitleButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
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
  public static ViewTitleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the addView below attaches when asked, and a null parent
    // then fails there.
    View root = inflater.inflate(R.layout.view_title_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      // Assigning the generic lookup to Button casts the found view, so a present view of another
      // type throws a ClassCastException rather than the missing-view error.
      Button menu = ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        id = R.id.menu;
        break missingId;
      }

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

      return new ViewTitleButtonBinding((LinearLayout) rootView, back, menu, myStatusBar,
          myTitleBar, title);
    }
    // Resolves the stored int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
