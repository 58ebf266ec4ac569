/*
 * Displays an image scaled to the view's width while decoding only the visible band through a
 * BitmapRegionDecoder. setImage reads the dimensions and opens the decoder, then requests layout
 * so onMeasure can derive the scale and the height of the window mRect in image pixels. Each draw
 * decodes that window into a reused bitmap and scales it onto the canvas. It then moves the window
 * down and redraws, scrolling on its own to the bottom of the image, while computeScroll can set
 * the window from a Scroller instead.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ScrollLongImageView extends View {
    private int mViewHeight, mImageHeight, mImageWidth, mViewWidth;
    private float mScale;
    private final Matrix mMatrix = new Matrix();
    /**
     * Visible window in image pixels, as passed to the region decoder.
     */
    private Rect mRect = new Rect();
    private BitmapFactory.Options mOption = new BitmapFactory.Options();
    private Bitmap mBitmap;
    private Scroller mScroller;
    private BitmapRegionDecoder mDecode;

    public ScrollLongImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLongImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
    }

    public void setImage(InputStream in) {
        // The first pass reads only the dimensions, from a mark the region decoder returns to.
        // inJustDecodeBounds is cleared before region decoding, and RGB_565 uses 2 bytes per pixel.
        in = new BufferedInputStream(in);
        in.mark(Integer.MAX_VALUE);
        mOption.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, mOption);
        this.mImageWidth = mOption.outWidth;
        this.mImageHeight = mOption.outHeight;

        mOption.inMutable = true;
        mOption.inPreferredConfig = Bitmap.Config.RGB_565;
        mOption.inJustDecodeBounds = false;
        try {
            in.reset();
            mDecode = BitmapRegionDecoder.newInstance(in, false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();

        mRect.top = 0;
        mRect.left = 0;
        mRect.right = mImageWidth;

        //缩放
        mScale = (float) mViewWidth / mImageWidth;
        // The window height is the view height in image pixels: a 1080 by 1920 view showing a
        // 720-wide image has scale 1.5 and a window 1280 rows tall.
        mRect.bottom = (int) (this.mViewHeight / mScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDecode == null) {
            return;
        }


        // Passing the previous bitmap as inBitmap lets the decoder reuse its memory, which is why
        // inMutable is set.
        mOption.inBitmap = mBitmap;
        mBitmap = mDecode.decodeRegion(mRect, mOption);
        mMatrix.reset();
        mMatrix.setScale(mScale, mScale);
        canvas.drawBitmap(mBitmap, mMatrix, null);

        // Moves the window down one image row per frame and redraws until its bottom reaches the
        // image height; at scale 1.5 that is 1.5 screen pixels per frame.
        if (mRect.bottom < mImageHeight) {
            mRect.top = mRect.top + 1;
            mRect.bottom = mRect.bottom + 1;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.isFinished()) {
            return;
        }

        // While the Scroller runs, its y position becomes the window top and the window keeps its
        // height.
        if (mScroller.computeScrollOffset()) {
            mRect.top = mScroller.getCurrY();
            mRect.bottom = mRect.top + (int) (mViewHeight / mScale);
            invalidate();
        }
    }
}
