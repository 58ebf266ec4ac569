/*
 * Draws a live line chart of values pushed through put, scrolling so the newest sample sits at the
 * right edge and older ones slide left. Each put stores the value with a timestamp mPointDelay ms
 * in the future. onDraw then drops samples that have left the window, maps the rest to a curve,
 * paints it into a cached bitmap and copies that bitmap to the screen in two shifted slices. The
 * view keeps invalidating while samples remain and stops drawing once stop clears them.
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
import java.util.LinkedList;
import java.util.List;

public class TimeChartView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final LinkedList<TimePoint> mPoints = new LinkedList<>();
    //宽度
    private final int mDuration;
    //点的延迟时间
    private final int mPointDelay;
    private final float mMin;
    private final float mMax;
    //滚动的间距
    private final int mSplitWidth;
    /**
     * Time of the first sample after the list was last empty; the scroll offset in drawPath is
     * measured from it.
     */
    private long mStartTime = 0;
    private boolean mInit = false;
    private Bitmap mBitmap;
    private boolean running = false;


    public TimeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TimeChartView);
        mDuration = array.getInt(0, 2000);
        final int color = array.getColor(1, Color.BLACK);
        final int width = array.getDimensionPixelOffset(2, 1);
        mMax = array.getFloat(3, 40);
        mMin = array.getFloat(4, 0);
        mPointDelay = array.getInt(5, 100);
        mSplitWidth = array.getDimensionPixelOffset(6, 10);


        array.recycle();

        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(width);
    }

    public void stop() {
        mPoints.clear();
        running = false;
    }

    public void put(float value) {
        if (mPoints.isEmpty()) {
            mStartTime = System.currentTimeMillis() + mPointDelay;
            running = true;
        }
        mPoints.add(new TimePoint(System.currentTimeMillis() + mPointDelay, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float w = getWidth();
        final float h = getHeight();
        if (w == 0 || h == 0)
            return;
        if(!running)
            return;

        checkInit((int) w, (int) h);
        drawPath(canvas, w, h);
    }

    private void drawPath(Canvas canvas, float w, float h) {
        final long current = System.currentTimeMillis();

        // A sample is kept until it is mDuration plus twice mPointDelay old, which is past the
        // point where it reaches x = 0.
        while (!mPoints.isEmpty() && current - mPoints.getFirst().time > mDuration + mPointDelay * 2L) {
            mPoints.removeFirst();
        }

        mPath.reset();
        List<PointF> controls = new ArrayList<>();
        for (TimePoint point : mPoints) {
            // A sample stamped now lands at x = w and one mDuration old lands at 0; with w 300 and
            // mDuration 2000, a sample 1000 ms old lands at 150, and samples still inside their
            // delay lie right of the view.
            float x = (point.time - current) / (float) mDuration * w + w;
            // mMin maps to the bottom and mMax to the top; with the defaults 0 and 40, a value of
            // 20 lands at half the height.
            float y = h - h * (point.value - mMin) / (mMax - mMin);
            controls.add(new PointF(x, y));
        }
        if (controls.size() > 0)
            CurvesTool.drawCurvesFromPoints(mPath, controls, 1);

        final Canvas bc = new Canvas(mBitmap);
        bc.drawColor(0, PorterDuff.Mode.CLEAR);
        bc.drawPath(mPath, mPaint);


        // draw the cached curve in two parts so that it scrolls
        final long delta = current - mStartTime;
        // Width of the first slice, repeating every mDuration; with w 300, mDuration 2000 and 500
        // ms since mStartTime it is 75, so pixels 225 to 300 go to 0 to 75 and, with mSplitWidth
        // 10, pixels 10 to 225 go to 85 to 300, leaving a 10 px gap.
        final float cw = ((delta % mDuration) / (float) mDuration) * w;
        final Rect src = new Rect((int) (w - cw), 0, (int) w, (int) h);
        final Rect dst = new Rect(0, 0, (int) cw, (int) h);
        canvas.drawBitmap(mBitmap, src, dst, mPaint);

        src.set(mSplitWidth, 0, (int)(w - cw), (int) h);
        dst.set((int) (cw + mSplitWidth), 0, (int) w, (int) h);
        canvas.drawBitmap(mBitmap, src, dst, mPaint);

        if (!mPoints.isEmpty())
            invalidate();
    }

    private void checkInit(int w, int h) {
        if (mInit)
            return;

        mInit = true;
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    private static final class TimePoint {
        private final long time;
        private final float value;

        public TimePoint(long time, float value) {
            this.time = time;
            this.value = value;
        }
    }
}
