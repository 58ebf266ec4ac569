/*
 * Gives typed access to the root and six child views of the dialog_points_sign_in layout, so
 * callers need no lookups of their own. inflate builds the layout from its resource and hands the
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * the six ids in a fixed order and builds an instance only when all are found; otherwise it
 * throws, naming the first absent id. Every field is final and set once in the private
 * constructor, so a binding keeps pointing at the tree it was made from.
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

/**
 * Views of dialog_points_sign_in: the picture, the before and after sign-in panels and the button.
 */
public final class DialogPointsSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private; it is typed as LinearLayout, which bind enforces with
   * its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgd;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout sign;

  @NonNull
  public final LinearLayout signed;

  @NonNull
  public final TextView success;

  @NonNull
  public final TextView tomorrow;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * for null.
   */
  private DialogPointsSignInBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgd,
      @NonNull TextView ok, @NonNull LinearLayout sign, @NonNull LinearLayout signed,
      @NonNull TextView success, @NonNull TextView tomorrow) {
    this.rootView = rootView;
    this.bgd = bgd;
    this.ok = ok;
    this.sign = sign;
    this.signed = signed;
    this.success = success;
    this.tomorrow = tomorrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a parent's layout parameters
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_points_sign_in, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the view just added stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.bgd;
      ImageView bgd = ViewBindings.findChildViewById(rootView, id);
      if (bgd == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.sign;
      LinearLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.signed;
      LinearLayout signed = ViewBindings.findChildViewById(rootView, id);
      if (signed == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.tomorrow;
      TextView tomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogPointsSignInBinding((LinearLayout) rootView, bgd, ok, sign, signed, success,
          tomorrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns a name of the form package:id/entry, so with the first five views
    // present and tomorrow absent the message ends in id/tomorrow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
