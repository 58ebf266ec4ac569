/*
 * ViewBinding with no view: getRoot always throws IllegalArgumentException, so any holder built
 * from it fails.
 */
package com.normevex.sleepbutler.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class NullView implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    throw new IllegalArgumentException("Null view binding!");
  }
}
