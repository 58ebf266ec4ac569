/*
 * Puts the same time-axis line, marker and flags as the bar and line variants on top of
 * EventChartRenderer, whose own drawing is built from the given image map. The line follows the
 * data in drawData, and the flags follow the library's extras pass.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.LineChart;

import java.util.HashMap;

public class TimeAxisEventChartRenderer extends EventChartRenderer implements ITimeAxisRenderer {

    private final TimeAxisRenderer mTimeAxisRenderer;
    private final FlagAxisRenderer mFlagAxisRenderer;


    public TimeAxisEventChartRenderer(LineChart eventChart, HashMap<Integer, Integer> eventImages, TimeAxisView timeAxisView) {
        super(eventChart, eventImages);
        mTimeAxisRenderer = new TimeAxisRenderer(eventChart, timeAxisView);
        mFlagAxisRenderer = new FlagAxisRenderer(eventChart);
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
