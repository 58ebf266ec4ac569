/*
 * Overlays a blurred snapshot of its own children while blur is switched on. The snapshot is taken
 * once per switch-on inside dispatchDraw: the children are drawn at a tenth of the size into a
 * bitmap, tinted, blurred with RenderScript, then stretched back over the layout. ObjectAnimator
 * fades the overlay in and out through the float setBlur overload, which sets the overlay paint's
 * alpha. Switching off fades the overlay out and frees the bitmap when the fade ends.
 */
package com.normevex.sleepbutler.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BlurConstraintLayout extends ConstraintLayout {
    private final PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBlurBitmap = null;
    private boolean mIsBlur = false;
    /**
     * True once the snapshot for the current switch-on exists; any draw with blur off clears it,
     * so the next switch-on captures afresh.
     */
    private boolean mBlurInited = false;
    private ObjectAnimator mBlurAnimator = null;

    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIsBlur) {
            initBlur();
        } else {
            mBlurInited = false;
        }

        // The bitmap is still drawn after blur is switched off, until the fade-out frees it, so
        // the overlay fades rather than vanishing; bitmap filtering smooths the tenfold upscale.
        if (mBlurBitmap != null) {
            canvas.setDrawFilter(mDrawFilter);
            canvas.drawBitmap(mBlurBitmap, null, new RectF(0, 0, getWidth(), getHeight()), mPaint);
        }
    }

    /**
     * 初始化模糊背景
     */
    private void initBlur() {
        if (mBlurInited) return;
        mBlurInited = true;
        // Frees any bitmap left from a previous switch-on before capturing a new one.
        recycle();
        float ratio = 0.1f;
        int realWidth = getWidth();
        int realHeight = getHeight();
        // A 1080 by 1920 layout gives a 108 by 192 snapshot.
        int scaleWidth = (int) (realWidth * ratio);
        int scaleHeight = (int) (realHeight * ratio);
        Bitmap overlay = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888);
        float scaleFactor = 2;
        Canvas canvas = new Canvas(overlay);
        canvas.save();
        canvas.scale(ratio, ratio);
        // Calling the superclass draws only the children, not this override's overlay, into the
        // scaled canvas.
        super.dispatchDraw(canvas);
        canvas.drawColor(0x88000000);
        canvas.restore();
        // The radius of 2 applies to the small bitmap, so after the tenfold stretch it spreads
        // over roughly 20 pixels at full size.
        mBlurBitmap = blurBitmap(this.getContext(), overlay, scaleFactor);
        // The name "blur" makes ObjectAnimator call setBlur(float), raising the overlay paint's
        // alpha from 0 to 255 over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "blur", 0f, 1f)
                .setDuration(300);
        start(animator);
    }

    /**
     * Cancels the fade still running, so only one animator drives the blur alpha.
     */
    private void start(ObjectAnimator animator) {
        if (mBlurAnimator != null) mBlurAnimator.cancel();
        mBlurAnimator = animator;
        animator.start();
    }

    /**
     * 设置是否为blur
     */
    public void setBlur(boolean blur) {
        if (mIsBlur != blur) {
            // Switching on only redraws; the capture and fade-in happen in the next dispatchDraw.
            mIsBlur = blur;
            if (!blur) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "blur", 1f, 0f);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // This check matters when blur is switched back on during the fade-out:
                        // initBlur's start() cancels this animator, which still reports its end,
                        // and the new snapshot must not be freed.
                        if (!mIsBlur) recycle();
                    }
                });
                animator.setDuration(300);
                start(animator);
            }
            invalidate();
        }
    }

    private void recycle() {
        if (mBlurBitmap != null) {
            mBlurBitmap.recycle();
            mBlurBitmap = null;
            System.gc();
        }
    }

    public void setBlur(float alpha) {
        // Maps 0..1 onto paint alpha 0..255; postInvalidate lets the animator call this off the UI
        // thread.
        mPaint.setAlpha((int) (alpha * 255));
        postInvalidate();
    }

    public boolean isBlur() {
        return mIsBlur;
    }

    /**
     * 模糊
     */
    private static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        // Blurs into a new bitmap of the same size and recycles the input, so the caller must not
        // use that input afterwards; a RenderScript context is created and destroyed on every
        // call.
        Bitmap blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, blurredBitmap);
        // 允许范围(0,25]
        blurScript.setRadius(radius);
        blurScript.setInput(input);
        blurScript.forEach(output);
        output.copyTo(blurredBitmap);
        bitmap.recycle();
        renderScript.destroy();
        return blurredBitmap;
    }
}
