/*
 * Sets up an MPAndroidChart LineChart to plot one sleep session as a smoothed, filled curve, with
 * custom axis rendering and start and end flag icons. The public entry casts the chart and passes
 * it on to the private overload. That overload applies shared styling and touch handling through
 * initChart, installs the renderers and flags, and sets x bounds from the session times and a
 * fixed y range. Finally it builds a single data set from the result's entries and animates it in.
 */
package com.normevex.sleepbutler.tool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.chart.ChartList;
import com.normevex.sleepbutler.model.chart.FlagDrawable;
import com.normevex.sleepbutler.model.chart.MyCharTouchListener;
import com.normevex.sleepbutler.model.chart.MyChartGestureListener;
import com.normevex.sleepbutler.model.chart.SleepAxisRenderer;
import com.normevex.sleepbutler.model.chart.SleepChartRenderer;
import com.normevex.sleepbutler.model.chart.SleepTimeAxisView;
import com.normevex.sleepbutler.model.chart.SleepValueFormatter;
import com.normevex.sleepbutler.model.sleep.SleepInfo;

import java.util.ArrayList;
import java.util.List;

public class CubicBezierSleepChart {
    public static boolean CUBIC_BEZIER;

    public static void onSleepChart(
            Context context,
            ChartList chartList,
            ScrollView interceptChart,
            BarLineChartBase<?> sleepChart,
            SleepInfo sleepInfo,
            Result<List<Entry>> chartData) {
        // The chart must be a LineChart; any other BarLineChartBase subclass throws
        // ClassCastException here.
        LineChart lineChart = (LineChart) sleepChart;
        onSleepChart(context, sleepInfo, interceptChart, chartList, lineChart, chartData);
    }

    private static void onSleepChart(
            Context context,
            SleepInfo sleepInfo,
            ScrollView interceptChart,
            ChartList chartList,
            LineChart sleepChart,
            Result<List<Entry>> chartData) {
        final long startTime = sleepInfo.getStartTime();
        final long endTime = sleepInfo.getEndTime();
        // minuteX is the end time turned by AppUtils into an x position relative to the chart
        // start derived from startTime; it serves as both the x-axis maximum and the end flag's
        // position.
        final long minuteX = AppUtils.toMinuteX(endTime, AppUtils.getChartStart(startTime));
        // initChart must run first, because the axis settings below override some of its defaults,
        // such as turning labels back on.
        initChart(chartList, sleepChart, interceptChart);

        sleepChart.setXAxisRenderer(new SleepAxisRenderer(sleepChart, startTime, endTime));
        final SleepTimeAxisView sleepTimeAxisView = new SleepTimeAxisView(context, startTime);
        final SleepChartRenderer sleepRenderer = new SleepChartRenderer(sleepChart, sleepTimeAxisView);
        final Drawable sleepStartDrawable = getDrawable(context, R.drawable.ic_sleep_start);
        // The start flag sits at x 0. The end flag sits 0.1 below the axis maximum: for a minuteX
        // of 480 it lands at 479.9.
        sleepRenderer.addFlag(new FlagDrawable(sleepStartDrawable, 0f));
        final Drawable sleepEndDrawable = getDrawable(context, R.drawable.ic_sleep_end);
        sleepRenderer.addFlag(new FlagDrawable(sleepEndDrawable, minuteX - 0.1f));
        sleepChart.setRenderer(sleepRenderer);

        XAxis xAxis = sleepChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        // Granularity 1 keeps x-axis label steps at whole units.
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new SleepValueFormatter(startTime));
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(minuteX);
        // -1 is 0xFFFFFFFF, opaque white label text.
        xAxis.setTextColor(-1);

