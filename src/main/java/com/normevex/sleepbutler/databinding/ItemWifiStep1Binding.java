/*
 * Binds the item_wifi_step_1 layout to typed fields: inflate builds the view tree from the layout,
 * and bind looks up the seven required children under the root, then hands them with the root to
 * the private constructor. The fields are final and set once, so a binding stays tied to the tree
 * it was built from.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Holds the root and each looked-up child, so a caller reaches the layout's views through these
 * fields instead of repeated id lookups.
 */
public final class ItemWifiStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noPassword;

  @NonNull
  public final CheckBox noPasswordSwt;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final CheckBox passwordVisibleSwt;

  @NonNull
  public final LinearLayout showPassword;

  @NonNull
  public final EditText wifiName;

  private ItemWifiStep1Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout noPassword,
      @NonNull CheckBox noPasswordSwt, @NonNull EditText password,
      @NonNull RelativeLayout passwordLayout, @NonNull CheckBox passwordVisibleSwt,
      @NonNull LinearLayout showPassword, @NonNull EditText wifiName) {
    this.rootView = rootView;
    this.noPassword = noPassword;
    this.noPasswordSwt = noPasswordSwt;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.passwordVisibleSwt = passwordVisibleSwt;
    this.showPassword = showPassword;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to resolve against,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static ItemWifiStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and adds the root afterwards only when asked. The
   * parent is still given so that the root gets layout params suited to that parent. When
   * attachToParent is true the parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemWifiStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiStep1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the child that was not
    // found, which the error message below reports.
    int id;
    // Children are checked in a fixed order, and the first null one breaks out of this block, so
    // only that id is reported even if later ones are also absent.
    missingId: {
      id = R.id.no_password;
      LinearLayout noPassword = ViewBindings.findChildViewById(rootView, id);
      if (noPassword == null) {
        break missingId;
      }

      id = R.id.no_password_swt;
      CheckBox noPasswordSwt = ViewBindings.findChildViewById(rootView, id);
      if (noPasswordSwt == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_visible_swt;
      CheckBox passwordVisibleSwt = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibleSwt == null) {
        break missingId;
      }

      id = R.id.show_password;
      LinearLayout showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      EditText wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root of the bound view is not a ConstraintLayout.
      return new ItemWifiStep1Binding((ConstraintLayout) rootView, noPassword, noPasswordSwt,
          password, passwordLayout, passwordVisibleSwt, showPassword, wifiName);
    }
    // Resource names read as package:type/entry, so a missing wifi name reports
    // "com.normevex.sleepbutler:id/wifi_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
