package com.normevex.sleepbutler.model.user;

import com.normevex.sleepbutler.picker.IPickerItem;

/**
 * A plain picker row: the value handed back to the caller and the text shown for it.
 */
public class PickerItem implements IPickerItem {
    private final int value;
    private final String name;

    public PickerItem(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }
}
