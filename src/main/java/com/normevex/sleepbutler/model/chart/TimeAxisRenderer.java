/*
 * Draws a vertical line at a stored pixel x, together with a marker view showing the value under
 * it. Callers set the position with setTimeAxis and call drawTimeAxis during each draw pass; -1
 * means no line. The pixel is mapped to a chart x value through the visible range. The marker is
 * then asked for an entry, an offset, new content and a layout before it is drawn.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.XAxisRenderer;

public class TimeAxisRenderer implements ITimeAxisRenderer {

    private final BarLineChartBase<?> mChart;
    private final TimeAxisView mMarker;

    private final Paint mTimeAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel x in canvas coordinates; -1 is the value that means no line.
     */
    private float mTimeAxisX = -1;

    public TimeAxisRenderer(BarLineChartBase<?> chart, TimeAxisView timeAxisView) {
        mChart = chart;
        mMarker = timeAxisView;
        mTimeAxisPaint.setColor(0xFFFF6E40);
        mTimeAxisPaint.setStrokeWidth(2f);
    }

    @Override
    public void setTimeAxis(float timeAxisX) {
        mTimeAxisX = timeAxisX;
    }

    public void drawTimeAxis(Canvas c) {

        if (mTimeAxisX == -1) {
            return;
        }

        XAxisRenderer renderer = mChart.getRendererXAxis();
        RectF bounds = renderer.getGridClippingRect();

        float axisStart = bounds.left;
        float axisEnd = bounds.right;

        // Outside the grid area nothing is drawn, neither the line nor the marker.
        if (mTimeAxisX < axisStart || mTimeAxisX > axisEnd) {
            return;
        }

        c.drawLine(mTimeAxisX, 0, mTimeAxisX, c.getHeight(), mTimeAxisPaint);

        // map the pixel position of the line to an x value within the visible range
        float percent = (mTimeAxisX - axisStart) / (axisEnd - axisStart);
        float lowest = mChart.getLowestVisibleX();
        float highest = mChart.getHighestVisibleX();

        // Example: with the grid from 100 to 500 px and the line at 300 px, percent is 0.5, and a
        // visible range of 0 to 480 gives 240.
        float visibleMaxX = lowest + (highest - lowest) * percent;

        Entry e = mMarker.getEntry(visibleMaxX);

        PointF o = mMarker.getOffset(mTimeAxisX, axisStart, axisEnd, c.getHeight());
        // Content is updated and measured right before drawing, so the marker is drawn with the
        // new text at its new size.
        mMarker.updateContent(e);
        mMarker.measureLayout();
        mMarker.draw(c, o.x, o.y);
    }
}
