/*
 * Turns a numeric parameter value into display text, with a Context available for string
 * resources.
 */
package com.normevex.sleepbutler.model.param;

import android.content.Context;

public interface IValueFormat {

    String valueName(Context context, float value);
}
