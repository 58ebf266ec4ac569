/*
 * Draws a scrolling bar graph of audio loudness on a transparent surface. put keeps one 16-bit
 * little-endian PCM sample per frame-sized step in a list shared under LOCK, trims it to what fits
 * across the width, and posts a render message. A HandlerThread, alive from surfaceCreated to
 * surfaceDestroyed, handles each message by locking the canvas and drawing every kept sample as a
 * vertical line centered on the midline.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.normevex.sleepbutler.R;

import java.util.LinkedList;

/**
 * 打鼾波形
 */
public class SoundWaveSurface extends SurfaceView implements SurfaceHolder.Callback, Handler.Callback {

    private final Object LOCK = new Object();                                   // 锁
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);              // 画笔
    private final LinkedList<Short> mSounds = new LinkedList<>();               // 波形数据
    private HandlerThread mRenderThread = null;                                 // 渲染线程
    /**
     * Posts to the render thread's looper. It is null before surfaceCreated and after
     * surfaceDestroyed, so render requests made then are dropped.
     */
    private Handler mHandler = null;                                            // 渲染线程
    /**
     * Step in bytes between kept samples: with the default 128, a 1024-byte buffer yields 8
     * samples at offsets 0, 128, ..., 896.
     */
    private final int mFrame;                                         // 帧大小
    private final float mDistance;                                    // 相邻两个波形的间隔
    private final float mScale;                                       // 放大系数
    int x = 0;
    int f = 0;

    boolean noiseReduction = false;

    public SoundWaveSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

        // draw
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);

        // TypedArray
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SoundWaveSurface);
        mFrame = a.getInt(R.styleable.SoundWaveSurface_soundwave_frame, 128);
        mDistance = a.getFloat(R.styleable.SoundWaveSurface_soundwave_distance, 1);
        mScale = a.getFloat(R.styleable.SoundWaveSurface_soundwave_scale, 1.0f);
        int color = a.getColor(R.styleable.SoundWaveSurface_soundwave_color, Color.BLACK);
        float stroke = a.getFloat(R.styleable.SoundWaveSurface_soundwave_stroke, 1);
        a.recycle();

        // paint
        mPaint.setColor(color);
        mPaint.setStrokeWidth(stroke);
    }

    // 降噪
    public void setNoiseReduction(boolean enable) {
        noiseReduction = enable;
    }

    /**
     * 添加音频数据
     *
     * @param sound
     * @param size
     */
    public void put(byte[] sound, int size) {
        synchronized (LOCK) {
            // Each step reads bytes i and i+1, so sound must hold one byte past the last offset
            // below size. A size of zero adds nothing but still requests a render.
            for (int i = 0; i < size; i += mFrame) {
                mSounds.add(pcmToShort(sound, i));
            }
            // Keep only as many samples as drawWave can show across the width.
            int width = getWidth();
            if (width > 0) {
                // Example: width 300 and mDistance 2 keep the newest 150 samples. Before layout
                // the width is 0, so nothing is trimmed here.
                int max = (int) ((1.0f * width) / mDistance);
                while (mSounds.size() > max)
                    mSounds.removeFirst();
            }
        }
        requestRender();
    }

    // 16位小端PCM采样
    private short pcmToShort(byte[] bytes, int offset) {
        int h = (bytes[offset + 1] & 0xff) << 8;
        int l = (bytes[offset] & 0xff);

        return (short) (h | l);
    }

    // 请求渲染
    private void requestRender() {
        // The field is copied first because surfaceDestroyed can null it between the check and the
        // send.
        Handler handler = mHandler;
        if (handler != null)
            handler.sendEmptyMessage(0);
    }

    // 延时渲染
    private void delayRender(long delayMillis) {
        Handler handler = mHandler;
        if (handler != null)
            handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        delayRender(100);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        mRenderThread = new HandlerThread("SnoreRender");
        mRenderThread.start();
        // Messages sent here run handleMessage on the render thread, not on the thread that called
        // put.
        mHandler = new Handler(mRenderThread.getLooper(), this);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mRenderThread != null) {
            // quit drops queued render messages. Clearing mHandler makes later put calls skip
            // rendering until a new surface exists.
            mRenderThread.quit();
            mRenderThread = null;
            mHandler = null;
        }
    }

    @Override
    public boolean handleMessage(Message message) {

        SurfaceHolder holder = getHolder();
        if (holder == null)
            return false;

        Canvas canvas = null;
        try {
            // Exceptions while drawing are printed, not thrown, and the canvas is posted only if
            // it was locked.
            canvas = holder.lockCanvas();
            drawWave(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);
        }
        return false;
    }

    // draw sound wave
    private void drawWave(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            delayRender(200);
            return;
        }

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        int size = (int) ((1.0f * width) / mDistance);

        // Trims again under the lock, because samples added while the width was still 0 were kept
        // by put.
        synchronized (LOCK) {

            // 控制多余的波形
            while (mSounds.size() > size)
                mSounds.removeFirst();

            int half = height / 2;
            float x = 0;
            for (Short value : mSounds) {
                // The magnitude is capped at 8000 and scaled to half the height. With height 200,
                // mScale 1 and a sample of -4000, len is 50 and the line runs from y 50 to 150.
                // Zero samples draw nothing but still advance x.
                float scale = (Math.min(Math.abs(value), 8000) / 8000.0f) * mScale;
                float len = scale * half;
                if (len > 0)
                    canvas.drawLine(x, half - len, x, half + len, mPaint);
                x += mDistance;
            }
        }
    }
}
