/*
 * Shows one day's breathing report in a host BreathReportActivity: pressure and flow line charts,
 * an event timeline chart, a list of breathing events, and summary figures. onViewCreated asks the
 * presenter for the recorded time range. onBreathTime then builds the two line charts, requests
 * their points and requests the report, whose events feed the list and the event chart. All three
 * charts use x values that are millisecond offsets from mStartTime, so mStartTime and mEndTime
 * must be set before any chart is initialised. Taps on the event chart or the list highlight an
 * event, zoom the line charts onto it and select its row, and chart movements trigger new point
 * requests for the visible window.
 */
package com.normevex.sleepbutler.ui.breath;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.FragmentDayBreathReportBinding;
import com.normevex.sleepbutler.databinding.ItemBreathEventBinding;
import com.normevex.sleepbutler.model.breath.BreathChartEntries;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.BreathEvent;
import com.normevex.sleepbutler.model.breath.BreathPointsCache;
import com.normevex.sleepbutler.model.breath.BreathReport;
import com.normevex.sleepbutler.model.breath.BreathReportDetail;
import com.normevex.sleepbutler.model.breath.BreathTime;
import com.normevex.sleepbutler.model.chart.BreathAxisView;
import com.normevex.sleepbutler.model.chart.BreathEventChartRenderer;
import com.normevex.sleepbutler.model.chart.BreathEventTimeAxisView;
import com.normevex.sleepbutler.model.chart.BreathLineRenderer;
import com.normevex.sleepbutler.model.chart.ChartList;
import com.normevex.sleepbutler.model.chart.EventRange;
import com.normevex.sleepbutler.model.chart.MilliSecondsAxisRenderer;
import com.normevex.sleepbutler.model.chart.MyCharTouchListener;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.ListDividerItemDecoration;
import com.normevex.sleepbutler.ui.sleep.SleepShareActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

/**
 * Registers with the host activity as a report listener so that onShare can receive share requests
 * while the fragment is attached.
 */
public class DayBreathReportFragment extends BaseFragment<BreathContract.Presenter> implements BreathReportActivity.OnReportListener {
    /**
     * Argument key under which newInstance stores the serialized report detail.
     */
    private static final String KEY_DATE = "breath";
    /**
     * Bound to the looper of the thread that constructs the fragment; chart refresh requests and
     * deferred adapter updates are posted through it.
     */
    private final Handler mHandler = new Handler();
    /**
     * Inflated once and kept, so a later onCreateView returns the same views with their chart
     * state instead of rebuilding them.
     */
    private FragmentDayBreathReportBinding mView = null;

    /**
     * Collects each pressure or flow chart built by initChart(LineChart, ...) and is handed to
     * every ChartUpdateListener.
     */
    private final ChartList mChartList = new ChartList();

    /**
     * Report detail from the arguments; its serial id and use date key every presenter request and
     * the points cache.
     */
    private BreathReportDetail mDate;
    /**
     * Data objects attached to the pressure and flow charts; putEntries replaces their data sets
     * in place, so the charts keep the same LineData.
     */
    private LineData mPressureData;
    private LineData mFlowData;
    private BreathPointsCache mBreathCache;

    private BreathEventGestureListener mEventListener = null;
    private BreathReport mReport = null;
    private EventAdapter mEventAdapter = null;
    /**
     * Set by emptyCharts so that updateBreathChart stops requesting points for a placeholder day.
     */
    private boolean mNoData = false;

    /**
     * Session bounds in epoch milliseconds. Chart x values run from 0 to mEndTime - mStartTime.
     */
    private long mStartTime = 0;
    private long mEndTime = 0;

    /**
     * Next id handed to a chart request. mCurrentTaskId is the highest id whose result has been
     * drawn, so a slow answer for an older viewport cannot overwrite a newer one.
     */
    private int mChartTaskId = 0;
    private int mCurrentTaskId = -1;


    public DayBreathReportFragment() {
    }

