/*
 * Fades a drawable in like a sunrise by changing the alpha of every captured pixel over a timed
 * animation. Nothing is drawn until start records a start time. After that, each onDraw captures
 * the drawable into mPixels when needed, shifts each pixel's alpha by an offset that grows with
 * elapsed time, builds a bitmap from mColors, and invalidates again until the duration has passed.
 * mPixels and mColors always hold width times height entries because init sizes them together.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.tool.Lig;

public class SunriseView extends View {
    private final Drawable mDrawable;
    private int mDuration = 2000;
    private int[] mPixels;
    private int[] mColors;
    /**
     * -1 means start has not been called, and onDraw draws nothing while it holds this value.
     */
    private long mStartTime = -1;
    private boolean init = false;

    public SunriseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SunriseView);
        mDrawable = array.getDrawable(0);
        array.recycle();
    }

    public void start(int duration) {
        mDuration = duration;
        mStartTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int w = getWidth();
        final int h = getHeight();
        if (mStartTime == -1 || w <= 0 || h <= 0)
            return;

        // The drawable is captured into pixels at the size of the first draw, and captured
        // again whenever the size changes.
        if (!init || mDrawable.getBounds().width() != w || mDrawable.getBounds().height() != h)
            init(w, h);

        final long current = System.currentTimeMillis();
        // Elapsed fraction, capped at 1 so the last frame keeps the final alpha; for duration 2000
        // and 500 ms elapsed it is 0.25, which gives an offset of -128 below.
        final float percent = Math.min((float) (current - mStartTime) / mDuration, 1);
        // alpha offset goes from -256 to 256 over the duration
        final float a = 256 * percent * 2 - 256;
        Lig.d("light", a);

        for (int i = 0; i < mPixels.length; i++) {
            final int pixel = mPixels[i];
            final int oA = Color.alpha(pixel);
            final int r = Color.red(pixel);
            final int g = Color.green(pixel);
            final int b = Color.blue(pixel);

            // The offset is added to the pixel's own alpha and then clamped, so alpha 200 becomes
            // 72 at offset -128, and becomes 255 once the offset passes 55.
            final int nA = check((int) (oA + a));
            if (i == 100)
                Lig.d("color", i, oA, nA);
            mColors[i] = Color.argb(nA, r, g, b);
        }

        final Bitmap bitmap = Bitmap.createBitmap(mColors, w, h, Bitmap.Config.ARGB_8888);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (percent < 1)
            invalidate();
    }

    private void init(int w, int h) {
        init = true;
        final Bitmap background = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(background);
        // Setting the bounds to the capture size is what lets onDraw compare them with the current
        // size and notice a resize.
        mDrawable.setBounds(0, 0, w, h);
        mDrawable.draw(c);

        mPixels = new int[w * h];
        mColors = new int[mPixels.length];
        background.getPixels(mPixels, 0, w, 0, 0, w, h);
    }

    /**
     * Clamps a channel value into 0 to 255, so -40 becomes 0 and 300 becomes 255.
     */
    private int check(int quality) {
        return quality < 0 ? 0 : Math.min(quality, 0xff);
    }
}
