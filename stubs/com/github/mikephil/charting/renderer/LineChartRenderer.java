/*
 * Draws line data sets much as MPAndroidChart's LineChartRenderer does, but getFillLinePosition
 * takes the fill line from the axis range, while the library asks each data set's fill formatter
 * for it.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Plain stand-in for MPAndroidChart's LineChartRenderer, written for this app. Each visible line
 * data set is drawn by its mode (straight or stepped lines, cubic or horizontal bezier) into a
 * bitmap of the chart's size (mBitmapCanvas), which is then drawn onto the chart. Fills go down
 * (or up) to the fill line: 0 when the axis range crosses it, else the nearer axis end.
 */
public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected LineChart mChart;
    protected Bitmap mDrawBitmap;
    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        LineData data = mChart.getLineData();
        if (width <= 0 || height <= 0 || data == null) {
            return;
        }
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
        c.drawBitmap(mDrawBitmap, 0, 0, null);
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        // No dash path effect is ever set on the paint, so a set with dashed lines enabled is
        // still drawn solid, unlike the library.
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        switch (dataSet.getMode()) {
            case CUBIC_BEZIER:
                drawCubicBezier(dataSet);
                break;
            case HORIZONTAL_BEZIER:
                drawHorizontalBezier(dataSet);
                break;
            default:
                drawLinear(c, dataSet);
                break;
        }
    }

    /**
     * Straight lines between the points, or horizontal-then-vertical steps in STEPPED mode.
     */
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        boolean stepped = dataSet.getMode() == LineDataSet.Mode.STEPPED;
        mXBounds.set(mChart, dataSet);

        if (dataSet.isDrawFilledEnabled()) {
            drawLinearFill(c, dataSet, trans, mXBounds);
        }

        // Built as one path in a single colour, while the library draws the line segment by
        // segment and can give each segment its own colour.
        Path path = new Path();
        Entry prev = dataSet.getEntryForIndex(mXBounds.min);
        if (prev == null) {
            return;
        }
        path.moveTo(prev.getX(), prev.getY() * phaseY);
        for (int i = mXBounds.min + 1; i <= mXBounds.min + mXBounds.range; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (e == null) {
                break;
            }
            if (stepped) {
                path.lineTo(e.getX(), prev.getY() * phaseY);
            }
            path.lineTo(e.getX(), e.getY() * phaseY);
            prev = e;
        }
        trans.pathValueToPixel(path);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        (dataSet.isDashedLineEnabled() ? mBitmapCanvas : c).drawPath(path, mRenderPaint);
    }

    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, XBounds bounds) {
        float phaseY = mAnimator.getPhaseY();
        float fillMin = getFillLinePosition(dataSet);
        Entry first = dataSet.getEntryForIndex(bounds.min);
        if (first == null) {
            return;
        }
        Path path = new Path();
        path.moveTo(first.getX(), fillMin);
        float lastX = first.getX();
        for (int i = bounds.min; i <= bounds.min + bounds.range; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (e == null) {
                break;
            }
            path.lineTo(e.getX(), e.getY() * phaseY);
            lastX = e.getX();
        }
        path.lineTo(lastX, fillMin);
        path.close();
        trans.pathValueToPixel(path);
        drawFilledPath(c, path, dataSet);
    }

    /**
     * A smooth curve whose control points follow the neighbouring points, scaled by the cubic
     * intensity.
     */
    protected void drawCubicBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        float intensity = dataSet.getCubicIntensity();

        cubicPath.reset();
        if (mXBounds.range >= 1) {
            Entry prevPrev;
            Entry prev = dataSet.getEntryForIndex(Math.max(mXBounds.min - 1, 0));
            Entry cur = dataSet.getEntryForIndex(mXBounds.min);
            cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);
            for (int j = mXBounds.min + 1; j <= mXBounds.min + mXBounds.range; j++) {
                prevPrev = prev;
                prev = cur;
                cur = dataSet.getEntryForIndex(j);
                Entry next = dataSet.getEntryForIndex(Math.min(j + 1, dataSet.getEntryCount() - 1));

                float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                float curDx = (next.getX() - prev.getX()) * intensity;
                float curDy = (next.getY() - prev.getY()) * intensity;
                cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                        cur.getX() - curDx, (cur.getY() - curDy) * phaseY,
                        cur.getX(), cur.getY() * phaseY);
            }
        }
        strokeAndFillCubic(dataSet, trans);
    }

    /**
     * A smooth curve whose control points sit half way between the points, so it leaves and
     * reaches every point horizontally.
     */
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);

        cubicPath.reset();
        if (mXBounds.range >= 1) {
            Entry prev = dataSet.getEntryForIndex(mXBounds.min);
            cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);
            for (int j = mXBounds.min + 1; j <= mXBounds.min + mXBounds.range; j++) {
                Entry cur = dataSet.getEntryForIndex(j);
                float middleX = prev.getX() + (cur.getX() - prev.getX()) / 2f;
                cubicPath.cubicTo(middleX, prev.getY() * phaseY, middleX, cur.getY() * phaseY,
                        cur.getX(), cur.getY() * phaseY);
                prev = cur;
            }
        }
        strokeAndFillCubic(dataSet, trans);
    }

    private void strokeAndFillCubic(ILineDataSet dataSet, Transformer trans) {
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(cubicPath);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
    }

    /**
     * Closes the value-space spline down to the fill line, converts it to pixels and fills it.
     */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {
        Entry first = dataSet.getEntryForIndex(bounds.min);
        Entry last = dataSet.getEntryForIndex(bounds.min + bounds.range);
        if (first == null || last == null) {
            return;
        }
        float fillMin = getFillLinePosition(dataSet);
        spline.lineTo(last.getX(), fillMin);
        spline.lineTo(first.getX(), fillMin);
        spline.close();
        trans.pathValueToPixel(spline);
        drawFilledPath(c, spline, dataSet);
    }

    private float getFillLinePosition(ILineDataSet dataSet) {
        YAxis axis = mChart.getAxis(dataSet.getAxisDependency());
        float min = Math.min(axis.mAxisMinimum, axis.mAxisMaximum);
        float max = Math.max(axis.mAxisMinimum, axis.mAxisMaximum);
        if (min <= 0f && max >= 0f) {
            return 0f;
        }
        return min > 0f ? min : max;
    }

    private void drawFilledPath(Canvas c, Path path, ILineDataSet dataSet) {
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(path);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setStyle(Paint.Style.FILL);
            fill.setColor(dataSet.getFillColor());
            fill.setAlpha(dataSet.getFillAlpha());
            c.drawPath(path, fill);
        }
    }

    /**
     * Value labels above the points of data sets that draw values, while few enough are shown.
     */
    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount() * mViewPortHandler.getScaleX()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setColor(set.getValueTextColor());
            // The library offsets labels by 1.75 times the circle radius, halved when circles are
            // off, rather than by the radius plus half the text size.
            float offset = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + mValuePaint.getTextSize() / 2f;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            for (int i = mXBounds.min; i <= mXBounds.min + mXBounds.range; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] pts = new float[]{e.getX(), e.getY() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(pts);
                // Only the x bound is checked; the library also skips points outside the content's
                // vertical bounds.
                if (!mViewPortHandler.isInBoundsX(pts[0])) {
                    continue;
                }
                c.drawText(set.getValueFormatter().getPointLabel(e), pts[0], pts[1] - offset, mValuePaint);
            }
        }
    }

    /**
     * Circles on the points of data sets that draw circles, with a white hole if enabled.
     */
    @Override
    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            float radius = set.getCircleRadius();
            for (int i = mXBounds.min; i <= mXBounds.min + mXBounds.range; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] pts = new float[]{e.getX(), e.getY() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(pts);
                if (!mViewPortHandler.isInBoundsX(pts[0])) {
                    continue;
                }
                mCirclePaint.setColor(set.getCircleColor(i));
                c.drawCircle(pts[0], pts[1], radius, mCirclePaint);
                // The hole is always white at half the circle radius, while the library uses the
                // set's circle hole colour and hole radius.
                if (set.isDrawCircleHoleEnabled()) {
                    mCirclePaint.setColor(Color.WHITE);
                    c.drawCircle(pts[0], pts[1], radius / 2f, mCirclePaint);
                }
            }
        }
    }
}
