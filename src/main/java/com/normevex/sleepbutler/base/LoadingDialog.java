/*
 * Full-screen loading dialog shared by several concurrent requests. Each request adds a
 * DialogConfig to mConfigs under its id. The dialog is built on the first entry and shows the
 * message of the entry at the highest index, which is the largest id because SparseArray keeps
 * keys sorted. It is dismissed once stop, interrupt or clear removes the last entry. start can
 * defer showing through mHandler by the request's delay. stop removes that pending message, so a
 * fast request never shows anything. attach must come first, because the dialog is built from
 * mContext.
 */
package com.normevex.sleepbutler.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.normevex.sleepbutler.R;

import pers.lic.mvp.api.ICancelable;
import pers.lic.mvp.rx.RxConfig;

public class LoadingDialog {

  private Context mContext = null;
  private Dialog mDialog = null;
  private final SparseArray<DialogConfig> mConfigs = new SparseArray<>();
  /**
   * Bound to the creating thread's Looper; a delayed message uses the request id as what and the
   * RxConfig as obj.
   */
  private final Handler mHandler = new Handler(this::handleMessage);

  private static class DialogConfig {

    private final int msg;
    private final long cancelDelay;
    private long startTime;
    private ICancelable cancelable = null;

    public DialogConfig(int msg) {
      this.msg = msg;
      // -1 marks an entry that a background tap can never offer to cancel.
      this.cancelDelay = -1;
    }

    public DialogConfig(int msg, long cancelDelay, ICancelable callback) {
      this.msg = msg;
      this.cancelDelay = cancelDelay;
      this.startTime = System.currentTimeMillis();
      this.cancelable = callback;
    }

    boolean canBeDismiss(long now) {
      // True only after cancelDelay ms since creation; with startTime 1000 and cancelDelay 3000,
      // it is true from now 4001 on.
      return cancelDelay != -1 && now > (startTime + cancelDelay);
    }
  }

  public void attach(@NonNull Context context) {
    mContext = context;
  }

  public void detach() {
    mContext = null;
    clear();
  }

  public void start(@NonNull RxConfig config) {
    if (!config.isShowProgress()) {
      return;
    }
    if (config.getDelay() > 0) {
      mHandler.sendMessageDelayed(mHandler.obtainMessage(config.getId(), config), config.getDelay());
    } else {
      show(config);
    }
  }

  public void show(int msg) {
    // Plain message entries all use id -1, so a later call replaces the earlier one.
    show(-1, new DialogConfig(msg));
  }

  public void show(@NonNull RxConfig config) {
    show(config.getId(), new DialogConfig(config.getMessage(), config.getCancelDelay(), config.getCancelable()));
  }

  private void show(int id, DialogConfig config) {
    synchronized (mConfigs) {
      mConfigs.put(id, config);
      if (mDialog == null) {
        mDialog = new Dialog(mContext, R.style.DefaultDialog);
        mDialog.setContentView(R.layout.dialog_loading);
        mDialog.findViewById(R.id.background).setOnClickListener(this::hide);
        Window w = mDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
      }
      updateMessage();
      mDialog.show();
    }
  }

  private void hide(@NonNull View view) {
    synchronized (mConfigs) {
      boolean deleted = false;
      // Walks down from the highest id, removing entries whose cancelDelay is -2, and stops at the
      // first other entry.
      for (int i = mConfigs.size() - 1; i >= 0; i--) {
        if (mConfigs.valueAt(i).cancelDelay == -2) {
          mConfigs.removeAt(i);
          deleted = true;
        } else {
          break;
        }
      }
      if (deleted) {
        checkUpdate();
      } else {
        // Otherwise it asks for confirmation about the top entry, and only once that entry's
        // cancel delay has passed.
        DialogConfig config = mConfigs.valueAt(mConfigs.size() - 1);
        if (config.canBeDismiss(System.currentTimeMillis())) {
          new ConfirmDialog<>(mContext, config)
              .setTip(R.string.tip)
              .setMessage(R.string.msg_cancel_request)
              .setRight(R.string.cancel_request, this::interrupt)
              .show();
        }
      }
    }
  }

  private void interrupt(@NonNull ConfirmDialog<DialogConfig> d, @NonNull View w, @NonNull DialogConfig c) {
    synchronized (mConfigs) {
      // The entry may already be gone if its request ended while the confirmation was open; its
      // cancelable is still called.
      int index = mConfigs.indexOfValue(c);
      if (index >= 0) {
        mConfigs.removeAt(index);
        checkUpdate();
      }
      if (c.cancelable != null) {
        c.cancelable.cancel();
      }
    }
  }

  private boolean handleMessage(@NonNull Message m) {
    // Runs when a delayed start falls due and shows the request as if it had started now.
    show((RxConfig) m.obj);
    return false;
  }

  private void updateMessage() {
    if (mConfigs.size() > 0) {
      DialogConfig config = mConfigs.valueAt(mConfigs.size() - 1);
      ((TextView) mDialog.findViewById(R.id.msg)).setText(config.msg);
    }
  }

  public void stop() {
    stop(0);
  }

  public void stop(int id) {
    synchronized (mConfigs) {
      // Removing the pending message first keeps a delayed show from appearing after the request
      // has ended.
      mHandler.removeMessages(id);
      mConfigs.remove(id);
      checkUpdate();
    }
  }

  private void checkUpdate() {
    if (mConfigs.size() > 0) {
      // Text is refreshed only while the dialog is visible; with no entries left, it is dismissed
      // and dropped so the next show builds a new one.
      if (mDialog != null && mDialog.isShowing()) {
        updateMessage();
      }
    } else {
      closeDialog();
    }
  }

  public void clear() {
    synchronized (mConfigs) {
      // Drops all pending delayed shows along with the entries.
      mHandler.removeCallbacksAndMessages(null);
      mConfigs.clear();
      closeDialog();
    }
  }

  private void closeDialog() {
    if (mDialog != null) {
      mDialog.dismiss();
      mDialog = null;
    }
  }
}
