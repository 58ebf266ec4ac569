package com.github.mikephil.charting.utils;

/**
 * Plain stand-in for MPAndroidChart's MPPointF, written for this app: a point in float
 * precision, used for marker offsets.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }
}
