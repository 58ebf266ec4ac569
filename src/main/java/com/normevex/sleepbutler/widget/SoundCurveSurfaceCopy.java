/*
 * Uses the same PCM-to-loudness pipeline and render thread as SoundCurveSurface, with two
 * differences. put() makes one level from every mFrame samples, and the number of plotted points
 * follows the width divided by mDistance. Levels queue in mSounds under LOCK. The HandlerThread
 * started in surfaceCreated redraws them on each message as one closed shape painted with mPaint,
 * and surfaceDestroyed stops it.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.tool.CurveTool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用于绘制环境音的曲线。
 *
 */
public class SoundCurveSurfaceCopy extends SurfaceView implements SurfaceHolder.Callback, Handler.Callback {
    /**
     * 同步点。
     */
    private final Object LOCK = new Object();
    /**
     * 画笔。
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 用于存放环境音的列表。
     */
    private final LinkedList<Integer> mSounds = new LinkedList<>();
    /**
     * 用于异步绘制音频的线程。
     */
    private HandlerThread mRenderThread = null;
    private Handler mHandler = null;
    /**
     * 多少桢之内进行一次叠加，并求均值。
     */
    private final int mFrame;
    /**
     * 声波之间的距离。
     */
    private final float mDistance;
    /**
     * 是否启动降噪。
     */
    boolean noiseReduction = false;

    public SoundCurveSurfaceCopy(Context context, AttributeSet attrs) {
        super(context, attrs);

        final SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);

        /**
         * 读取xml配置。
         */
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SoundCurveSurface);
        // The defaults are 128 samples per level and 1 px between points.
        mFrame = a.getInt(2, 128);
        mDistance = a.getFloat(1, 1);

        final int color = a.getColor(0, Color.BLACK);
        a.recycle();

        mPaint.setColor(color);
        mPaint.setStrokeWidth(1);

    }

    public void setNoiseReduction(boolean noiseReduction) {
        this.noiseReduction = noiseReduction;
    }

    /**
     * 通过录音机采集来的PCM数据，合成环境音的一个点。多少桢之内进行一次叠加，并求均值。
     */
    public void put(byte[] bytes, int count) {
        synchronized (LOCK) {
            // The list is local, so a trailing group shorter than mFrame is dropped. For example,
            // 1000 bytes is 500 samples: three levels come from 384 samples and 116 are discarded.
            List<Short> mTempList = new ArrayList<>(mFrame);
            for (int i = 0; i < count; i += 2) {
                mTempList.add(pcmToShort(bytes, i));
                if (mTempList.size() >= mFrame) {
                    mSounds.add(getPcmDB(mTempList));
                    mTempList.clear();
                }
            }
        }
        // Posted once per call outside the lock, even when no level was added.
        requestRender();
    }

    /**
     * Mean absolute amplitude in decibels: a mean of 1000 gives 60. An empty or silent list gives
     * 0.
     */
    int getPcmDB(List<Short> lstSignal) {
        double sum = 0;
        int nSignalCount = lstSignal.size();
        for (int i = 0; i < nSignalCount; i++) {
            sum += Math.abs(lstSignal.get(i));
        }
        double dbValue = 0.0;
        double power = sum / (double) nSignalCount;
        if (power > 0) {
            dbValue = 20 * Math.log10(power);
        }
        return (int) dbValue;
    }

    /**
     * 将二进制数转换为short。
     */
    private short pcmToShort(byte[] buffer, int offset) {
        // Little-endian: 0x34, 0x12 give 4660.
        int v1 = buffer[offset] & 0xff;
        int v2 = buffer[offset + 1] & 0xff;
        int volume = (v2 << 8 | v1);
        return (short) volume;
    }

    /**
     * 请求进行绘制。
     */
    private void requestRender() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * 延时绘制。
     */
    private void delayRender(long delay) {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(0, delay);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        delayRender(100);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mRenderThread = new HandlerThread("SnoreRender");
        mRenderThread.start();

        // Messages are handled on the render thread, so drawing never blocks the UI thread.
        mHandler = new Handler(mRenderThread.getLooper(), this);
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
    public boolean handleMessage(Message msg) {
        final SurfaceHolder holder = getHolder();
        if (holder == null) {
            return false;
        }

        Canvas canvas = null;
        try {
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

    /**
     * 通过之前存储到队列中的环境音，来绘制曲线。
     */
    private void drawWave(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();

        // Until the view has a size, drawing is retried every 200 ms.
        if (width != 0 && height != 0) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // One point per mDistance px: a width of 1080 with a distance of 2.5 gives 432 points.
            final int pointCount = (int) (width * 1.0f / mDistance);

            synchronized (LOCK) {
                // Drops the oldest levels beyond what fits across the width.
                while (mSounds.size() > pointCount) {
                    mSounds.removeFirst();
                }

                final List<PointF> points = new ArrayList<>();

                // The shape starts at the bottom-left and pads missing levels at the baseline. It
                // then closes at x = pointCount × mDistance and back at (0, height).
                points.add(new PointF(0, height));

                float index = 0;

                for (Integer integer : mSounds) {
                    // A level of 90 reaches the top and 0 lies on the bottom; with height 400, a
                    // level of 45 gives y = 200.
                    float noise = (float) integer / 90.0f;
                    float y = (height) - noise * (height);
                    points.add(new PointF(index, y));
                    index += mDistance;
                }

                for (int i = mSounds.size(); i < pointCount; i++) {
                    points.add(new PointF(index, height));
                    index += mDistance;
                }

                points.add(new PointF(index, height));
                points.add(new PointF(0, height));

                final Path curvePath = CurveTool.drawCurvesFromPoints(points, 2.0);

                // mPaint keeps Paint's default FILL style, so the closed outline is filled with
                // the configured colour.
                canvas.drawPath(curvePath, mPaint);
            }
        } else {
            /**
             * 空闲时不断查看是否有尺寸。
             */
            delayRender(200);
        }
    }
}
