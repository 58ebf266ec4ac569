/*
 * Pages a month calendar of breath reports in a ViewPager2, one page per month, with the last page
 * being the current month. The constructor counts the months from the first report's date to now,
 * inclusive, and never uses fewer than six. getCalendar turns a page position into a time by
 * shifting the current time back by month - 1 - position months, and caches it per position.
 * createFragment uses that time to find the month's bounds, collect the days that have reports and
 * build the calendar fragment. Report dates come from useDate strings parsed as year-month-day.
 */
package com.normevex.sleepbutler.model.breath;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.model.sleep.OnReportDayCallback;
import com.normevex.sleepbutler.model.sleep.ReportDay;
import com.normevex.sleepbutler.ui.sleep.ReportCalendarFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class BreathReportCalendarPagerAdapter extends FragmentStateAdapter {
    private final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Maps a page position to the time chosen for it on first request; the cache keeps a page's
     * month fixed even if the adapter lives across a month change.
     */
    private final HashMap<Integer, Long> calendars = new HashMap<>();
    private final OnReportDayCallback<BreathReportDetail> callback;
    private final List<BreathReportDetail> dates;
    private final int month;

    public BreathReportCalendarPagerAdapter(@NonNull FragmentActivity fragmentActivity,
                                            List<BreathReportDetail> dates,
                                            OnReportDayCallback<BreathReportDetail> callback) {
        super(fragmentActivity);
        this.dates = dates;
        this.callback = callback;
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // Reads dates.get(0) as the start, so the list must not be empty and its first entry is
        // taken as the earliest month.
        start.setTimeInMillis(toTime(dates.get(0)));
        // Example: a first report in March with now in May of the same year gives 0 * 12 + (4 - 2)
        // + 1 = 3 months, which is raised to 6, so empty older months fill the first pages.
        month = Math.max(getMonth(start, now), 6);
    }

    /**
     * Inclusive count of calendar months from start to end, ignoring days.
     */
    private int getMonth(Calendar start, Calendar end) {
        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + (end.get(Calendar.MONTH) - start.get(Calendar.MONTH)) + 1;
    }

    public BreathReportDetail getItem(int position) {
        return dates.get(position);
    }

    public Long getCalendar(int position) {
        Long calendar = calendars.get(position);
        if (calendar == null) {
            Calendar c = Calendar.getInstance();
            // Position month - 1 gets an offset of 0, the current month, and position 0 goes back
            // month - 1 months.
            c.add(Calendar.MONTH, position - (month - 1));
            calendar = c.getTimeInMillis();
            calendars.put(position, calendar);
        }
        return calendar;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getCalendar(position));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(calendar.getTimeInMillis());
        // Midnight on the first of the page's month; adding one month gives the exclusive end, so
        // a report is kept when startTime <= time < endTime.
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long startTime = start.getTimeInMillis();
        start.add(Calendar.MONTH, 1);
        long endTime = start.getTimeInMillis();
        Calendar c = Calendar.getInstance();
        HashSet<Integer> days = new HashSet<>();
        HashMap<Integer, ReportDay<BreathReportDetail>> map = new HashMap<>();
        for (int i = 0; i < dates.size(); i++) {
            BreathReportDetail detail = dates.get(i);
            long time = toTime(detail);
            if (time >= startTime && time < endTime) {
                c.setTimeInMillis(time);
                int day = c.get(Calendar.DAY_OF_MONTH);
                days.add(day);
                // When several reports fall on the same day, the first one in list order is kept
                // for that day, together with its list index.
                if (!map.containsKey(day)) {
                    ReportDay<BreathReportDetail> bean = new ReportDay<>(i, detail);
                    map.put(day, bean);
                }
            }
        }
        // The boolean marks the last page, which is the current month.
        return new ReportCalendarFragment<>(calendar, map, days,
                position == month - 1, callback);
    }

    @Override
    public int getItemCount() {
        return month;
    }

    /**
     * Parses useDate and falls back to the current time if parsing fails or yields null, so such a
     * report lands in the current month.
     */
    private long toTime(BreathReportDetail detail) {
        try {
            Date date = FORMAT.parse(detail.getUseDate());
            if (date != null) {
                return date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }
}
