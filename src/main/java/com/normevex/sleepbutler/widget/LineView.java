/*
 * Draws one straight line through the view's center, horizontal or vertical, with color, width and
 * an optional dash pattern taken from XML attributes.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.normevex.sleepbutler.R;

public class LineView extends View {

    public static final int ORIENTATION_HORIZONTAL = 0;

    public static final int ORIENTATION_VERTICAL = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int mOrientation;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineView);
        int color = typedArray.getColor(R.styleable.LineView_lineColor, Color.BLACK);
        float lineWidth = typedArray.getDimension(R.styleable.LineView_lineWidth, 1);
        float lineDash1 = typedArray.getDimension(R.styleable.LineView_lineDash1, 0);
        float lineDash2 = typedArray.getDimension(R.styleable.LineView_lineDash2, 0);
        mOrientation = typedArray.getColor(R.styleable.LineView_lineOrientation, ORIENTATION_HORIZONTAL);
        typedArray.recycle();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(lineWidth);
        // The dash applies only when both lengths are positive, e.g. 6 and 4 give 6 px dashes with
        // 4 px gaps; otherwise the line is solid.
        if (lineDash1 > 0 && lineDash2 > 0) {
            mPaint.setPathEffect(new DashPathEffect(new float[]{lineDash1, lineDash2}, 0));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Nothing is drawn before layout gives the view a size.
        if (width == 0 || height == 0) {
            return;
        }
        // Any orientation value other than 1 draws a horizontal line.
        if (mOrientation == ORIENTATION_VERTICAL) {
            float x = width / 2f;
            canvas.drawLine(x, 0, x, height, mPaint);
        } else {
            float y = height / 2f;
            canvas.drawLine(0, y, width, y, mPaint);
        }
    }
}
