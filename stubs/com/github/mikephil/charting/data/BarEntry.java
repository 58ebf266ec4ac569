package com.github.mikephil.charting.data;

/**
 * Plain stand-in for MPAndroidChart's BarEntry, written for this app: one bar at x with height y.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
