/*
 * Immutable holder of three strings (range, type and text), set once in the constructor and only
 * read back through getters.
 */
package com.normevex.sleepbutler.model.bmi;

public class BmiLine {

    private final String range;
    private final String type;
    private final String text;

    public BmiLine(String range, String type, String text) {
        this.range = range;
        this.type = type;
        this.text = text;
    }

    public String getRange() {
        return range;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
