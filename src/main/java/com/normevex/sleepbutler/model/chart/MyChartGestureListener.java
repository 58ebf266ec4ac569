package com.normevex.sleepbutler.model.chart;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Keeps the charts of a ChartList in step with this chart: panning and zooming copy its x scale
 * and offset to the others, and a single tap moves the time axis of all of them to the tapped x.
 */
public class MyChartGestureListener implements OnChartGestureListener {

    private final ChartList mChartList;
    private final BarLineChartBase<?> mChart;

    public MyChartGestureListener(ChartList chartList, BarLineChartBase<?> chart) {
        mChartList = chartList;
        mChart = chart;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        mChartList.updateChartScaleTranslate(mChart);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        mChartList.updateChartTimeAxis(me.getX());
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        mChartList.updateChartScaleTranslate(mChart);
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        mChartList.updateChartScaleTranslate(mChart);
    }
}
