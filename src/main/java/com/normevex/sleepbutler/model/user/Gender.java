package com.normevex.sleepbutler.model.user;

import com.normevex.sleepbutler.picker.IPickerItem;

/**
 * One row of the sex picker. The type is the value stored in UserInfo.sex (0 male, 1 female).
 */
public class Gender implements IPickerItem {
    private final int type;
    private final String name;

    public Gender(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }
}
