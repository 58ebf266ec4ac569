/*
 * Draws a bar chart whose bars have rounded top corners and square bottoms, in place of the
 * library's per-data-set bar drawing. Optional full-height shadows are painted first. The
 * BarBuffer is then filled with each bar's value rectangle, converted to pixels, and walked four
 * floats at a time (left, top, right, bottom). Bars left of the viewport are skipped, and the walk
 * stops at the first bar past its right edge, which relies on entries being in ascending x order.
 * Fill comes from one color, per-bar colors, or vertical gradients.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class RoundBarCharRenderer extends BarChartRenderer {

    /**
     * Reused for every shadow rectangle so none is allocated per bar per frame; only left and
     * right come from the data, while top and bottom are the content area's edges.
     */
    private final RectF mBarShadowRectBuffer = new RectF();
    private final RectF mBottomRectBuffer = new RectF();

    public RoundBarCharRenderer(BarChart chart) {
        super(chart, chart.getAnimator(), chart.getViewPortHandler());
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        // A zero border width means no outline pass, even though the border paint is still
        // configured above.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadows behind the visible bars
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            float barWidthHalf = mChart.getBarData().getBarWidth() / 2.0f;
            // phaseX animates how many shadows appear: with 10 entries and phaseX 0.35, ceil(3.5)
            // gives 4 shadows, and the min keeps rounding from exceeding the entry count.
            final int count = Math.min((int) Math.ceil(dataSet.getEntryCount() * phaseX), dataSet.getEntryCount());

            for (int i = 0; i < count; i++) {
                float x = dataSet.getEntryForIndex(i).getX();

                mBarShadowRectBuffer.left = x - barWidthHalf;
                mBarShadowRectBuffer.right = x + barWidthHalf;

                trans.rectValueToPixel(mBarShadowRectBuffer);

                // A shadow whose right edge is still left of the viewport is skipped; the first
                // one whose left edge lies past the right side ends the loop.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left))
                    break;

                mBarShadowRectBuffer.top = mViewPortHandler.contentTop();
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom();

                c.drawRect(mBarShadowRectBuffer, mShadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);

        // After this call each group of four floats holds pixel coordinates, so j / 4 below is the
        // bar's index in the data set.
        trans.pointValuesToPixel(buffer.buffer);

        // With one color the paint is set once here instead of once per bar.
        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        for (int j = 0; j < buffer.size(); j += 4) {

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            if (!isSingleColor) {
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }

            // The gradient runs vertically from the bar's bottom (j + 3) to its top (j + 1) at the
            // bar's left x.
            if (dataSet.getGradientColor() != null) {
                GradientColor gradientColor = dataSet.getGradientColor();

                mRenderPaint.setShader(
                        new LinearGradient(
                                buffer.buffer[j],
                                buffer.buffer[j + 3],
                                buffer.buffer[j],
                                buffer.buffer[j + 1],
                                gradientColor.getStartColor(),
                                gradientColor.getEndColor(),
                                Shader.TileMode.MIRROR));

            }

            // Checked after the single gradient, so when both are set, the per-bar list replaces
            // it; each bar takes the gradient at its own index.
            if (dataSet.getGradientColors() != null) {
                mRenderPaint.setShader(
                        new LinearGradient(
                                buffer.buffer[j],
                                buffer.buffer[j + 3],
                                buffer.buffer[j],
                                buffer.buffer[j + 1],
                                dataSet.getGradientColor(j / 4).getStartColor(),
                                dataSet.getGradientColor(j / 4).getEndColor(),
                                Shader.TileMode.MIRROR));
            }

            // The corner radius is a quarter of the bar's pixel width, so a 40 px bar gets 10 px
            // corners.
            final float radius = (buffer.buffer[j + 2] - buffer.buffer[j]) / 4f;

            c.drawRoundRect(buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                    radius,
                    radius,
                    mRenderPaint);

            // Repaints the bottom strip, one radius high, as a plain rectangle over the rounded
            // lower corners, which leaves only the top corners rounded.
            c.drawRect(buffer.buffer[j],
                    buffer.buffer[j + 3] - radius,
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                    mRenderPaint);

            if (drawBorder) {
                c.drawRect(buffer.buffer[j],
                        buffer.buffer[j + 1],
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3],
                        mBarBorderPaint);
            }
        }
    }
}
