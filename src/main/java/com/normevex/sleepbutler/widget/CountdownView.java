/*
 * Draws a ring that fills clockwise from the top over a set duration after start(), redrawing
 * itself until the sweep is complete.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.normevex.sleepbutler.R;

public class CountdownView extends View {
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float mRingWidth;
  private long mStartTime = 0;
  private int mDuration = 2000;
  private final RectF mRect = new RectF();

  public CountdownView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Colour comes from index 0 and ring width from index 1 of the CountdownView styleable,
    // defaulting to black and 4.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);
    mRingWidth = a.getDimension(1, 4);
    int color = a.getColor(0, Color.BLACK);
    a.recycle();

    mPaint.setStrokeCap(Paint.Cap.ROUND);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(mRingWidth);
    mPaint.setColor(color);
  }

  public void setDuration(int duration) {
    mDuration = duration;
  }

  public void start() {
    mStartTime = System.currentTimeMillis();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int w = getWidth();
    int h = getHeight();
    if (w == 0 || h == 0) {
      return;
    }

    // Inset by half the stroke so the whole ring stays inside the view.
    mRect.set(mRingWidth / 2, mRingWidth / 2, w - mRingWidth / 2, h - mRingWidth / 2);

    // Fraction of the duration elapsed, capped at 1: 500 ms into 2000 gives a 90-degree sweep.
    // Before start(), mStartTime is 0, so the full ring is drawn.
    float degree = (float) (System.currentTimeMillis() - mStartTime) / (float) mDuration;
    degree = Math.min(degree, 1.0f);
    canvas.drawArc(mRect, 270, 360f * degree, false, mPaint);
    if (degree < 1.0f) {
      invalidate();
    }
  }
}
