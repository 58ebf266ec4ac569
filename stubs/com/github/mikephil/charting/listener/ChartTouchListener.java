package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

/**
 * Plain stand-in for MPAndroidChart's ChartTouchListener, written for this app: the base of a
 * chart's own touch handling, with a GestureDetector for taps and flings and the start and end
 * callbacks of the chart's OnChartGestureListener.
 */
public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected static final int NONE = 0;
    protected static final int DRAG = 1;
    protected static final int X_ZOOM = 2;
    protected static final int Y_ZOOM = 3;
    protected static final int PINCH_ZOOM = 4;
    protected static final int POST_ZOOM = 5;

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected int mTouchMode = NONE;
    protected final GestureDetector mGestureDetector;
    protected final T mChart;

    public ChartTouchListener(T chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public void startAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureStart(me, mLastGesture);
        }
    }

    public void endAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureEnd(me, mLastGesture);
        }
    }
}
