/*
 * Receives the item the user confirms in a picker dialog.
 */
package com.normevex.sleepbutler.picker;

public interface OnPickerListener<T> {
    void onItem(T item);
}
