/*
 * Connects MPAndroidChart gesture events on one chart to a shared ChartList and a callback. Scale,
 * translate and gesture end push this chart's scale and translation into chartList through
 * updateChartScaleTranslate. Scale, translate and fling also run the callback. A single tap passes
 * the tap's x coordinate to updateChartTimeAxis. Gesture start, long press and double tap do
 * nothing.
 */
package com.normevex.sleepbutler.ui.breath;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.normevex.sleepbutler.model.chart.ChartList;

public class ChartUpdateListener implements OnChartGestureListener {

    private final ChartList chartList;
    private final BarLineChartBase<?> chart;
    private final Runnable callback;

    public ChartUpdateListener(ChartList chartList, BarLineChartBase<?> chart, Runnable callback) {
        this.chartList = chartList;
        this.chart = chart;
        this.callback = callback;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Pushes the chart's final scale and translation once the gesture ends, after any
        // intermediate updates from scale or translate.
        chartList.updateChartScaleTranslate(chart);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        // The x value is the tap's pixel position in the view, not a data value.
        chartList.updateChartTimeAxis(me.getX());
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        // A fling only runs the callback. The scale and translation are synced later, in
        // onChartGestureEnd.
        update();
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        chartList.updateChartScaleTranslate(chart);
        update();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        chartList.updateChartScaleTranslate(chart);
        update();
    }

    private void update() {
        callback.run();
    }

}
