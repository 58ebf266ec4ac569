/*
 * Gives the unit label to show beside a numeric parameter value.
 */
package com.normevex.sleepbutler.model.param;

public interface IValueLabel {

    String getLabel(float value);
}
