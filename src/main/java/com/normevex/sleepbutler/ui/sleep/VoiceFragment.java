/*
 * Draws a line chart of sound levels across one night for the parent DayReportFragment, using that
 * parent's SleepInfo for the time range and average. Entries can arrive before or after the view
 * exists: setEntries caches them and draws at once if the binding is there, and onCreateView draws
 * cached entries when the view is made. Drawing hides the progress indicator and shows the chart.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.databinding.FragmentVoiceBinding;
import com.normevex.sleepbutler.model.chart.SleepAxisRenderer;
import com.normevex.sleepbutler.model.chart.SleepValueFormatter;
import com.normevex.sleepbutler.model.chart.TimeAxisLineChartRenderer;
import com.normevex.sleepbutler.model.chart.VoiceTimeAxisView;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.tool.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceFragment extends BaseFragment<SleepContract.Presenter> {

    /**
     * Kept across onCreateView calls so the same binding and chart are returned when the view is
     * rebuilt.
     */
    private FragmentVoiceBinding mView;

    /**
     * Last entries passed to setEntries; null until then, so the chart is not drawn before data
     * arrives.
     */
    private List<Entry> mEntries = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentVoiceBinding.inflate(getLayoutInflater());
        }
        if (mEntries != null) {
            onVoiceChart(mView.voiceChart, mEntries);
        }
        return mView.getRoot();
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any other parent.
     */
    private DayReportFragment<?> getParent() {
        return (DayReportFragment<?>) getParentFragment();
    }

    public void setEntries(List<Entry> entries) {
        mEntries = entries;
        if (mView != null) {
            onVoiceChart(mView.voiceChart, entries);
        }
    }

    private void onVoiceChart(LineChart chart, List<Entry> entries) {
        // Relies on the parent's sleep being set; the parent's shared chart setup runs before this
        // chart's own axes and renderers are applied.
        SleepInfo info = getParent().getSleep();
        getParent().initChart(chart);
        final long start = info.getStartTime();
        final long end = info.getEndTime();
        // X values count minutes from the chart start, so the axis runs from 0 to last, the end
        // time's minute position.
        final long last = AppUtils.toMinuteX(end, AppUtils.getChartStart(start));
        chart.setXAxisRenderer(new SleepAxisRenderer(chart, start, end));
        chart.setRenderer(new TimeAxisLineChartRenderer(chart, new VoiceTimeAxisView(getContext(), entries, info.getStartTime())));

        YAxis leftAxisValue = chart.getAxisLeft();
        leftAxisValue.setLabelCount(5, false);
        leftAxisValue.setAxisMinimum(0);
        // The Y axis is fixed to 0–100 with five labels, whatever the data.
        leftAxisValue.setAxisMaximum(100);
        leftAxisValue.setDrawAxisLine(false);
        XAxis bottomAxisValue = chart.getXAxis();
        bottomAxisValue.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomAxisValue.setDrawLabels(true);
        bottomAxisValue.setValueFormatter(new SleepValueFormatter(start));
        bottomAxisValue.setGranularity(1);
        bottomAxisValue.setAxisMinimum(0);
        bottomAxisValue.setAxisMaximum(last);
        bottomAxisValue.setTextColor(0xFFA3A9AF);
        bottomAxisValue.setSpaceMax(0);
        bottomAxisValue.setSpaceMin(0);
        bottomAxisValue.setDrawGridLines(true);
        bottomAxisValue.setDrawAxisLine(true);

        // Smoothed green line without points or value labels.
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setLineWidth(1f);
        dataSet.setColor(0xFF48B041);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData lineData = new LineData(dataSets);
        lineData.setValueTextSize(10f);
        lineData.setDrawValues(false);
        chart.setData(lineData);
        chart.invalidate();

        mView.voiceProgress.setVisibility(View.GONE);
        mView.voiceChartLayout.setVisibility(View.VISIBLE);
        mView.voiceAverage.setText(String.valueOf(info.getVoiceAverage()));
    }

}
