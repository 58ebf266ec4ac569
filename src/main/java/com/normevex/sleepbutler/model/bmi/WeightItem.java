/*
 * Wraps a whole number of kilograms as a picker entry whose shown name is that number in decimal,
 * so 65 shows as "65".
 */
package com.normevex.sleepbutler.model.bmi;

import com.normevex.sleepbutler.picker.IPickerItem;

/**
 * 体重选择项（kg）
 */
public class WeightItem implements IPickerItem {
    private final int weight;

    public WeightItem(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public String getName() {
        return String.valueOf(weight);
    }
}
