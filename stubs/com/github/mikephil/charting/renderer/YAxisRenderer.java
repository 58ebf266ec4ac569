package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Plain stand-in for MPAndroidChart's YAxisRenderer, written for this app: y labels beside the
 * content, horizontal grid lines, the zero line, limit lines and the y axis line.
 */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    private final Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Width the labels take beside the content: the widest label plus the offsets.
     */
    public float getRequiredWidthSpace() {
        setupLabelPaint();
        float width = 0f;
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            width = Math.max(width, Utils.calcTextWidth(mAxisLabelPaint, mYAxis.getFormattedLabel(i)));
        }
        return width + mYAxis.getXOffset() * 2f;
    }

    private float pixelY(float value) {
        float[] pts = new float[]{0f, value};
        mTrans.pointValuesToPixel(pts);
        return pts[1];
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float x;
        if (left) {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mViewPortHandler.contentLeft() - mYAxis.getXOffset()
                    : mViewPortHandler.contentLeft() + mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mViewPortHandler.contentRight() + mYAxis.getXOffset()
                    : mViewPortHandler.contentRight() - mYAxis.getXOffset();
        }
        // Labels are shifted by half the text height and the axis's y offset is ignored, whereas
        // MPAndroidChart shifts by the height divided by 2.5 plus getYOffset().
        float halfHeight = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        // Entry 0 is always drawn, since isDrawBottomYLabelEntryEnabled is not read, whereas
        // MPAndroidChart skips it when that is off.
        int count = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = 0; i < count; i++) {
            String label = mYAxis.getFormattedLabel(i);
            c.drawText(label, x, pixelY(mYAxis.mEntries[i]) + halfHeight, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        int save = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        Path path = new Path();
        if (mYAxis.isDrawGridLinesEnabled()) {
            setupGridPaint();
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                float y = pixelY(mYAxis.mEntries[i]);
                path.reset();
                path.moveTo(mViewPortHandler.contentLeft(), y);
                path.lineTo(mViewPortHandler.contentRight(), y);
                c.drawPath(path, mGridPaint);
            }
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            setupGridPaint();
            // Reuses the grid paint, where MPAndroidChart draws the zero line with a separate
            // paint in the axis's zero line color and width.
            mGridPaint.setPathEffect(null);
            float y = pixelY(0f);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
        c.restoreToCount(save);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        setupAxisLinePaint();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    public void renderLimitLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        Path path = new Path();
        for (LimitLine line : mYAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = pixelY(line.getLimit());
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth());
            path.reset();
            path.moveTo(mViewPortHandler.contentLeft(), y);
            path.lineTo(mViewPortHandler.contentRight(), y);
            // Draws neither the limit line's label nor its dash effect, both of which
            // MPAndroidChart draws.
            c.drawPath(path, mLimitLinePaint);
        }
    }
}
