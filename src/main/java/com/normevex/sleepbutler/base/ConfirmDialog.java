/*
 * Two-button confirm dialog that carries an optional data value and passes it back to the click
 * listeners. Fluent setters fill the inflated DialogConfirmBinding and record flags. onCreate,
 * which runs on the first show, reads those flags to hide the title, show the title icon or reduce
 * the dialog to a single right button. For that reason, flag setters must be called before show.
 * Each button click calls its listener, if one is set, and then dismisses the dialog. A touch
 * handler moves the selected state between the buttons, starting on the right one.
 */
package com.normevex.sleepbutler.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogConfirmBinding;

public class ConfirmDialog<T> extends Dialog {

  /**
   * Value handed to both listeners; may be null.
   */
  private final T data;
  private final DialogConfirmBinding mView;
  private OnDialogClickListener<T> left, right;
  /**
   * Button currently drawn as selected; onCreate points it at the right button.
   */
  private View mSelectedView = null;
  private boolean mIsSingle = false;
  private boolean mShowTitle = false;
  private boolean mShowTitleIcon = false;

  public interface OnDialogClickListener<T> {
    void onClick(@NonNull ConfirmDialog<T> dialog, @NonNull View view, @Nullable T data);
  }

  public ConfirmDialog(@NonNull Context context) {
    this(context, null);
  }

  public ConfirmDialog(@NonNull Context context, @Nullable T data) {
    this(context, data, R.style.ConfirmDialog);
  }

  public ConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
    this(context, null, themeResId);
  }

  public ConfirmDialog(@NonNull Context context, @Nullable T data, @StyleRes int themeResId) {
    super(context, themeResId);
    // Inflates the binding and keeps it in mView so the setters can reach the views before show.
    setContentView((mView = DialogConfirmBinding.inflate(getLayoutInflater())).getRoot());
    this.data = data;
    // Full screen width, with height fitted to the content.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @NonNull
  public ConfirmDialog<T> setTip(@StringRes int res) {
    mView.title.setText(res);
    // The title stays hidden unless this is called, because onCreate hides it while mShowTitle is
    // false.
    mShowTitle = true;
    return this;
  }

  @NonNull
  public ConfirmDialog<T> showTitleIcon() {
    mShowTitleIcon = true;
    return this;
  }

  @NonNull
  public ConfirmDialog<T> setMessage(@StringRes int res) {
    mView.msg.setText(res);
    return this;
  }

  @NonNull
  public ConfirmDialog<T> setMessage(@NonNull String message) {
    mView.msg.setText(message);
    return this;
  }

  @NonNull
  public ConfirmDialog<T> setLeft(@StringRes int res) {
    mView.left.setText(res);
    return this;
  }

  @NonNull
  public ConfirmDialog<T> setRight(@StringRes int res) {
    mView.right.setText(res);
    return this;
  }

  @NonNull
  public ConfirmDialog<T> setLeft(@StringRes int res, @Nullable OnDialogClickListener<T> listener) {
    mView.left.setText(res);
    left = listener;
    return this;
  }

  /**
   * Keeps the layout's button text and only replaces the listener.
   */
  @NonNull
  public ConfirmDialog<T> setRight(@Nullable OnDialogClickListener<T> listener) {
    right = listener;
    return this;
  }

  @NonNull
  public ConfirmDialog<T> setRight(@StringRes int res, @Nullable OnDialogClickListener<T> listener) {
    mView.right.setText(res);
    right = listener;
    return this;
  }

  @NonNull
  public ConfirmDialog<T> onCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
    setOnCancelListener(listener);
    return this;
  }

  @NonNull
  public ConfirmDialog<T> cancelable(boolean cancelable) {
    setCancelable(cancelable);
    return this;
  }

  /**
   * Besides hiding the left button, this makes the dialog non-cancelable, so back press and
   * outside touch do not close it; only the right button does.
   */
  @NonNull
  public ConfirmDialog<T> single() {
    setCancelable(false);
    mIsSingle = true;
    return this;
  }

  public void showBySystemAlertWindow() {
    // Uses TYPE_APPLICATION_OVERLAY from API 26 on and TYPE_SYSTEM_ALERT before it, so the dialog
    // can appear above other apps.
    getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    show();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!mShowTitle) {
      mView.title.setVisibility(View.GONE);
    }
    // Single mode removes the left button and the divider, then pins the right button's start to
    // the parent with its own background so it fills the row.
    if (mIsSingle) {
      mView.left.setVisibility(View.GONE);
      mView.buttonSplit.setVisibility(View.GONE);
      ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mView.right.getLayoutParams();
      lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
      mView.right.setLayoutParams(lp);
      mView.right.setBackgroundResource(R.drawable.st_confirm_btn);
    } else {
      // Left button listeners are only wired when that button is visible.
      mView.left.setOnTouchListener(this::onButtonTouch);
      mView.left.setOnClickListener(this::onLeft);
    }
    if (mShowTitleIcon) {
      mView.titleIcon.setVisibility(View.VISIBLE);
    }
    mView.right.setOnTouchListener(this::onButtonTouch);
    mView.right.setOnClickListener(this::onRight);
    // The right button starts out selected.
    mView.right.setSelected(true);
    mSelectedView = mView.right;
  }

  private boolean onButtonTouch(@NonNull View view, @NonNull MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (mSelectedView != null) {
        mSelectedView.setSelected(false);
      }
      mSelectedView = view;
      mSelectedView.setSelected(true);
    }
    // Returns false so the touch is not consumed and the click listener still fires.
    return false;
  }

  private void onLeft(@NonNull View view) {
    if (left != null) {
      left.onClick(this, view, data);
    }
    // Dismisses after the listener returns, and also when no listener is set.
    dismiss();
  }

  private void onRight(@NonNull View view) {
    if (right != null) {
      right.onClick(this, view, data);
    }
    dismiss();
  }
}
