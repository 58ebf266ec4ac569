/*
 * Computes x-axis label positions for a chart whose x values count minutes after startTime. A step
 * is chosen so that about seven labels fit the visible range. The first label is shifted so that
 * labels land on clock minutes divisible by the step. When the whole range up to endTime is
 * visible, the exact start and end are added as extra labels.
 */
package com.normevex.sleepbutler.model.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.normevex.sleepbutler.tool.AppUtils;

import java.util.Calendar;
import java.util.LinkedList;

public class SleepAxisRenderer extends XAxisRenderer {

    private final long startTime, endTime;

    public SleepAxisRenderer(BarLineChartBase<?> sleepChart, long startTime, long endTime) {
        super(sleepChart.getViewPortHandler(), sleepChart.getXAxis(),
                sleepChart.getRendererXAxis().getTransformer());
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        float range = max - min;
        float step;
        // Picks the smallest listed step that gives at most seven intervals; beyond 60 minutes it
        // uses whole hours, so a 1000-minute range gives (int) 142.8 / 60 = 2, a 120-minute step.
        if (range / 7f <= 1f) {
            step = 1f;    //1分钟
        } else if (range / 7f <= 2f) {
            step = 2f;    //2分钟
        } else if (range / 7f <= 5f) {
            step = 5f;    //5分钟
        } else if (range / 7f <= 10f) {
            step = 10f;    //10分钟
        } else if (range / 7f <= 20f) {
            step = 20f;    //20分钟
        } else if (range / 7f <= 30f) {
            step = 30f;    //30分钟
        } else if (range / 7f <= 60f) {
            step = 60f;    //60分钟
        } else {
            int i = (int) (range / 7f) / 60;
            step = 60.f * i;    //大于60分钟时
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int startMinute = calendar.get(Calendar.MINUTE);

        LinkedList<Float> values = new LinkedList<>();

        int ceil = (int) Math.ceil(min);
        int floor = (int) Math.floor(max);
        if (floor >= ceil) {
            // Aligns labels to the clock: with startTime at minute 23, ceil 0 and step 30, c is
            // 23, so the first label is at 7, the :30 mark.
            int c = (startMinute + ceil) % (int) step;
            float v = c > 0 ? step - c + ceil : ceil;

            for (float i = v; i <= floor; i += step) {
                values.add(i);
            }

            if (shouldShowStartAndEnd(min, max)) {
                float first = values.getFirst();
                // A label within about 10% of the range from the start is moved off an integer; a
                // formatter that blanks non-integer values, as SleepValueFormatter does, then
                // prints it empty, so it does not crowd the start label.
                if (first / range <= 0.099f) {
                    values.removeFirst();
                    values.addFirst(first + 0.001f);
                }
                values.addFirst((float) ceil);

                float last = values.getLast();
                // The end is handled the same way: a label closer than about 10% of the range to
                // max loses its text before floor is appended.
                if ((max - last) / range < 0.099f) {
                    values.removeLast();
                    values.add(last - 0.001f);
                }
                values.addLast((float) floor);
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

    private boolean shouldShowStartAndEnd(float min, float max) {
        // True only when the view starts at 0 and its truncated max equals endTime's minute
        // position from the chart start as computed by AppUtils.
        return min == 0 && (int) max == AppUtils.toMinuteX(endTime, AppUtils.getChartStart(startTime));
    }
}
