/*
 * Builds a one-month grid of days for a report calendar. The constructor takes a Calendar, a map
 * from day of month to report, a set of marked days, a show-today flag and a callback. initView
 * works out the weekday of the 1st and the number of days in the month, and hands them to a
 * seven-column CalendarAdapter. Clicking a day looks it up in the map and passes a report it finds
 * to the callback.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.databinding.FragmentReportCalendarBinding;
import com.normevex.sleepbutler.model.sleep.CalendarAdapter;
import com.normevex.sleepbutler.model.sleep.OnReportDayCallback;
import com.normevex.sleepbutler.model.sleep.ReportDay;
import com.normevex.sleepbutler.model.sleep.SleepContract;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

public class ReportCalendarFragment<Report> extends BaseFragment<SleepContract.Presenter> {
    private final Calendar calendar;
    private final HashMap<Integer, ReportDay<Report>> days;
    private final HashSet<Integer> checks;
    private final boolean showToday;
    private final OnReportDayCallback<Report> callback;

    /**
     * Used by the system when it recreates the page after a rotation or a restore, which has no
     * host to hand the reports on: the page shows the current month with none marked.
     */
    public ReportCalendarFragment() {
        this(Calendar.getInstance(), new HashMap<>(), new HashSet<>(), false, null);
    }

    /**
     * Keeps the given objects as they are; initView later moves the given calendar to the last day
     * of its month.
     */
    public ReportCalendarFragment(Calendar calendar, HashMap<Integer, ReportDay<Report>> days, HashSet<Integer> checks, boolean showToday, OnReportDayCallback<Report> callback) {
        this.calendar = calendar;
        this.days = days;
        this.checks = checks;
        this.showToday = showToday;
        this.callback = callback;
    }

    private FragmentReportCalendarBinding mView = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentReportCalendarBinding.inflate(inflater);
            initView();
        }
        return mView.getRoot();
    }

    private void initView() {
        // Today's day is read before the calendar is moved; -1 means no highlight.
        int today = showToday ? calendar.get(Calendar.DAY_OF_MONTH) : -1;

        // For March, the calendar goes to March 1 to get its weekday, then one month on to April
        // 1, then back a day to March 31, so end is 31.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int start = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);

        int end = calendar.get(Calendar.DAY_OF_MONTH);
        CalendarAdapter adapter = new CalendarAdapter(today, start, end, checks);
        adapter.setOnItemClickListener(this::onDay);
        mView.list.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mView.list.setAdapter(adapter);
    }

    /**
     * Days with no report are ignored. With the no-argument constructor the map is empty, so the
     * null callback is never reached.
     */
    public void onDay(View v, Integer day, int position) {
        ReportDay<Report> reportDay = days.get(day);
        if (reportDay != null) {
            callback.onReportDay(reportDay);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
