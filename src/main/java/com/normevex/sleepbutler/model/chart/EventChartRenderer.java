/*
 * Draws line data sets as consecutive entry pairs, where each odd-indexed entry closes a span that
 * starts at the entry before it. Each such pair is also filled as a bar from y 0 up to the pair's
 * first y value. Bar colors come from a map keyed by that y value truncated to an integer.
 * setBounds picks the index range from the pairs overlapping the visible x range. drawLinear then
 * packs line points and bar corners into buffers, converts them to pixels, and draws the lines and
 * then the bars.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventChartRenderer extends LineChartRenderer {
  /**
   * Reused across draws and only reallocated when a data set needs more room.
   */
  private float[] mLineBuffer = new float[4];
  private final HashMap<Integer, Integer> mColors;

  public EventChartRenderer(LineChart chart, HashMap<Integer, Integer> colors) {
    super(chart, chart.getAnimator(), chart.getViewPortHandler());
    mColors = colors;
  }

  @Override
  protected void drawLinear(Canvas canvas, ILineDataSet dataSet) {
    int entryCount = dataSet.getEntryCount();
    boolean isDrawSteppedEnabled = dataSet.getMode() == LineDataSet.Mode.STEPPED;
    int pointsPerEntryPair = isDrawSteppedEnabled ? 4 : 2;

    Transformer transformer = mChart.getTransformer(dataSet.getAxisDependency());
    float phaseY = mAnimator.getPhaseY();

    mRenderPaint.setStyle(Paint.Style.STROKE);

    // Dashed sets are drawn onto the base renderer's bitmap canvas instead of directly on the
    // chart canvas.
    Canvas tempCanvas = canvas;
    if (dataSet.isDashedLineEnabled()) {
      tempCanvas = mBitmapCanvas;
    }
    // Replaces the base class's visible-bounds calculation with the pair-based one below.
    setBounds(mXBounds, mChart, dataSet);
    if (dataSet.isDrawFilledEnabled() && entryCount > 0) {
      drawLinearFill(canvas, dataSet, transformer, mXBounds);
    }

    if (mLineBuffer.length < Math.max(entryCount * pointsPerEntryPair, pointsPerEntryPair) * 2) {
      mLineBuffer = new float[Math.max(entryCount * pointsPerEntryPair, pointsPerEntryPair) * 4];
    }

    // Without an entry at the first bounded index there is nothing to draw. The path effect is
    // still cleared.
    if (dataSet.getEntryForIndex(mXBounds.min) == null) {
      mRenderPaint.setPathEffect(null);
      return;
    }

    List<Float> rectValues = new ArrayList<>();
    List<Integer> colorValues = new ArrayList<>();

    int j = 0;
    // Covers min to min+range inclusive. At index 0 the previous entry is entry 0 itself, which
    // adds a zero-length segment.
    for (int x = mXBounds.min; x <= mXBounds.range + mXBounds.min; x ++) {
      Entry prevEntry = dataSet.getEntryForIndex(x == 0 ? 0 : (x - 1));
      Entry entry = dataSet.getEntryForIndex(x);

      if (prevEntry == null || entry == null) {
        continue;
      }

      // Each step adds one segment from the previous entry to the current one: two points, or four
      // in stepped mode where the corner point is written twice.
      mLineBuffer[j++] = prevEntry.getX();
      mLineBuffer[j++] = prevEntry.getY() * phaseY;

      if (isDrawSteppedEnabled) {
        mLineBuffer[j++] = entry.getX();
        mLineBuffer[j++] = prevEntry.getY() * phaseY;
        mLineBuffer[j++] = entry.getX();
        mLineBuffer[j++] = prevEntry.getY() * phaseY;
      }

      mLineBuffer[j++] = entry.getX();
      mLineBuffer[j++] = entry.getY() * phaseY;

      // Odd indices close a pair. Example: entries 4 (x 100, y 2) and 5 (x 160) add a bar with
      // corners (100, 0) and (160, 2), colored by mColors.get(2). Bar heights are not scaled by
      // phaseY, while the lines are.
      if (x % 2 == 1) {
        rectValues.add(prevEntry.getX());
        rectValues.add(0f);
        rectValues.add(entry.getX());
        rectValues.add(prevEntry.getY());

        colorValues.add(mColors.get((int) prevEntry.getY()));
      }
    }

    if (j > 0) {
      transformer.pointValuesToPixel(mLineBuffer);

      // The count of floats drawn follows the bounded range, not j, so it covers range+1 segments.
      int size = Math.max((mXBounds.range + 1) * pointsPerEntryPair, pointsPerEntryPair) * 2;

      mRenderPaint.setColor(dataSet.getColor());
      tempCanvas.drawLines(mLineBuffer, 0, size, mRenderPaint);

      Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // The initial red is overwritten by each bar's own color before drawing.
      mRectPaint.setColor(0xffff0000);

      int rectSize = rectValues.size();
      float[] rectPoints = new float[rectSize];
      for (int i=0; i<rectSize; i++) {
        rectPoints[i] = rectValues.get(i);
      }
      // Each group of four values is converted as two points, giving the bar's pixel left/bottom
      // and right/top.
      transformer.pointValuesToPixel(rectPoints);

      for (int i=0; i<colorValues.size(); i++) {
        mRectPaint.setColor(colorValues.get(i));
        int rectI = i * 4;
        tempCanvas.drawRect(rectPoints[rectI], rectPoints[rectI + 1], rectPoints[rectI + 2], rectPoints[rectI + 3], mRectPaint);
      }
    }

    mRenderPaint.setPathEffect(null);
  }

  private void setBounds(BarLineScatterCandleBubbleRenderer.XBounds bounds,
                         BarLineScatterCandleBubbleDataProvider chart, IBarLineScatterCandleBubbleDataSet<Entry> dataSet) {
    // Keeps the animation phase within 0..1 so the range is never scaled past its full size.
    float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));

    float lowestVisibleX = chart.getLowestVisibleX();
    float highestVisibleX = chart.getHighestVisibleX();

    int entryCount = dataSet.getEntryCount();
    Entry entryMin = null;
    Entry entryMax = null;

    // Walks pairs by twos. entryMin becomes the earliest pair start among pairs whose end reaches
    // the visible start. entryMax becomes the latest pair end among pairs that start before the
    // visible end.
    for (int i = 0; i < entryCount; i += 2) {
      Entry entry = dataSet.getEntryForIndex(i);
      Entry entryNext = dataSet.getEntryForIndex(i + 1);

      if (entryNext.getX() >= lowestVisibleX && (entryMin == null || entry.getX() < entryMin.getX())) {
        entryMin = entry;
      }
      if (entry.getX() < highestVisibleX && (entryMax == null || entryNext.getX() > entryMax.getX())) {
        entryMax = entryNext;
      }
    }

    // With no visible pair, both bounds fall back to index 0.
    bounds.min = (entryMin == null) ? 0 : dataSet.getEntryIndex(entryMin);
    bounds.max = (entryMax == null) ? 0 : dataSet.getEntryIndex(entryMax);
    // The range shrinks with the x animation phase. Example: min 4, max 11 and phaseX 0.5 give a
    // range of 3.
    bounds.range = (int) ((bounds.max - bounds.min) * phaseX);
  }
}
