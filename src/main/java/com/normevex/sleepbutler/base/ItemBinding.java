/*
 * Binds one list item and its position into a view binding.
 */
package com.normevex.sleepbutler.base;

import androidx.annotation.NonNull;

public interface ItemBinding<E, V> {

  void onBindItem(@NonNull V binding, @NonNull E item, int position);
}
