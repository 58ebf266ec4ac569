/*
 * Gives typed access to the view_status_bar layout, a LinearLayout root containing the plain View
 * myStatusBar. Inflate builds the tree, then bind finds the child and either builds the holder or
 * throws.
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

public final class ViewStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so no widget methods are reachable without a cast.
   */
  @NonNull
  public final View myStatusBar;

  private ViewStatusBarBinding(@NonNull LinearLayout rootView, @NonNull View myStatusBar) {
    this.rootView = rootView;
    this.myStatusBar = myStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null here means no view with this id exists below the root; it leads to a
      // NullPointerException naming my_status_bar rather than to a holder with a null field.
      View myStatusBar = ViewBindings.findChildViewById(rootView, R.id.my_status_bar);
      if (myStatusBar == null) {
        id = R.id.my_status_bar;
        break missingId;
      }

      return new ViewStatusBarBinding((LinearLayout) rootView, myStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
