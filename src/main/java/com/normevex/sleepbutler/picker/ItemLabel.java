/*
 * Items implementing this supply the label text that the picker dialogs show when they are
 * selected.
 */
package com.normevex.sleepbutler.picker;

public interface ItemLabel {
    String getLabel();
}
