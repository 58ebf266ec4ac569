/*
 * Connects the activity_order_detail layout to typed fields. inflate builds the view tree and
 * always finishes in bind. bind looks up each required child by id and passes the results to the
 * private constructor. The title include is wrapped in its own ViewTitleBinding instead of being
 * exposed as a raw view. An instance exists only after every lookup has succeeded, because bind
 * throws before construction when any required view is absent.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * This field is private and is returned by getRoot. Its declared type decides what bind casts
   * the layout root to.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout content;

  public final TextView describe;

  public final ScrollView detail;

  public final Button fun;

  public final Button fun1;

  public final View orderStatusBar;

  public final ProgressBar progress;

  public final RelativeLayout refundBottom;

  public final Button revoke;

  public final TextView status;

  public final ImageView statusIcon;

  public final View statusLine;

  /**
   * Holds the binding for the included title view, so that view's children are reached through
   * this object's fields instead of by id.
   */
  public final ViewTitleBinding titleLayout;

  /**
   * The constructor is private, so instances come only from bind, which null-checks every
   * looked-up view before calling it.
   */
  private ActivityOrderDetailBinding(ConstraintLayout rootView, LinearLayout content,
      TextView describe, ScrollView detail, Button fun, Button fun1, View orderStatusBar,
      ProgressBar progress, RelativeLayout refundBottom, Button revoke, TextView status,
      ImageView statusIcon, View statusLine, ViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.describe = describe;
    this.detail = detail;
    this.fun = fun;
    this.fun1 = fun1;
    this.orderStatusBar = orderStatusBar;
    this.progress = progress;
    this.refundBottom = refundBottom;
    this.revoke = revoke;
    this.status = status;
    this.statusIcon = statusIcon;
    this.statusLine = statusLine;
    this.titleLayout = titleLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater resolve the root's layout params against
    // that parent without adding it. Attaching is then done explicitly below. If attachToParent is
    // true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view. If describe and status are
   * both absent, only describe is reported, and status is never looked up.
   */
  public static ActivityOrderDetailBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.detail;
      ScrollView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.fun;
      Button fun = ViewBindings.findChildViewById(rootView, id);
      if (fun == null) {
        break missingId;
      }

      id = R.id.fun1;
      Button fun1 = ViewBindings.findChildViewById(rootView, id);
      if (fun1 == null) {
        break missingId;
      }

      id = R.id.order_status_bar;
      View orderStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refund_bottom;
      RelativeLayout refundBottom = ViewBindings.findChildViewById(rootView, id);
      if (refundBottom == null) {
        break missingId;
      }

      id = R.id.revoke;
      Button revoke = ViewBindings.findChildViewById(rootView, id);
      if (revoke == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_line;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included view is bound in turn before the constructor runs, so any exception from
      // ViewTitleBinding.bind surfaces here, ahead of construction.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, content, describe, detail,
          fun, fun1, orderStatusBar, progress, refundBottom, revoke, status, statusIcon, statusLine,
          binding_titleLayout);
    }
    // Only reached through a break, so id still names the view that was not found. A missing
    // revoke gives a name of the form "com.normevex.sleepbutler:id/revoke".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
