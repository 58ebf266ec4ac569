/*
 * Formats a parameter value with a supplied DecimalFormat; the Context argument is unused, so the
 * pattern alone decides the digits and rounding.
 */
package com.normevex.sleepbutler.model.param;

import android.content.Context;

import java.text.DecimalFormat;

public class NumberValueFormat implements IValueFormat {

    private final DecimalFormat format;

    public NumberValueFormat(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String valueName(Context context, float value) {
        return format.format(value);
    }
}
