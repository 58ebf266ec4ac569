/*
 * Draws a copy of another view, the mirror, at a position that eases toward a target, and, while
 * started, expanding rings that fade out around the mirror's centre. Nothing is drawn until
 * mirror() supplies a view. After that, onDraw moves the mirror part of the way to its target each
 * frame and keeps invalidating until it arrives. start() makes onDraw spawn rings on a timer and
 * redraw every frame, and stop() ends both. onTouchEvent lets the user drag the mirror, snaps it
 * to the nearer side on release, and reports a short, still tap to the listener.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normevex.sleepbutler.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 睡眠的雷达波
 *
 */
public class SleepWaveView extends View {

    /**
     * These ring settings are read once in the constructor: lifetime and spawn interval in
     * milliseconds, start and end radius and starting stroke width in pixels, and the alpha each
     * ring starts from.
     */
    private final int mDuration;
    private final float mStartRadius;
    private final float mEndRadius;
    private final float mWaveWidth;
    private final int mCreateInterval;
    private final int mStartAlpha;

    /**
     * 画笔
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 当前产生的波
     */
    private final List<SleepWave> mWaves = new ArrayList<>();
    /**
     * 中心点的坐标
     */
    private float mCenterX = 540, mCenterY = 960;
    /**
     * 最后创建波的时间
     */
    private long mLastWaveCreateTime = -1;
    /**
     * 是否绘制雷达波。
     */
    private boolean mRunning = false;

    /**
     * 镜像容器
     */
    private View mMirrorView = null;
    /**
     * 镜像监听器
     */
    private OnClickListener mOnMirrorListener = null;
    /**
     * 镜像的左上角坐标
     */
    private int mMirrorX = 0, mMirrorY = 0;
    /**
     * 目标坐标
     */
    private int mTargetX = 0, mTargetY = 0;
    /**
     * 手指按下的坐标
     */
    private float mStartX = 0, mStartY = 0;
    /**
     * 是否拖动了镜像
     */
    private boolean mTouchMoved = false;
    /**
     * 是否选中了镜像
     */
    private boolean mMirrorTouched = false;
    /**
     * 手指是否按下
     */
    private boolean mTouchDown = false;

