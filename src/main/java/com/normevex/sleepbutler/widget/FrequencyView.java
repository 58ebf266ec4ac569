/*
 * Animated bar meter. Each character of the values attribute sets one bar's phase, and every frame
 * each bar's height follows a triangle wave between barHeightMin and barHeightMax, with one cycle
 * per mDuration milliseconds. The bars are centered horizontally and vertically. onDraw
 * invalidates itself, so the animation runs continuously from construction.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.normevex.sleepbutler.R;

public class FrequencyView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int[] mBars;

    private final long mStartTime;

    private final float mBarWidth;

    private final float mBarSpace;

    private final float mBarHeightMin;

    private final float mBarHeightMax;

    private final int mDuration;

    public FrequencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrequencyView);
        String values = typedArray.getString(R.styleable.FrequencyView_values);
        mBarWidth = typedArray.getDimension(R.styleable.FrequencyView_barWidth, 4);
        mBarSpace = typedArray.getDimension(R.styleable.FrequencyView_barSpace, 10);
        mBarHeightMin = typedArray.getDimension(R.styleable.FrequencyView_barHeightMin, 20);
        mBarHeightMax = typedArray.getDimension(R.styleable.FrequencyView_barHeightMax, 100);
        int color = typedArray.getColor(R.styleable.FrequencyView_color, Color.BLACK);
        mDuration = typedArray.getInt(R.styleable.FrequencyView_duration, 1000);
        typedArray.recycle();
        mPaint.setColor(color);
        if (values == null) {
            values = "1234";
        }
        int length = values.length();
        mBars = new int[length];
        for (int i = 0; i < length; i++) {
            char val = values.charAt(i);
            // Digit characters map to phases 0 to 9, e.g. '7' gives 7; a letter such as 'A' gives
            // (65 - 48) % 20 = 17.
            mBars[i] = ((int) val - 48) % 20;
        }
        mStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        long passed = System.currentTimeMillis() - mStartTime;
        // Fraction of the current cycle, from 0 up to but not including 1.
        float rate = (passed % mDuration) * 1f / mDuration;
        int barCount = mBars.length;
        float totalWidth = mBarWidth * barCount + mBarSpace * (barCount - 1);
        float start = width / 2f - totalWidth / 2f;
        for (int i = 0; i < barCount; i++) {
            float left = start + (mBarWidth + mBarSpace) * i;
            float right = left + mBarWidth;
            // Triangle wave: pos is 0 at phase 0 and 1 at phase 10; e.g. phase 3 at rate 0.25
            // gives 8, then |8 - 10| = 2, so pos is 0.8 and the height is 20 + 80 × 0.8 = 84.
            float pos = mBars[i] + rate * 20;
            pos %= 20;
            pos = Math.abs(pos - 10);
            pos = 10 - pos;
            pos /= 10;
            float barHeight = mBarHeightMin + (mBarHeightMax - mBarHeightMin) * pos;
            float top = (height - barHeight) / 2f;
            float bottom = top + barHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        invalidate();
    }
}
