/*
 * Draws a waveform whose batches are placed by arrival time. setValues stores each batch with a
 * timestamp, and every frame updatePath sets the batch's start x by its age, so batches slide left
 * across the width over mDrawDuration milliseconds. Samples are drawn as steps of width /
 * mMaxPointNumber, joined by flat baseline segments between batches. onDraw invalidates itself, so
 * the trace keeps moving without new data.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElectrocardiogramViewCopy extends View {

    private final Paint mPaint = new Paint();

    private final Path mPath = new Path();

    private final List<PointList> mPoints = new ArrayList<>();

    /**
     * Milliseconds a batch takes to cross the full width; e.g. 1080 px / 2800 ms gives about 0.39
     * px per ms.
     */
    private int mDrawDuration = 2800;

    private float mDrawArea = 0.618f;

    /**
     * Samples per view width, which fixes the horizontal step; e.g. 1080 / 120 gives 9 px.
     */
    private int mMaxPointNumber = 120;

    private int mCenterValue = -1;

    private int mMin = -1;

    private int mMax = -1;

    public ElectrocardiogramViewCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFFDF1711);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    /**
     * Only seeds the range: later batches can still widen it, and leaving either bound at -1 makes
     * the next batch reseed both.
     */
    public void setMax(int max) {
        mMax = max;
    }

    public void setMin(int min) {
        mMin = min;
    }

    public void setDrawDuration(int drawDuration) {
        mDrawDuration = drawDuration;
    }

    public void setDrawArea(float drawArea) {
        mDrawArea = drawArea;
    }

    public void setMaxPointNumber(int maxPointNumber) {
        mMaxPointNumber = maxPointNumber;
    }

    public void setValues(int[] values) {
        updateCenterValue(values);
        updateMinMax(values);
        PointList pointList = new PointList(System.currentTimeMillis(), values);
        long time = mPoints.size() > 0 ? mPoints.get(mPoints.size() - 1).time : -1;
        // A batch arriving within 100 ms of the previous one is dropped only if it has more than
        // 10 samples; the first batch compares against -1 and is always kept.
        if (pointList.time - time < 100 && values.length > 10) {
            return;
        }
        mPoints.add(pointList);
        invalidate();
    }

    private void updateCenterValue(int[] values) {
        if (mCenterValue == -1) {
            int value = values[0];
            boolean balance = true;
            for (int i : values) {
                if (i != value) {
                    balance = false;
                    break;
                }
            }
            if (balance) {
                mCenterValue = value;
            }
        }
    }

    private void updateMinMax(int[] values) {
        if (mMin == -1 || mMax == -1) {
            mMin = mMax = values[0];
        }
        for (int i : values) {
            mMin = Math.min(mMin, i);
            mMax = Math.max(mMax, i);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        updatePath(width, height);
        canvas.drawPath(mPath, mPaint);
        invalidate();
    }

    private void updatePath(int width, int height) {
        mPath.reset();
        long currentTimeMillis = System.currentTimeMillis();
        float timeScale = width * 1f / mDrawDuration;
        float pointScale = width * 1f / mMaxPointNumber;
        float center = mCenterValue == -1 ? (mMax + mMin) / 2f : mCenterValue;
        // A single scale, the larger distance from center, keeps both sides symmetric; e.g. center
        // 10, min 0, max 30 gives scale 20, and on a 200 px view with area 0.618, sample 30 maps
        // to 100 - 61.8 = 38.2.
        float scale = Math.max(mMax - center, center - mMin);
        float yScale = height * 0.5f * mDrawArea;
        int centerY = height / 2;
        float x = 0;
        float y = centerY;
        mPath.moveTo(x, y);
        for (Iterator<PointList> iterator = mPoints.iterator(); iterator.hasNext(); ) {
            PointList point = iterator.next();
            // A batch that has just arrived starts at the right edge; one that is 1400 ms old with
            // a 2800 ms duration starts mid-view.
            x = width + (point.time - currentTimeMillis) * timeScale;
            mPath.lineTo(x, y);
            for (int value : point.values) {
                x += pointScale;
                // Screen y grows downward, so values above the center are drawn above the baseline.
                // A zero range keeps the trace flat instead of dividing by zero.
                y = centerY - (scale == 0 ? 0 : (value - center) * yScale / scale);
                mPath.lineTo(x, y);
            }
            x += pointScale;
            y = centerY;
            mPath.lineTo(x, y);
            // Removal happens after the batch is added to the path, so it is still drawn on this
            // frame.
            if (x < 0) {
                iterator.remove();
            }
            // Later batches are newer and lie further right, so once one runs past the edge,
            // nothing further is visible.
            if (x > width) {
                break;
            }
        }
        if (x < width) {
            mPath.lineTo(width, centerY);
        }
    }

    private static class PointList {
        private final long time;
        private final int[] values;

        public PointList(long time, int[] values) {
            this.time = time;
            this.values = values;
        }
    }
}
