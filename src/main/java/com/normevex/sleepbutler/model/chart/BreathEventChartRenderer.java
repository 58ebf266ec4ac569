/*
 * Line renderer for breath event charts that draws the event data through EventChartRenderer and
 * then, once an event has been chosen with setEvent, overlays that event's label through an
 * EventAxisRenderer. Passing null to setEvent removes the label on the next draw.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.LineChart;

import java.util.HashMap;

public class BreathEventChartRenderer extends EventChartRenderer {
  private EventRange mEvent = null;

  private final EventAxisRenderer mEventAxisRenderer;

  public BreathEventChartRenderer(LineChart chart, HashMap<Integer, Integer> colors, BreathEventTimeAxisView view) {
    super(chart, colors);

    mEventAxisRenderer = new EventAxisRenderer(chart, view);
  }

  public void setEvent(EventRange event) {
    mEvent = event;
  }

  @Override
  public void drawData(Canvas canvas) {
    super.drawData(canvas);
    // draw time axis later to cover the line chart
    if (mEvent != null) {
      mEventAxisRenderer.drawTimeAxis(canvas, mEvent);
    }
  }
}
