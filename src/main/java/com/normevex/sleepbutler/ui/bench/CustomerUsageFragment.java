/*
 * Usage screen drawing a bar chart of seven random values, one per day, labelled with the last
 * seven dates ending today. Chart styling is set once in initChart: dashed grid, hidden legend and
 * right axis, no highlighting. The detail button only shows a fixed toast.
 */
package com.normevex.sleepbutler.ui.bench;

import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.databinding.FragmentCustomerUsageBinding;
import com.normevex.sleepbutler.tool.Lig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class CustomerUsageFragment extends BaseFragment<AppContract.Presenter> {

    private FragmentCustomerUsageBinding mView;

    public CustomerUsageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so inflation and the random chart data
        // happen once per fragment instance.
        if (null == mView) {
            mView = FragmentCustomerUsageBinding.inflate(inflater);
            initView();
        }
        return mView.getRoot();
    }

    private void initView() {
        mView.detail.setOnClickListener(this::detail);

        List<Entry> values = new ArrayList<>();
        Random random = new Random();
        // i is incremented inside the BarEntry call, so x runs 1 to 7. The y value nextInt(7) + 1
        // lies in 1 to 7, inside the 0 to 8 axis range.
        for (int i = 0; i < 7; ) {
            values.add(new BarEntry(++i, random.nextInt(7) + 1));
        }

        initChart(mView.chart, values);
    }

    private void detail(View v) {
        toast("敬请期待");
    }

    /**
     * Copies the generic entries into BarEntry objects, keeping each x and y, and builds a single
     * green data set.
     */
    private void initChart(BarChart chart, List<Entry> entries) {
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        // 不能y轴缩放缩放
        chart.setScaleYEnabled(false);
        chart.setDrawMarkers(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        // Grid lines are dashed: 10 pixels on, 2 off, starting 2 pixels into the pattern.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 2}, 2);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGridDashedLine(dashPathEffect);
        xAxis.setGridColor(0xFFC6C4C7);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                Lig.d("getFormattedValue", value);
                // Only x strictly between 0 and 8 gets a date; the axis ends 0 and 8 get empty
                // labels.
                if (0 < value && value < 8) {
                    Calendar calendar = Calendar.getInstance();
                    // Counts back from today: x 7 is today, x 3 gives 4 days ago, x 1 gives 6 days
                    // ago. The label is the one-based month, 月, then the day.
                    calendar.add(Calendar.DAY_OF_MONTH, -(int) (7 - value));
                    return (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    return "";
                }
            }
        });
        xAxis.setGranularityEnabled(true);
        // A granularity of 1 keeps labels on whole numbers, so each bar gets one date.
        xAxis.setGranularity(1f);
        // 最小最大值
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(8);

        xAxis.setTextColor(0xFF999999);
        xAxis.setTextSize(10);

        // 不画自己
        xAxis.setDrawAxisLine(false);

        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setGridDashedLine(dashPathEffect);
        leftYAxis.setGridColor(0xFFC6C4C7);
        leftYAxis.setGranularityEnabled(true);
        // Asks for about 5 labels without forcing exact spacing over the fixed 0 to 8 range.
        leftYAxis.setLabelCount(5, false);
        leftYAxis.setAxisMinimum(0);
        leftYAxis.setAxisMaximum(8);

        leftYAxis.setTextColor(0xFF999999);
        leftYAxis.setTextSize(10);
        // 不画自己
        leftYAxis.setDrawAxisLine(false);

        // The right axis is fully hidden; only the left axis shows values.
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawLabels(false);
        rightYAxis.setDrawZeroLine(false);
        rightYAxis.setDrawAxisLine(false);

        // 设置数据
        int size = entries.size();
        List<BarEntry> barEntries = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            Entry entry = entries.get(i);
            barEntries.add(new BarEntry(entry.getX(), entry.getY()));
        }

        // The empty label is harmless because the legend is disabled.
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColor(0xFF1EC148);

        barDataSet.setDrawValues(false);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10);
        data.setDrawValues(false);
        // 设置柱子宽度
        data.setBarWidth(0.1968f);

        chart.setData(data);
        chart.invalidate();
        chart.setVisibility(View.VISIBLE);
    }
}
