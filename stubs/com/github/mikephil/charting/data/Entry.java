package com.github.mikephil.charting.data;

/**
 * Plain stand-in for MPAndroidChart's Entry, written for this app: one x, y value of a chart.
 */
public class Entry {
    private float x = 0f;
    private float y = 0f;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
