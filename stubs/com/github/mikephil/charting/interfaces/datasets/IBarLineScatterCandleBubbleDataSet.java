package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Plain stand-in for MPAndroidChart's IBarLineScatterCandleBubbleDataSet, written for this app:
 * a data set drawn against x and y axes.
 */
public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> extends IDataSet<T> {
}
