/*
 * Holds in final fields one selectable float value for a ParamItem, plus the name and label
 * strings a picker reads through IPickerItem and ItemLabel. getValue returns this stored value,
 * not the item's current value.
 */
package com.normevex.sleepbutler.model.param;

import com.normevex.sleepbutler.picker.IPickerItem;
import com.normevex.sleepbutler.picker.ItemLabel;

public class ParamValue implements IPickerItem, ItemLabel {

    private final ParamItem item;
    private final float value;
    private final String name;
    private final String label;

    public ParamValue(ParamItem item, float value, String name, String label) {
        this.item = item;
        this.value = value;
        this.name = name;
        this.label = label;
    }

    public ParamItem getItem() {
        return item;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
