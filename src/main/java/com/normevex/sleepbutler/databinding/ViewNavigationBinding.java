/*
 * Binds the view_navigation layout, exposing an icon ImageView and a name TextView inside a
 * LinearLayout root. Callers inflate through either overload or call bind on an existing view.
 * bind checks icon, then name, and returns the holder only when both exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ViewNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params from a container, and it is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is kept unattached here so the same bind path serves both attachment choices;
    // addView runs only when asked.
    View root = inflater.inflate(R.layout.view_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationBinding bind(@NonNull View rootView) {
    int id;
    // If icon is missing the exception names icon even when name is also absent, since the first
    // failure breaks out at once.
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      return new ViewNavigationBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
