/*
 * Binds dialog_param_setting, a LinearLayout root with a parameter RecyclerView, a mode TextView,
 * a modeLayout row and a send button. inflate inflates and hands off to bind, which finds all four
 * by id and stores them, throwing if any is missing.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Views of dialog_param_setting: the mode row, the parameter list and the send button.
 */
public final class DialogParamSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView mode;

  /**
   * bind finds mode anywhere below the root, so mode may sit inside this row or elsewhere without
   * changing the binding.
   */
  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final TextView send;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private DialogParamSettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView mode, @NonNull LinearLayout modeLayout, @NonNull TextView send) {
    this.rootView = rootView;
    this.list = list;
    this.mode = mode;
    this.modeLayout = modeLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_param_setting, parent, false);
    // Skipped when false, which is what the one-argument inflate passes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParamSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      // Typed LinearLayout, so changing the row's widget class in the XML makes this assignment
      // throw ClassCastException.
      LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogParamSettingBinding((LinearLayout) rootView, list, mode, modeLayout, send);
    }
    // For instance, a layout with list and mode but no mode_layout leaves id at R.id.mode_layout,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
