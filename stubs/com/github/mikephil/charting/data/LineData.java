package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Plain stand-in for MPAndroidChart's LineData, written for this app: the line data sets of a
 * LineChart.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData() {
        super();
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
