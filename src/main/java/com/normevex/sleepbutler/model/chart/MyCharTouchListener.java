package com.normevex.sleepbutler.model.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * 处理图表与滚动视图的手势冲突: while the chart is zoomed in, the enclosing scroll view may not take
 * the touch, so a drag moves the chart and not the page. On release the scroll view may intercept
 * again.
 */
public class MyCharTouchListener implements View.OnTouchListener {

    private final ScrollView mScrollView;
    private final BarLineChartBase<?> mChart;

    public MyCharTouchListener(ScrollView scrollView, BarLineChartBase<?> chart) {
        mScrollView = scrollView;
        mChart = chart;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mScrollView.requestDisallowInterceptTouchEvent(false);
        } else if (mChart.getScaleY() > 1.38f) {
            mScrollView.requestDisallowInterceptTouchEvent(true);
        }
        // false leaves the event to the chart's own touch handling
        return false;
    }
}
