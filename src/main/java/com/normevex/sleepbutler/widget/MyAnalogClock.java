/*
 * Redraws follow the clock. Attaching runs the tick at once; the tick invalidates and then
 * schedules itself for the next whole minute. Detaching removes the pending tick. onDraw reads the
 * current time itself, so any other redraw also shows the right time. All sizes scale from the
 * smaller half-side of the view.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Small analog clock face showing the current time: a ring, twelve ticks and the hour and minute
 * hands. It redraws once a minute while attached.
 */
public class MyAnalogClock extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Next run at the start of the coming minute.
            long now = System.currentTimeMillis();
            // Example: at 12:00:45.300, now % 60000 is 45300, so the next run comes 14700 ms
            // later, at 12:01:00.
            postDelayed(this, 60_000 - now % 60_000);
        }
    };

    public MyAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Run directly rather than posted, so the current time is invalidated at once and the
        // chain starts.
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain, so a later attach starts one fresh chain instead of adding a second.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) return;
        // The stroke is a twelfth of the radius, at least 1 px. The ring is inset by one stroke so
        // its width stays inside the view.
        float stroke = Math.max(radius / 12f, 1f);

        mPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius - stroke, mPaint);
        for (int i = 0; i < 12; i++) {
            // sin drives x and -cos drives y, so angle 0 points up and the angle grows clockwise.
            // Each tick runs from 72% to 82% of the radius.
            double a = Math.PI * 2 * i / 12;
            float sin = (float) Math.sin(a);
            float cos = (float) Math.cos(a);
            canvas.drawLine(cx + sin * radius * 0.72f, cy - cos * radius * 0.72f,
                    cx + sin * radius * 0.82f, cy - cos * radius * 0.82f, mPaint);
        }

        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        // HOUR is 0 to 11 and the minutes are added as a fraction, so the hour hand moves through
        // the hour: 3:30 gives 3.5, a turn of 3.5/12.
        float hour = now.get(Calendar.HOUR) + minute / 60f;
        mPaint.setStrokeWidth(stroke * 1.5f);
        drawHand(canvas, cx, cy, hour / 12f, radius * 0.45f);
        mPaint.setStrokeWidth(stroke);
        // The minute hand moves in whole minutes, in step with the once-a-minute redraw.
        drawHand(canvas, cx, cy, minute / 60f, radius * 0.65f);
    }

    /**
     * turn is the share of a full circle from twelve o'clock, clockwise.
     */
    private void drawHand(Canvas canvas, float cx, float cy, float turn, float length) {
        double a = Math.PI * 2 * turn;
        canvas.drawLine(cx, cy, cx + (float) Math.sin(a) * length, cy - (float) Math.cos(a) * length, mPaint);
    }
}
