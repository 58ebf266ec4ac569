/*
 * Pairs a courier company's display name with its code as a picker entry. The picker shows the
 * name, and callers read the code.
 */
package com.normevex.sleepbutler.model.points;

import com.normevex.sleepbutler.picker.IPickerItem;

/**
 * 快递公司及其编码
 */
public class ExpressCode implements IPickerItem {
    private final String name;
    private final String code;

    public ExpressCode(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }
}
