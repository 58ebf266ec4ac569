/*
 * Turns each buffer of 16-bit PCM into one loudness level and plots the newest 64 levels as a
 * gradient-filled curve on a transparent surface drawn above the window. put() may be called from
 * any thread: it appends a level to mSounds under LOCK and posts a render message. A HandlerThread
 * created in surfaceCreated handles those messages, drawing from the same queue under LOCK. After
 * surfaceDestroyed quits that thread, render requests are dropped while levels keep queuing.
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
import com.normevex.sleepbutler.tool.CurveTool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用于绘制环境音的曲线。
 *
 */
public class SoundCurveSurface extends SurfaceView implements SurfaceHolder.Callback, Handler.Callback {
    /**
     * 同步点。
     */
    private final Object LOCK = new Object();
    /**
     * 画笔。
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 用于绘制渐变。
     */
    private Paint mGradient;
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
     * This is the number of levels shown; older ones are discarded in drawWave.
     */
    private int mPointCount = 64;
    private boolean mInit = false;

    /**
     * A scratch list reused by put under LOCK and cleared after each call.
     */
    private List<Short> mTempList = new ArrayList<>();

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

    public SoundCurveSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

        final SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // The transparent format plus top Z-order lets the curve show over the content behind it.
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);

        /**
         * 读取xml配置。
         */
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SoundCurveSurface);
        mFrame = a.getInt(2, 128);
        mDistance = a.getFloat(1, 1);

        final int color = a.getColor(0, Color.BLACK);
        a.recycle();

        mPaint.setColor(color);
        mPaint.setStrokeWidth(2);
        /**
         * 只绘制描边。
         */
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setNoiseReduction(boolean noiseReduction) {
        this.noiseReduction = noiseReduction;
    }

    /**
     * 通过录音机采集来的PCM数据，合成环境音的一个点。
     */
    public void put(byte[] bytes, int count) {
        synchronized (LOCK) {
            // count is in bytes, and each pair of bytes is one sample. A whole buffer yields one
            // level, so the point rate follows the caller's buffer size.
            for (int i = 0; i < count; i += 2) {
                mTempList.add(pcmToShort(bytes, i));
            }

            mSounds.add(getPcmDB(mTempList));

            mTempList.clear();

            requestRender();
        }
    }

    /**
     * Averages the absolute sample values and converts the mean with 20·log10: a mean of 1000
     * gives 60, and 10 gives 20. A mean of 0, or an empty list (0/0 is NaN), gives 0.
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
        // Little-endian, low byte first: 0x34, 0x12 give 4660, and the short cast turns 0xFF, 0xFF
        // into −1.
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
        // The delay lets the first frame after a size change use the new size.
        delayRender(100);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mRenderThread = new HandlerThread("SnoreRender");
        mRenderThread.start();

        // handleMessage, and so all drawing, runs on the render thread's looper rather than the UI
        // thread.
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
            // Drawing errors are printed. The canvas is posted whenever one was locked, so the
            // surface is not left locked.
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

        // Until layout gives a size, drawing is retried every 200 ms.
        if (width != 0 && height != 0) {
            init(height);

            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            synchronized (LOCK) {
                // Only the newest mPointCount levels are kept, trimmed from the oldest end.
                while (mSounds.size() > mPointCount) {
                    mSounds.removeFirst();
                }

                // This spacing spreads 64 points from x = 0 to x = width; a width of 630 gives 10
                // px.
                final float offset = (float) width / (mPointCount - 1);
                float index = 0;

                final List<PointF> points = new ArrayList<>();
                final List<PointF> curvePoints = new ArrayList<>();
                // The filled outline starts bottom-left and follows the levels, with missing ones
                // padded at the baseline. It then runs to bottom-right and back to close.
                points.add(new PointF(0, height));
                for (Integer integer : mSounds) {
                    // A level of 0 sits on the bottom edge and 90 reaches the top; with height
                    // 400, a level of 45 gives y = 200.
                    float noise = (float) integer / 90.0f;
                    float y = (height) - noise * (height);
                    points.add(new PointF(index, y));
                    curvePoints.add(new PointF(index, y));
                    index += offset;
                }

                for (int i = mSounds.size(); i < mPointCount; i++) {
                    points.add(new PointF(index, height));
                    index += offset;
                }

                points.add(new PointF(width, height));
                points.add(new PointF(0, height));

                final Path curvePath = CurveTool.drawCurvesFromPoints(points, 1.0);

                canvas.drawPath(curvePath, mGradient);
                // The stroked line covers only real levels and needs at least two of them.
                if (curvePoints.size() > 1) {
                    canvas.drawPath(CurveTool.drawCurvesFromPoints(curvePoints, 1.0), mPaint);
                }
            }
        } else {
            /**
             * 空闲时不断查看是否有尺寸。
             */
            delayRender(200);
        }
    }

    private void init(float height) {
        // Built once, with the height of the first sized frame: white at the top fading to
        // transparent at the bottom.
        if (mInit) {
            return;
        }

        mInit = true;

        mGradient = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradient.setColor(Color.WHITE);
        mGradient.setStrokeCap(Paint.Cap.ROUND);

        final Shader shader = new LinearGradient(0, 0, 0, height,
                new int[]{Color.WHITE, Color.TRANSPARENT}, null, Shader.TileMode.REPEAT);
        mGradient.setShader(shader);
    }
}
