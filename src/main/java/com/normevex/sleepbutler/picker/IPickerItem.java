/*
 * Lets an item expose a display name as a string.
 */
package com.normevex.sleepbutler.picker;

public interface IPickerItem {
    String getName();
}
