package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Busy indicator of the pull-to-refresh header: a three-quarter arc turning once a second while
 * the view is shown.
 */
public class RefreshProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Rect mVisible = new Rect();

    public RefreshProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFF5B8CFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float stroke = Math.max(size / 10f, 1f);
        mPaint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        mRect.set(left, top, left + size - stroke * 2, top + size - stroke * 2);
        float angle = System.currentTimeMillis() % 1000 * 360f / 1000;
        canvas.drawArc(mRect, angle, 270, false, mPaint);
        // Keeps turning only while some of it is on screen; moving the header back in redraws it.
        if (isShown() && getGlobalVisibleRect(mVisible)) {
            postInvalidateOnAnimation();
        }
    }
}
