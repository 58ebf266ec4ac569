/*
 * Supplies a fixed unit label that ignores the value passed in, so every value shows the same
 * text.
 */
package com.normevex.sleepbutler.model.param;

public class ConstantStringLabel implements IValueLabel {

    private final String label;

    public ConstantStringLabel(String label) {
        this.label = label;
    }

    @Override
    public String getLabel(float value) {
        return label;
    }
}
