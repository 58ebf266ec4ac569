/*
 * Shows a line chart filled with random sample data. onLoad builds five separate series of random
 * points and hands them to initTestChart. initTestChart applies the shared styling in initChart,
 * adjusts the x axis, and adds one styled LineDataSet per series before drawing. The activity also
 * logs the code of any Result delivered to onTest.
 */
package com.normevex.sleepbutler.ui;

import android.graphics.DashPathEffect;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityTestBinding;
import com.normevex.sleepbutler.other.TestContract;
import com.normevex.sleepbutler.tool.Lig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pers.lic.mvp.api.IListener;
import pers.lic.mvp.api.IView;

public class TestActivity extends BaseActivity<ActivityTestBinding, TestContract.Presenter> {

    private int mTriggerSelection = -1;

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onLoad() {
        // A fresh unseeded Random is used, so each load draws different values.
        Random random = new Random();

        // Each inner list becomes its own LineDataSet. Keeping the series separate lets the chart
        // draw a break between them instead of joining the last point of one series to the first
        // point of the next.
        List<List<Entry>> data = new ArrayList<>();

        {
            List<Entry> dataSet = new ArrayList<>();
            // Forty points with x from 0 to 39 and y from 0 to 39, since nextInt(40) excludes 40.
            for (int i = 0; i < 40; i++) {
                int val = random.nextInt(40);
                dataSet.add(new Entry(0 + i, val));
            }
            data.add(dataSet);
        }

        {
            List<Entry> dataSet = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                int val = random.nextInt(40);
                // Starting at 50 leaves a gap after the first series. With the later starts of
                // 100, 180 and 300, the empty x ranges are 40–49, 90–99, 140–179 and 220–299.
                dataSet.add(new Entry(50 + i, val));
            }
            data.add(dataSet);
        }

        {
            List<Entry> dataSet = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                int val = random.nextInt(40);
                dataSet.add(new Entry(100 + i, val));
            }
            data.add(dataSet);
        }

        {
            List<Entry> dataSet = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                int val = random.nextInt(40);
                dataSet.add(new Entry(180 + i, val));
            }
            data.add(dataSet);
        }

        {
            List<Entry> dataSet = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                int val = random.nextInt(40);
                dataSet.add(new Entry(300 + i, val));
            }
            data.add(dataSet);
        }

        initTestChart(mView.chart, data);
    }

    private void initTestChart(LineChart chart, List<List<Entry>> datas) {
        // initChart must run first. It turns the x labels off and the lines below turn them back
        // on, so reversing the order would leave the x axis without labels.
        initChart(chart);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        // A granularity of 1 stops the x axis from labelling fractional steps when zoomed in.
        xAxis.setGranularity(1f);

        chart.getAxisLeft();

        List<ILineDataSet> dataSets = new ArrayList<>();
        for (List<Entry> entries : datas) {
            // The label is empty because initChart disables the legend.
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setLineWidth(1f);
            // Every series gets the same opaque ARGB color and draws no circles or values, so the
            // five series read as one broken line.
            dataSet.setColor(0xff46bf41);
            dataSet.setDrawCircles(false);
            dataSet.setDrawCircleHole(false);

            dataSets.add(dataSet);
        }

        LineData data = new LineData(dataSets);

        chart.setVisibility(View.VISIBLE);
        chart.setData(data);
        // invalidate forces a redraw with the newly set data.
        chart.invalidate();
    }

    @Override
    public boolean isFastDoubleClick() {
        return false;
    }

    @IListener(IView.class)
    public void onTest(Result<None> result) {
        Lig.d("onTest", result.getCode());
    }

    /**
     * 图表样式
     *
     * @param chart 图表
     */
    private void initChart(BarLineChartBase<?> chart) {
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        // With Y scaling off, zoom gestures scale only the x axis.
        chart.setScaleYEnabled(false);
        chart.setDrawMarkers(false);
        // Highlighting on drag and tap is off, as are markers, so touches only pan and zoom the
        // chart.
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        // Dashes of 10 px and gaps of 2 px, started 2 px into the pattern. The same effect is
        // shared by both grid axes.
        DashPathEffect dpe = new DashPathEffect(new float[]{10, 2}, 2);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridDashedLine(dpe);
        // The 0x70 alpha makes the grid lines translucent.
        xAxis.setGridColor(0x70707070);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawLabels(false);
        xAxis.setTextSize(8);

        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setGridDashedLine(dpe);
        yAxisLeft.setGridColor(0x70707070);
        yAxisLeft.setGranularityEnabled(true);
        yAxisLeft.setDrawLabels(true);

        // The right axis draws no grid or labels, so only the left axis is labelled.
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawLabels(false);
    }
}
