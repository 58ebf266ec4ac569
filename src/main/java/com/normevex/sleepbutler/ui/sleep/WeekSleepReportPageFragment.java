/*
 * Shows one week's sleep report page, covering the week that contains the given calendar. On first
 * inflation it labels seven day headers from Monday to Sunday. Once the view exists it asks the
 * presenter for that week's report, and onWeekReport then fills the averages, the three grade
 * bars, a row of per-day duration bars and a bedtime line chart. The calendar passed in is only
 * read here: every date calculation works on a copy from getCalendar. onWeekReport relies on mView
 * having been set by onCreateView.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.databinding.FragmentWeekSleepReportPageBinding;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepDuration;
import com.normevex.sleepbutler.model.sleep.SleepWeekReport;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.widget.VerticalProgressView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pers.lic.mvp.api.IListener;

public class WeekSleepReportPageFragment extends BaseFragment<SleepContract.Presenter> {
    private FragmentWeekSleepReportPageBinding mView;
    /**
     * Any instant inside the week to show. It is read only through getCalendar copies, so add and
     * set calls elsewhere never shift it.
     */
    private final Calendar mCalendar;

    /**
     * Used by the system when it recreates the page after a rotation or a restore: the page shows
     * the current week.
     */
    public WeekSleepReportPageFragment() {
        this(Calendar.getInstance());
    }

    public WeekSleepReportPageFragment(Calendar calendar) {
        mCalendar = calendar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so initWeek runs only on the first inflation
        // and the labels and listeners are not set twice.
        if (mView == null) {
            mView = FragmentWeekSleepReportPageBinding.inflate(getLayoutInflater());
            initWeek();
        }
        return mView.getRoot();
    }

    private void initWeek() {
        mView.sleep.setOnClickListener(this::sleep);
        Calendar calendar = getCalendar();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 and Monday as 2, so this gives the days since Monday.
        // Wednesday (4) gives (7+4-2)%7 = 2 and Sunday (1) gives 6, and stepping back that far
        // always lands on the Monday of the same week.
        int diff = (7 + week - 2) % 7;
        calendar.add(Calendar.DAY_OF_WEEK, -diff);
        TextView[] weeks = new TextView[]{
                mView.monday,
                mView.tuesday,
                mView.wednesday,
                mView.thursday,
                mView.friday,
                mView.saturday,
                mView.sunday
        };
        for (int i = 0; i < 7; i++) {
            TextView textView = weeks[i];
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, hence the +1; the fourteenth of March shows as "3/14".
            textView.setText(String.format("%s/%s", month + 1, day));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void sleep(View view) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("tag", 4);
        // CLEAR_TOP brings an existing MainActivity to the top and closes any activities above it,
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The report comes back through onWeekReport, which is registered as a SleepContract.View
        // listener. A copy of the calendar is passed, so the presenter cannot move this page's
        // week.
        mPresenter.getWeekReport(getApp().getCurrentUser().getId(), getCalendar());
    }

    private void initChart(LineChart chart) {
        // no description text
        chart.getDescription().setEnabled(false);
        // At most 60 values get drawn labels, but the data set used here turns value drawing off
        // anyway.
        chart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        // hide right yAxis
        chart.getAxisRight().setEnabled(false);

        chart.setNoDataText("");

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1F);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new WeekFormat(getCalendar()));
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setAxisLineWidth(0.2F);
        xAxis.setSpaceMin(0);
        xAxis.setSpaceMax(0);
        // The x range runs from 0.5 to 7.5, so entries at x = 1 to 7 (Monday to Sunday under
        // WeekFormat) sit centred with half a day of margin on each side.
        xAxis.setAxisMinimum(0.5F);
        xAxis.setAxisMaximum(7.5F);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawTopYLabelEntry(true);
        yAxis.setDrawLimitLinesBehindData(false);
        yAxis.setDrawGridLinesBehindData(true);
        // Y values are minutes of the day and are printed as clock times by StartTimeFormat.
        yAxis.setValueFormatter(new StartTimeFormat());
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawZeroLine(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(0xFFECE7E8);
        yAxis.setGridLineWidth(0.2F);
    }

    private Calendar getCalendar() {
        // The copy carries only the instant and uses the default time zone and locale, which are
        // what the day and hour fields below are read in.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mCalendar.getTimeInMillis());
        return calendar;
    }

    @IListener(SleepContract.View.class)
    public void onWeekReport(SleepWeekReport report) {
        int days = report.getDays();
        // With fewer than three recorded days, the no-report layout replaces the scroll view and
        // nothing else is filled, including both charts.
        if (days < 3) {
            mView.reportScroll.setVisibility(View.GONE);
            mView.noReportLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            mView.reportScroll.setVisibility(View.VISIBLE);
            mView.noReportLayout.setVisibility(View.GONE);
        }
        // Formats the average start instant as a 24-hour clock time in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        mView.averageStart.setText(format.format(report.getStartAverage()));
        mView.averageDuration.setText(formatDuration(report.getDurationAverage()));
        mView.averageScore.setText(getString(R.string.score_s, report.getScoreAverage()));

        // show grade
        Calendar bad = Calendar.getInstance();
        bad.setTimeInMillis(report.getStartAverage());
        int hour = bad.get(Calendar.HOUR_OF_DAY);
        int minute = bad.get(Calendar.MINUTE);
        // Minutes away from the 18:00–21:59 window, which scores full marks. At 22:00 or later it
        // counts minutes past 22:00 (23:30 gives 90). Before 10:00 it counts across midnight from
        // 22:00 (01:15 gives 3*60+15 = 195). From 10:00 to 17:59 it counts minutes before 18:00
        // (15:45 gives 3*60-45 = 135).
        int minutes;
        if (hour >= 22) {
            minutes = (hour - 22) * 60 + minute;
        } else if (hour >= 10) {
            if (hour >= 18) {
                minutes = 0;
            } else {
                minutes = (18 - hour) * 60 - minute;
            }
        } else {
            minutes = (hour + 2) * 60 + minute;
        }
        // Maps the gap onto a day; 90 minutes gives 1 - 90/1440 = 0.9375, shown as 93 after
        // truncation.
        float value1 = 1F - minutes / (24 * 60F);
        mView.startTimeGrade.scoreTo((int) (value1 * 100));
        // Average duration against eight hours in milliseconds, capped at 1; six hours gives 0.75,
        // shown as 75.
        float value2 = report.getDurationAverage() / (8 * 60 * 60 * 1000F);
        mView.averageDurationGrade.scoreTo((int) (Math.min(value2, 1F) * 100));
        mView.averageScoreGrade.scoreTo(report.getScoreAverage());

        setupDurationChart(report.getDurationEntries());
        setupStartTimeChart(report.getStartTimeEntries());
    }

    private void setupDurationChart(List<SleepDuration> list) {
        Lig.d("setupDurationChart", list.size());
        HashMap<Integer, SleepDuration> map = new HashMap<>();
        for (SleepDuration item : list) {
            // Keyed by getWeek() - 1, so a week value of 1 fills index 0, the first column. A
            // second item with the same week replaces the first.
            map.put(item.getWeek() - 1, item);
        }
        VerticalProgressView[] progressViews = new VerticalProgressView[]{
                mView.mon, mView.tue, mView.wed, mView.thur, mView.fri, mView.sat, mView.sun
        };
        RelativeLayout[] layouts = new RelativeLayout[]{
                mView.monLayout, mView.tueLayout, mView.wedLayout, mView.thurLayout, mView.friLayout, mView.satLayout, mView.sunLayout
        };
        View[] selectViews = new View[]{
                mView.week1, mView.week2, mView.week3, mView.week4, mView.week5, mView.week6, mView.week7
        };
        for (int i = 0; i < 7; i++) {
            VerticalProgressView progressView = progressViews[i];
            SleepDuration duration = map.get(i);
            Lig.d("setupDurationChart", i, duration);
            if (duration == null) {
                progressView.setProgress(0, 0, 0);
            } else {
                // The duration is divided by 600. Light and deep are treated as percentages of
                // that bar, and each part is scaled by 100 and truncated. Duration 24000 with
                // light 50 and deep 30 gives value 40, available 32 and deep 12, so
                // setProgress(4000, 3200, 1200).
                float value = (float) duration.getDuration() / (60 * 10);
                float available = (duration.getLight() + duration.getDeep()) * value / 100F;
                float deep = duration.getDeep() * value / 100F;
                Lig.d("setupDurationChart", i, value, available, deep);
                progressView.setProgress((int) (100F * value), (int) (100F * available), (int) (100F * deep));
                // Only days with data make their bar layout clickable. The select views below get
                // a listener even for empty days, and select then shows a zero duration.
                layouts[i].setOnClickListener(new DurationItemClick(duration, i));
            }
            selectViews[i].setOnClickListener(new DurationItemClick(duration, i));
        }
        // select reads getLeft and getRight of the Monday bar, so the initial selection of index 0
        // is posted with a 100 ms delay rather than run directly.
        new Handler().postDelayed(() -> {
            select(progressViews[0], map.get(0), 0);
        }, 100);
    }

    private void select(View view, SleepDuration duration, int week) {
        Calendar calendar = getCalendar();
        // This repeats the Monday arithmetic from initWeek on a time cleared to midnight, then
        // moves forward by week days, so week 3 names Thursday.
        int cal = (7 + calendar.get(Calendar.DAY_OF_WEEK) - 2) % 7;
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_WEEK, -cal);
        calendar.add(Calendar.DAY_OF_WEEK, week);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        String text1 = getString(R.string.date_mm_dd, month + 1, date);
        String text2 = AppUtils.formatDuration(getActivity(), duration == null ? 0 : duration.getDuration());
        mView.date.setText(String.format("%s: %s", text1, text2));
        // Moves the marker to the horizontal centre of whichever view was passed in, measured in
        // that view's parent and shifted by the dp28 dimension.
        float offset = getResources().getDimension(R.dimen.dp28) + (view.getLeft() + view.getRight()) / 2F;
        mView.qiu.setQiuQiuCenterX(offset);
    }

    /**
     * Binds one column's duration, which may be null, and its index, so that a click on the bar
     * layout or the select view routes both to select with the clicked view.
     */
    private class DurationItemClick implements View.OnClickListener {
        private final SleepDuration sleepDuration;
        private final int index;

        public DurationItemClick(SleepDuration sleepDuration, int index) {
            this.sleepDuration = sleepDuration;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            select(v, sleepDuration, index);
        }

    }

    private void setupStartTimeChart(List<Entry> list) {
        LineChart chart = mView.timeChart;
        initChart(chart);

        YAxis leftAxis = chart.getAxisLeft();
        // 600 minutes formats as 10:00 through StartTimeFormat. The axis starts there and a dark
        // limit line marks that floor.
        leftAxis.setAxisMinimum(600);
        LimitLine ll1 = new LimitLine(600);
        ll1.setLineColor(0xFF444444);

        leftAxis.addLimitLine(ll1);

        // Fills the renderer's paint with a vertical gradient from light green at y = 0 to dark
        // green at the dp116 height, repeating beyond that height.
        Paint paint = chart.getRenderer().getPaintRender();
        float height = getResources().getDimension(R.dimen.dp116);
        //  0%    #C1FF6F
        //100%    #13996E
        Shader shader =  new LinearGradient(0, 0, 0, height, new int[] {
                0xFFC1FF6F,
                0xFF13996E
        }, null, Shader.TileMode.REPEAT);
        paint.setShader(shader);


        // Entries are used as given; their x values pass through WeekFormat, where 1 is Monday and
        // 7 is Sunday.
        LineDataSet lineDataSet = new LineDataSet(list, "");
        lineDataSet.setDrawValues(false);
        // Horizontal bezier mode smooths between points without overshooting vertically, and cubic
        // intensity 0.2 sets how round the bends are.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.2F);
        lineDataSet.setLineWidth(3F);
        lineDataSet.setColor(0xFF48B041);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);
        chart.invalidate();
    }

    /**
     * Turns a minutes-of-day value into HH:mm. Hours wrap past midnight, so 1500 gives 25 % 24 =
     * "01:00", and the two-digit minimum makes 545 read "09:05".
     */
    private static final class StartTimeFormat extends ValueFormatter {
        private final DecimalFormat format;

        private StartTimeFormat() {
            format = new DecimalFormat();
            format.setMinimumIntegerDigits(2);
        }

        @Override
        public String getFormattedValue(float value) {
            int value2 = (int) value;
            int hour = value2 / 60;
            int minute = value2 % 60;
            return String.format("%s:%s", format.format(hour % 24), format.format(minute));
        }
    }

    /**
     * The Monday is computed once in the constructor. The spare calendar is reused on every call
     * to avoid allocating, so one instance is not meant for concurrent use.
     */
    private static final class WeekFormat extends ValueFormatter {
        private final Calendar calendar;
        private final Calendar monday;

        private WeekFormat(Calendar calendar) {
            this.calendar = Calendar.getInstance();
            this.monday = Calendar.getInstance();
            this.monday.setTimeInMillis(calendar.getTimeInMillis());
            int week = monday.get(Calendar.DAY_OF_WEEK);
            int diff = (7 + week - 2) % 7;
            monday.add(Calendar.DAY_OF_WEEK, -diff);
        }

        @Override
        public String getFormattedValue(float value) {
            calendar.setTimeInMillis(monday.getTimeInMillis());
            // The value is truncated first, so 7.5 still names Sunday, and the 0.5 axis minimum
            // becomes 0, which is the Sunday before that Monday.
            calendar.add(Calendar.DAY_OF_WEEK, (int) value - 1);
            return format(calendar);
        }

        private String format(Calendar calendar) {
            return (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Truncates to whole minutes: 27,000,000 ms gives 450 minutes and "7h30m". Anything under an
     * hour prints as minutes alone with a space, as in "45 m".
     */
    private String formatDuration(long ms) {
        int min = (int) (ms / 1000 / 60);
        int hour = min / 60;
        min %= 60;
        if (hour > 0) {
            return String.format("%sh%sm", hour, min);
        } else {
            return String.format("%s m", min);
        }
    }
}
