package com.normevex.sleepbutler.model.chart;

/**
 * A renderer that draws a time axis line at a pixel x, which ChartList moves on every chart that
 * has one.
 */
public interface ITimeAxisRenderer {

    /**
     * @param timeAxisX pixel x of the line in the chart; -1 hides it
     */
    void setTimeAxis(float timeAxisX);
}
