/*
 * Binds the activity_refund layout, with typed fields for its button, text fields, two EditTexts,
 * photo RecyclerView, type and reason rows and the money area. The inflate overloads create the
 * view tree from the layout and pass the root to bind. bind resolves every id in declaration order
 * and wraps title_layout in a nested ViewTitleTransparentBinding. Only after all lookups succeed
 * does bind build an instance; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final TextView applyExplain;

  @NonNull
  public final TextView applyReason;

  @NonNull
  public final ImageView changeReason;

  @NonNull
  public final ImageView changeType;

  /**
   * describe and money are typed as EditText, so callers can read and set their text directly
   * without casting.
   */
  @NonNull
  public final EditText describe;

  @NonNull
  public final TextView max;

  @NonNull
  public final EditText money;

  @NonNull
  public final ConstraintLayout moneyLayout;

  /**
   * The RecyclerView reference only; any adapter or layout manager must be attached by the caller.
   */
  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView reason;

  @NonNull
  public final RelativeLayout reasonLayout;

  @NonNull
  public final TextView refundMoney;

  /**
   * A nested binding rather than a raw view, created in bind from the view with id title_layout.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  @NonNull
  public final TextView type;

  @NonNull
  public final RelativeLayout typeLayout;

  /**
   * Only bind calls this, and only with references it has already checked for null.
   */
  private ActivityRefundBinding(@NonNull ConstraintLayout rootView, @NonNull Button apply,
      @NonNull TextView applyExplain, @NonNull TextView applyReason, @NonNull ImageView changeReason,
      @NonNull ImageView changeType, @NonNull EditText describe, @NonNull TextView max,
      @NonNull EditText money, @NonNull ConstraintLayout moneyLayout, @NonNull RecyclerView photoList,
      @NonNull TextView reason, @NonNull RelativeLayout reasonLayout, @NonNull TextView refundMoney,
      @NonNull ViewTitleTransparentBinding titleLayout, @NonNull TextView type,
      @NonNull RelativeLayout typeLayout) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyExplain = applyExplain;
    this.applyReason = applyReason;
    this.changeReason = changeReason;
    this.changeType = changeType;
    this.describe = describe;
    this.max = max;
    this.money = money;
    this.moneyLayout = moneyLayout;
    this.photoList = photoList;
    this.reason = reason;
    this.reasonLayout = reasonLayout;
    this.refundMoney = refundMoney;
    this.titleLayout = titleLayout;
    this.type = type;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while attachToRoot stays false, so the returned root is the
   * layout's own ConstraintLayout. attachToParent then decides whether addView is called, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from apply through type_layout. For example, if reason_layout were absent, the ten
   * earlier lookups would succeed, and the exception would name reason_layout even if later ids
   * were also absent.
   */
  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.apply_explain;
      TextView applyExplain = ViewBindings.findChildViewById(rootView, id);
      if (applyExplain == null) {
        break missingId;
      }

      id = R.id.apply_reason;
      TextView applyReason = ViewBindings.findChildViewById(rootView, id);
      if (applyReason == null) {
        break missingId;
      }

      id = R.id.change_reason;
      ImageView changeReason = ViewBindings.findChildViewById(rootView, id);
      if (changeReason == null) {
        break missingId;
      }

      id = R.id.change_type;
      ImageView changeType = ViewBindings.findChildViewById(rootView, id);
      if (changeType == null) {
        break missingId;
      }

      id = R.id.describe;
      EditText describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_layout;
      ConstraintLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      RelativeLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.refund_money;
      TextView refundMoney = ViewBindings.findChildViewById(rootView, id);
      if (refundMoney == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This wrapping runs before the type and type_layout lookups, so title_layout's own binding
      // is built even if a later lookup fails.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_layout;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters; the first argument is
      // the cast root, which requires a ConstraintLayout.
      return new ActivityRefundBinding((ConstraintLayout) rootView, apply, applyExplain, applyReason,
          changeReason, changeType, describe, max, money, moneyLayout, photoList, reason,
          reasonLayout, refundMoney, binding_titleLayout, type, typeLayout);
    }
    // getResourceName gives the full package:id/entry name of the id that broke out of the block,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
