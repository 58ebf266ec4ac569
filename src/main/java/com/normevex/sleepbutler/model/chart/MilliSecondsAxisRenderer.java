package com.normevex.sleepbutler.model.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.renderer.XAxisRenderer;

import java.util.LinkedList;
import java.util.TimeZone;

/**
 * X axis whose values are milliseconds after startTime; labels land on clock times (in the
 * default time zone) that are multiples of the step, so the formatter sees whole seconds or
 * minutes.
 */
public class MilliSecondsAxisRenderer extends XAxisRenderer {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    /**
     * Candidate steps, smallest first.
     */
    private static final long[] STEPS = {
            SECOND, 2 * SECOND, 5 * SECOND, 10 * SECOND, 15 * SECOND, 30 * SECOND,
            MINUTE, 2 * MINUTE, 5 * MINUTE, 10 * MINUTE, 15 * MINUTE, 30 * MINUTE,
            HOUR, 2 * HOUR, 3 * HOUR, 6 * HOUR, 12 * HOUR
    };

    private final long startTime, endTime;

    public MilliSecondsAxisRenderer(BarLineChartBase<?> chart, long startTime, long endTime) {
        super(chart.getViewPortHandler(), chart.getXAxis(), chart.getRendererXAxis().getTransformer());
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        float range = max - min;
        LinkedList<Float> values = new LinkedList<>();

        if (range > 0) {
            // The smallest step giving at most about seven labels; past 12 hours, whole hours.
            long step = 0;
            for (long candidate : STEPS) {
                if (range / 7f <= candidate) {
                    step = candidate;
                    break;
                }
            }
            if (step == 0) {
                step = HOUR * (long) Math.ceil(range / 7f / HOUR);
            }

            // Aligns the labels to local clock time: with startTime at 12:00:07 and a 10 s step the
            // first label is at 3000, which is 12:00:10.
            long origin = startTime + TimeZone.getDefault().getOffset(startTime);
            long first = Math.floorDiv(origin + (long) Math.ceil(min) + step - 1, step) * step - origin;
            for (long v = first; v <= max; v += step) {
                values.add((float) v);
            }

            // When the whole chart is visible, the exact start and end are labelled too, and
            // labels within about 10% of the range from either are dropped so they don't overlap.
            if (shouldShowStartAndEnd(min, max)) {
                while (!values.isEmpty() && (values.getFirst() - min) / range < 0.099f) {
                    values.removeFirst();
                }
                while (!values.isEmpty() && (max - values.getLast()) / range < 0.099f) {
                    values.removeLast();
                }
                values.addFirst(min);
                values.addLast(max);
            }
        }

        mAxis.mEntries = new float[values.size()];
        int i = 0;
        for (float value : values) {
            mAxis.mEntries[i] = value;
            i++;
        }
        mAxis.mEntryCount = i;
    }

    /**
     * True only when the axis runs from 0 to the whole window, endTime - startTime.
     */
    private boolean shouldShowStartAndEnd(float min, float max) {
        return min == 0 && (long) max == endTime - startTime;
    }
}
