package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the flags of a chart on its time axis: each flag stands on the bottom of the grid area at
 * the pixel of its x value, mapped through the visible x range like the time axis line.
 */
public class FlagAxisRenderer {

    private final BarLineChartBase<?> mChart;
    private final List<FlagDrawable> mFlags = new ArrayList<>();

    public FlagAxisRenderer(BarLineChartBase<?> chart) {
        mChart = chart;
    }

    public void addFlag(FlagDrawable flagDrawable) {
        mFlags.add(flagDrawable);
    }

    public void drawTimeAxis(Canvas c) {
        RectF bounds = mChart.getRendererXAxis().getGridClippingRect();
        float lowest = mChart.getLowestVisibleX();
        float highest = mChart.getHighestVisibleX();
        if (highest <= lowest) {
            return;
        }
        for (FlagDrawable flag : mFlags) {
            // Flags scrolled out of the visible range are not drawn.
            if (flag.getX() < lowest || flag.getX() > highest) {
                continue;
            }
            float percent = (flag.getX() - lowest) / (highest - lowest);
            float posX = bounds.left + (bounds.right - bounds.left) * percent;
            flag.draw(c, posX, bounds.bottom);
        }
    }
}
