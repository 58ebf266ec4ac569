/*
 * Shows one night's sleep report for a SleepInfo passed in the fragment arguments: summary
 * figures, a list of evaluation rows, a three-page voice/snore/sleep-talk pager and several
 * MPAndroidChart charts. onCreate reads the SleepInfo, onCreateView builds the binding once and
 * fills the parts that need no loading, and onViewCreated then calls the subclass hook
 * onLoadCharts. Chart data arrives later through the methods marked
 * @IListener(SleepContract.View.class), and each of them sets up one chart or one pager page.
 * Every chart prepared through initChart joins a shared ChartList, and each chart's gesture
 * listener receives that list.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.FragmentDaySleepReportBinding;
import com.normevex.sleepbutler.databinding.ItemSleepDataBinding;
import com.normevex.sleepbutler.model.chart.ChartList;
import com.normevex.sleepbutler.model.chart.DefaultTimeAxisView;
import com.normevex.sleepbutler.model.chart.MyCharTouchListener;
import com.normevex.sleepbutler.model.chart.MyChartGestureListener;
import com.normevex.sleepbutler.model.chart.SleepAxisRenderer;
import com.normevex.sleepbutler.model.chart.SleepTimeAxisView;
import com.normevex.sleepbutler.model.chart.SleepValueFormatter;
import com.normevex.sleepbutler.model.chart.TimeAxisBarChartRenderer;
import com.normevex.sleepbutler.model.chart.TimeAxisEventChartRenderer;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepChartTool;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepEvaluate;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SnoreTalkAdapter;
import com.normevex.sleepbutler.model.snore.SleepReportInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.CubicBezierSleepChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pers.lic.mvp.api.IListener;
import pers.lic.mvp.api.IPresenter;

public abstract class DayReportFragment<P extends IPresenter> extends BaseFragment<P> {
    /**
     * Argument key under which the Serializable SleepInfo is read in onCreate.
     */
    protected static final String KEY_SLEEP = "sleep";
    /**
     * Created once and kept across view recreation, so a later onCreateView reuses it and does not
     * run initView again.
     */
    protected FragmentDaySleepReportBinding mView = null;
    /**
     * Required by initView and by the sleep and body charts, which read its score, times and
     * duration without checking it for null.
     */
    protected SleepInfo mSleep;
    /**
     * Collects every chart passed to initChart, so each chart's MyChartGestureListener is given
     * all of them.
     */
    private final ChartList mChartList = new ChartList();
    /**
     * Ordered from serious to good and indexed by SleepEvaluate.getEvaluate() + 2, so evaluate
     * values must lie in -2..1; for example -2 picks sp_evaluate_serious and 1 picks
     * sp_evaluate_good.
     */
    private final int[] mEvaluateColor = new int[]{
            R.drawable.sp_evaluate_serious, R.drawable.sp_evaluate_bad,
            R.drawable.sp_evaluate_normal, R.drawable.sp_evaluate_good
    };
    /**
     * Holds the evaluation rows built in initDataList; onSleepChart later replaces row 2, so
     * initDataList must have run first.
     */
    private SampleAdapter<SleepEvaluate, ItemSleepDataBinding> mDataAdapter;
    private SnoreTalkAdapter mSnoreTalkAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mSleep stays null, and initView then fails on sleep.getScore().
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSleep = (SleepInfo) bundle.getSerializable(KEY_SLEEP);
        }
    }

    public SleepInfo getSleep() {
        return mSleep;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating and filling only on the first call keeps the same views and adapters when the
        // fragment's view is created again, for example after returning from the back stack.
        if (mView == null) {
            mView = FragmentDaySleepReportBinding.inflate(inflater);
            initView();
        }
        // The scroll view is returned as the fragment's root, and MyCharTouchListener is also
        // given this same view in initChart.
        return mView.scroll;
    }

    private void initView() {
        SleepInfo sleep = mSleep;
        mView.infoLayout.setVisibility(View.VISIBLE);
        // One score drives the number, its color from AppUtils.getMyGradeColor, the reportGrade
        // view and the grade text, so all four always agree.
        int score = sleep.getScore();
        int scoreColor = AppUtils.getMyGradeColor(score);
        mView.score.setText(String.valueOf(score));
        mView.score.setTextColor(scoreColor);
        mView.reportGrade.scoreTo(score);
        mView.grade.setTextColor(scoreColor);
        mView.grade.setText(AppUtils.getGrade(score));

        // The doubled percent sign in the format prints a literal %, so a value of 25 shows as
        // 25%.
        mView.wake.setText(String.format("%s%%", sleep.getWakeSleep()));
        mView.light.setText(String.format("%s%%", sleep.getLightSleep()));
        mView.deep.setText(String.format("%s%%", sleep.getDeepSleep()));

        // Locale.US keeps the digits of the HH:mm clock text in ASCII whatever the device locale
        // is.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);

        mView.sleepStart.setText(format.format(sleep.getStartTime()));
        mView.sleepEnd.setText(format.format(sleep.getEndTime()));
        // Converts the duration from milliseconds to whole minutes and then splits it into hours
        // and minutes; 27,000,000 ms becomes 450 minutes, which is 7 hours and 30 minutes.
        long exactlyDuration = mSleep.getDuration() / 1000 / 60;
        int duration = (int) (exactlyDuration / 60);
        int durationMinute = (int) (exactlyDuration % 60);

        // Under one hour, the string without an hour part is used instead, so 2,700,000 ms shows
        // only 45 minutes rather than 0 h 45 min.
        if (duration == 0) {
            mView.duration.setText(getResources().getString(R.string.duration_m, durationMinute));
        } else {
            mView.duration.setText(getResources().getString(R.string.duration_h_m, duration, durationMinute));
        }

        initVoicePager();
        initDataList(mSleep);

        mView.scroll.fix();
    }

    private void initVoicePager() {
        // The pages are child fragments tied to this fragment's lifecycle, and the chart and
        // record callbacks below reach them through the adapter's getVoice, getSnore and
        // getSleepTalk.
        mSnoreTalkAdapter = new SnoreTalkAdapter(getChildFragmentManager(), getLifecycle());
        // Turning off state saving for the pager means it does not restore its own page or adapter
        // state.
        mView.snoreTalkPager.setSaveEnabled(false);
        mView.snoreTalkPager.setNestedScrollingEnabled(false);
        mView.snoreTalkPager.setAdapter(mSnoreTalkAdapter);
        // With three pages, a limit of 2 keeps pages up to two positions away from the current one
        // created, so from any page the other two stay alive.
        mView.snoreTalkPager.setOffscreenPageLimit(2);
        // Keeps the three tab buttons in step with swipes; position 0 is voice, 1 is snore and 2
        // is sleep talk, matching setCurrentItem in voice, snore and sleepTalk.
        mView.snoreTalkPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mView.voiceBtn.setSelected(position == 0);
                mView.snoreBtn.setSelected(position == 1);
                mView.talkBtn.setSelected(position == 2);
            }
        });
        mView.voiceBtn.setOnClickListener(this::voice);
        mView.snoreBtn.setOnClickListener(this::snore);
        mView.talkBtn.setOnClickListener(this::sleepTalk);
        // The pager starts on page 0, so the voice button is marked selected before any page
        // callback runs.
        mView.voiceBtn.setSelected(true);
    }

    /**
     * Builds eight rows in a fixed order; index 2 is the fall-asleep row, filled with 0 here and
     * replaced in onSleepChart once the sleep stages are known.
     */
    private void initDataList(SleepInfo sleep) {
        Context context = requireContext();
        List<SleepEvaluate> list = new ArrayList<>();
        list.add(SleepEvaluate.startTime(sleep.getStartTime()));
        list.add(SleepEvaluate.totalTime(context, sleep.getDuration()));
        list.add(SleepEvaluate.fallAsleep(context, 0));
        // Multiplies before dividing by the percentage, so 27,000,000 ms at 25 percent deep sleep
        // gives 6,750,000 ms.
        list.add(SleepEvaluate.deepTime(context, sleep.getDuration() * sleep.getDeepSleep() / 100));
        list.add(SleepEvaluate.lightProportion(sleep.getLightSleep()));
        list.add(SleepEvaluate.wakeTime(context, sleep.getDuration() * sleep.getWakeSleep() / 100));
        list.add(SleepEvaluate.bodyTimes(context, sleep.getBodyTimes()));
        list.add(SleepEvaluate.snoreTimes(context, sleep.getSnoreTimes()));
        mDataAdapter = new SampleAdapter<>(list, ItemSleepDataBinding.class, this::onBindEvaluates);
        mView.dataList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mView.dataList.setAdapter(mDataAdapter);
        // Turning off nested scrolling lets the outer scroll view handle scrolling while the list
        // sits inside it.
        mView.dataList.setNestedScrollingEnabled(false);
    }

    private void onBindEvaluates(ItemSleepDataBinding binding, SleepEvaluate data, int position) {
        binding.icon.setImageResource(data.getIcon());
        binding.name.setText(data.getName());
        binding.value.setText(data.getValue());
        binding.referenceValue.setText(data.getReference());
        binding.evaluate.setText(data.getEvaluateTxt());
        // Throws ArrayIndexOutOfBoundsException if getEvaluate() is outside -2..1.
        binding.evaluate.setBackgroundResource(mEvaluateColor[data.getEvaluate() + 2]);
    }

    /**
     * Each tab handler marks its own button, clears the other two and moves the pager; the page
     * callback then sets the same selection again.
     */
    private void voice(View v) {
        v.setSelected(true);
        mView.snoreBtn.setSelected(false);
        mView.talkBtn.setSelected(false);
        mView.snoreTalkPager.setCurrentItem(0);
    }

    private void snore(View v) {
        v.setSelected(true);
        mView.talkBtn.setSelected(false);
        mView.voiceBtn.setSelected(false);
        mView.snoreTalkPager.setCurrentItem(1);
    }

    private void sleepTalk(View v) {
        v.setSelected(true);
        mView.snoreBtn.setSelected(false);
        mView.voiceBtn.setSelected(false);
        mView.snoreTalkPager.setCurrentItem(2);
    }

    /**
     * Returns the snore page when the flag is true and the sleep-talk page when it is false.
     */
    private RecordFragment getRecordFragment(boolean snore) {
        return snore ? mSnoreTalkAdapter.getSnore() : mSnoreTalkAdapter.getSleepTalk();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass loads chart data here, after the binding exists, because the chart
        // callbacks dereference mView and mSnoreTalkAdapter.
        onLoadCharts();
    }

    protected abstract void onLoadCharts();

    /**
     * Calls the shared initChart first and then turns the left axis and X grid settings back on
     * for the heart line; the right axis is hidden.
     */
    private void initHeartChart(LineChart chart) {
        initChart(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(false);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setGranularityEnabled(true);

        yAxis.setDrawAxisLine(false);
        yAxis.setSpaceTop(8f);
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Like initHeartChart, but draws dashed semi-transparent grey grid lines on both axes and asks
     * for about five whole-number Y labels.
     */
    private void initBreathChart(LineChart chart) {
        initChart(chart);
        // The dash pattern draws 10 px, leaves a 2 px gap and starts 2 px into the pattern.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 2f}, 2f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(false);
        xAxis.setGridDashedLine(pathEffect);
        xAxis.setGridColor(0x70707070);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setGranularityEnabled(true);
        yAxis.setGridDashedLine(pathEffect);
        yAxis.setGridColor(0x70707070);

        yAxis.setDrawAxisLine(false);
        // Passing false lets the library choose nice label values near five instead of forcing
        // exactly five.
        yAxis.setLabelCount(5, false);
        yAxis.setSpaceTop(8f);
        yAxis.setSpaceBottom(8f);
        yAxis.setSpaceMin(0.1f);
        yAxis.setGranularity(1f);
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Common setup for every chart: no description or legend, no highlights or markers, Y zoom
     * turned off, and all axis lines, labels and grids hidden. Callers then turn back on only what
     * they need. It also adds the chart to mChartList and installs the touch and gesture
     * listeners.
     */
    public void initChart(BarLineChartBase<?> chart) {
        chart.setDrawGridBackground(false);
        Description description = chart.getDescription();
        description.setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        // zoom only along the x axis
        chart.setScaleYEnabled(false);

        mChartList.add(chart);
        // The touch listener gets the outer scroll view together with the chart, and the gesture
        // listener gets every chart in mChartList.
        chart.setOnTouchListener(new MyCharTouchListener(mView.scroll, chart));
        chart.setOnChartGestureListener(new MyChartGestureListener(mChartList, chart));

        chart.setDrawMarkers(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 2f}, 2f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The dash effect and grid color are stored even though grid lines are hidden here, so a
        // caller only has to call setDrawGridLines(true) to get dashed grey lines.
        xAxis.setGridDashedLine(pathEffect);
        xAxis.setGridColor(0x70707070);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setGridDashedLine(pathEffect);
        yAxis.setGridColor(0x70707070);
        yAxis.setGranularityEnabled(true);
        yAxis.setDrawLabels(false);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawAxisLine(false);
    }

    private void setHeartChart(SleepReportInfo sleep) {
        List<Entry> entries = sleep.getHeartValues();
        // With no samples the axes are fixed so an empty grid still appears: X runs 0..7 with 8
        // evenly forced labels, and Y runs 0..150 with 6 labels at 0, 30, 60, 90, 120 and 150. In
        // this branch initChart is not called, so the chart is not added to mChartList.
        if (entries.isEmpty()) {
            LineChart chart = mView.heartChart;
            XAxis xAxis = chart.getXAxis();
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaximum(7f);
            xAxis.setLabelCount(8, true);
            YAxis yAxis = chart.getAxisLeft();
            yAxis.setAxisMinimum(0f);
            yAxis.setAxisMaximum(30f * 5);
            yAxis.setLabelCount(6, true);
        } else {
            initHeartChart(mView.heartChart);
        }
        // The dataset is built and set even when it is empty, so the fixed axes above are drawn
        // with no line.
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // A cubic intensity of 0.2 gives a gently rounded curve between samples.
        dataSet.setCubicIntensity(0.2f);
        dataSet.setLineWidth(1f);
        dataSet.setColor(0xff48b041);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getResources().getDrawable(R.drawable.sp_heart_chart_fill));

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(dataSet);
        LineData lineData = new LineData(lineDataSets);
        mView.heartChart.setData(lineData);
        mView.heartChart.invalidate();
        // The average shown comes from getHeartRate, not from the plotted entries.
        mView.heartRateAverage.setText(String.valueOf(sleep.getHeartRate()));
    }

    @IListener(SleepContract.View.class)
    private void setBreathChart(SleepReportInfo sleep) {
        List<Entry> entries = sleep.getBreathValues();
        // Mirrors setHeartChart with a Y range of 0..100, so its 6 forced labels fall at 0, 20,
        // 40, 60, 80 and 100.
        if (entries.isEmpty()) {
            LineChart chart = mView.breathChart;
            XAxis xAxis = chart.getXAxis();
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaximum(7f);
            xAxis.setLabelCount(8, true);
            YAxis yAxis = chart.getAxisLeft();
            yAxis.setAxisMinimum(0f);
            yAxis.setAxisMaximum(20f * 5);
            yAxis.setLabelCount(6, true);
        } else {
            initBreathChart(mView.breathChart);
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setLineWidth(1f);
        dataSet.setColor(0xff48b041);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getResources().getDrawable(R.drawable.sp_heart_chart_fill));

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(dataSet);
        LineData lineData = new LineData(lineDataSets);
        mView.breathChart.setData(lineData);
        mView.breathChart.invalidate();
        mView.breathRateAverage.setText(String.valueOf(sleep.getBreathRate()));
    }

    @IListener(SleepContract.View.class)
    public void onVoiceChart(Result<List<Entry>> result) {
        // The voice page receives only the entry list, while the snore and sleep-talk pages below
        // receive the whole Result.
        mSnoreTalkAdapter.getVoice().setEntries(result.getData());
    }

    @IListener(SleepContract.View.class)
    public void onSnoreChart(Result<List<Entry>> result) {
        mSnoreTalkAdapter.getSnore().setChartResult(result);
    }

    @IListener(SleepContract.View.class)
    public void onSleepTalkChart(Result<List<Entry>> result) {
        mSnoreTalkAdapter.getSleepTalk().setChartResult(result);
    }

    @IListener(SleepContract.View.class)
    public void onSnoreTalk(List<RecordInfo> data) {
        List<RecordInfo> snore = new ArrayList<>();
        List<RecordInfo> sleepTalk = new ArrayList<>();
        for (RecordInfo item : data) {
            if (item.getType() == 1) {
                snore.add(item);
            } else if (item.getType() == 2) {
                sleepTalk.add(item);
            }
        }
        mSnoreTalkAdapter.getSnore().setRecords(snore);
        mSnoreTalkAdapter.getSleepTalk().setRecords(sleepTalk);
    }

    @IListener(SleepContract.View.class)
    public void onSleepChart(Result<List<Entry>> result) {
        // When this flag is set, drawing is handed entirely to CubicBezierSleepChart, and the
        // fall-asleep row and diagnosis text are not updated by this method.
        if (CubicBezierSleepChart.CUBIC_BEZIER) {
            CubicBezierSleepChart.onSleepChart(requireActivity(), mChartList,
                    mView.scroll, mView.sleepChart, mSleep, result);
            return;
        }
        List<Entry> list = result.getData();
        // Counts leading entries with Y equal to 0 and stops at the first non-zero value; Y values
        // 0, 0, 0, 2, 1 give 3. This must run before the remapping below, which turns every 0 into
        // 13.
        int i = 0;
        for (Entry entry : list) {
            if (entry.getY() == 0) {
                i++;
            } else {
                break;
            }
        }

        List<SleepEvaluate> evaluateList = mDataAdapter.getList();
        // Replaces the placeholder set at index 2 in initDataList and gives the list back to the
        // adapter, so the diagnosis text below is built from the updated rows.
        evaluateList.set(2, SleepEvaluate.fallAsleep(getContext(), i));
        mDataAdapter.setList(evaluateList);

        String description = SleepChartTool.intelligentDiagnosis(evaluateList);
        mView.intelligentDiagnosisDescription.setText(description);

        // Maps stage values 0, 1 and 2 to heights 13, 21 and 37 inside the fixed 0..60 Y range.
        // Each Y is truncated to an int index, so a value outside 0..2 throws. The entries from
        // result are changed in place.
        int[] yTag = {13, 21, 37};
        for (Entry entry : list) {
            entry.setY(yTag[(int) entry.getY()]);
        }

        long startTime = mSleep.getStartTime();
        long endTime = mSleep.getEndTime();
        long chartStart = AppUtils.getChartStart(startTime);
        // Converts the end time into an X position relative to chartStart, and that position
        // becomes the axis maximum so the chart ends at the end of sleep.
        float endX = AppUtils.toMinuteX(endTime, chartStart);

        // Keys are the remapped heights, so the event renderer looks up each segment's color by
        // its height.
        HashMap<Integer, Integer> colorMap = new HashMap<>();
        colorMap.put(yTag[0], -529710);
        colorMap.put(yTag[1], -602746);
        colorMap.put(yTag[2], -11353502);

        LineChart chart = mView.sleepChart;
        initChart(chart);

        chart.setXAxisRenderer(new SleepAxisRenderer(chart, startTime, endTime));

        TimeAxisEventChartRenderer renderer = new TimeAxisEventChartRenderer(chart, colorMap, new SleepTimeAxisView(getContext(), startTime, 0.18f));
        chart.setRenderer(renderer);


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(new SleepValueFormatter(startTime));
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(endX);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setSpaceMin(0);
        xAxis.setSpaceMax(0);
        xAxis.setDrawAxisLine(false);

        YAxis yAxis = chart.getAxisLeft();
        // The Y range is fixed at 0..60 so the three heights keep the same positions on every
        // night's chart.
        yAxis.setGranularity(0);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(60);

        LineDataSet dataSet = new LineDataSet(list, "");
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setLineWidth(2f);
        // A line color of 0 is fully transparent, so the plain line stroke itself is not visible.
        dataSet.setColor(0);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(dataSet);
        LineData lineData = new LineData(lineDataSets);
        // The progress view is hidden and the chart shown only after the data is set up, and the Y
        // animation runs after setData.
        mView.sleepProgress.setVisibility(View.GONE);
        mView.sleepChartLayout.setVisibility(View.VISIBLE);
        chart.setVisibility(View.VISIBLE);
        chart.setData(lineData);
        chart.invalidate();
        chart.animateY(800);
    }

    @IListener(SleepContract.View.class)
    public void onBodyChart(Result<List<Entry>> result) {
        // Uses the same time X axis as the sleep chart, from 0 to the X position of the end time,
        // but draws bars with DefaultTimeAxisView and grey labels.
        BarChart chart = mView.bodyChart;
        List<Entry> list = result.getData();

        initChart(chart);

        long startTime = mSleep.getStartTime();
        long endTime = mSleep.getEndTime();
        long chartStart = AppUtils.getChartStart(startTime);
        float endX = AppUtils.toMinuteX(endTime, chartStart);

        chart.setXAxisRenderer(new SleepAxisRenderer(chart, startTime, endTime));

        TimeAxisBarChartRenderer renderer = new TimeAxisBarChartRenderer(chart,
                new DefaultTimeAxisView(getContext(), mSleep.getStartTime()));
        chart.setRenderer(renderer);


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(new SleepValueFormatter(startTime));
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(endX);
        xAxis.setTextColor(0xffa3a9af);
        xAxis.setSpaceMin(0);
        xAxis.setSpaceMax(0);
        xAxis.setDrawAxisLine(false);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setGranularity(1);
        yAxis.setAxisMinimum(0);
        // Body values are drawn against a fixed 0..3 range.
        yAxis.setAxisMaximum(3);

        int size = list.size();
        List<BarEntry> barEntries = new ArrayList<>(size);
        // Copies each Entry into a BarEntry with the same X and Y, because BarDataSet needs
        // BarEntry values.
        for (int i = 0; i < size; i++) {
            Entry entry = list.get(i);
            barEntries.add(new BarEntry(entry.getX(), entry.getY()));
        }
        BarDataSet dataSet = new BarDataSet(barEntries, "");
        dataSet.setColor(0xff7ed321);
        dataSet.setDrawValues(false);
        List<IBarDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(dataSet);

        BarData barData = new BarData(lineDataSets);
        barData.setValueTextSize(10f);
        barData.setDrawValues(false);
        // A bar width of 1 matches the X granularity of 1, so bars at neighbouring X values touch
        // with no gap.
        barData.setBarWidth(1f);
        chart.setData(barData);
        chart.invalidate();
        mView.bodyProgress.setVisibility(View.GONE);
        mView.bodyChartLayout.setVisibility(View.VISIBLE);

        // The total shown comes from the SleepInfo's turn-over count, not from the plotted bars.
        mView.bodyTotal.setText(String.valueOf(mSleep.getTurnOverTimes()));
    }

    @IListener(SleepContract.View.class)
    public void onEnergyChart(Result<List<Entry>> result) {
        // Sets up the same dashed grid as initBreathChart, but with a fixed Y range of 0..0.06.
        // The total text is left empty.
        List<Entry> entries = result.getData();
        LineChart chart = mView.energyChart;
        initChart(chart);

        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 2f}, 2f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(false);
        xAxis.setGridDashedLine(pathEffect);
        xAxis.setGridColor(0x70707070);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setGranularityEnabled(true);
        yAxis.setGridDashedLine(pathEffect);
        yAxis.setGridColor(0x70707070);

        yAxis.setDrawAxisLine(false);
        yAxis.setLabelCount(5, false);
        yAxis.setSpaceTop(8f);
        yAxis.setSpaceBottom(8f);
        yAxis.setAxisMaximum(0.06f);
        yAxis.setAxisMinimum(0);

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setLineWidth(1f);
        dataSet.setColor(0xff48b041);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawFilled(true);
        // Loads the fill through the themed helper below instead of the Resources.getDrawable call
        // used by the heart and breath charts.
        dataSet.setFillDrawable(getDrawable(R.drawable.sp_heart_chart_fill));

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(dataSet);
        LineData lineData = new LineData(lineDataSets);
        mView.energyChart.setData(lineData);
        mView.energyChart.invalidate();
        mView.energyChart.setVisibility(View.VISIBLE);
        mView.energyTotal.setText("");
    }

    private Drawable getDrawable(int id) {
        // Resolves the drawable with the activity's theme; requireActivity throws if the fragment
        // is not attached.
        return ResourcesCompat.getDrawable(getResources(), id, requireActivity().getTheme());
    }
}
