package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

/**
 * Plain stand-in for MPAndroidChart's CombinedData, written for this app: the data sets of a
 * CombinedChart.
 */
public class CombinedData extends ChartData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
}
