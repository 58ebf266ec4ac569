/*
 * Shows a sleep summary card: date, duration in hours and minutes, and a line chart built from
 * SleepCardInfo. update asks the presenter for the card info on view creation, on a finished sleep
 * and on home refresh. onSleepCardInfo switches between the data and no-data views and, when there
 * is data, rebuilds the chart through setupChart, which sets axes and custom renderers from the
 * start and end times. Tapping the card calls MainActivity.startSleep(false).
 */
package com.normevex.sleepbutler.ui.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.FragmentSleepCardBinding;
import com.normevex.sleepbutler.model.chart.SleepAxisRenderer;
import com.normevex.sleepbutler.model.chart.SleepTimeAxisView;
import com.normevex.sleepbutler.model.chart.TimeAxisEventChartRenderer;
import com.normevex.sleepbutler.model.sleep.SleepCardInfo;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pers.lic.mvp.api.IListener;

/**
 * 卡片
 */
public class SleepCardFragment extends CardFragment<SleepContract.Presenter> {
    private FragmentSleepCardBinding mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused, so the click listener is set a single time.
        if (mView == null) {
            mView = FragmentSleepCardBinding.inflate(inflater);

            mView.getRoot().setOnClickListener(this::detail);
        }
        return mView.getRoot();
    }

    private void detail(View v) {
        // Requires MainActivity as the host activity.
        MainActivity home = (MainActivity) requireActivity();
        home.startSleep(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        update();
    }

    private void update() {
        mPresenter.getSleepCardInfo(getContext(), getUser().getId());
    }

    @IListener(SleepContract.View.class)
    public void onSleepFinished(boolean finished) {
        if (finished) {
            update();
        }
    }

    @IListener(SleepContract.View.class)
    public void onSleepCardInfo(SleepCardInfo info) {
        // When the card is not used, only noData and printing stay visible; the chart is hidden
        // along with the time fields.
        if (info.isUsed()) {
            AppUtils.show(mView.date, mView.sleepDuration, mView.hour, mView.hourUnit, mView.minutes, mView.minuteUnit, mView.chart);
            AppUtils.gone(mView.noData, mView.printing);

            mView.date.setText(info.getDate());
            mView.hour.setText(info.getHour());
            mView.minutes.setText(info.getMinute());

            setupChart(mView.chart, info);

        } else {
            AppUtils.gone(mView.date, mView.sleepDuration, mView.hour, mView.hourUnit, mView.minutes, mView.minuteUnit, mView.chart);
            AppUtils.show(mView.noData, mView.printing);
        }
    }

    private void setupChart(LineChart chart, SleepCardInfo info) {
        long start = info.getStartTime();
        long end = info.getEndTime();

        // 从图表起点到结束时间的分钟数
        long min = AppUtils.toMinuteX(end, AppUtils.getChartStart(start));
        List<Entry> entries = info.getCharts();
        // Each entry's Y arrives as 0, 1 or 2 and is replaced in place by 2, 3 or 4, e.g. Y 1
        // becomes 3; any other Y throws ArrayIndexOutOfBoundsException. Because the entries are
        // changed in place, the same entries must not go through setupChart twice, since a second
        // pass would index with 2 to 4.
        int[] types = new int[]{2, 3, 4};
        for (Entry e : entries) {
            e.setY(types[(int) e.getY()]);
        }
        // Fill colors are keyed by the remapped values 2, 3 and 4 and handed to the event
        // renderer.
        HashMap<Integer, Integer> fills = new HashMap<>();
        fills.put(types[0], 0xFFF7EAD2);
        fills.put(types[1], 0xFFF6CD86);
        fills.put(types[2], 0xFF52C262);

        // The base settings go first, so the axis limits and renderers set below override them.
        initSleepChart(chart);

        // Both custom renderers replace the library defaults and receive the same start time; the
        // axis renderer also gets the end time.
        chart.setXAxisRenderer(new SleepAxisRenderer(chart, start, end));
        chart.setRenderer(new TimeAxisEventChartRenderer(chart, fills, new SleepTimeAxisView(getContext(), start, 0.18F)));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(false);
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(min);
        xAxis.setTextColor(0xFFFFFFFF);
        xAxis.setSpaceMin(0);
        xAxis.setSpaceMax(0);

        xAxis.setDrawAxisLine(false);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setGranularity(1f);
        yAxis.setAxisMinimum(0);
        // The y range is 0 to 4, so the remapped values 2 to 4 sit in the upper part with space
        // below.
        yAxis.setAxisMaximum(4);

        LineDataSet set = new LineDataSet(entries, "");
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setLineWidth(2);
        // The dataset line is transparent and has no circles or values, so it draws nothing
        // visible by itself.
        set.setColor(Color.TRANSPARENT);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(set);

        LineData data = new LineData(sets);
        // Shown again here in case onSleepCardInfo hid it earlier; animateY replays the vertical
        // animation over 500 ms on every update.
        chart.setVisibility(View.VISIBLE);
        chart.setData(data);
        chart.invalidate();
        chart.animateY(500);
    }

    private Drawable getDrawable(int resId) {
        return ResourcesCompat.getDrawable(getResources(), resId, requireActivity().getTheme());
    }

    private void initSleepChart(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setPinchZoom(true);
        chart.setScaleEnabled(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGridColor(0x70707070);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGridColor(0x70707070);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    @IListener(Views.class)
    public void onHomeRefresh() {
        update();
    }
}
