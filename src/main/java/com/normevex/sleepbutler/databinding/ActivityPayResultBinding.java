/*
 * Binds the activity_pay_result layout into one object with typed, final references to its named
 * views, including a ViewTitleWhiteBinding that wraps the title area. Either inflate overload
 * inflates the layout and passes the root to bind, and bind can also be called directly on an
 * existing root. bind resolves every id in a fixed order and either builds the instance or throws,
 * naming the first id it could not find.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Instances are built only through bind. getRoot returns the ConstraintLayout under which all the
 * views were found.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout amountCard;

  @NonNull
  public final FrameLayout amountFrame;

  @NonNull
  public final View cardCenterLine;

  @NonNull
  public final RelativeLayout numberLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView paySuccess;

  @NonNull
  public final TextView paySuccessReminds;

  @NonNull
  public final ImageView successIcon;

  /**
   * This is a wrapped binding rather than a view, so the title's children are reached through it.
   */
  @NonNull
  public final ViewTitleWhiteBinding titleLayout;

  @NonNull
  public final View topBar;

  @NonNull
  public final View topLine;

  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ConstraintLayout amountCard, @NonNull FrameLayout amountFrame,
      @NonNull View cardCenterLine, @NonNull RelativeLayout numberLayout,
      @NonNull TextView orderNumber, @NonNull TextView paySuccess,
      @NonNull TextView paySuccessReminds, @NonNull ImageView successIcon,
      @NonNull ViewTitleWhiteBinding titleLayout, @NonNull View topBar, @NonNull View topLine) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountCard = amountCard;
    this.amountFrame = amountFrame;
    this.cardCenterLine = cardCenterLine;
    this.numberLayout = numberLayout;
    this.orderNumber = orderNumber;
    this.paySuccess = paySuccess;
    this.paySuccessReminds = paySuccessReminds;
    this.successIcon = successIcon;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params. With attachToRoot false,
    // the call returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the handler after the block can name it.
    int id;
    // Every failed lookup breaks to the shared throw below, and only a full set of views reaches
    // the constructor.
    missingId: {
      // Lookups run in this order. If both amount and top_line are missing, the message names
      // amount because it is checked first.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_card;
      ConstraintLayout amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.amount_frame;
      FrameLayout amountFrame = ViewBindings.findChildViewById(rootView, id);
      if (amountFrame == null) {
        break missingId;
      }

      id = R.id.card_center_line;
      View cardCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (cardCenterLine == null) {
        break missingId;
      }

      id = R.id.number_layout;
      RelativeLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.pay_success;
      TextView paySuccess = ViewBindings.findChildViewById(rootView, id);
      if (paySuccess == null) {
        break missingId;
      }

      id = R.id.pay_success_reminds;
      TextView paySuccessReminds = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessReminds == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // title_layout is passed whole to ViewTitleWhiteBinding.bind. Any exception from that call
      // is not caught here.
      ViewTitleWhiteBinding binding_titleLayout = ViewTitleWhiteBinding.bind(titleLayout);

      // top_bar and top_line are typed as plain View, so a view of any class with these ids
      // passes.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws a ClassCastException here.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, amount, amountCard,
          amountFrame, cardCenterLine, numberLayout, orderNumber, paySuccess, paySuccessReminds,
          successIcon, binding_titleLayout, topBar, topLine);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
