/*
 * Shows the report for one night's sleep, built from the SleepInfo handed over through the
 * fragment arguments. onCreate unpacks that SleepInfo. onCreateView inflates the binding once and
 * fills the score, duration, report rows and stage values. onViewCreated asks the presenter for
 * sleep, body (only when the device id is zero or less), voice and snore chart data, and the
 * public on...Chart methods style each LineChart from such data and swap its progress view for the
 * chart. Charts set up through initChart share touch and gesture listeners, so zooming or panning
 * one copies its horizontal viewport onto the other synced charts, and a tap moves the time marker
 * on the charts whose renderer supports it.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.FragmentDaySleepReportCopyBinding;
import com.normevex.sleepbutler.model.chart.DefaultTimeAxisView;
import com.normevex.sleepbutler.model.chart.ITimeAxisRenderer;
import com.normevex.sleepbutler.model.chart.SleepAxisRenderer;
import com.normevex.sleepbutler.model.chart.SleepChartRenderer;
import com.normevex.sleepbutler.model.chart.SleepTimeAxisView;
import com.normevex.sleepbutler.model.chart.TimeAxisLineChartRenderer;
import com.normevex.sleepbutler.model.chart.VoiceTimeAxisView;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.snore.SleepReportInfo;
import com.normevex.sleepbutler.tool.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DaySleepReportFragmentCopy extends BaseFragment<SleepContract.Presenter> {
	/**
	 * Bundle key used by newInstance to store the SleepInfo and by onCreate to read it back, so
	 * the two must stay in step.
	 */
	private static final String KEY_SLEEP = "sleep";
	/**
	 * Stays alive across view re-creation, so onCreateView inflates and runs initView only while
	 * it is null; every chart callback and listener dereferences it and needs onCreateView to have
	 * run first.
	 */
	private FragmentDaySleepReportCopyBinding mView = null;
	/**
	 * Stays null when the fragment has no arguments, yet initView and onViewCreated dereference it
	 * without a check, so instances must come from newInstance.
	 */
	private SleepInfo mSleepInfo;
	
	
	/**
	 * putSerializable requires SleepInfo to be Serializable; the fragment keeps the object that
	 * onCreate casts back out of the bundle.
	 */
	public static DaySleepReportFragmentCopy newInstance(SleepInfo sleep) {
		Bundle args = new Bundle();
		args.putSerializable(KEY_SLEEP, sleep);
		DaySleepReportFragmentCopy fragment = new DaySleepReportFragmentCopy();
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Bundle.getSerializable(String) is deprecated on newer API levels, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();
		if (args != null) {
			mSleepInfo = (SleepInfo) args.getSerializable(KEY_SLEEP);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mView == null) {
			mView = FragmentDaySleepReportCopyBinding.inflate(inflater);
			initView();
		}
		return mView.getRoot();
	}
	
	/**
	 * Fills only the static summary from mSleepInfo; the charts are filled later by the on...Chart
	 * callbacks.
	 */
	private void initView() {
		final SleepInfo sleep = mSleepInfo;
		mView.infoLayout.setVisibility(View.VISIBLE);
		//初始化睡眠评分
		final int score = sleep.getScore();
		// One colour from the score is shared by the score text and the grade text so the two
		// match.
		final int color = AppUtils.getMyGradeColor(score);
		mView.score.setText(String.valueOf(score));
		mView.score.setTextColor(color);
		//设置评分
		mView.reportGrade.scoreTo(score);
		//设置评价和建议
		mView.grade.setTextColor(color);
		mView.grade.setText(AppUtils.getGrade(score));
		mView.intelligentDiagnosisDescription.setText(AppUtils.getSleepSuggestions(score));
		//设置睡眠时长
		final int sleepTime = (int) (sleep.getDuration() / 1000 / 60);//睡眠时长分钟
		int hour = sleepTime / 60;
		int minute = sleepTime % 60;
		mView.hour.setText(String.valueOf(hour));
		mView.minute.setText(String.valueOf(minute));
		//设置睡眠报告各项指标
		SimpleDateFormat SDF = new SimpleDateFormat("HH:mm", Locale.US);
		// Each report row gets a title, the formatted value and a code from the matching check
		// method below.
		AppUtils.report(mView.report1, R.string.sleep_time, SDF.format(sleep.getStartTime()),
				checkSleepTime(sleep.getStartTime()));
		AppUtils.report(mView.report2, R.string.wake_up_time, SDF.format(sleep.getEndTime()),
				checkGetUpTime(sleep));
		AppUtils.report(mView.report3, R.string.snoring_times_title, getString(R.string.unit_times_s,
				sleep.getSnoreTimes()), checkSnoreTimes(sleep.getSnoreTimes()));
		AppUtils.report(mView.report4, R.string.turn_over_times, getString(R.string.unit_times_s,
				sleep.getTurnOverTimes()), checkTurnoverTimes(sleep.getTurnOverTimes()));
		//设置睡眠分布比例
		mView.wakeSleepValue.setText(String.valueOf(sleep.getWakeSleep()));
		mView.lightSleepValue.setText(String.valueOf(sleep.getLightSleep()));
		mView.deepSleepValue.setText(String.valueOf(sleep.getDeepSleep()));
	}
	
	/**
	 * Uses the hour in the device's default time zone and returns 0 for hours 11 through 22, 3
	 * otherwise; e.g. 22:59 gives hour 22 and 0, while 23:05 or 10:30 give 3.
	 */
	private int checkSleepTime(long sleepTime) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(sleepTime);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		if (hour > 10 && hour < 23) return 0;
		else return 3;
	}
	
	/**
	 * Returns 4 for a wake hour of 0 through 5. It returns 3 for hours 10 through 14 only when the
	 * sleep lasted more than 6 hours (21,600,000 ms, which fits in an int). Everything else
	 * returns 0, e.g. waking at 11:00 after 7 hours gives 3, after 5 hours gives 0.
	 */
	private int checkGetUpTime(SleepInfo sleep) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(sleep.getEndTime());
		int hour = c.get(Calendar.HOUR_OF_DAY);
		if (hour <= 5) return 4;
		if (hour >= 10 && hour <= 14 && sleep.getDuration() > 6 * 3600 * 1000)
			return 3;
		return 0;
	}
	
	/**
	 * Returns 3 for snoring longer than one hour (3,600,000 ms) and 0 otherwise; exactly one hour
	 * gives 0.
	 */
	private int checkSnoreDuration(long duration) {
		if (duration > 3600 * 1000) return 3;
		else return 0;
	}
	
	/**
	 * Returns 3 for four or more snores, 0 for zero to three.
	 */
	private int checkSnoreTimes(int snoreTimes) {
		if (snoreTimes >= 4) return 3;
		else return 0;
	}
	
	/**
	 * Returns 3 for three or more turn-overs, 0 for zero to two.
	 */
	private int checkTurnoverTimes(int turnOverTimes) {
		if (turnOverTimes > 2) return 3;
		else return 0;
	}
	
	/**
	 * Runs after onCreateView, so mView is ready; the body card is made visible before its data is
	 * requested, and only for a device id of zero or less.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		SleepInfo sleep = mSleepInfo;
		
		mPresenter.getSleepChart(sleep);
		if (sleep.getDeviceId() <= 0) {
			mView.bodyChartCard.setVisibility(View.VISIBLE);
			mPresenter.getBodyChart(sleep);
		}
		mPresenter.getVoiceChart(sleep);
		mPresenter.getSnoreChart(sleep);
	}
	
	/**
	 * initChart runs first so the axis settings below override its shared defaults; spaceTop
	 * leaves 8 percent headroom above the highest value.
	 */
	private void initHeartChart(LineChart chart) {
		initChart(chart);
		
		XAxis timeAxis = chart.getXAxis();
		timeAxis.setGranularityEnabled(true);
		timeAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		timeAxis.setDrawLabels(false);
		YAxis bpmAxis = chart.getAxisLeft();
		bpmAxis.setGranularityEnabled(true);
		bpmAxis.setDrawAxisLine(false);
		bpmAxis.setSpaceTop(8f);
		chart.getAxisRight().setEnabled(false);
	}
	
	/**
	 * Same layering over initChart as the heart chart, but with dashed grids on both axes and five
	 * unforced value labels at whole-number steps.
	 */
	private void initBreathChart(LineChart chart) {
		initChart(chart);
		DashPathEffect gridDash = new DashPathEffect(new float[]{10f, 2f}, 2f);
		XAxis timeAxis = chart.getXAxis();
		timeAxis.setGranularityEnabled(true);
		timeAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		timeAxis.setDrawGridLines(true);
		timeAxis.setDrawLabels(false);
		timeAxis.setGridDashedLine(gridDash);
		timeAxis.setGridColor(0x70707070);
		YAxis bpmAxis = chart.getAxisLeft();
		bpmAxis.setDrawGridLines(true);
		bpmAxis.setGranularityEnabled(true);
		bpmAxis.setGridDashedLine(gridDash);
		bpmAxis.setGridColor(0x70707070);
		bpmAxis.setDrawAxisLine(false);
		bpmAxis.setLabelCount(5, false);
		bpmAxis.setSpaceTop(8f);
		bpmAxis.setSpaceBottom(8f);
		bpmAxis.setSpaceMin(0.1f);
		bpmAxis.setGranularity(1f);
		chart.getAxisRight().setEnabled(false);
	}
	
	/**
	 * Shared base for every chart; the later per-chart methods change only what differs from it.
	 */
	@SuppressWarnings("unchecked")
	private void initChart(BarLineChartBase<?> chart) {
		//不绘制网格背景
		chart.setDrawGridBackground(false);
		//不显示描述标签
		chart.getDescription().setEnabled(false);
		//不显示图例
		chart.getLegend().setEnabled(false);
		//禁用垂直方向缩放
		chart.setScaleYEnabled(false);
		//处理手势冲突
		chart.setOnTouchListener(new MyCharTouchListener(chart));
		// Both listeners keep the chart they belong to, so the sync code knows which chart is the
		// source and skips it.
		chart.setOnChartGestureListener(new MyChartGestureListener(chart));
		//取消点击高亮
		chart.setDrawMarkers(false);
		//禁止拖动高亮
		chart.setHighlightPerDragEnabled(false);
		//禁止点击高亮
		chart.setHighlightPerTapEnabled(false);
		// Dash pattern of 10 px drawn and 2 px blank, starting 2 px into the pattern; the grid
		// colour has alpha 0x70 on a grey.
		DashPathEffect gridDash = new DashPathEffect(new float[]{10f, 2f}, 2f);
		
		//设置时间轴
		XAxis timeAxis = chart.getXAxis();
		timeAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		timeAxis.setGridDashedLine(gridDash);
		timeAxis.setGridColor(0x70707070);
		timeAxis.setGranularityEnabled(true);
		//不显示
		timeAxis.setDrawLabels(false);
		//设置纵轴
		YAxis valueAxis = chart.getAxisLeft();
		valueAxis.setGridDashedLine(gridDash);
		valueAxis.setGridColor(0x70707070);
		valueAxis.setGranularityEnabled(true);
		//不显示
		valueAxis.setDrawLabels(false);
		//设置右侧纵轴
		YAxis right = chart.getAxisRight();
		//禁止绘制网格
		right.setDrawGridLines(false);
		//不显示标签
		right.setDrawLabels(false);
	}
	
	/**
	 * Inner class reading the outer mView, so it must only fire while the binding exists; the end,
	 * scale and translate callbacks all resync the other charts, and a single tap moves the time
	 * marker.
	 */
	private class MyChartGestureListener implements OnChartGestureListener {
		private final BarLineChartBase<?> chart;
		
		public MyChartGestureListener(BarLineChartBase<?> chart) {this.chart = chart;}
		
		@Override
		public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
		}
		
		@Override
		public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
			// Resyncs once more when the gesture ends so the other charts end on the final
			// viewport of this one.
			updateChartScaleTranslate(chart);
		}
		
		@Override
		public void onChartLongPressed(MotionEvent me) {
		}
		
		@Override
		public void onChartDoubleTapped(MotionEvent me) {
		}
		
		@Override
		public void onChartSingleTapped(MotionEvent me) {
			// Passes the raw touch x in this chart's view pixels to every chart.
			updateChartTimeAxis(me.getX());
		}
		
		@Override
		public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
		}
		
		@Override
		public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
			updateChartScaleTranslate(chart);
		}
		
		@Override
		public void onChartTranslate(MotionEvent me, float dX, float dY) {
			updateChartScaleTranslate(chart);
		}
	}
	
	/**
	 * Copies only the horizontal scale and offset of the source chart; vertical scale is pinned at
	 * 1 and vertical offset at 0. The heart, breath and energy charts are not in the list and
	 * never follow.
	 */
	private void updateChartScaleTranslate(BarLineChartBase<?> chart) {
		final float translateX = chart.getViewPortHandler().getTransX();
		final float scaleX = chart.getViewPortHandler().getScaleX();
		final BarLineChartBase<?>[] charts = new BarLineChartBase[]{
				mView.sleepChart,
				mView.bodyChart,
				mView.voiceChart,
				mView.snoreChart
		};
		for (BarLineChartBase<?> v : charts) {
			if (v.equals(chart)) continue;
			Matrix m = v.getMatrix();
			// setTranslate then preScale applies the scale before the shift, e.g. with scaleX 2
			// and transX -300 a point at x 100 moves to 200 and then to -100.
			m.setTranslate(translateX, 0f);
			m.preScale(scaleX, 1f);
			// Overwrites the matrix object returned by getMatrix and hands it to refresh with
			// invalidate set to true, so each target chart redraws.
			v.getViewPortHandler().refresh(m, v, true);
		}
	}
	
	/**
	 * Only charts whose renderer implements ITimeAxisRenderer get the marker and a redraw; others
	 * are skipped without error.
	 */
	private void updateChartTimeAxis(float x) {
		final BarLineChartBase<?>[] charts = new BarLineChartBase[]{
				mView.sleepChart,
				mView.bodyChart,
				mView.voiceChart,
				mView.snoreChart
		};
		for (BarLineChartBase<?> chart : charts) {
			DataRenderer renderer = chart.getRenderer();
			if (renderer instanceof ITimeAxisRenderer) {
				((ITimeAxisRenderer) renderer).setTimeAxis(x);
				chart.invalidate();
			}
		}
	}
	
	private void setHeartChart(SleepReportInfo sleepInfo) {
		List<Entry> data = sleepInfo.getHeartValues();
		// With no data the chart is given a fixed empty frame: x 0 to 7 with 8 forced labels (one
		// per integer) and bpm 0 to 150 with 6 forced labels (every 30). This branch skips
		// initChart, so the chart gets no shared listeners.
		if (data.isEmpty()) {
			LineChart chart = mView.heartChart;
			XAxis timeAxis = chart.getXAxis();
			timeAxis.setAxisMinimum(0f);
			timeAxis.setAxisMaximum(7f);
			timeAxis.setLabelCount(8, true);
			YAxis bpmAxis = chart.getAxisLeft();
			bpmAxis.setAxisMinimum(0f);
			bpmAxis.setAxisMaximum(150f);
			bpmAxis.setLabelCount(6, true);
		} else initHeartChart(mView.heartChart);
		//设置曲线样式
		LineDataSet dataSet = new LineDataSet(data, "");
		dataSet.setDrawValues(false);
		dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		dataSet.setCubicIntensity(0.2f);
		dataSet.setLineWidth(1f);
		dataSet.setColor(0xff48b041);
		dataSet.setDrawCircles(false);
		dataSet.setDrawCircleHole(false);
		dataSet.setDrawFilled(true);
		dataSet.setFillDrawable(getResources().getDrawable(R.drawable.sp_heart_chart_fill));
		List<ILineDataSet> ds = new ArrayList<>();
		ds.add(dataSet);
		LineData lineData = new LineData(ds);
		//刷新图表
		mView.heartChart.setData(lineData);
		mView.heartChart.invalidate();
		//设置平均心率
		mView.heartRateAverage.setText(String.valueOf(sleepInfo.getHeartRate()));
	}
	
	private void setBreathChart(SleepReportInfo sleepInfo) {
		List<Entry> data = sleepInfo.getBreathValues();
		// Empty-data frame like the heart chart's, but the value axis runs 0 to 100 with 6 forced
		// labels, one every 20.
		if (data.isEmpty()) {
			LineChart chart = mView.breathChart;
			XAxis timeAxis = chart.getXAxis();
			timeAxis.setAxisMinimum(0f);
			timeAxis.setAxisMaximum(7f);
			timeAxis.setLabelCount(8, true);
			YAxis axbpmAxis = chart.getAxisLeft();
			axbpmAxis.setAxisMinimum(0f);
			axbpmAxis.setAxisMaximum(100f);
			axbpmAxis.setLabelCount(6, true);
		} else initBreathChart(mView.breathChart);
		//设置曲线样式
		LineDataSet dataSet = new LineDataSet(data, "");
		dataSet.setDrawValues(false);
		dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		dataSet.setCubicIntensity(0.2f);
		dataSet.setLineWidth(1f);
		dataSet.setColor(0xff48b041);
		dataSet.setDrawCircles(false);
		dataSet.setDrawCircleHole(false);
		dataSet.setDrawFilled(true);
		dataSet.setFillDrawable(getResources().getDrawable(R.drawable.sp_heart_chart_fill));
		List<ILineDataSet> ds = new ArrayList<>();
		ds.add(dataSet);
		LineData lineData = new LineData(ds);
		//刷新图表
		mView.breathChart.setData(lineData);
		mView.breathChart.invalidate();
		//设置平均呼吸
		mView.breathRateAverage.setText(String.valueOf(sleepInfo.getBreathRate()));
	}
	
	/**
	 * Attaches custom x-axis and line renderers built from the sleep start and end before the axes
	 * are set up.
	 */
	public void onSleepChart(Result<List<Entry>> data) {
		final long sleepStart = mSleepInfo.getStartTime();
		final long sleepEnd = mSleepInfo.getEndTime();
		//睡眠时间图表
		LineChart sleepChart = mView.sleepChart;
		initChart(sleepChart);
		sleepChart.setXAxisRenderer(new SleepAxisRenderer(sleepChart, sleepStart, sleepEnd));
		sleepChart.setRenderer(new SleepChartRenderer(sleepChart, new SleepTimeAxisView(getContext(), sleepStart)));
		
		// The axis end is the sleep end in the chart's x units, measured from
		// getChartStart(sleepStart); the axis itself always starts at 0.
		final long chartEnd = AppUtils.toMinuteX(sleepEnd, AppUtils.getChartStart(sleepStart));
		
		//设置时间轴
		XAxis sleepTimeAxis = sleepChart.getXAxis();
		sleepTimeAxis.setPosition(XAxis.XAxisPosition.TOP);
		sleepTimeAxis.setDrawLabels(true);
		sleepTimeAxis.setGranularity(1f);
		// The label formatter counts x as minutes from the sleep start rounded down to the minute,
		// not from getChartStart.
		sleepTimeAxis.setValueFormatter(new SleepValueFormatter(sleepStart));
		sleepTimeAxis.setAxisMinimum(0f);
		sleepTimeAxis.setAxisMaximum(chartEnd);
		//设置纵轴
		YAxis sleepValueAxis = sleepChart.getAxisLeft();
		//反向
		sleepValueAxis.setInverted(true);
		sleepValueAxis.setDrawLabels(true);
		sleepValueAxis.setGranularity(1f);
		sleepValueAxis.setAxisMinimum(-1f);
		sleepValueAxis.setAxisMaximum(3f);
		sleepValueAxis.setLabelCount(5, true);
		sleepValueAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				// The exact float comparisons hold because the forced step of (3 - (-1)) / 4 = 1.0
				// lands on whole numbers; -1 and 3 get blank labels and only pad the curve.
				if (value == 0) return getString(R.string.wake);
				else if (value == 1) return getString(R.string.light_sleep);
				else if (value == 2) return getString(R.string.deep_sleep);
				else return "";
			}
		});
		//设置曲线样式
		LineDataSet dataSet = new LineDataSet(data.getData(), "");
		dataSet.setDrawValues(false);
		dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		dataSet.setCubicIntensity(0.2f);
		dataSet.setLineWidth(1f);
		dataSet.setColor(0xff48b041);
		dataSet.setDrawCircles(false);
		dataSet.setDrawCircleHole(false);
		dataSet.setDrawFilled(true);
		// Uses the themed drawable helper below, unlike the heart and breath charts.
		dataSet.setFillDrawable(getDrawable(R.drawable.sp_sleep_chart_fill));
		List<ILineDataSet> ds = new ArrayList<>();
		ds.add(dataSet);
		LineData lineData = new LineData(ds);
		
		// The progress view is hidden only after the data is attached, so the chart never shows
		// empty.
		mView.sleepProgress.setVisibility(View.GONE);
		mView.sleepChartLayout.setVisibility(View.VISIBLE);
		mView.sleepChart.setData(lineData);
		mView.sleepChart.invalidate();
	}
	
	public void onVoiceChart(Result<List<Entry>> data) {
		LineChart voiceChart = mView.voiceChart;
		final List<Entry> values = data.getData();
		initChart(voiceChart);
		// The voice time-axis view also receives the data values along with the start time.
		voiceChart.setRenderer(new TimeAxisLineChartRenderer(voiceChart, new VoiceTimeAxisView(getContext(), values, mSleepInfo.getStartTime())));
		YAxis valueAxis = voiceChart.getAxisLeft();
		// Value axis fixed to 0 to 100 with five unforced labels; HORIZONTAL_BEZIER smooths the
		// curve between points.
		valueAxis.setLabelCount(5, false);
		valueAxis.setAxisMinimum(0f);
		valueAxis.setAxisMaximum(100f);
		//设置曲线样式
		LineDataSet dataSet = new LineDataSet(values, "");
		dataSet.setDrawValues(false);
		dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
		dataSet.setCubicIntensity(0.2f);
		dataSet.setLineWidth(1f);
		dataSet.setColor(0xff48b041);
		dataSet.setDrawCircles(false);
		dataSet.setDrawCircleHole(false);
		dataSet.setDrawFilled(true);
		dataSet.setFillDrawable(getDrawable(R.drawable.sp_heart_chart_fill));
		List<ILineDataSet> ds = new ArrayList<>();
		ds.add(dataSet);
		LineData lineData = new LineData(ds);
		//刷新图表
		mView.voiceChart.setData(lineData);
		mView.voiceChart.invalidate();
		mView.voiceProgress.setVisibility(View.GONE);
		mView.voiceChartLayout.setVisibility(View.VISIBLE);
		mView.voiceAverage.setText(String.valueOf(mSleepInfo.getVoiceAverage()));
	}
	
	/**
	 * Uses a stepped line, so each snore value holds flat until the next point.
	 */
	public void onSnoreChart(Result<List<Entry>> data) {
		LineChart snoreChart = mView.snoreChart;
		initChart(snoreChart);
		snoreChart.setRenderer(new TimeAxisLineChartRenderer(snoreChart, new DefaultTimeAxisView(getContext(), mSleepInfo.getStartTime())));
		XAxis snoreTimeAxis = snoreChart.getXAxis();
		snoreTimeAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		//鼾声纵轴
		YAxis snoreValueAxis = snoreChart.getAxisLeft();
		// Only the minimum is fixed: the top grows with the data plus 20 percent headroom, with
		// whole-number steps and no space below 0.
		snoreValueAxis.setGranularity(1);
		snoreValueAxis.setAxisMinimum(0f);
		snoreValueAxis.setSpaceBottom(0f);
		snoreValueAxis.setSpaceTop(20f);
		//设置曲线样式
		LineDataSet dataSet = new LineDataSet(data.getData(), "");
		dataSet.setDrawValues(false);
		dataSet.setMode(LineDataSet.Mode.STEPPED);
		dataSet.setLineWidth(1f);
		dataSet.setColor(0xff48b041);
		dataSet.setDrawCircles(false);
		dataSet.setDrawCircleHole(false);
		List<ILineDataSet> ds = new ArrayList<>();
		ds.add(dataSet);
		LineData lineData = new LineData(ds);
		//刷新图表
		snoreChart.setData(lineData);
		snoreChart.invalidate();
		//设置鼾声次数
		mView.snoreProgress.setVisibility(View.GONE);
		mView.snoreChartLayout.setVisibility(View.VISIBLE);
		// The total shown comes from mSleepInfo's snore count, not from the chart entries.
		mView.snoreTotal.setText(String.valueOf(mSleepInfo.getSnoreTimes()));
	}
	
	/**
	 * Value axis fixed to 0 to 3 in whole steps, drawn as a thin straight line; the total shown is
	 * the turn-over count.
	 */
	public void onBodyChart(Result<List<Entry>> data) {
		LineChart bodyChart = mView.bodyChart;
		initChart(bodyChart);
		bodyChart.setRenderer(new TimeAxisLineChartRenderer(bodyChart, new DefaultTimeAxisView(getContext(), mSleepInfo.getStartTime())));
		
		//Activity个数纵轴
		YAxis activityAxis = bodyChart.getAxisLeft();
		activityAxis.setGranularity(1);
		activityAxis.setAxisMinimum(0f);
		activityAxis.setAxisMaximum(3f);
		
		//设置曲线样式
		LineDataSet dataSet = new LineDataSet(data.getData(), "");
		dataSet.setDrawValues(false);
		dataSet.setMode(LineDataSet.Mode.LINEAR);
		dataSet.setLineWidth(0.36f);
		dataSet.setColor(0xff48b041);
		dataSet.setDrawCircles(false);
		dataSet.setDrawCircleHole(false);
		List<ILineDataSet> ds = new ArrayList<>();
		ds.add(dataSet);
		LineData lineData = new LineData(ds);
		//刷新图表
		bodyChart.setData(lineData);
		bodyChart.invalidate();
		//设置翻身次数
		mView.bodyProgress.setVisibility(View.GONE);
		mView.bodyChartLayout.setVisibility(View.VISIBLE);
		mView.bodyTotal.setText(String.valueOf(mSleepInfo.getTurnOverTimes()));
	}
	
	/**
	 * Not in the sync list, so pan and zoom on other charts never move it, though initChart still
	 * links its own gestures to them.
	 */
	public void onEnergyChart(Result<List<Entry>> result) {
		List<Entry> data = result.getData();
		
		LineChart energyChart = mView.energyChart;
		initChart(energyChart);
		
		DashPathEffect gridDash = new DashPathEffect(new float[]{10f, 2f}, 2f);
		XAxis timeAxis = energyChart.getXAxis();
		timeAxis.setGranularityEnabled(true);
		timeAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		timeAxis.setDrawGridLines(true);
		timeAxis.setDrawLabels(false);
		timeAxis.setGridDashedLine(gridDash);
		timeAxis.setGridColor(0x70707070);
		YAxis bpmAxis = energyChart.getAxisLeft();
		bpmAxis.setDrawGridLines(true);
		bpmAxis.setGranularityEnabled(true);
		bpmAxis.setGridDashedLine(gridDash);
		bpmAxis.setGridColor(0x70707070);
		bpmAxis.setDrawAxisLine(false);
		bpmAxis.setLabelCount(5, false);
		bpmAxis.setSpaceTop(8f);
		bpmAxis.setSpaceBottom(8f);
		// Fixed range 0 to 0.06; values outside it fall off the chart.
		bpmAxis.setAxisMaximum(0.060f);
		bpmAxis.setAxisMinimum(0.0f);
		
		//设置曲线样式
		LineDataSet dataSet = new LineDataSet(data, "");
		dataSet.setDrawValues(false);
		dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		dataSet.setCubicIntensity(0.2f);
		dataSet.setLineWidth(1f);
		dataSet.setColor(0xff48b041);
		dataSet.setDrawCircles(false);
		dataSet.setDrawCircleHole(false);
		dataSet.setDrawFilled(true);
		dataSet.setFillDrawable(getDrawable(R.drawable.sp_heart_chart_fill));
		List<ILineDataSet> dataSets = new ArrayList<>();
		dataSets.add(dataSet);
		mView.energyChart.setData(new LineData(dataSets));
		mView.energyChart.invalidate();
		mView.energyChart.setVisibility(View.VISIBLE);
		
		// The total text is cleared, not filled.
		mView.energyTotal.setText("");
	}
	
	/**
	 * Loads a drawable with the activity's theme; requireActivity throws IllegalStateException if
	 * the fragment is not attached.
	 */
	private Drawable getDrawable(int id) {
		return ResourcesCompat.getDrawable(getResources(), id, requireActivity().getTheme());
	}
	
	/**
	 * Turns an x value in minutes into an H:mm label; the hour is not zero-padded, the minute is,
	 * e.g. start 23:47:30 rounds down to 23:47, and value 30 gives 0:17.
	 */
	private static final class SleepValueFormatter extends ValueFormatter {
		private final long startTime;
		/**
		 * One Calendar is reused for every label instead of one per call.
		 */
		private final Calendar calendar = Calendar.getInstance();
		private final DecimalFormat format = new DecimalFormat();
		/**
		 * One minute in milliseconds, 60,000.
		 */
		private final long MINUTE = 1000 * 60;
		
		private SleepValueFormatter(long startTime) {
			this.startTime = startTime - startTime % MINUTE;
			this.format.setMinimumIntegerDigits(2);
		}
		
		@Override
		public String getFormattedValue(float value) {
			// The float value times the long is done in float and then cast, so any fraction of a
			// millisecond is dropped.
			long time = startTime + (long) (value * MINUTE);
			calendar.setTimeInMillis(time);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			return hour + ":" + format.format(minute);
		}
	}
	
	//处理图表与滚动视图的手势冲突
	private class MyCharTouchListener implements View.OnTouchListener {
		private final BarLineChartBase<?> chart;
		
		private MyCharTouchListener(BarLineChartBase<?> chart) {this.chart = chart;}
		
		/**
		 * On ACTION_UP the scroll view may intercept again; on other actions it is blocked only
		 * while the chart's getScaleY exceeds 1.38.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				mView.scroll.requestDisallowInterceptTouchEvent(false);
			} else if (chart.getScaleY() > 1.38f) {
				mView.scroll.requestDisallowInterceptTouchEvent(true);
			}
			// Returning false leaves every event to the chart's own touch handling, so pan and
			// zoom still work.
			return false;
		}
	}
}
