/*
 * Callback receiving a dialog together with a value of type T.
 */
package com.normevex.sleepbutler.base;

import android.app.Dialog;

public interface DialogCallback<T> {

  void onCallback(Dialog dialog, T data);
}
