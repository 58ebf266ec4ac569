package com.github.mikephil.charting.model;

/**
 * Plain stand-in for MPAndroidChart's GradientColor, written for this app: the start and end
 * colour of a bar gradient.
 */
public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
