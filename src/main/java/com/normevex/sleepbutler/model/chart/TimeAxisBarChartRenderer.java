/*
 * Adds a movable time-axis line with a marker, plus a set of flags, to the library's bar chart
 * rendering. The line is drawn right after the bars, so it sits above them. The flags are drawn in
 * the extras pass, which the chart runs after drawData, so they sit above the line.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class TimeAxisBarChartRenderer extends BarChartRenderer implements ITimeAxisRenderer {

    private final TimeAxisRenderer mTimeAxisRenderer;
    private final FlagAxisRenderer mFlagAxisRenderer;

    public TimeAxisBarChartRenderer(BarChart barChart, TimeAxisView timeAxisView) {
        super(barChart, barChart.getAnimator(), barChart.getViewPortHandler());
        mTimeAxisRenderer = new TimeAxisRenderer(barChart, timeAxisView);
        mFlagAxisRenderer = new FlagAxisRenderer(barChart);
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
