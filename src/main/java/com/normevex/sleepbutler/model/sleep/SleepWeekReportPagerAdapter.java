/*
 * Provides a practically endless pager of weekly report pages, where each position maps to a week
 * offset from the current day.
 */
package com.normevex.sleepbutler.model.sleep;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.ui.sleep.WeekSleepReportPageFragment;

import java.util.Calendar;

/**
 * Adapter used to hold page fragments.
 */
public class SleepWeekReportPagerAdapter extends FragmentStateAdapter {
    public SleepWeekReportPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Calendar today = Calendar.getInstance();
        // The last position, Integer.MAX_VALUE - 1, gives an offset of 0 days; each earlier
        // position goes back 7 more days.
        today.add(Calendar.DAY_OF_YEAR, (position - Integer.MAX_VALUE + 1) * 7);
        return new WeekSleepReportPageFragment(today);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
