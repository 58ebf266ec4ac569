/*
 * Shows three progress levels as drawables that fill the view from the bottom up, each to a height
 * in proportion to its value out of 100. setProgress stores the levels and invalidates. onDraw
 * then renders the second and third drawables into mTopBitmap, renders the first into mBitmap,
 * composites the top layer over it with the SRC_ATOP paint and draws the result. Both bitmaps are
 * created at the first nonzero size and reused after that.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.normevex.sleepbutler.R;

public class VerticalProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable mFirstDrawable;
    private final Drawable mSecondDrawable;
    private final Drawable mThirdDrawable;

    /**
     * Full scale for all three levels; setProgress does not clamp, so a level above 100 puts the
     * drawable's top above the view.
     */
    private final int mMax = 100;
    private int mProgress = 0;
    private int mSecondProgress = 0;
    private int mThirdProgress = 0;

    private Bitmap mTopBitmap = null, mBitmap = null;


    public VerticalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerticalProgressView);
        mFirstDrawable = array.getDrawable(0);
        mSecondDrawable = array.getDrawable(1);
        mThirdDrawable = array.getDrawable(2);
        array.recycle();

        // the first progress is only drawn where the top layer already has pixels
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void setProgress(int progress, int secondProgress, int thirdProgress) {
        mProgress = progress;
        mSecondProgress = secondProgress;
        mThirdProgress = thirdProgress;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        if (width == 0 || height == 0)
            return;

        check(width, height);

        drawTop(width, height);
        canvas.drawBitmap(drawProgress(width, height), 0, 0, null);
    }

    private Bitmap drawProgress(int width, int height) {
        final Bitmap bitmap = mBitmap;
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // Integer arithmetic: with height 200 and progress 30 the top is 200 - 6000 / 100 = 140,
        // so the bottom 60 px are filled.
        mFirstDrawable.setBounds(0, height - mProgress * height / mMax, width, height);
        mFirstDrawable.draw(canvas);
        // SRC_ATOP keeps top-layer pixels only where the first drawable has already painted, and
        // leaves the first drawable's own pixels where the top layer is empty.
        canvas.drawBitmap(mTopBitmap, 0, 0, mPaint);

        return bitmap;
    }

    private void drawTop(int width, int height) {
        final Bitmap bitmap = mTopBitmap;
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        mSecondDrawable.setBounds(0, height - mSecondProgress * height / mMax, width, height);
        mSecondDrawable.draw(canvas);

        // Drawn after the second drawable, so where both cover the same rows the third one is on
        // top.
        mThirdDrawable.setBounds(0, height - mThirdProgress * height / mMax, width, height);
        mThirdDrawable.draw(canvas);
    }

    private void check(int width, int height) {
        if (mTopBitmap == null || mBitmap == null) {
            mTopBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }
}
