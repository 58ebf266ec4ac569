/*
 * Holds typed references to the verification layout's root, a VerificationCodeInputView and four
 * text views. inflate builds the tree and hands it to bind. bind resolves the five ids in order
 * and returns a binding only if all are present; otherwise it throws, naming the first id that
 * failed.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * Views of activity_verify: the code input, the sent-to message and the resend countdown.
 */
public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's VerificationCodeInputView, so bind fails with ClassCastException if
   * code refers to any other widget.
   */
  @NonNull
  public final VerificationCodeInputView code;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final TextView sendMsg;

  private ActivityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeInputView code, @NonNull TextView countdown,
      @NonNull TextView resend, @NonNull TextView seconds, @NonNull TextView sendMsg) {
    this.rootView = rootView;
    this.code = code;
    this.countdown = countdown;
    this.resend = resend;
    this.seconds = seconds;
    this.sendMsg = sendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from its layout_ attributes, and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.code;
      // findChildViewById looks only under rootView's children and returns null when rootView is
      // not a ViewGroup. That case lands in the missing-view path with id = R.id.code.
      VerificationCodeInputView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      // send_msg is the last check; passing it means all five views resolved and the constructor
      // call below runs.
      id = R.id.send_msg;
      TextView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityVerifyBinding((LinearLayout) rootView, code, countdown, resend, seconds,
          sendMsg);
    }
    // getResourceName gives the id's full package:type/entry name, and the NullPointerException
    // carries it as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
