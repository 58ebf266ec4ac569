package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Plain stand-in for MPAndroidChart's XAxisRenderer, written for this app: x labels, vertical
 * grid lines and the x axis line. While zoomed or panned the labels follow the visible x range.
 */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;
    protected RectF mGridClippingRect = new RectF();

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void computeAxis(float min, float max) {
        if (mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOutX()) {
            MPPointD left = mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
            MPPointD right = mTrans.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
            // Takes no inverted flag, so min and max are never swapped here, whereas
            // MPAndroidChart swaps them for an inverted axis.
            min = (float) left.x;
            max = (float) right.x;
        }
        computeAxisValues(min, max);
    }

    /**
     * Height the labels take below or above the content.
     */
    public float getRequiredHeightSpace() {
        setupLabelPaint();
        return Utils.calcTextHeight(mAxisLabelPaint, "Q") + mXAxis.getYOffset() * 2f;
    }

    /**
     * The rect that grid lines and data are drawn in: the content rect.
     */
    public RectF getGridClippingRect() {
        // Unlike MPAndroidChart, the rect is not widened by the grid line width here, so half of a
        // grid line lying on a content edge is cut off.
        mGridClippingRect.set(mViewPortHandler.getContentRect());
        return mGridClippingRect;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        float yOffset = mXAxis.getYOffset();
        switch (mXAxis.getPosition()) {
            case TOP:
                drawLabels(c, mViewPortHandler.contentTop() - yOffset);
                break;
            case TOP_INSIDE:
                drawLabels(c, mViewPortHandler.contentTop() + yOffset + textHeight);
                break;
            case BOTTOM:
                drawLabels(c, mViewPortHandler.contentBottom() + yOffset + textHeight);
                break;
            case BOTTOM_INSIDE:
                drawLabels(c, mViewPortHandler.contentBottom() - yOffset);
                break;
            default:
                drawLabels(c, mViewPortHandler.contentTop() - yOffset);
                drawLabels(c, mViewPortHandler.contentBottom() + yOffset + textHeight);
                break;
        }
    }

    /**
     * Labels centred on their x, kept inside the chart's width.
     */
    private void drawLabels(Canvas c, float baseline) {
        float[] pts = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[0] = mXAxis.mEntries[i];
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            if (!mViewPortHandler.isInBoundsX(pts[0])) {
                continue;
            }
            String label = mXAxis.getFormattedLabel(i);
            if (label == null || label.isEmpty()) {
                continue;
            }
            float half = Utils.calcTextWidth(mAxisLabelPaint, label) / 2f;
            // Every label is clamped and none is rotated here, whereas MPAndroidChart clamps only
            // the first and last label, when avoidFirstLastClipping is enabled, and rotates labels
            // by the axis's label rotation angle.
            float x = Math.max(half, Math.min(pts[0], mViewPortHandler.getChartWidth() - half));
            c.drawText(label, x, baseline, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        int save = c.save();
        c.clipRect(getGridClippingRect());
        setupGridPaint();
        float[] pts = new float[2];
        Path path = new Path();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[0] = mXAxis.mEntries[i];
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            path.reset();
            path.moveTo(pts[0], mViewPortHandler.contentBottom());
            path.lineTo(pts[0], mViewPortHandler.contentTop());
            c.drawPath(path, mGridPaint);
        }
        c.restoreToCount(save);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        setupAxisLinePaint();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE
                || position == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE
                || position == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }
}
