/*
 * Draws a BreathEventTimeAxisView label for one event on a chart. It passes the chart's grid
 * clipping area and visible x range to the marker, and draws the label only when the marker
 * returns a position.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class EventAxisRenderer {
  private final BarLineChartBase<?> mChart;

  private final BreathEventTimeAxisView mMarker;

  public EventAxisRenderer(BarLineChartBase<?> chart, BreathEventTimeAxisView marker) {
    mChart = chart;
    mMarker = marker;
  }

  public void drawTimeAxis(Canvas canvas, EventRange event) {
    RectF clippingRect = mChart.getRendererXAxis().getGridClippingRect();
    PointF offset = mMarker.updateContent(event, clippingRect, mChart.getLowestVisibleX(), mChart.getHighestVisibleX());
    if (offset != null) {
      // The marker's y is relative to the clipping area, so the clipping top is added to get a
      // canvas coordinate.
      mMarker.draw(canvas, offset.x, clippingRect.top + offset.y);
    }
  }
}
