/*
 * Adds a movable time-axis line with a marker, plus a set of flags, to the library's line chart
 * rendering, and serves as the base class for SleepChartRenderer. The line is drawn right after
 * the data, and the flags are drawn in the extras pass that the chart runs later.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class TimeAxisLineChartRenderer extends LineChartRenderer implements ITimeAxisRenderer {

    private final TimeAxisRenderer mTimeAxisRenderer;
    private final FlagAxisRenderer mFlagAxisRenderer;

    public TimeAxisLineChartRenderer(LineChart lineChart, TimeAxisView timeAxisView) {
        super(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler());
        mTimeAxisRenderer = new TimeAxisRenderer(lineChart, timeAxisView);
        mFlagAxisRenderer = new FlagAxisRenderer(lineChart);
    }

    public void addFlag(FlagDrawable flagDrawable) {
        mFlagAxisRenderer.addFlag(flagDrawable);
    }

    @Override
    public void setTimeAxis(float timeAxisX) {
        mTimeAxisRenderer.setTimeAxis(timeAxisX);
    }

    @Override
    public void drawData(Canvas c) {
        super.drawData(c);
        mTimeAxisRenderer.drawTimeAxis(c);
    }

    @Override
    public void drawExtras(Canvas c) {
        super.drawExtras(c);
        mFlagAxisRenderer.drawTimeAxis(c);
    }

}
