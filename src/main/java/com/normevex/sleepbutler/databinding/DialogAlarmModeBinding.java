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

/**
 * Views of dialog_alarm_mode: three mode rows, each a LinearLayout whose second child is the
 * selection mark.
 */
public final class DialogAlarmModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ringing;

  @NonNull
  public final LinearLayout ringingVibrate;

  @NonNull
  public final LinearLayout vibrate;

  private DialogAlarmModeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ringing,
      @NonNull LinearLayout ringingVibrate, @NonNull LinearLayout vibrate) {
    this.rootView = rootView;
    this.ringing = ringing;
    this.ringingVibrate = ringingVibrate;
    this.vibrate = vibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_alarm_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.ringing;
      LinearLayout ringing = ViewBindings.findChildViewById(rootView, id);
      if (ringing == null) {
        break missingId;
      }

      id = R.id.ringing_vibrate;
      LinearLayout ringingVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ringingVibrate == null) {
        break missingId;
      }

      id = R.id.vibrate;
      LinearLayout vibrate = ViewBindings.findChildViewById(rootView, id);
      if (vibrate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAlarmModeBinding((LinearLayout) rootView, ringing, ringingVibrate, vibrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
