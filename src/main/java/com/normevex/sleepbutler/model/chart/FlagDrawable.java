package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A flag image pinned to one x value of a chart, e.g. the sleep start and end marks.
 */
public class FlagDrawable {

    private final Drawable mDrawable;
    private final float mX;

    /**
     * @param drawable the flag image, drawn at its intrinsic size
     * @param x        the chart x value the flag stands on
     */
    public FlagDrawable(Drawable drawable, float x) {
        mDrawable = drawable;
        mX = x;
    }

    public float getX() {
        return mX;
    }

    /**
     * Draws the flag centred on posX with its bottom on bottomY.
     */
    public void draw(Canvas canvas, float posX, float bottomY) {
        if (mDrawable == null) {
            return;
        }
        int w = mDrawable.getIntrinsicWidth();
        int h = mDrawable.getIntrinsicHeight();
        int left = (int) (posX - w / 2f);
        int bottom = (int) bottomY;
        mDrawable.setBounds(left, bottom - h, left + w, bottom);
        mDrawable.draw(canvas);
    }
}
