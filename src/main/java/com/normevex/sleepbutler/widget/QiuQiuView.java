package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marker strip of the week report: a thin line across the view and a ball on it at the selected
 * day's x, set with setQiuQiuCenterX.
 */
public class QiuQiuView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCenterX = -1;

    public QiuQiuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * x in this view's pixels; a negative x hides the ball.
     */
    public void setQiuQiuCenterX(float x) {
        mCenterX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float radius = getHeight() / 3f;
        mPaint.setColor(0x33FFFFFF);
        mPaint.setStrokeWidth(Math.max(getHeight() / 12f, 1f));
        canvas.drawLine(0, cy, getWidth(), cy, mPaint);
        if (mCenterX >= 0) {
            mPaint.setColor(0xFF5B8CFF);
            canvas.drawCircle(mCenterX, cy, radius, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(mCenterX, cy, radius / 2.5f, mPaint);
        }
    }
}
