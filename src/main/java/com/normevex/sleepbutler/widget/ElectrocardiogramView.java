/*
 * Scrolls a live waveform across the view. putValues turns each batch of integer samples into
 * screen y values around the vertical middle and appends them to mPoints. onDraw builds a curve
 * through those points, renders it into an off-screen bitmap, and copies the revealed window onto
 * the canvas in two slices, so the trace wraps around at a moving offset. Scroll speed follows the
 * measured sample rate and is nudged up or down when the point buffer leaves the configured
 * limits. onDraw calls invalidate itself, so frames keep coming while points exist.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.tool.CurvesTool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElectrocardiogramView extends View {
    /**
     * Minimum milliseconds between accepted batches; a batch arriving sooner is dropped whole,
     * though it still widens min and max first.
     */
    private static final int INTERVAL = 40;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Paint mHeadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> mPoints = new ArrayList<>();
    private final Rect mSrcRect = new Rect();
    private final Rect mDstRect = new Rect();
    /**
     * Fraction of half the height that a full-scale sample reaches from the middle; with the 0.618
     * default on a 200 px view, peaks land 61.8 px from center.
     */
    private final float mDrawArea;
    private final boolean mDrawHeadCircle;
    private final float mHeadCircleRadius;
    /**
     * Points that span the view width, which fixes horizontal spacing; for example, 1080 px / 180
     * gives 6 px per point.
     */
    private final int mPointNumber;
    /**
     * Above this many buffered points, scrolling runs slightly faster; below mMinPointNumberLimit,
     * slightly slower, so the backlog drifts back between the two.
     */
    private final int mMaxPointNumberLimit;
    private final int mMinPointNumberLimit;
    /**
     * Pixels taken off the bitmap width; they become the blank gap ahead of the trace head in
     * drawBitmap.
     */
    private final int mSpace;
    private Bitmap mBitmap;
    /**
     * -1 until a batch arrives whose values are all equal; that value then becomes the fixed zero
     * line.
     */
    private int mCenterValue = -1;
    private int mMin = -1;
    private int mMax = -1;
    /**
     * mStart is the path x where the bitmap window begins, mEnd is the path x the trace has been
     * revealed up to, and mOffset is the screen x of the head, wrapping modulo the width.
     */
    private float mStart = 0;
    private float mEnd = 0;
    private float mOffset = 0;
    private long mStartTime = -1;
    private long mLastPutTime = -1;
    private long mLastDrawTime = -1;
    private long mTotal = 0;
    /**
     * Samples per millisecond since the first accepted batch, whose own samples are not counted;
     * while it is -1 the trace does not advance.
     */
    private double mAverage = -1;
    private boolean mInit = false;

    public ElectrocardiogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElectrocardiogramView);
        mDrawArea = typedArray.getFloat(R.styleable.ElectrocardiogramView_drawArea, 0.618f);
        mDrawHeadCircle = typedArray.getBoolean(R.styleable.ElectrocardiogramView_drawHeadCircle, false);
        mHeadCircleRadius = typedArray.getDimension(R.styleable.ElectrocardiogramView_headCircleRadius, 4);
        mPointNumber = typedArray.getInt(R.styleable.ElectrocardiogramView_pointNumber, 180);
        mMaxPointNumberLimit = typedArray.getInt(R.styleable.ElectrocardiogramView_maxPointNumberLimit, 225);
        mMinPointNumberLimit = typedArray.getInt(R.styleable.ElectrocardiogramView_minPointNumberLimit, 190);
        mSpace = typedArray.getDimensionPixelOffset(R.styleable.ElectrocardiogramView_space, 12);
        int color = typedArray.getColor(R.styleable.ElectrocardiogramView_color, Color.BLACK);
        typedArray.recycle();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mHeadPaint.setAntiAlias(true);
        mHeadPaint.setColor(color);
    }

    public void putValues(int[] values) {
        updateCenterValue(values);
        updateMinMax(values);
        putPoints(values);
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
        // The range only ever widens; -1 in either bound reseeds both from the first sample.
        if (mMin == -1 || mMax == -1) {
            mMin = mMax = values[0];
        }
        for (int i : values) {
            mMin = Math.min(mMin, i);
            mMax = Math.max(mMax, i);
        }
    }

    private void putPoints(int[] values) {
        int height = getHeight();
        // Before layout there is no height to scale against, so samples are discarded.
        if (height == 0) {
            return;
        }
        long time = System.currentTimeMillis();
        if (time - mLastPutTime < INTERVAL) {
            return;
        }
        if (mStartTime == -1) {
            mStartTime = time;
        } else {
            mTotal += values.length;
            mAverage = mTotal * 1.0 / (time - mStartTime);
        }
        mLastPutTime = time;
        // Positive and negative deviations are scaled separately against max and min, so both
        // reach the full amplitude; e.g. height 200, area 0.5, zero 10, min 0, max 30: sample 20
        // maps to 100 - 10/20*50 = 75 and sample 0 to 100 + 50 = 150.
        float zero = mCenterValue == -1 ? (mMax + mMin) / 2f : mCenterValue;
        float all = 0.5f * height * mDrawArea;
        float middle = height / 2f;
        float maxVal = mMax - zero;
        float minVal = mMin - zero;
        for (int i : values) {
            float val = i - zero;
            float y;
            if (val > 0) {
                y = middle - val / maxVal * all;
            } else if (val < 0) {
                y = val / minVal * all + middle;
            } else {
                y = middle;
            }
            mPoints.add(y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0 || mPoints.isEmpty()) {
            return;
        }
        // init must run first because updatePath reads the bitmap width; the bitmap keeps the size
        // of the first drawn frame.
        init(width, height);
        updatePath(width);
        updateBitmap();
        drawBitmap(canvas, width, height);
        drawCircle(canvas);
        invalidate();
    }

    private void init(int width, int height) {
        if (!mInit) {
            mInit = true;
            mBitmap = Bitmap.createBitmap(width - mSpace, height, Bitmap.Config.ARGB_8888);
        }
    }

    private void updatePath(int width) {
        mPath.reset();
        float space = width * 1f / mPointNumber;
        float max = 2.5f * space;
        Iterator<Float> iterator = mPoints.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            // Drops points from the front while the reveal is more than 2.5 spacings past the
            // width, pulling mEnd back one spacing each time; e.g. width 1080, spacing 6, mEnd
            // 1100 drops one point, leaving mEnd 1094.
            if (mEnd - width > max) {
                iterator.remove();
                mEnd -= space;
            }
        }
        float length = 0;
        List<PointF> points = new ArrayList<>();
        for (float point : mPoints) {
            points.add(new PointF(length, point));
            length += space;
        }
        CurvesTool.drawCurvesFromPoints(mPath, points, 1.0);
        long currentTimeMillis = System.currentTimeMillis();
        if (mLastDrawTime == -1) {
            mLastDrawTime = currentTimeMillis;
        }
        float move = 0;
        if (mAverage != -1) {
            // Advance equals spacing × samples per ms × elapsed ms; e.g. 6 px × 0.25 × 40 ms = 60
            // px.
            move = (float) (space * mAverage * (currentTimeMillis - mLastDrawTime));
            if (mPoints.size() > mMaxPointNumberLimit) {
                move *= 1.0068f;
            } else if (mPoints.size() < mMinPointNumberLimit) {
                move *= 0.996f;
            }
        }
        mLastDrawTime = currentTimeMillis;
        float end = points.get(points.size() - 1).x;
        // The reveal never passes the last point's x, so the head waits for data instead of
        // running ahead.
        float value = Math.min(mEnd + move, end);
        float change = value - mEnd;
        mEnd = value;
        // Keeps a bitmap-wide window ending at mEnd, starting at 0 until the trace fills the
        // bitmap.
        mStart = Math.max(0, mEnd - mBitmap.getWidth());
        mOffset = (mOffset + change) % width;
    }

    private void updateBitmap() {
        Canvas canvas = new Canvas(mBitmap);
        // The bitmap is cleared each frame; translating by -mStart puts path x mStart at bitmap
        // column 0.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.save();
        canvas.translate(-mStart, 0);
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }

    private void drawBitmap(Canvas canvas, int width, int height) {
        // The newest mOffset pixels go to screen [0, mOffset) and the older rest to the right
        // edge; e.g. width 1000, bitmap 988, offset 300: source [688, 988) lands at [0, 300) and
        // [0, 688) lands at [312, 1000), leaving a 12 px gap after the head.
        float value = Math.min(mEnd - mStart, mBitmap.getWidth());
        mSrcRect.set((int) (value - mOffset), 0, (int) value, height);
        mDstRect.set(0, 0, (int) mOffset, height);
        canvas.drawBitmap(mBitmap, mSrcRect, mDstRect, mPaint);
        value -= mOffset;
        mSrcRect.set(0, 0, (int) value, height);
        mDstRect.set(width - (int) value, 0, width, height);
        canvas.drawBitmap(mBitmap, mSrcRect, mDstRect, mPaint);
    }

    private void drawCircle(Canvas canvas) {
        if (!mDrawHeadCircle) {
            return;
        }
        float value = getPosition(mBitmap);
        if (value > 0) {
            canvas.drawCircle(mOffset, value, mHeadCircleRadius, mHeadPaint);
        }
    }

    /**
     * Scans the bitmap column at the revealed end and returns the midpoint of its first and last
     * non-transparent rows; e.g. rows 40 to 46 give 43. An empty column gives -1, and drawCircle
     * skips any non-positive result.
     */
    private float getPosition(Bitmap bitmap) {
        if (mEnd == 0) {
            return 0;
        }
        int index = (int) Math.min(mEnd, bitmap.getWidth()) - 1;
        int height = bitmap.getHeight();
        float min = -1;
        float max = -1;
        for (int i = 0; i < height; i++) {
            int color = bitmap.getPixel(index, i);
            if (color != Color.TRANSPARENT) {
                if (min == -1) {
                    min = i;
                }
                max = i;
            }
        }
        return (min + max) / 2f;
    }
}
