/*
 * Draws a drawable badge just above the highest point of the chart's first line data set, after
 * the normal values are drawn, and writes that peak value in white text inside the badge. The
 * renderer takes its animator and viewport from the combined chart and reuses the one badge
 * drawable on every draw pass.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;

public class TopDrawableChartRenderer extends CombinedChartRenderer {
    private final Drawable drawable;

    public TopDrawableChartRenderer(CombinedChart chart, Drawable drawable) {
        super(chart, chart.getAnimator(), chart.getViewPortHandler());
        this.drawable = drawable;
    }

    @Override
    public void drawValues(Canvas c) {
        super.drawValues(c);

        // Data set 0 is cast to LineDataSet, so the chart's first data set must be a line set.
        LineDataSet dataset = (LineDataSet) mChart.get().getData().getDataSetByIndex(0);
        // Starting at 0 means only strictly positive y values can become the peak, and the strict
        // > keeps the first of equal peaks. With no positive entry, the badge is placed at chart
        // point (0,0) and reads "0.0".
        float maxValue = 0;
        float valueX = 0;
        float valueY = 0;
        for (Entry entry : dataset.getValues()) {
            if (entry.getY() > maxValue) {
                maxValue = entry.getY();
                valueX = entry.getX();
                valueY = entry.getY();
            }
        }

        // Converts the peak from chart values to screen pixels, using the transformer of the axis
        // that this data set depends on.
        MPPointD point = ((CombinedChart) mChart.get()).getTransformer(dataset.getAxisDependency())
                .getPixelForValues(valueX, valueY);
        float x = (float) point.x;
        float y = (float) point.y;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        float offsetY = 4;
        // The badge is centred horizontally on the point, with its bottom edge 4px above it. For
        // example, a 40x30 drawable at (100,200) gets bounds left 80, top 166, right 120, bottom
        // 196.
        Rect rect = new Rect((int) (x - width / 2f), (int) (y - height - offsetY),
                (int) (x + width / 2f), (int) y - (int) offsetY);
        drawable.setBounds(rect);
        drawable.draw(c);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(16);
        paint.setColor(Color.WHITE);
        String text = String.valueOf(maxValue);
        float textWidth = paint.measureText(text);
        Paint.FontMetrics m = paint.getFontMetrics();
        float textHeight = m.bottom - m.top;
        // The text is centred vertically within the top 68% of the badge. The baseline sits at the
        // badge top plus the font's top extent plus half of the space left over.
        float diffHeight = (rect.height() * 0.68f - textHeight) / 2f;
        float diff = Math.abs(m.top) + diffHeight;
        c.drawText(text, rect.centerX() - textWidth / 2, rect.top + diff, paint);
    }
}
