/*
 * Draws a scrolling area chart of timed values on a SurfaceView, rendering on its own
 * HandlerThread. put stamps each value and asks for a frame. The render thread drops points older
 * than the window, maps the rest by age and value, builds a curve through them and fills the area
 * under it with a vertical gradient. While points remain it schedules the next frame 8 ms later,
 * so the chart scrolls until every point ages out. LOCK guards the points and path shared by
 * callers of put and the render thread.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.tool.CurvesTool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DynamicChartView extends SurfaceView
        implements SurfaceHolder.Callback, Handler.Callback {

    /**
     * Shared by put and the render thread around mPoints and mPath.
     */
    private final Object LOCK = new Object();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float mMaxValue;
    private final float mMinValue;

    /**
     * Length in milliseconds of the time window shown across the full width.
     */
    private final int mDuration;
    /**
     * Milliseconds added to each point's timestamp, so a new point begins off the right edge and
     * slides in.
     */
    private final int mDelay;

    private HandlerThread mRenderThread = null;
    private Handler mHandler = null;

    private final Path mPath = new Path();

    private final LinkedList<ChartPoint> mPoints = new LinkedList<>();

    public DynamicChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // A transparent format, drawn above the window, lets what lies underneath show around the
        // chart.
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);

        // Attributes are read by index 0 to 4. The defaults are black, a delay of 200 ms, a
        // duration of 2000 ms, a max of 100 and a min of 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DynamicChartView);
        int color = typedArray.getColor(0, Color.BLACK);
        mDuration = typedArray.getInt(2, 2 * 1000);
        mDelay = typedArray.getInt(1, 200);
        mMaxValue = typedArray.getFloat(3, 100);
        mMinValue = typedArray.getFloat(4, 0);
        typedArray.recycle();

        mPaint.setColor(color);
        mPaint.setStrokeWidth(5);
    }

    public void put(float value) {
        synchronized (LOCK) {
            // With duration 2000, delay 200 and width 1000, a new point has age -200 and x 1200.
            // It reaches x 1000 after 200 ms and x 0 after 2200 ms, after which the next frame
            // drops it.
            long time = System.currentTimeMillis() + mDelay;
            mPoints.add(new ChartPoint(time, value));
            requestRender();
        }
    }

    private void requestRender() {
        // Copied into a local because surfaceDestroyed can null the field from another thread.
        // Without a surface, points are stored but not drawn.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    private void delayRender(long delay) {
        Handler handler = mHandler;
        if (handler != null) {
            // Removing the earlier pending message keeps at most one delayed frame queued.
            // Messages 0 and 1 are handled the same way.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, delay);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mRenderThread = new HandlerThread("DynamicRender");
        mRenderThread.start();
        mHandler = new Handler(mRenderThread.getLooper(), this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        delayRender(100);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mRenderThread != null) {
            mRenderThread.quit();
            mRenderThread = null;
            mHandler = null;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        SurfaceHolder holder = getHolder();
        if (holder == null) {
            return false;
        }

        Canvas canvas = null;
        try {
            // The canvas is posted only if locking succeeded. Any exception while drawing is
            // printed and that frame is dropped.
            canvas = holder.lockCanvas();
            drawWave(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
        return false;
    }

    private void drawWave(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            // The view has no size yet, so the draw is retried after 200 ms.
            delayRender(200);
            return;
        }

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        synchronized (LOCK) {
            long time = System.currentTimeMillis();

            long duration = mDuration + mDelay;
            // Pruning from the head assumes the oldest stamp comes first, as put appends points in
            // call order.
            while (mPoints.size() > 0 && time - mPoints.getFirst().getTime() > duration) {
                mPoints.removeFirst();
            }

            if (mPoints.isEmpty()) {
                // The canvas is already cleared and no next frame is scheduled, so the chart stays
                // blank until the next put.
                return;
            }

            mPath.reset();

            PointF point = getPoint(mPoints.getFirst(), width, height, time);
            // The path begins on the bottom edge under the oldest point, and the final lines run
            // back along the bottom. This makes the fill an area under the curve.
            mPath.moveTo(point.x, height);

            List<PointF> points = new ArrayList<>();
            for (ChartPoint chartPoint : mPoints) {
                points.add(getPoint(chartPoint, width, height, time));
            }
            CurvesTool.drawCurvesFromPoints(mPath, points, 1.0, true);

            mPath.lineTo(width, height);
            mPath.lineTo(0, height);

            // Fades from a semi-transparent color at the top to fully transparent at the bottom.
            int[] colors = {0x8848B041, 0x00000000};
            LinearGradient gradient = new LinearGradient(
                    0, 0,
                    0, height,
                    colors,
                    null,
                    Shader.TileMode.MIRROR);
            mPaint.setShader(gradient);

            canvas.drawPath(mPath, mPaint);

            if (!mPoints.isEmpty()) {
                delayRender(8);
            }
        }
    }

    private PointF getPoint(ChartPoint point, int width, int height, long time) {
        // The x position comes from age as a fraction of the window: age 0 is the right edge and
        // an age equal to mDuration is the left edge.
        float scaleX = (time - point.getTime()) /  (float) mDuration;
        float x = width - scaleX * width;
        // A value equal to min maps to the bottom and one equal to max maps to the top. With a
        // range of 0 to 100 and a height of 400, the value 25 gives y 300.
        float scaleY = (point.getValue() - mMinValue) / (mMaxValue - mMinValue);
        float y = height * (1 - scaleY);
        return new PointF(x, y);
    }

    /**
     * A timestamp in milliseconds, which already includes the delay, paired with the value put.
     */
    private static class ChartPoint {

        private final long time;
        private final float value;

        public ChartPoint(long time, float value) {
            this.time = time;
            this.value = value;
        }

        public long getTime() {
            return time;
        }

        public float getValue() {
            return value;
        }
    }
}
