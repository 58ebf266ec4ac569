/*
 * Keeps a group of bar/line charts in step. When one chart is zoomed or scrolled, its x scale and
 * translation are copied onto every other chart, and a time marker x position can be pushed to all
 * charts whose renderer supports it. Charts must be registered with add before either update
 * reaches them.
 */
package com.normevex.sleepbutler.model.chart;

import android.graphics.Matrix;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.util.ArrayList;
import java.util.List;

public class ChartList {
  private final List<BarLineChartBase<?>> charts = new ArrayList<>();

  public void add(BarLineChartBase<?> chart) {
    charts.add(chart);
  }

  public void updateChartScaleTranslate(BarLineChartBase<?> chart) {
    float translateX = chart.getViewPortHandler().getTransX();
    float scaleX = chart.getViewPortHandler().getScaleX();

    Matrix matrix;
    for (BarLineChartBase<?> other : charts) {
      // The source chart already holds this state and is skipped.
      if (!other.equals(chart)) {
        matrix = new Matrix();
        // Only x translation and scale are copied; each chart keeps its own y translation and
        // scale.
        matrix.setTranslate(translateX, other.getViewPortHandler().getTransY());
        matrix.preScale(scaleX, other.getViewPortHandler().getScaleY());
        // The final true argument asks the target chart to redraw with the new matrix.
        other.getViewPortHandler().refresh(matrix, other, true);
      }
    }
  }

  public void updateChartTimeAxis(float xPixel){
    for (BarLineChartBase<?> chart : charts) {
      DataRenderer renderer = chart.getRenderer();
      if (renderer instanceof ITimeAxisRenderer) {
        ((ITimeAxisRenderer) renderer).setTimeAxis(xPixel);
        // Only charts whose renderer took the new position are invalidated.
        chart.invalidate();
      }
    }
  }
}
