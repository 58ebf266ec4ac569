/*
 * Draws a BMI gauge as an arc of minor ticks from mScaleMin to mScaleMax, starting at mStartAngle
 * and sweeping mSweepAngle degrees. Five major ticks with labels sit at fixed BMI boundaries, and
 * a rotated bitmap pointer is drawn when one is set. Ticks up to the shown value take colours from
 * a gradient across four bands, and ticks above it use the background colour. setBmi stamps the
 * time; when an animation duration is set, onDraw moves the shown value from the lowest boundary
 * toward the target and redraws until it gets there.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.normevex.sleepbutler.R;

import java.text.DecimalFormat;

public class BmiView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mTextFormat = new DecimalFormat();
    /**
     * Major tick positions; label i is drawn in mBmiColors[i].
     */
    private final float[] mBmiIndexes = new float[]{10, 18.5F, 24, 28, 30};
    private final int[] mBmiColors;
    private final int mStartAngle;
    private final int mSweepAngle;
    private final float mScaleMin;
    private final float mScaleMax;
    private final float mScaleCount;
    private final float mPointerRadius;
    private final float mTextRadius;
    private final Drawable mPointer;
    private final float mKeyScaleLength;
    private final float mScaleLength;
    private final int mColorBackground;
    private final int mAnimDuration;
    /**
     * Stays -1 until setBmi is called, so the elapsed time is large enough that the animation
     * fraction clamps to 1.
     */
    private long mUpdateTime = -1;
    private float mBmi;

    public BmiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The numeric indexes are positions in the BmiView styleable array, so they depend on the
        // order in which its attributes are declared.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BmiView);
        mColorBackground = ta.getInt(2, 0x44AFAFAF);
        mStartAngle = ta.getInt(15, 180);
        mSweepAngle = ta.getInt(16, 180);
        mScaleMin = ta.getFloat(13, 10);
        mScaleMax = ta.getFloat(12, 30.0F);
        mScaleCount = ta.getFloat(10, 40.0F);
        mAnimDuration = ta.getInt(1, 0);
        float scaleWidth = ta.getDimension(14, 4F);
        mScaleLength = ta.getDimension(11, 28F);
        mKeyScaleLength = ta.getDimension(7, 40F);
        mTextRadius = ta.getDimension(17, 200F);
        float textSize = ta.getDimensionPixelSize(18, 28);
        mPointer = ta.getDrawable(8);
        mPointerRadius = ta.getDimension(9, 200);
        mBmi = ta.getFloat(0, 0);

        int level1Color = ta.getInt(6, 0xFFAED581);
        int level2Color = ta.getInt(5, 0xFF00E676);
        int level3Color = ta.getInt(4, 0xFFFF9100);
        int level4Color = ta.getInt(3, 0xFFDD2C00);
        // The last colour is repeated so that the fifth boundary and colour lookups up to index 4
        // stay inside the array.
        mBmiColors = new int[]{level1Color, level2Color, level3Color, level4Color, level4Color};
        ta.recycle();

        mPaint.setStrokeWidth(scaleWidth);
        mTextPaint.setTextSize(textSize);

        mTextFormat.setMinimumFractionDigits(0);
        mTextFormat.setMaximumFractionDigits(1);
    }

    public void setBmi(float bmi) {
        this.mBmi = bmi;
        mUpdateTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();

        if (width == 0 || height == 0) {
            return;
        }

        float perc = 1;

        if (mAnimDuration > 0) {
            // With a duration of 1000 ms, 250 ms after setBmi(22) perc is 0.25, so updateBmi = 10
            // + 12 × 0.25 = 13.
            perc = Math.min((System.currentTimeMillis() - mUpdateTime) / (float) mAnimDuration, 1);
        }
        float updateBmi = mBmiIndexes[0] + (mBmi - mBmiIndexes[0]) * perc;

        float centerX = width >> 1;
        float centerY = height >> 1;

        // Major ticks start at half the width, which is the left and right edges, and run inward
        // by mKeyScaleLength.
        float majorScaleInnerRadius = width / 2.0F;
        float majorScaleOuterRadius = majorScaleInnerRadius - mKeyScaleLength;

        // Centres the minor ticks inside the span of the major ticks: with lengths 40 and 28, they
        // run from 6 px to 34 px inside the edge.
        float minorScaleInnerRadius = majorScaleInnerRadius - (mKeyScaleLength - mScaleLength) / 2;
        float minorScaleOuterRadius = minorScaleInnerRadius - mScaleLength;

        // With the defaults the step is (30 − 10) / 40 = 0.5, and the loop's <= draws 41 ticks,
        // which include both ends.
        float interval = (mScaleMax - mScaleMin) / mScaleCount;

        for (int i = 0; i <= mScaleCount; i++) {
            float scaleValue = mScaleMin + i * interval;
            int color = getGradientBmiColor(updateBmi, scaleValue);
            double radian = getRadian(scaleValue);
            drawScale(canvas, radian, centerX, centerY, minorScaleInnerRadius, minorScaleOuterRadius, color);
        }

        for (int i = 0; i < mBmiIndexes.length; i++) {
            float bmi = mBmiIndexes[i];
            int color = getGradientBmiColor(updateBmi, bmi);
            double radian = getRadian(bmi);
            drawScale(canvas, radian, centerX, centerY, majorScaleInnerRadius, majorScaleOuterRadius, color);
            drawText(canvas, getText(i), centerX, centerY, radian, mBmiColors[i]);
        }

        drawPointer(canvas, updateBmi, centerX, centerY);

        // Keeps requesting frames until the animated value reaches the target.
        if (perc < 1) {
            invalidate();
        }
    }

    /**
     * Ticks above the shown value get the background colour. Otherwise the keys are 10, the
     * midpoints between boundaries, and 30, which with the defaults gives 10, 14.25, 21.25, 26,
     * 29, 30. low is the last of the first five keys at or below scaleValue, and the colour blends
     * from mBmiColors[low−1] to mBmiColors[low]. For 18, low = 1 and perc = (18 − 14.25) / 7 ≈
     * 0.54 between level 1 and level 2. Below 14.25 or from 29 up, both colours are the same, so a
     * perc outside 0–1 leaves the colour unchanged.
     */
    private int getGradientBmiColor(float bmi, float scaleValue) {

        if (scaleValue > bmi) {
            return mColorBackground;
        }

        float[] keys = new float[6];
        keys[0] = mBmiIndexes[0];

        for (int i = 0; i < 4; i++) {
            keys[i + 1] = (mBmiIndexes[i] + mBmiIndexes[i + 1]) / 2;
        }

        keys[5] = mBmiIndexes[4];

        int low = 0;
        for (int i = 0; i < 5; i++) {
            if (scaleValue >= keys[i]) {
                low = i;
            } else {
                break;
            }
        }

        float leftKey = keys[low];
        float rightKey = keys[low + 1];

        int leftColor = mBmiColors[Math.max(low - 1, 0)];
        int rightColor = mBmiColors[low];

        float perc;

        // Avoids dividing by zero when two neighbouring keys are equal.
        if (leftKey == rightKey) {
            perc = 0;
        } else {
            perc = (scaleValue - leftKey) / (rightKey - leftKey);
        }

        return Color.argb(
                gradient(Color.alpha(leftColor), Color.alpha(rightColor), perc),
                gradient(Color.red(leftColor), Color.red(rightColor), perc),
                gradient(Color.green(leftColor), Color.green(rightColor), perc),
                gradient(Color.blue(leftColor), Color.blue(rightColor), perc)
        );
    }

    /**
     * Labels show at most one decimal, so 18.5 stays "18.5" and 24 becomes "24"; the first label
     * gets a ≤ prefix and the last a ≥ prefix.
     */
    private String getText(int position) {
        float bmi = mBmiIndexes[position];
        String text = mTextFormat.format(bmi);
        if (position == 0) {
            return "\u2264" + text;
        } else if (position == mBmiIndexes.length - 1) {
            return "\u2265" + text;
        } else {
            return text;
        }
    }

    private void drawText(Canvas canvas, String text, float centerX, float centerY, double radian, int color) {
        float x = (float) (centerX + Math.cos(radian) * mTextRadius);
        float y = (float) (centerY + Math.sin(radian) * mTextRadius);
        float width = mTextPaint.measureText(text) / 2;
        // The text runs along a line perpendicular to the radius, centred on (x, y)
        float x1 = (float) (x - (centerY - y) * width / Math.sqrt(square(centerX - x) + square(centerY - y)));
        float y1 = (float) (y + (centerX - x) * width / Math.sqrt(square(centerX - x) + square(centerY - y)));
        float x2 = (float) (x + (centerY - y) * width / Math.sqrt(square(centerX - x) + square(centerY - y)));
        float y2 = (float) (y - (centerX - x) * width / Math.sqrt(square(centerX - x) + square(centerY - y)));

        // Each end lies half the text width from (x, y). At the top of the arc, where y = centerY
        // − radius, x1 = x − width and x2 = x + width, so the text reads left to right and
        // upright.
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);

        mTextPaint.setColor(color);
        canvas.drawTextOnPath(text, path, 0, 0, mTextPaint);
    }

    /**
     * Only BitmapDrawable pointers are drawn, and the value is clamped to the scale range.
     */
    private void drawPointer(Canvas canvas, float updateBmi, float centerX, float centerY) {
        if (mPointer == null) {
            return;
        }
        if (mPointer instanceof BitmapDrawable) {
            Matrix matrix = new Matrix();
            Bitmap bitmap = ((BitmapDrawable) mPointer).getBitmap();
            float progress = minMax(updateBmi, mScaleMin, mScaleMax);
            float offsetX = bitmap.getWidth() >> 1;
            float offsetY = bitmap.getHeight() >> 1;
            float degree = mStartAngle + mSweepAngle * ((progress - mScaleMin) / (mScaleMax - mScaleMin));
            // A rotation of 90 plus the angle turns an upward-pointing image to point away from
            // the centre; at 270° it is 360°, so the image is not rotated.
            matrix.setRotate(90 + degree, offsetX, offsetY);
            double radian = degree * Math.PI / 180;
            float centerRight = (float) (centerX + Math.cos(radian) * mPointerRadius);
            float centerBottom = (float) (centerY + Math.sin(radian) * mPointerRadius);
            float left = centerRight - offsetX;
            float top = centerBottom - offsetY;
            // Moves the image so its centre lands mPointerRadius from the view centre.
            matrix.postTranslate(left, top);
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    /**
     * Draws a radial line at the given angle between two distances from the centre.
     */
    private void drawScale(Canvas canvas, double radian, float centerX, float centerY, float innerRadius, float outerLength, int color) {
        float startX = (float) (centerX + Math.cos(radian) * innerRadius);
        float startY = (float) (centerY + Math.sin(radian) * innerRadius);
        float stopX = (float) (centerX + Math.cos(radian) * outerLength);
        float stopY = (float) (centerY + Math.sin(radian) * outerLength);
        mPaint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, mPaint);
    }

    /**
     * Maps a scale value to an angle linearly without clamping. With the defaults, 20 gives
     * progress 0.5, then 270°, which on the y-down canvas points straight up.
     */
    private double getRadian(float currentScaleValue) {
        float progress = (currentScaleValue - mScaleMin) / (mScaleMax - mScaleMin);
        float degree = mStartAngle + mSweepAngle * progress;
        return degree * Math.PI / 180;
    }

    private float minMax(float value, float min, float max) {
        if (value < min) {
            return min;
        } else {
            return Math.min(value, max);
        }
    }

    /**
     * Linear interpolation of one colour channel, truncated to an int.
     */
    private int gradient(int start, int end, float perc) {
        return (int) (start + perc * (end - start));
    }

    private float square(float v) {
        return v * v;
    }
}
