package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Plain stand-in for MPAndroidChart's ILineDataSet, written for this app: what the line
 * renderers read from a line data set.
 */
public interface ILineDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    float getLineWidth();

    boolean isDashedLineEnabled();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    float getCircleRadius();

    int getCircleColor(int index);

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getFillAlpha();
}