        YAxis axisLeft = sleepChart.getAxisLeft();
        axisLeft.setDrawLabels(true);
        axisLeft.setGranularity(1.0f);
        // With the range -1 to 3 and five labels forced, the step is 4 / 4 = 1, giving ticks at
        // exactly -1, 0, 1, 2 and 3; the formatter names only 0, 1 and 2.
        axisLeft.setAxisMinimum(-1.0f);
        axisLeft.setAxisMaximum(3.0f);
        axisLeft.setLabelCount(5, true);
        axisLeft.setValueFormatter(new YSleepValueFormatter(context));

        LineDataSet lineDataSet = new LineDataSet(chartData.getData(), "");
        lineDataSet.setDrawValues(false);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Cubic intensity 0.2 sets how far the Bezier control points reach between entries; values
        // and circles are hidden, so only the line and the fill drawable show.
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setColor(0xFF48B041);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawFilled(true);
        Drawable shaderDrawable = getDrawable(context, R.drawable.sp_sleep_chart_fill);
        lineDataSet.setFillDrawable(shaderDrawable);
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(lineDataSets);
        // The chart is made visible before its data is set; invalidate then requests a redraw, and
        // animateY grows the curve vertically over 800 ms.
        sleepChart.setVisibility(View.VISIBLE);
        sleepChart.setData(lineData);
        sleepChart.invalidate();
        sleepChart.animateY(800);
    }

    /**
     * ResourcesCompat resolves the drawable against the context's theme, so themed attributes
     * inside the resource apply.
     */
    private static Drawable getDrawable(Context context, @DrawableRes int resId) {
        Resources res = context.getResources();
        return ResourcesCompat.getDrawable(res, resId, context.getTheme());
    }

    /**
     * Applies styling shared by the sleep charts: no grid background, description, legend,
     * vertical zoom, markers or highlighting. Touches are routed to listeners that receive the
     * scroll view and the chart list.
     */
    private static void initChart(
            ChartList chartList,
            BarLineChartBase<?> barLineChart,
            ScrollView interceptChart
    ) {
        barLineChart.setDrawGridBackground(false);
        barLineChart.getDescription().setEnabled(false);
        barLineChart.getLegend().setEnabled(false);
        barLineChart.setScaleYEnabled(false);

        barLineChart.setOnTouchListener(new MyCharTouchListener(interceptChart, barLineChart));
        barLineChart.setOnChartGestureListener(new MyChartGestureListener(chartList, barLineChart));

        barLineChart.setDrawMarkers(false);

        barLineChart.setHighlightPerDragEnabled(false);
        barLineChart.setHighlightPerTapEnabled(false);

        // Grid dashes are 10 px drawn and 2 px gap, starting 2 px into the pattern; both axes use
        // the same semi-transparent grid colour.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10f, 2f}, 2f);
        XAxis xAxis = barLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridDashedLine(dashPathEffect);
        xAxis.setGridColor(0x70707070);
        xAxis.setGranularityEnabled(true);
        // Labels are off here; onSleepChart turns them back on for the x axis and the left axis.
        xAxis.setDrawLabels(false);

        YAxis axisLeft = barLineChart.getAxisLeft();
        axisLeft.setGridDashedLine(dashPathEffect);
        axisLeft.setGridColor(0x70707070);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setDrawLabels(false);

        YAxis axisRight = barLineChart.getAxisRight();
        // The right axis draws neither grid lines nor labels, leaving the left axis as the only
        // labelled y axis.
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);
    }

    /**
     * Turns the left-axis ticks into stage names. The exact float comparisons hold because forced
     * label positions land on whole numbers.
     */
    private static class YSleepValueFormatter extends ValueFormatter {

        private final Context context;

        public YSleepValueFormatter(Context context) {
            this.context = context;
        }

        @Override
        public String getFormattedValue(float value) {
            if (value == 0f) {
                return context.getString(R.string.wake);
            } else if (value == 1f) {
                return context.getString(R.string.light_sleep);
            } else if (value == 2f) {
                return context.getString(R.string.deep_sleep);
            } else {
                // Any other value, including the -1 and 3 ticks, gets an empty label.
                return "";
            }
        }
    }
}
