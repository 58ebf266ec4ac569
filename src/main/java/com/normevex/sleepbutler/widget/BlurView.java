/*
 * Shows a blurred, dimmed copy of another view across this view's bounds. setTarget picks the view
 * to copy and setBlur turns the effect on or off. While the effect is on, each draw renders the
 * target at one tenth scale into a small bitmap, blurs it with RenderScript's intrinsic blur, and
 * stretches it back over the whole view with bitmap filtering. Alpha animates to 0.5 when the blur
 * is drawn and back to 1 when it is cleared, and a draw with the effect off releases the held
 * bitmap.
 */
package com.normevex.sleepbutler.widget;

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
import android.view.View;

public class BlurView extends View {
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View mTarget;
    /**
     * Bitmap filtering smooths the tenfold upscale of the small blurred bitmap instead of showing
     * blocky pixels.
     */
    private PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
    private Bitmap mBlurBitmap = null;
    private boolean mIsBlur = false;

    public void setTarget(View view) {
        mTarget = view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsBlur && mTarget != null) {
            if (mBlurBitmap != null) {
                mBlurBitmap.recycle();
            }
            // For example, a 1080×1920 view gives a 108×192 bitmap, so the blur runs on far fewer
            // pixels and the upscale adds more softness; each side must be at least 10 px, because
            // createBitmap rejects a zero size.
            mBlurBitmap = Bitmap.createBitmap((int) (getWidth() * 0.1F), (int) (getHeight() * 0.1F), Bitmap.Config.ARGB_8888);
            Canvas blurCanvas = new Canvas(mBlurBitmap);
            blurCanvas.save();
            // Scaling before drawing the target makes the whole target fit into the reduced
            // bitmap.
            blurCanvas.scale(0.1f, 0.1F);
            mTarget.draw(blurCanvas);
            blurCanvas.restore();
            // blurBitmap recycles the bitmap passed in, so the field must take the returned
            // bitmap.
            mBlurBitmap = blurBitmap(getContext(), mBlurBitmap, 1F);
            ObjectAnimator.ofFloat(this, "alpha", 0.5F).setDuration(300).start();
            canvas.setDrawFilter(mDrawFilter);
            canvas.drawBitmap(mBlurBitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        } else {
            if (mBlurBitmap != null) {
                mBlurBitmap.recycle();
                mBlurBitmap = null;
                System.gc();
            }
        }
    }

    /**
     * Acts only on a change of state; the invalidate makes onDraw either build the blur or release
     * the bitmap.
     */
    public void setBlur(boolean blur) {
        if (mIsBlur != blur) {
            mIsBlur = blur;
            if (!blur) {
                ObjectAnimator.ofFloat(this, "alpha", 1.0F).setDuration(300).start();
            }
            invalidate();
        }
    }

    public boolean isBlur() {
        return mIsBlur;
    }


    /**
     * Returns a new bitmap the same size as source, blurred with the given radius, and recycles
     * source. ScriptIntrinsicBlur accepts radii above 0 up to 25, and U8_4 matches the four 8-bit
     * channels of ARGB_8888.
     */
    private static Bitmap blurBitmap(Context context, Bitmap source, float radius) {
        Bitmap blurBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, source);
        Allocation allOut = Allocation.createFromBitmap(rs, blurBitmap);
        blurScript.setRadius(radius);
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        allOut.copyTo(blurBitmap);
        source.recycle();
        rs.destroy();
        return blurBitmap;
    }
}
