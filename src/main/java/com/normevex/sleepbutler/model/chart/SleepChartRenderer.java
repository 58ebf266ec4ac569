/*
 * Draws a line chart's cubic curve with a custom shape per segment, on top of the time-axis line
 * and flag support of its base renderer. The curve is built in value coordinates over the visible
 * entries, copied for the fill, then converted to pixels and stroked on the bitmap canvas. A
 * segment whose y changes by more than 0 and at most 0.5 becomes an S step with flat ends. Other
 * segments use bezier control points from neighbouring entries, with the intensity reduced when
 * the segment's x gap is a small share of the data set's span.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Paint;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class SleepChartRenderer extends TimeAxisLineChartRenderer {

    public SleepChartRenderer(LineChart sleepChart, TimeAxisView sleepTimeAxisView) {
        super(sleepChart, sleepTimeAxisView);
    }

    @Override
    protected void drawCubicBezier(ILineDataSet dataSet) {

        float phaseY = mAnimator.getPhaseY();

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(mChart, dataSet);

        float intensity = dataSet.getCubicIntensity();

        cubicPath.reset();

        // At least two visible entries are needed to form a segment.
        if (mXBounds.range >= 1) {

            int currentDPI = 0;
            Entry prevPrev;
            // prev and cur start at the entries just before and at mXBounds.min, clamped to index
            // 0.
            Entry prev = dataSet.getEntryForIndex(Math.max(mXBounds.min + 1 - 2, 0));
            Entry cur = dataSet.getEntryForIndex(Math.max(mXBounds.min + 1 - 1, 0));
            Entry next = cur;
            int nextIndex = -1;

            if (cur == null)
                return;

            // let the spline start
            cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);

            float first = dataSet.getEntryForIndex(0).getX();
            float after = dataSet.getEntryForIndex(dataSet.getEntryCount() - 1).getX();

            // The span from the first to the last entry, used to judge how wide each segment is
            // relative to the whole data set.
            float range = after - first;

            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {

                currentDPI = j;

                // reuse the entry fetched as "next" in the previous step if possible
                prevPrev = prev;
                prev = cur;
                cur = nextIndex == currentDPI ?
                        next :
                        dataSet.getEntryForIndex(currentDPI);

                // the next entry, or the current one at the end of the data set
                nextIndex = currentDPI + 1 < dataSet.getEntryCount() ?
                        currentDPI + 1 :
                        currentDPI;

                next = dataSet.getEntryForIndex(nextIndex);

                // small y changes are drawn as a step-like curve, everything else as a smoothed bezier
                float dif = Math.abs(cur.getY() - prev.getY());
                float proportion = (cur.getX() - prev.getX()) / range;
                // Both control points sit at the segment's x midpoint, one at prev's y and one at
                // cur's y, so the curve leaves and arrives horizontally.
                if (dif > 0 && dif <= 0.5) {
                    float temp = prev.getX() + (cur.getX() - prev.getX()) / 2;
                    cubicPath.cubicTo(temp, prev.getY() * phaseY,
                            temp, cur.getY() * phaseY,
                            cur.getX(), cur.getY() * phaseY);
                } else {
                    // Example: a 6-unit gap in a 480-unit span is 1.25% of it, so the intensity
                    // drops to 0.05 and the curve stays close to a straight line.
                    float intensityTemp = getIntensity(proportion, intensity);
                    float prevDx = (cur.getX() - prevPrev.getX()) * intensityTemp;
                    float prevDy = (cur.getY() - prevPrev.getY()) * intensityTemp;
                    float nextDx = (next.getX() - prev.getX()) * intensityTemp;
                    float nextDy = (next.getY() - prev.getY()) * intensityTemp;

                    cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                            cur.getX() - nextDx, (cur.getY() - nextDy) * phaseY,
                            cur.getX(), cur.getY() * phaseY);
                }
            }
        }

        if (dataSet.isDrawFilledEnabled()) {

            // The fill path is copied while cubicPath still holds value coordinates, before
            // pathValueToPixel converts it below.
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        mRenderPaint.setColor(dataSet.getColor());

        mRenderPaint.setStyle(Paint.Style.STROKE);

        trans.pathValueToPixel(cubicPath);

        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);

        // Clears any path effect on the shared paint so later drawing uses none.
        mRenderPaint.setPathEffect(null);
    }

    /**
     * Returns the data set's intensity unless proportion is under 5%; smaller shares give 0.15,
     * 0.1 or 0.05.
     */
    private float getIntensity(float proportion, float intensity) {
        if (proportion < 0.015f) {
            intensity = 0.05f;
        } else if (proportion < 0.03f) {
            intensity = 0.1f;
        } else if (proportion < 0.05f) {
            intensity = 0.15f;
        }
        return intensity;
    }
}