    public SleepWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        /**
         * 读取xml参数。
         */
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SleepWaveView);
        // With no attributes set, a ring grows from 100 to 180 px over 2000 ms and starts 8 px
        // wide at alpha 255. A new ring is spawned once more than 800 ms have passed since the
        // last one.
        mDuration = a.getInt(1, 2000);
        mStartRadius = a.getDimension(5, 100);
        mEndRadius = a.getDimension(2, 180);
        mWaveWidth = a.getDimension(6, 8);
        mCreateInterval = a.getInt(3, 800);
        mStartAlpha = a.getInt(4, 255);

        mPaint.setColor(a.getColor(0, Color.RED));
        a.recycle();

        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 设置监听器
     */
    public void setOnMirrorListener(OnClickListener listener) {
        mOnMirrorListener = listener;
    }

    /**
     * 镜像至一个View
     */
    public void mirror(View v, int x, int y) {
        // Setting both the current and the target position makes the mirror jump straight to (x,
        // y), its top-left corner, with no easing.
        mMirrorView = v;

        mTargetX = x;
        mMirrorX = x;

        mTargetY = y;
        mMirrorY = y;

        invalidate();
    }

    /**
     * Once a mirror is set, onDraw replaces this with the mirror's centre before any ring is
     * drawn. Without a mirror nothing is drawn.
     */
    public void setCenterX(float x) {
        mCenterX = x;
    }

    public void setCenterY(float y) {
        mCenterY = y;
    }

    /**
     * 开始工作
     */
    public void start() {
        // mWaves and the last creation time survive stop() and start(), so rings past their
        // lifetime are dropped on the next frame.
        mRunning = true;
        invalidate();
    }

    /**
     * 停止工作
     */
    public void stop() {
        mRunning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMirrorView == null) {
            return;
        }

        /**
         * 绘制镜像。
         */
        int count = canvas.save();

        // While the finger is down, each frame covers 66% of the remaining gap so the mirror
        // tracks the finger; otherwise it covers 12%. For example, a gap of 100 gives a step of
        // 12, and a gap of 5 gives 0.6, which floorCeil rounds to 1, so the mirror lands exactly
        // on the target.
        float scale = mTouchDown ? 0.66f : 0.12f;
        int offsetX = mTargetX - mMirrorX;
        offsetX = (int) floorCeil(offsetX * scale);
        mMirrorX += offsetX;

        int offsetY = mTargetY - mMirrorY;
        offsetY = (int) floorCeil(offsetY * scale);
        mMirrorY += offsetY;

        mCenterX = mMirrorX + (mMirrorView.getWidth() >> 1);
        mCenterY = mMirrorY + (mMirrorView.getHeight() >> 1);

        // The mirror draws at its own origin, so the canvas is shifted to put it at (mMirrorX,
        // mMirrorY), then restored before the rings are drawn in view coordinates.
        canvas.translate(mMirrorX, mMirrorY);
        mMirrorView.draw(canvas);
        canvas.restoreToCount(count);

        if (mMirrorX != mTargetX || mMirrorY != mTargetY) {
            invalidate();
        }

        /**
         * 未工作。
         */
        if (!mRunning) {
            return;
        }

        final long now = System.currentTimeMillis();

        /**
         * 按间隔产生新的波。
         */
        production(now);

        /**
         * 绘制当前的波。
         */
        drawWave(canvas, now);

        /**
         * 标记为脏，继续下一帧动画。
         */
        invalidate();
    }

    /**
     * 每过一段时间，产生一个新的声波。
     */
    private void production(long now) {
        // -1 means no ring has been made yet, so the first running frame always spawns one. With
        // an 800 ms interval and a 2000 ms lifetime, about three rings are alive at once.
        if (mLastWaveCreateTime == -1 || (now - mLastWaveCreateTime) > mCreateInterval) {
            final SleepWave wave = new SleepWave(now);
            mWaves.add(wave);
            mLastWaveCreateTime = now;
        }
    }

    /**
     * 绘制当前存在的波。
     */
    private void drawWave(Canvas canvas, long now) {
        final Iterator<SleepWave> it = mWaves.iterator();
        while (it.hasNext()) {
            final long timeDelta = (now - it.next().startTime);
            // Expired rings are removed first, so progress stays within 0..1. With the defaults at
            // 1000 ms: progress 0.5, radius 140, stroke 4, alpha (int)(255 − 127.5) = 127.
            if (timeDelta > mDuration) {
                it.remove();
            } else {
                /**
                 * 计算当前时间除以持续时间的百分值。
                 */
                final float progress = ((float) timeDelta / (float) mDuration);
                /**
                 * 计算当前波的半径。
                 */
                final float radius = mStartRadius + (mEndRadius - mStartRadius) * progress;
                /**
                 * 计算当前波的宽度
                 */
                final float strokeWidth = mWaveWidth * (1 - progress);

                mPaint.setAlpha((int) (mStartAlpha - mStartAlpha * progress));
                mPaint.setStrokeWidth(strokeWidth);

                /**
                 * 画圆。
                 */
                canvas.drawCircle(mCenterX, mCenterY, radius, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // The gesture is claimed only if it starts on the mirror; otherwise View's default
            // handling gets it. Disallowing intercept keeps a parent from taking the moves that
            // follow.
            case MotionEvent.ACTION_DOWN:
                mTouchMoved = false;
                mTouchDown = true;

                mStartX = event.getX();
                mStartY = event.getY();

                mMirrorTouched = isTouched(mStartX, mStartY);
                if (mMirrorTouched) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mMirrorTouched) {
                    final float x = event.getX();
                    final float y = event.getY();

                    final float offsetX = Math.abs(x - mStartX);
                    final float offsetY = Math.abs(y - mStartY);

                    // Movement of up to 2 px is ignored so a tap does not become a drag. The
                    // finger's y is clamped to keep the mirror inside vertically: with a view 1000
                    // high and a mirror 200 high, y = 50 clamps to 100, so the target top is 0.
                    if (offsetX > 2 || offsetY > 2) {
                        final float limit = mMirrorView.getHeight() >> 1;

                        final float targetY = check(limit, getHeight() - limit, y);
                        final float targetX = x - mMirrorView.getWidth() / 2;

                        mTargetX = (int) targetX;
                        mTargetY = (int) (targetY - mMirrorView.getHeight() / 2);

                        invalidate();

                        mTouchMoved = true;
                    }
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                mTouchDown = false;

                if (mMirrorTouched) {
                    if (!mTouchMoved) {
                        final float offsetX = Math.abs(event.getX() - mStartX);
                        final float offsetY = Math.abs(event.getY() - mStartY);
                        // A tap never passes the drag threshold, ends within 2 px of where it
                        // started and lasts at most 500 ms. A tap skips the snap below.
                        final long offsetTime = event.getEventTime() - event.getDownTime();

                        /**
                         * 位移很小且时间很短，视为点击。
                         */
                        if (!(offsetX > 2) && !(offsetY > 2) && offsetTime <= 500) {
                            if (mOnMirrorListener != null) {
                                mOnMirrorListener.onClick(mMirrorView);
                            }
                            return true;
                        }
                    }

                    /**
                     * 将镜像快速移到左边或者右边。
                     */
                    final int width = mMirrorView.getWidth();
                    final int center = getWidth() >> 1;

                    // The mirror snaps to the side its centre is on. With a view 1080 wide and a
                    // mirror 200 wide, the right target is (int)(1080 − 199.98) = 880 and the left
                    // target is (int)(−0.02) = 0.
                    if (mMirrorX + width / 2 > center) {
                        mTargetX = (int) (getWidth() - width * 0.9999f);
                    } else {
                        mTargetX = (int) (-width * 0.0001f);
                    }
                    invalidate();

                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断是否触摸在镜像产品上。
     */
    private boolean isTouched(float fx, float fy) {
        // The hit test uses the current rectangle, not the target. x is clamped to 0..(view width
        // − mirror width), and the edges count as inside.
        if (mMirrorView == null) {
            return false;
        }

        final int width = mMirrorView.getWidth();
        final int height = mMirrorView.getHeight();

        final float maxWidth = getWidth() - width;

        float x = check(0, maxWidth, mMirrorX);
        float y = mMirrorY;

        return fx >= x && fx <= x + width && fy >= y && fy <= y + height;
    }

    private float check(float min, float max, float cur) {
        if (cur < min) {
            return min;
        }

        return Math.min(cur, max);
    }

    /**
     * Rounds away from zero: 0.6 becomes 1, −0.6 becomes −1, and 0 stays 0.
     */
    private double floorCeil(float f) {
        if (f > 0) {
            return Math.ceil(f);
        }

        return Math.floor(f);
    }

    private static class SleepWave {

        private final long startTime;

        public SleepWave(long startTime) {
            this.startTime = startTime;
        }
    }
}
