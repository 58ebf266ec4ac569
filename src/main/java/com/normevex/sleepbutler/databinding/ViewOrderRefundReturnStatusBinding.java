/*
 * Binds the view_order_refund_return_status layout under a ConstraintLayout root: five views
 * state1 to state5, four views lien12 to lien45, a line view and a status text, all found by ID.
 * inflate creates the tree and passes its root to bind, which checks the eleven children in a
 * fixed order and builds the holder only when all of them exist. Callers reach the root through
 * getRoot() and the children through the public final fields. Nothing is rebound after
 * construction.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ViewOrderRefundReturnStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lien and state fields are typed as plain View, so the layout may use any widget class for
   * them without changing the binding.
   */
  @NonNull
  public final View lien12;

  @NonNull
  public final View lien23;

  @NonNull
  public final View lien34;

  @NonNull
  public final View lien45;

  @NonNull
  public final View line;

  @NonNull
  public final View state1;

  @NonNull
  public final View state2;

  @NonNull
  public final View state3;

  @NonNull
  public final View state4;

  @NonNull
  public final View state5;

  @NonNull
  public final TextView status;

  private ViewOrderRefundReturnStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lien12, @NonNull View lien23, @NonNull View lien34, @NonNull View lien45,
      @NonNull View line, @NonNull View state1, @NonNull View state2, @NonNull View state3,
      @NonNull View state4, @NonNull View state5, @NonNull TextView status) {
    this.rootView = rootView;
    this.lien12 = lien12;
    this.lien23 = lien23;
    this.lien34 = lien34;
    this.lien45 = lien45;
    this.line = line;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
    this.state4 = state4;
    this.state5 = state5;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderRefundReturnStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderRefundReturnStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the root of the new layout rather than
    // parent. addView below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_order_refund_return_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderRefundReturnStatusBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting. If both lien45 and state2 are absent, lien45 is checked
    // first, so the exception names lien45 and state2 is never looked up.
    missingId: {
      id = R.id.lien12;
      View lien12 = ViewBindings.findChildViewById(rootView, id);
      if (lien12 == null) {
        break missingId;
      }

      id = R.id.lien23;
      View lien23 = ViewBindings.findChildViewById(rootView, id);
      if (lien23 == null) {
        break missingId;
      }

      id = R.id.lien34;
      View lien34 = ViewBindings.findChildViewById(rootView, id);
      if (lien34 == null) {
        break missingId;
      }

      id = R.id.lien45;
      View lien45 = ViewBindings.findChildViewById(rootView, id);
      if (lien45 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.state1;
      View state1 = ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state2;
      View state2 = ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state3;
      View state3 = ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state4;
      View state4 = ViewBindings.findChildViewById(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.state5;
      View state5 = ViewBindings.findChildViewById(rootView, id);
      if (state5 == null) {
        break missingId;
      }

      id = R.id.status;
      // This is the only lookup typed narrower than View. A view with the status ID that is not a
      // TextView throws ClassCastException here.
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all eleven children were found.
      return new ViewOrderRefundReturnStatusBinding((ConstraintLayout) rootView, lien12, lien23,
          lien34, lien45, line, state1, state2, state3, state4, state5, status);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the root's
    // resources. Otherwise it yields a name such as "com.normevex.sleepbutler:id/state5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
