package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Plain stand-in for MPAndroidChart's IDataSet, written for this app: what the chart and the
 * renderers read from a data set.
 */
public interface IDataSet<T extends Entry> {

    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getEntryCount();

    /**
     * @return the entry at the index, or null when the index is out of range
     */
    T getEntryForIndex(int index);

    int getEntryIndex(T e);

    YAxis.AxisDependency getAxisDependency();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    boolean isVisible();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setValueTextSize(float size);

    float getValueTextSize();

    int getValueTextColor();

    ValueFormatter getValueFormatter();
}
