/*
 * Marker for the time-axis line that shows the clock time of the x value it points at, with x
 * counted in minutes after startTime. onCreateView must run before the other methods, because it
 * creates the bound layout they read and write.
 */
package com.normevex.sleepbutler.model.chart;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.normevex.sleepbutler.databinding.ViewMarkTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SleepTimeAxisView extends TimeAxisView {

    private final SimpleDateFormat format;

    private ViewMarkTimeBinding mView;
    private final long mStartTime;
    private final float mHeightPercent;

    public SleepTimeAxisView(Context context, long startTime, float heightPercent) {
        super(context);
        format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        mStartTime = startTime;
        mHeightPercent = heightPercent;
    }

    public SleepTimeAxisView(Context context, long startTime) {
        // By default the label sits at 66% of the chart's height.
        this(context, startTime, 0.66f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        mView = ViewMarkTimeBinding.inflate(inflater);
        return mView.getRoot();
    }

    @Override
    public Entry getEntry(float x) {
        return new Entry(x, 0);
    }

    @Override
    public PointF getOffset(float xEntryPosInChart, float axisStart, float axisEnd, float chartHeight) {
        float x, y;
        y = chartHeight * mHeightPercent;

        int w = mView.getRoot().getWidth();
        // The label goes 6 px right of the line if all of it fits before the axis end; otherwise
        // it goes 6 px left of the line.
        x = xEntryPosInChart + 6;
        if (x + w < axisEnd) {
            return new PointF(x, y);
        } else {
            x = xEntryPosInChart - 6 - w;
            return new PointF(x, y);
        }
    }

    @Override
    public void updateContent(Entry e) {
        // x is in minutes, so x = 90 gives startTime plus 5,400,000 ms; the cast drops fractional
        // milliseconds.
        long time = (long) (e.getX() * 60 * 1000 + mStartTime);
        mView.time.setText(format.format(time));
    }
}
