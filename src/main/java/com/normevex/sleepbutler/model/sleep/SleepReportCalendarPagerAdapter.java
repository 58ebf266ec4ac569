/*
 * Supplies one calendar page per month to a pager of sleep reports, from the month of the first
 * listed sleep's end time through the current month, with at least six pages. The last page is
 * always the current month. createFragment picks the sleeps that end inside a page's month and
 * groups them by day for ReportCalendarFragment.
 */
package com.normevex.sleepbutler.model.sleep;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.ui.sleep.ReportCalendarFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SleepReportCalendarPagerAdapter extends FragmentStateAdapter {
    private final List<SleepInfo> sleeps;
    private final OnReportDayCallback<SleepInfo> callback;
    private final HashMap<Integer, Long> calendars = new HashMap<>();
    private final int month;

    public SleepReportCalendarPagerAdapter(@NonNull FragmentActivity fragmentActivity,
                                           List<SleepInfo> sleeps,
                                           OnReportDayCallback<SleepInfo> callback) {
        super(fragmentActivity);
        this.sleeps = sleeps;
        this.callback = callback;
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // sleeps must not be empty. Worked: a first sleep in March with now in May of the next
        // year gives 12 + 2 + 1 = 15 pages; a sleep this month gives 1, which is raised to 6.
        cal.setTimeInMillis(sleeps.get(0).getEndTime());
        month = Math.max(getMonth(cal, now), 6);
    }

    private int getMonth(Calendar orig, Calendar dest) {
        return (dest.get(Calendar.YEAR) - orig.get(Calendar.YEAR)) * 12
                + (dest.get(Calendar.MONTH) - orig.get(Calendar.MONTH)) + 1;
    }

    /**
     * The argument is a list index, as stored in each ReportDay, not a day of the month.
     */
    public SleepInfo getItem(int day) {
        return sleeps.get(day);
    }

    /**
     * Position p maps to now plus (p - month + 1) months, so position month - 1 is the current
     * month. The first value for each position is cached and keeps its original time of day.
     */
    @SuppressLint("UseSparseArrays")
    public Long getCalendar(int position) {
        Long calendar = calendars.get(position);
        if (calendar == null) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, position - month + 1);
            calendar = c.getTimeInMillis();
            calendars.put(position, calendar);
        }
        return calendar;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.setTimeInMillis(getCalendar(position));

        Calendar sCalendar = Calendar.getInstance();
        sCalendar.setTimeInMillis(monthCalendar.getTimeInMillis());
        sCalendar.set(Calendar.DATE, 1);
        sCalendar.set(Calendar.HOUR_OF_DAY, 0);
        sCalendar.set(Calendar.MINUTE, 0);
        sCalendar.set(Calendar.SECOND, 0);
        sCalendar.set(Calendar.MILLISECOND, 0);
        long sTime = sCalendar.getTimeInMillis();
        Calendar eCalendar = Calendar.getInstance();
        eCalendar.setTimeInMillis(sTime);
        eCalendar.add(Calendar.MONTH, 1);
        long eTime = eCalendar.getTimeInMillis();

        Calendar cal = Calendar.getInstance();
        HashSet<Integer> days = new HashSet<>();
        HashMap<Integer, ReportDay<SleepInfo>> dayHashMap = new HashMap<>();
        for (int i = 0; i < sleeps.size(); i++) {
            SleepInfo s = sleeps.get(i);
            // The range is half-open, from the 1st at midnight to a month later. When several
            // sleeps end on the same day, only the first in list order is kept, with its index.
            if (s.getEndTime() >= sTime && s.getEndTime() < eTime) {
                cal.setTimeInMillis(s.getEndTime());
                int day = cal.get(Calendar.DATE);
                days.add(day);
                if (!dayHashMap.containsKey(day))
                    dayHashMap.put(day, new ReportDay<>(i, s));
            }
        }

        // The flag marks the current-month page.
        return new ReportCalendarFragment<>(
                monthCalendar, dayHashMap, days, position == month - 1, callback
        );
    }

    @Override
    public int getItemCount() {
        return month;
    }

}
