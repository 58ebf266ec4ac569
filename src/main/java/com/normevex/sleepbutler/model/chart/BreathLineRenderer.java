/*
 * Line renderer for a breath chart that shades the span of a selected event behind the line and
 * draws a time marker on top. drawData paints the translucent event rectangle, then the normal
 * lines, then the TimeAxisRenderer marker, so the order sets the stacking. setTimeAxis is called
 * from ChartList to move the marker, and setEvent chooses which event span is shaded.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class BreathLineRenderer extends LineChartRenderer implements ITimeAxisRenderer {
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final BarLineChartBase<?>  mChart;

  private final TimeAxisRenderer mTimeAxisRenderer;
  private final long mStartTime;
  private final int[] mColors;

  private EventRange mEvent = null;

  public BreathLineRenderer(LineChart chart, TimeAxisView view, long startTime) {
    super(chart, chart.getAnimator(), chart.getViewPortHandler());

    mChart = chart;
    mTimeAxisRenderer = new TimeAxisRenderer(chart, view);
    mStartTime = startTime;
    // The same hues as the event labels, but with a 0x22 alpha so the line stays visible through
    // the shading. The array is indexed by event type minus one.
    mColors = new int[] {0x22601986, 0x22e3007f, 0x22f39800, 0x228a8000, 0x22a40000, 0x22eb6100};
  }

  public void setEvent(EventRange event) {
    mEvent = event;
  }

  @Override
  public void setTimeAxis(float xPixel) {
    mTimeAxisRenderer.setTimeAxis(xPixel);
  }

  @Override
  public void drawData(Canvas canvas) {
    // Drawn before the lines so the lines paint over the shading.
    drawEventRect(canvas, mEvent);

    super.drawData(canvas);
    // Drawn last so the time marker covers the line chart.
    mTimeAxisRenderer.drawTimeAxis(canvas);
  }

  private void drawEventRect(Canvas canvas, EventRange event) {
    if (event == null) {
      return;
    }
    RectF clippingRect = mChart.getRendererXAxis().getGridClippingRect();
    float lowestVisibleX = mChart.getLowestVisibleX();
    float highestVisibleX = mChart.getHighestVisibleX();
    float startX = event.start() - mStartTime;
    float endX = event.end() - mStartTime;
    // Nothing is drawn when the event lies wholly outside the visible range.
    if ((endX < lowestVisibleX) || (startX > highestVisibleX)) {
      return;
    }

    float clippingWidth = clippingRect.width();
    // The clamped bounds and visible duration are cast to whole milliseconds before the pixel
    // mapping.
    long start = (long) Math.max(startX, lowestVisibleX);
    long end = (long) Math.min(endX, highestVisibleX);
    long chartDuration = (long) (highestVisibleX - lowestVisibleX);

    // Maps milliseconds linearly onto the clipping width. Example: visible 0..60000, event
    // 30000..45000, left 0 and width 600 give a rectangle from 300 to 450 pixels. The rectangle
    // spans the full clipping height.
    float startPosX = clippingRect.left + clippingWidth * (start - lowestVisibleX) / chartDuration;
    float endPosX = clippingRect.left + clippingWidth * (end - lowestVisibleX) / chartDuration;

    mPaint.setColor(mColors[event.event().getEvent() - 1]);
    canvas.drawRect(startPosX, clippingRect.top, endPosX, clippingRect.bottom, mPaint);
  }
}
