package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Plain stand-in for MPAndroidChart's BarBuffer, written for this app: the value-space rects of
 * the bars of one data set, four floats per bar (left, top, right, bottom). Top is the bar's
 * value end and bottom its zero end, swapped on an inverted axis, so after conversion to pixels
 * buffer[j + 1] is the upper edge.
 */
public class BarBuffer {
    public float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /**
     * The buffer does not depend on the data set's index; kept for the app's renderer.
     */
    public void setDataSet(int index) {
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /**
     * Number of floats filled by the last feed.
     */
    public int size() {
        return index;
    }

    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        if (buffer.length < count * 4) {
            buffer = new float[count * 4];
        }
        index = 0;
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY();
            float top = y >= 0 ? y : 0f;
            float bottom = y >= 0 ? 0f : y;
            if (mInverted) {
                float swap = top;
                top = bottom;
                bottom = swap;
            }
            buffer[index++] = e.getX() - half;
            buffer[index++] = top * phaseY;
            buffer[index++] = e.getX() + half;
            buffer[index++] = bottom * phaseY;
        }
    }
}
