/*
 * Draws a circular score gauge: a full background ring, an optional second-score arc, and the main
 * score arc. Each arc starts at the top and covers its score as a percentage of 360 degrees, and
 * an optional thumb drawable sits at the main arc's end. Colours, radius, ring width, direction
 * and animation length come from styled attributes read once in the constructor. Gradients are
 * built on the first draw that has a size, centred on the view, unless setters supply them first.
 * scoreTo records a start time so onDraw grows the arc over mDuration by invalidating itself each
 * frame, while setScore shows the value at once.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.normevex.sleepbutler.R;

public class ReportGradeView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mInit = false;
    /**
     * Start time of a scoreTo animation in milliseconds; -1 means no animation, so onDraw shows
     * mScore directly.
     */
    private long mAnimTime = -1;
    private float mScore;
    private int mSecondScore;

    private final float mRadius;

    private final float mRingWidth;
    private final Drawable mThumb;
    private final boolean mClockwise;
    private final int mDuration;
    private final int mBgdColorStart;
    private final int mBgdColorEnd;
    private final int mSecondColorStart;
    private final int mSecondColorEnd;
    private final int mColorStart;
    private final int mColorEnd;

    private LinearGradient mGradient;
    private LinearGradient mBgdGradient;
    private LinearGradient mSecondGradient;

    public ReportGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute is read with a default, and the TypedArray is recycled once all reads are
        // done, so no read may follow that call.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ReportGradeView);
        mScore = array.getInt(13, 67);
        mSecondScore = array.getInt(14, 0);
        mRadius = array.getDimension(2, 100);
        mRingWidth = array.getDimension(12, 4);
        mThumb = array.getDrawable(15);
        mClockwise = array.getBoolean(1, false);

        mDuration = array.getInt(0, 800);

        // A single base colour is the fallback for both ends of a gradient, so setting only that
        // attribute gives a solid ring.
        int color = array.getColor(3, 0xFF000000);
        mBgdColorStart = array.getColor(5, color);
        mBgdColorEnd = array.getColor(4, color);
        color = array.getColor(9, 0x0);
        mSecondColorStart = array.getColor(10, color);
        mSecondColorEnd = array.getColor(10, color);
        color = array.getColor(6, 0xFF000000);
        mColorStart = array.getColor(8, color);
        mColorEnd = array.getColor(7, color);
        array.recycle();

        // The paint colour is the last base colour read; the shader set before each draw in onDraw
        // takes over from it.
        mPaint.setColor(color);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke style draws the circle and arcs as a ring centred on mRadius, half the ring
        // width inside and half outside, and round caps round off the arc ends.
        mPaint.setStrokeWidth(mRingWidth);
    }

    public void scoreTo(float score) {
        mScore = score;
        mAnimTime = System.currentTimeMillis();
        invalidate();
    }

    public void setScore(float score) {
        mScore = score;
        mAnimTime = -1;
        invalidate();
    }

    public void setSecondScore(int score) {
        mSecondScore = score;
        invalidate();
    }

    /**
     * Replaces the main arc's shader for the next draw without requesting one; if it is set before
     * the first draw, init does not build the default.
     */
    public void setGradient(LinearGradient gradient) {
        mGradient = gradient;
    }

    public void setBgdGradient(LinearGradient gradient) {
        mBgdGradient = gradient;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }

        //横坐标
        float x = w / 2f;
        //纵坐标
        float y = h / 2f;
        // Builds the rect and default gradients only on the first draw with a nonzero size; later
        // size changes do not rebuild them.
        init(x, y);

        //背景
        mPaint.setShader(mBgdGradient);
        canvas.drawCircle(x, y, mRadius, mPaint);

        if (mSecondScore > 0) {
            //第二得分
            mPaint.setShader(mSecondGradient);
            // Angle 270 is the top in canvas coordinates and a positive sweep runs clockwise, so
            // anticlockwise mode negates it; a second score of 50 gives 180 degrees.
            float sweep = (mSecondScore / 100f) * 360;
            canvas.drawArc(mRect, 270, mClockwise ? sweep : -sweep, false, mPaint);
        }

        boolean animating = false;
        float score = mScore;
        // Progress r grows from 0 to 1, and t is clamped at mDuration so the last frame shows the
        // full score. The result is cast to int: with mScore 67, duration 800 and t 400 the arc
        // shows 33, which is 118.8 degrees.
        if (mAnimTime > 0 && mDuration > 0) {
            long t = System.currentTimeMillis() - mAnimTime;
            if (t < mDuration) {
                animating = true;
            } else {
                t = mDuration;
            }
            float r = ((float) t) / (float) mDuration;
            score = (int) (mScore * r);
        }
        //得分
        mPaint.setShader(mGradient);
        float sweep = (score / 100f) * 360;
        canvas.drawArc(mRect, 270, mClockwise ? sweep : -sweep, false, mPaint);
        if (score > 0) {
            if (mThumb != null) {
                // The thumb centre sits on the circle at the arc's end angle, converted to
                // radians. Clockwise with sweep 90 gives 0, the right side, and anticlockwise
                // gives 180, the left. A negative remainder still lands on the right point because
                // sin and cos are periodic.
                double ag = mClockwise ? (270 + sweep) % 360 : (270 - sweep) % 360;
                ag /= 360f;
                ag *= Math.PI * 2;
                float y1 = (float) (mRadius * Math.sin(ag));
                float x1 = (float) (mRadius * Math.cos(ag));
                float cx = x + x1;
                float cy = y + y1;

                // The bounds are centred on that point at the drawable's intrinsic size.
                int w1 = mThumb.getIntrinsicWidth() / 2;
                int h1 = mThumb.getIntrinsicHeight() / 2;
                mThumb.setBounds((int) (cx - w1), (int) (cy - h1), (int) (cx + w1), (int) (cy + h1));
                mThumb.draw(canvas);
            }
        }

        // Each frame of an animation schedules the next one until t reaches mDuration.
        if (animating) {
            invalidate();
        }
    }

    private void init(float x, float y) {
        if (mInit) {
            return;
        }

        mInit = true;
        // The rect bounds the circle of radius mRadius around the view centre, and drawArc strokes
        // along it.
        mRect.set(x - mRadius, y - mRadius, x + mRadius, y + mRadius);
        if (mBgdGradient == null) {
            // The gradients run horizontally from the ring's outer left edge to its outer right
            // edge, so colour changes from left to right whatever the arc angle.
            mBgdGradient = new LinearGradient(x - mRadius - mRingWidth * 0.5f, 0, x + mRadius + mRingWidth * 0.5f, 0,
                    new int[]{mBgdColorStart, mBgdColorEnd}, null, Shader.TileMode.REPEAT);
        }

        if (mGradient == null) {
            mGradient = new LinearGradient(x - mRadius - mRingWidth * 0.5f, 0, x + mRadius + mRingWidth * 0.5f, 0,
                    new int[]{mColorStart, mColorEnd}, null, Shader.TileMode.REPEAT);
        }

        if (mSecondGradient == null) {
            mSecondGradient = new LinearGradient(x - mRadius - mRingWidth * 0.5f, 0, x + mRadius + mRingWidth * 0.5f, 0,
                    new int[]{mSecondColorStart, mSecondColorEnd}, null, Shader.TileMode.REPEAT);
        }
    }
}
