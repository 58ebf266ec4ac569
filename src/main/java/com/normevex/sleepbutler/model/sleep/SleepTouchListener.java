/*
 * Lets the user drag a view over a SleepWaveView, keeping the wave centre and the MirrorView in
 * step on each move and clamping the vertical position to the wave. A short, still touch counts as
 * a click. Any other release starts a snap animation run by handler messages, which moves the view
 * toward the nearer side in shrinking steps until it reaches its target.
 */
package com.normevex.sleepbutler.model.sleep;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normevex.sleepbutler.widget.MirrorView;
import com.normevex.sleepbutler.widget.SleepWaveView;

/**
 * User control listener.
 */
public class SleepTouchListener implements View.OnTouchListener, Handler.Callback {
    /**
     * Handler() binds to the looper of the thread that constructs it, so the listener has to be
     * created on the UI thread whose views it changes.
     */
    private final Handler handler = new Handler(this);
    private final SleepWaveView wave;
    private final MirrorView mirror;
    private float startX = 0;
    private float startY = 0;
    private boolean move = false;
    /**
     * The horizontal position the snap works from. Unlike leftMargin, it is not clamped while
     * snapping.
     */
    private int mCurrent = 0;

    public SleepTouchListener(SleepWaveView wave, MirrorView mirror) {
        this.wave = wave;
        this.mirror = mirror;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAnim();
                startX = event.getX();
                startY = event.getY();
                move = false;
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                stopAnim();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
                float x = event.getX();
                float y = event.getY();
                int left = params.leftMargin;
                // Only the vertical margin is clamped during the drag; leftMargin follows the
                // finger freely.
                left += (x - startX);
                float top = params.topMargin;
                top += (y - startY);
                params.leftMargin = left;
                params.topMargin = (int) check(wave.getHeight() - v.getHeight(), top);
                v.setLayoutParams(params);

                float cX = params.leftMargin + (v.getWidth() >> 1);
                float cY = params.topMargin + (v.getHeight() >> 1);
                wave.setCenterX(cX);
                wave.setCenterY(cY);

                mirror.mirror(v, params.leftMargin, params.topMargin);

                mCurrent = params.leftMargin;
                if (Math.abs(x - startX) > 2 || Math.abs(y - startY) > 2) {
                    move = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A click needs no drag, at most 2 px of travel on each axis and at most 500 ms
                // between down and up.
                if (!move && Math.abs(event.getX() - startX) <= 2 && Math.abs(event.getY() - startY) <= 2 &&
                        event.getEventTime() - event.getDownTime() <= 500) {
                    v.performClick();
                } else {
                    delayAnim(v);
                }
            default:
                break;
        }
        return event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE;
    }

    /**
     * Clamps to [0, bound]. When the bound is negative, as when the view is taller than the wave,
     * any non-negative param yields that negative bound.
     */
    private float check(float bound, float param) {
        if (param < 0) {
            return 0;
        }
        return Math.min(param, bound);
    }

    private void delayAnim(View v) {
        // The message is queued with no delay, so snap steps follow each other as fast as the
        // looper handles them.
        handler.obtainMessage(0, v).sendToTarget();
    }

    private void stopAnim() {
        handler.removeMessages(0);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        View view = (View) msg.obj;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        int width = view.getWidth();
        int height = view.getHeight();
        int parentWidth = wave.getWidth();
        // Snap to the nearer side, partly outside the wave.
        int ideal;
        // Example with a 1000 px wave and a 200 px view: the right-side ideal is 1000 - 120 = 880,
        // past the clamp bound of 800. leftMargin therefore stops at 800 while mCurrent, the wave
        // centre and the mirror reach 880. The left-side ideal is -80, and leftMargin stays at 0.
        if ((mCurrent + width / 2) > (parentWidth >> 1)) {
            ideal = (int) (parentWidth - width * 0.6F);
        } else {
            ideal = (int) (-width * 0.4F);
        }
        // Each step covers 30% of the remaining gap; from 100 toward 880 the steps are 234, then
        // 164, and so on. Rounding away from zero keeps every step at least 1 px, so mCurrent
        // lands exactly on ideal and the loop stops.
        float speed = (ideal - mCurrent) * 0.3F;
        float next = (float) (mCurrent + floorCeil(speed));
        mCurrent = (int) next;
        params.leftMargin = (int) check(parentWidth - width, mCurrent);
        view.setLayoutParams(params);
        wave.setCenterX(mCurrent + (width >> 1));
        wave.setCenterY(params.topMargin + (height >> 1));

        mirror.mirror(view, mCurrent, params.topMargin);

        if (mCurrent != ideal) {
            delayAnim(view);
        }
        return false;
    }

    private double floorCeil(float value) {
        if (value > 0) {
            return Math.ceil(value);
        }
        return Math.floor(value);
    }
}