    /**
     * Builds the fragment with the report detail in its arguments so it survives fragment
     * recreation.
     */
    public static DayBreathReportFragment newInstance(BreathReportDetail reportDetail) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATE, reportDetail);
        DayBreathReportFragment fragment = new DayBreathReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the detail and creates the points cache that every getBreathCharts request shares.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mDate = (BreathReportDetail) args.getSerializable(KEY_DATE);

            mBreathCache = new BreathPointsCache(getContext(), mDate.getSerialId(), mDate.getUseDate());
        }
    }

    /**
     * The cast assumes the host is a BreathReportActivity; any other host throws
     * ClassCastException on attach.
     */
    public BreathReportActivity getParentActivity() {
        return (BreathReportActivity) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getParentActivity().registerListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getParentActivity().unregisterListener(this);
    }

    /**
     * Skips inflation when the binding already exists, so initView runs only once per fragment
     * instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentDayBreathReportBinding.inflate(inflater);
            initView();
        }
        return mView.getRoot();
    }

    /**
     * Shows the four summary cells with "0" placeholders until onBreathReport fills them.
     */
    private void initView() {
        mView.seeBreathIndex.setOnClickListener(this::seeBreathIndex);
        mView.scroll.fix();
        AppUtils.report(mView.useDuration, R.drawable.ic_use_time, R.string.breath_use_time, "0");

        AppUtils.report(mView.averageAhi, R.drawable.ic_ahi_index, R.string.average_ahi, "0");
        AppUtils.report(mView.averageLeak, R.drawable.ic_mask_fall_times, R.string.average_leak, "0");
        AppUtils.report(mView.averagePressure, R.drawable.ic_rep_pressure, R.string.average_pressure, "0");
    }

    /**
     * Starts the load chain. The time range comes first because the charts cannot be built without
     * mStartTime and mEndTime.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Lig.d("onViewCreated", mDate.getSerialId(), mDate.getUseDate());
        mPresenter.getBreathTime(mDate.getSerialId(), mDate.getUseDate());
    }

    private void seeBreathIndex(View v) {
        Intent intent = new Intent(requireActivity(), BreathEventHelpActivity.class);
        intent.putExtra("report", mReport);
        startActivity(intent);
    }

    /**
     * Parses start and end as "yyyy-MM-dd HH:mm:ss" in the device time zone. One second is added
     * to the end so that points inside the final whole second still fall on the axis. Any parse
     * failure or null date drops to emptyCharts. The first chart request passes the whole session
     * as both the full and the visible range. The report is requested in every case, so the
     * summary and the events load even without chart data.
     */
    @IListener(BreathContract.View.class)
    public void onBreathTime(Result<BreathTime> result) {
        Lig.d("onBreathTime", result.getCode(), result.getMsg());
        if (result.success()) {
            try {
                BreathTime time = result.getData();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = Objects.requireNonNull(dateFormat.parse(time.getStart()));
                mStartTime = date.getTime();
                date = Objects.requireNonNull(dateFormat.parse(time.getEnd()));
                mEndTime = date.getTime() + 1000;

                initCharts();

                mPresenter.getBreathCharts(mChartTaskId++, mBreathCache, mStartTime, mEndTime, mStartTime, mEndTime);
            } catch (Exception e) {
                emptyCharts();
            }
        } else {
            emptyCharts();
        }
        mPresenter.getBreathReport(mDate.getSerialId(), mDate.getUseDate());
    }

    /**
     * Builds a placeholder window from noon of the use date to noon of the next day, normally
     * 86,400,000 ms. If the date cannot be parsed, the calendar keeps the current date. A flat
     * zero line across the full width is put into both charts so their axes and grid still render.
     */
    private void emptyCharts() {
        mNoData = true;
        Lig.d("emptyCharts");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = dateFormat.parse(mDate.getUseDate());
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mStartTime = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        mEndTime = calendar.getTimeInMillis();

        initCharts();
        List<Entry> entries = new ArrayList<>();
        entries.add(new Entry(0, 0));
        entries.add(new Entry(mEndTime - mStartTime, 0));
        List<List<Entry>> list = new ArrayList<>();
        list.add(entries);

        putEntries(mPressureData, list);
        mView.pressureChart.notifyDataSetChanged();
        mView.pressureChart.invalidate();

        putEntries(mFlowData, list);
        mView.flowChart.notifyDataSetChanged();
        mView.flowChart.invalidate();
    }

    /**
     * Hides both spinners and builds the charts. The same viewport offsets on both keep their plot
     * areas the same width, so equal x values line up vertically.
     */
    private void initCharts() {
        mView.pressureProgress.setVisibility(View.GONE);
        mView.pressureChartLayout.setVisibility(View.VISIBLE);
        mPressureData = initChart(mView.pressureChart, 0, 30, 4);

        mView.flowProgress.setVisibility(View.GONE);
        mView.flowChartLayout.setVisibility(View.VISIBLE);
        mFlowData = initChart(mView.flowChart, -120, 120, 5);

        mView.pressureChart.setViewPortOffsets(87f, 45f, 45f, 45f);
        mView.flowChart.setViewPortOffsets(87f, 45f, 45f, 45f);
    }

    /**
     * Draws a result only if its task id is newer than the last drawn one. For example, if
     * requests 3 and 4 are in flight and 4 answers first, mCurrentTaskId becomes 4 and the later
     * answer to 3 is dropped.
     */
    @IListener(BreathContract.View.class)
    public void onBreathChartEntries(Result<BreathChartEntries> result) {
        BreathChartEntries entries = result.getData();
        int taskId = entries.getTaskId();
        if (taskId > mCurrentTaskId) {
            mCurrentTaskId = taskId;

            putEntries(mPressureData, entries.getPressureLists());
            mView.pressureChart.notifyDataSetChanged();
            mView.pressureChart.invalidate();

            putEntries(mFlowData, entries.getFlowLists());
            mView.flowChart.notifyDataSetChanged();
            mView.flowChart.invalidate();
        }
    }

    /**
     * The breath-index button appears only when the report lists exceptions. The summary cells get
     * unit suffixes "h" and "L". On failure a toast is shown and an empty event list is still
     * passed to initEvent, so the event chart replaces its progress view.
     */
    @IListener(BreathContract.View.class)
    public void onBreathReport(Result<BreathReport> result) {
        Lig.d("onBreathReport", result.getCode(), result.getMsg());
        if (result.success()) {
            mReport = result.getData();
            if (!AppUtils.isEmpty(mReport.getExcepts())) {
                mView.seeBreathIndex.setVisibility(View.VISIBLE);
            }

            BreathReportDetail reportDetail = mReport.getDetail();

            if (reportDetail != null) {
                AppUtils.report(mView.useDuration, R.drawable.ic_use_time, R.string.breath_use_time, reportDetail.getAvgHour() + "h");

                AppUtils.report(mView.averageAhi, R.drawable.ic_ahi_index, R.string.average_ahi, "" + reportDetail.getAvgAhi());
                AppUtils.report(mView.averageLeak, R.drawable.ic_mask_fall_times, R.string.average_leak, reportDetail.getAvgLeakAge() + "L");
                AppUtils.report(mView.averagePressure, R.drawable.ic_rep_pressure, R.string.average_pressure, "" + reportDetail.getAvgPress());

                mView.score.setText(String.valueOf(reportDetail.getScore()));
                mView.reportGrade.scoreTo(reportDetail.getScore());
                mView.diagnosis.setText(reportDetail.getDiagnosis());
            }

            initEvent(mReport.getEvents());
        } else {
            toast(R.string.error_get_breath_report);
            initEvent(Collections.emptyList());
        }
    }

    /**
     * Configures a pressure or flow chart over 0 to the session length in ms. The int cast of the
     * duration limits the span to about 24.8 days. min and max are applied only when count is 5,
     * so the flow chart is fixed at -120..120 with five labels. The pressure chart keeps an
     * automatic y range with 0.1 granularity. Each gesture on the chart can call postUpdate
     * through ChartUpdateListener.
     */
    private LineData initChart(LineChart chart, int min, int max, int count) {
        int duration = (int) (mEndTime - mStartTime);

        LineData data = new LineData();
        initChart(chart);
        mChartList.add(chart);

        chart.setXAxisRenderer(new MilliSecondsAxisRenderer(chart, mStartTime, mEndTime));
        chart.setRenderer(new BreathLineRenderer(chart, new BreathAxisView(getContext(), data, mStartTime), mStartTime));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new MillSecondsValueFormatter(mStartTime));
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(duration);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        if (count == 5) {
            leftAxis.setLabelCount(count, true);
            leftAxis.setAxisMinimum(min);
            leftAxis.setAxisMaximum(max);
        } else {
            leftAxis.setGranularity(0.1f);
        }
        chart.setVisibility(View.VISIBLE);
        chart.setData(data);
        chart.invalidate();

        chart.setOnChartGestureListener(new ChartUpdateListener(mChartList, chart, this::postUpdate));
        return data;
    }

    /**
     * Clears the chart data and adds one green line data set per inner list. Separate lists are
     * drawn as separate lines, so gaps between them are not bridged.
     */
    private void putEntries(LineData data, List<List<Entry>> list) {
        data.clearValues();
        for (List<Entry> entries : list) {
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setLineWidth(1f);
            dataSet.setColor(0xFF46BF41);
            dataSet.setDrawCircles(false);
            dataSet.setDrawCircleHole(false);
            data.addDataSet(dataSet);
        }
    }

    /**
     * Posting queues the request behind tasks already on the looper, such as viewport moves, so
     * the visible range it reads reflects them.
     */
    private void postUpdate() {
        mHandler.post(this::updateBreathChart);
    }

    /**
     * Reads the visible window from the flow chart alone and turns it back into absolute times,
     * clamped to the session. For example, visible x 60,000..120,000 becomes
     * mStartTime+60,000..mStartTime+120,000. The full range is sent as well, alongside the visible
     * one.
     */
    private void updateBreathChart() {
        if (mNoData) {
            return;
        }
        BarLineChartBase<?> chart = mView.flowChart;
        long startTime = (long) chart.getLowestVisibleX() + mStartTime;
        long endTime = (long) chart.getHighestVisibleX();
        startTime = Math.max(startTime, mStartTime);
        endTime = Math.min(endTime + mStartTime, mEndTime);

        mPresenter.getBreathCharts(mChartTaskId++, mBreathCache, mStartTime, mEndTime, startTime, endTime);
    }

    /**
     * A null list is treated as empty. With more than five events, the list height is capped at
     * five rows of dp31 so the rest scroll.
     */
    private void initEvent(List<BreathEvent> events) {
        if (events == null) {
            events = Collections.emptyList();
        }
        mEventAdapter = new EventAdapter(events);
        mEventAdapter.setOnItemClickListener(this::onEventClick);

        RecyclerView eventList = mView.eventList;
        eventList.setAdapter(mEventAdapter);
        eventList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator)  Objects.requireNonNull(eventList.getItemAnimator())).setSupportsChangeAnimations(false);
        // Change animations are off so that notifyItemChanged on a selection change rebinds rows
        // without a cross-fade.
        ListDividerItemDecoration dividerItemDecoration = new ListDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawBordLeftRight(false);
        eventList.addItemDecoration(dividerItemDecoration);

        if (events.size() > 5) {
            float dimension = getResources().getDimension(R.dimen.dp31);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                    eventList.getLayoutParams();
            params.height = (int) (dimension * 5f);
            eventList.setLayoutParams(params);
        }

        initEventChart(events);
    }

    /**
     * Acts only when mEventListener exists, which initEventChart sets only for a non-empty event
     * list. It highlights the event on the line charts, moves the selection marker from the old
     * row to the new one, then stops any fling on the event chart and brings the event into its
     * view.
     */
    private void onEventClick(View view, BreathEvent breathEvent, int position) {
        if (mEventListener != null) {
            EventRange range = new EventRange(breathEvent);
            mEventListener.moveToEvent(range);

            int lastSelection = mEventAdapter.getSelection();
            mEventAdapter.setSelection(position);
            mEventAdapter.update(lastSelection);
            mEventAdapter.update(position);
            stopDeceleration(mView.eventChart);
            moveToEvent(mView.eventChart, range, mStartTime);
            mView.eventChart.invalidate();
        }
    }

    /**
     * Keeps the current zoom and scrolls only when the event is not fully visible, centring its
     * midpoint. For example, with visible x 0..600,000 (half width 300,000) and an event at
     * 900,000..960,000, the new lowest x is 930,000 - 300,000 = 630,000.
     */
    private void moveToEvent(LineChart chart, EventRange eventRange, long startTime) {
        float scale = chart.getScaleX();
        float start = eventRange.start() - startTime;
        float end = eventRange.end() - startTime;

        if (start < chart.getLowestVisibleX() || end > chart.getHighestVisibleX()) {
            float lowestVisibleX = chart.getLowestVisibleX();
            float width = (chart.getHighestVisibleX() - lowestVisibleX) / 2f;
            float shouldLowestX = (end + start) / 2f - width;
            moveChartTo(chart, scale, shouldLowestX);
            postUpdate();
        }
    }

    /**
     * Resets the zoom, then zooms from the origin back to scale before moving. The move therefore
     * starts from a known transform rather than the chart's current one.
     */
    private void moveChartTo(BarLineChartBase<?> chart, float scale, float lowestVisibleX) {
        chart.fitScreen();
        chart.zoom(scale, 1.0f, 0.0f, 0.0f);
        chart.moveViewToX(lowestVisibleX);
    }

    /**
     * Halts a running fling so that momentum does not drag the chart away from a programmatic
     * move.
     */
    private void stopDeceleration(LineChart chart) {
        ChartTouchListener onTouchListener = chart.getOnTouchListener();
        if (onTouchListener instanceof BarLineChartTouchListener) {
            ((BarLineChartTouchListener)onTouchListener).stopDeceleration();
        }
    }

    /**
     * Builds the event timeline on the same millisecond axis as the line charts. Each event
     * becomes two points at its start and end with y = 10 + event code. Example: code 3, starting
     * 120,000 ms after mStartTime and lasting 15 s, gives (120,000, 13) and (135,000, 13). The
     * data set is transparent, so BreathEventChartRenderer draws the bars using the colour map
     * keyed by those y values.
     */
    private void initEventChart(List<BreathEvent> events) {
        long startTime = mStartTime;
        long endTime = mEndTime;

        LineChart lineChart = mView.eventChart;
        initChart(lineChart);

        lineChart.setXAxisRenderer(new MilliSecondsAxisRenderer(lineChart, startTime, endTime));

        // Keys 11 to 16 match event codes 1 to 6 after the +10 offset and use the same colours as
        // EventAdapter.
        HashMap<Integer, Integer> colors = new HashMap<>();
        colors.put(11, 0xFF601986);
        colors.put(12, 0xFFE4007F);
        colors.put(13, 0xFFF39800);
        colors.put(14, 0xFF8A8000);
        colors.put(15, 0xFFA40000);
        colors.put(16, 0xFFEB6100);
        BreathEventChartRenderer eventChartRenderer = new BreathEventChartRenderer(lineChart, colors, new BreathEventTimeAxisView(getContext(), mStartTime));
        lineChart.setRenderer(eventChartRenderer);

        List<Entry> entries = new ArrayList<>();
        if (events != null && events.size() > 0) {
            for (int i = 0; i < events.size(); i++) {
                BreathEvent breathEvent = events.get(i);
                float x = (int) (breathEvent.getTimestamp() - startTime);
                float endX = (int) (x + breathEvent.getDuration() * 1000);
                float y = 10 + breathEvent.getEvent();
                entries.add(new Entry(x, y));
                entries.add(new Entry(endX, y));
            }

            // Installed only when there are events; for an empty list, taps on the event chart are
            // not handled here.
            mEventListener = new BreathEventGestureListener(lineChart, eventChartRenderer, events, mStartTime, mEndTime);
            lineChart.setOnChartGestureListener(mEventListener);
        }

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new MillSecondsValueFormatter(mStartTime));
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(endTime - startTime);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The fixed 0..30 y range contains every bar height from 11 to 16.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(30f);

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setLineWidth(2f);
        dataSet.setColor(Color.TRANSPARENT);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData lineData = new LineData(dataSets);

        mView.eventProgress.setVisibility(View.GONE);
        mView.eventChartLayout.setVisibility(View.VISIBLE);
        lineChart.setVisibility(View.VISIBLE);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * Styling shared by all three charts: no legend, description, markers or highlighting, and
     * dashed grey grids. Vertical scaling is off, so pinches only zoom time. Touches go to
     * MyCharTouchListener, which is given the enclosing scroll view.
     */
    private void initChart(BarLineChartBase<?> lineChart) {
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setOnTouchListener(new MyCharTouchListener(mView.scroll, lineChart));
        lineChart.setDrawMarkers(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);

        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 2f}, 2f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridDashedLine(pathEffect);
        xAxis.setGridColor(0x70707070);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawLabels(false);
        xAxis.setTextSize(8f);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setGridDashedLine(pathEffect);
        leftAxis.setGridColor(0x70707070);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
    }

    /**
     * Converts an x offset back into wall-clock time. Labels are shown only on whole seconds, as
     * HH:mm on whole minutes and HH:mm:ss otherwise. For example, an offset landing 90,000 ms past
     * a minute boundary shows HH:mm:ss, and one landing 250 ms past a second gets an empty label.
     */
    private static final class MillSecondsValueFormatter extends ValueFormatter {
        private final DateFormat minuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        private final DateFormat secondsFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        private final long startTime;

        private MillSecondsValueFormatter(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public String getFormattedValue(float value) {
            long timestamp = (long)value + startTime;
            long millSeconds = timestamp % 1000;
            if (millSeconds > 0) {
                return "";
            }

            long seconds = timestamp / 1000;
            if (seconds % 60 > 0) {
                return secondsFormat.format(timestamp);
            } else {
                return minuteFormat.format(timestamp);
            }
        }
    }

    /**
     * Lists events with colour, start time, name and duration. selection is the adapter position
     * carrying the marker, or -1 for none. Colours and names are indexed by event code minus 1, so
     * only codes 1 to 6 fit the arrays.
     */
    private static final class EventAdapter extends SampleAdapter<BreathEvent, ItemBreathEventBinding> {
        private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        private int selection = -1;
        private final int[] colors = new int[]{0xFF601986, 0xFFE4007F, 0xFFF39800, 0xFF8A8000, 0xFFA40000, 0xFFEB6100};
        private final int[] names = new int[]{R.string.breath_event_0, R.string.breath_event_1, R.string.breath_event_2,
                R.string.breath_event_3, R.string.breath_event_4, R.string.breath_event_5};

        public EventAdapter(List<BreathEvent> list) {
            super(list);
        }

        /**
         * Finds the first position whose event equals the given one by equals, or -1.
         */
        public int indexOf(BreathEvent event) {
            List<BreathEvent> list = getList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(event)) {
                    return i;
                }
            }
            return -1;
        }

        public int getSelection() {
            return selection;
        }

        /**
         * Ignores -1, so callers can pass "no selection" without a range check.
         */
        public void update(int position) {
            if (position != -1) {
                notifyItemChanged(position);
            }
        }

        public void setSelection(int selection) {
            Lig.d("setSelection", selection);
            this.selection = selection;
        }

        @Override
        protected void onBindItem(ItemBreathEventBinding itemView, BreathEvent event, int position) {
            int index = event.getEvent() - 1;
            itemView.color.setBackgroundColor(colors[index]);
            itemView.time.setText(format.format(event.getTimestamp()));
            itemView.name.setText(names[index]);
            itemView.duration.setText(AppUtils.getDuration(event));

            itemView.select.setVisibility(position == selection ? View.VISIBLE: View.INVISIBLE);
        }
    }

    /**
     * Acts only when the requested detail equals this fragment's own and its report has loaded,
     * and then opens the share screen with tag 1.
     */
    @Override
    public void onShare(BreathReportDetail reportDetail) {
        if (mReport != null && reportDetail.equals(mDate)) {
            Intent intent = new Intent(getActivity(), SleepShareActivity.class);
            intent.putExtra("tag", 1);
            intent.putExtra("report", mReport);
            startActivity(intent);
        }
    }

    /**
     * Turns taps on the event chart into a selected event. It converts the events to EventRange
     * once and keeps the session bounds for time conversions.
     */
    private class BreathEventGestureListener implements OnChartGestureListener {
        private final BarLineChartBase<?> chart;
        private final BreathEventChartRenderer renderer;
        private final List<EventRange> events;
        private final long startTime;
        private final long endTime;

        public BreathEventGestureListener(BarLineChartBase<?> chart, BreathEventChartRenderer renderer, List<BreathEvent> events, long startTime, long endTime) {
            this.chart = chart;
            this.renderer = renderer;
            this.events = toEventRanges(events);
            this.startTime = startTime;
            this.endTime = endTime;
        }

        private List<EventRange> toEventRanges(List<BreathEvent> events) {
            List<EventRange> list = new ArrayList<>();
            for (BreathEvent event : events) {
                list.add(new EventRange(event));
            }
            return list;
        }

        @Override
        public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        }

        @Override
        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        }

        @Override
        public void onChartLongPressed(MotionEvent me) {
        }

        @Override
        public void onChartDoubleTapped(MotionEvent me) {
        }

        /**
         * Finds the event near the tap, or null, and applies it. A null result clears the
         * highlight on every chart and the list selection.
         */
        @Override
        public void onChartSingleTapped(MotionEvent me) {
            EventRange range = findBest(chart.getRendererXAxis().getGridClippingRect(), chart.getLowestVisibleX(), chart.getHighestVisibleX(), me.getX());

            moveToEvent(range);

            indexEvent(mView.eventList, range);
        }

        /**
         * Sets the highlighted range on all three renderers after stopping flings on the line
         * charts. Only the pressure and flow charts are zoomed onto the event; the event chart
         * keeps its viewport.
         */
        public void moveToEvent(EventRange range) {
            stopDeceleration(mView.pressureChart);
            ((BreathLineRenderer)mView.pressureChart.getRenderer()).setEvent(range);
            mView.pressureChart.invalidate();
            stopDeceleration(mView.flowChart);
            ((BreathLineRenderer)mView.flowChart.getRenderer()).setEvent(range);
            mView.flowChart.invalidate();
            renderer.setEvent(range);

            if (range != null) {
                this.moveTo(range);
            }
            chart.invalidate();
        }

        /**
         * Zooms so the event fills 80% of the window, centred. For example, an 8,000 ms event
         * gives a 10,000 ms window starting 1,000 ms before it. Over an 8 h session of 28,800,000
         * ms, the scale is 2,880.
         */
        private void moveTo(EventRange eventRange) {
            long duration = eventRange.end() - eventRange.start();
            long allDuration = (long) (duration / 0.8f);
            long start = eventRange.start() - (allDuration - duration) / 2;

            float scale = (float) (endTime - startTime) / allDuration;
            moveChartTo(mView.pressureChart, scale, (float) (start - startTime));
            moveChartTo(mView.flowChart, scale, (float) (start - startTime));

            postUpdate();
        }

        /**
         * Returns early when the selection is unchanged. The old marker is hidden directly on its
         * visible holder right away. The new row is scrolled to the top, and both rows are
         * notified only after the scroll has been posted, so they rebind in their new positions.
         */
        private void indexEvent(RecyclerView eventList, EventRange range) {
            int oldSelect = mEventAdapter.getSelection();
            int select = -1;
            if (range != null) {
                select = mEventAdapter.indexOf(range.event());
            }
            if (select == oldSelect) {
                return;
            }
            if (oldSelect != -1) {
                RecyclerView.ViewHolder holder = eventList.findViewHolderForAdapterPosition(oldSelect);
                if (holder != null) {
                    View view = holder.itemView;
                    view.findViewById(R.id.select).setVisibility(View.INVISIBLE);
                }
            }

            mEventAdapter.setSelection(select);
            if (select != -1) {
                LinearLayoutManager manager = (LinearLayoutManager) Objects.requireNonNull(eventList.getLayoutManager());
                manager.scrollToPositionWithOffset(select, 0);
                int newSelect = select;
                mHandler.post(() -> {
                    mEventAdapter.update(oldSelect);
                    mEventAdapter.update(newSelect);
                });
            }
        }

        // Picks the visible event closest to the tapped x position, if it is near enough.
        private EventRange findBest(RectF rectF, float start, float end, float x) {
            // Maps the tap's pixel x linearly across the grid clipping rect onto the visible x
            // range. For example, with the rect from 87 to 1000, visible x 0..600,000 and a tap at
            // 543.5, the fraction is 0.5 and realX is 300,000.
            int realX = (int) (start + (double) (end - start) * ((x - rectF.left) / (rectF.right - rectF.left)));

            long viewStart = (long) (start + startTime);
            long viewEnd = (long) (end + startTime);
            long viewDuration = viewEnd - viewStart;

            long xTimestamp = startTime + realX;

            EventRange best = null;
            // Starting at the visible span means any event accepted below is closer than that
            // span.
            long bestDistance = viewDuration;

            for (EventRange eventRange : events) {
                // Events lying completely outside the visible window are never chosen.
                if (eventRange.end() < viewStart) {
                    continue;
                }
                if (eventRange.start() > viewEnd) {
                    continue;
                }
                long distance = distance(eventRange, xTimestamp);
                // Only events within 6.4% of the visible span count. With 10 minutes (600,000 ms)
                // visible, events more than 38,400 ms from the tap are ignored.
                if ((float) distance / viewDuration >= 0.064f) {
                    continue;
                }
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = eventRange;
                }
            }
            return best;
        }

        /**
         * The distance is zero when the tap falls inside the event, otherwise the gap to its
         * nearer edge.
         */
        private long distance(EventRange eventRange, long xTimestamp) {
            if (xTimestamp < eventRange.start()) {
                return eventRange.start() - xTimestamp;
            }
            if (xTimestamp > eventRange.end()) {
                return xTimestamp - eventRange.end();
            }
            return 0;
        }

        @Override
        public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        }

        @Override
        public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        }

        @Override
        public void onChartTranslate(MotionEvent me, float dX, float dY) {
        }
    }
}
