/*
 * Connects the activity_order_payment layout to typed fields: a price display, a title include,
 * and two parallel choice rows (wechat and zfb), each with a check image and an icon. inflate
 * always ends in bind. bind finds every view by id in a fixed order and throws for the first
 * missing one, so a returned instance has all fields set. Nothing here selects a row or toggles a
 * check; that is left to whoever holds the binding.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityOrderPaymentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any widget carrying the content id. The order detail
   * binding instead requires a LinearLayout under the same id.
   */
  public final View content;

  public final TextView price;

  public final TextView priceTitle;

  public final ViewTitleBinding titleLayout;

  /**
   * The wechat and zfb fields form two matching groups: a RelativeLayout row, a check ImageView
   * and an icon ImageView. Each view is looked up on its own, so the fields carry no link between
   * a row and its check.
   */
  public final RelativeLayout wechat;

  public final ImageView wechatCheck;

  public final ImageView wechatIcon;

  public final TextView yuan;

  public final RelativeLayout zfb;

  public final ImageView zfbCheck;

  public final ImageView zfbIcon;

  private ActivityOrderPaymentBinding(ConstraintLayout rootView, View content, TextView price,
      TextView priceTitle, ViewTitleBinding titleLayout, RelativeLayout wechat,
      ImageView wechatCheck, ImageView wechatIcon, TextView yuan, RelativeLayout zfb,
      ImageView zfbCheck, ImageView zfbIcon) {
    this.rootView = rootView;
    this.content = content;
    this.price = price;
    this.priceTitle = priceTitle;
    this.titleLayout = titleLayout;
    this.wechat = wechat;
    this.wechatCheck = wechatCheck;
    this.wechatIcon = wechatIcon;
    this.yuan = yuan;
    this.zfb = zfb;
    this.zfbCheck = zfbCheck;
    this.zfbIcon = zfbIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrderPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the parent only supplies layout params, and addView attaches the root
    // when requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrderPaymentBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // For example, if only price_title is missing, the content and price checks pass, id is left
      // at R.id.price_title, and the exception message ends with that resource name.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title include is bound midway through the sequence, so any exception from
      // ViewTitleBinding.bind surfaces before wechat and the later views are checked.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      id = R.id.wechat;
      RelativeLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_check;
      ImageView wechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheck == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      id = R.id.zfb;
      RelativeLayout zfb = ViewBindings.findChildViewById(rootView, id);
      if (zfb == null) {
        break missingId;
      }

      id = R.id.zfb_check;
      ImageView zfbCheck = ViewBindings.findChildViewById(rootView, id);
      if (zfbCheck == null) {
        break missingId;
      }

      id = R.id.zfb_icon;
      ImageView zfbIcon = ViewBindings.findChildViewById(rootView, id);
      if (zfbIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityOrderPaymentBinding((ConstraintLayout) rootView, content, price,
          priceTitle, binding_titleLayout, wechat, wechatCheck, wechatIcon, yuan, zfb, zfbCheck,
          zfbIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
