/*
 * Supplies one DayBreathReportFragment page per report, in list order, for a ViewPager2.
 */
package com.normevex.sleepbutler.model.breath;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.ui.breath.DayBreathReportFragment;

import java.util.List;

public class DayBreathReportAdapter extends FragmentStateAdapter {
    /**
     * The list passed in is kept, not copied, and getBreaths returns it, so the page count follows
     * its size.
     */
    private final List<BreathReportDetail> dates;

    public DayBreathReportAdapter(@NonNull FragmentActivity fragmentActivity, List<BreathReportDetail> dates) {
        super(fragmentActivity);
        this.dates = dates;
    }

    public BreathReportDetail getItem(int position) {
        return dates.get(position);
    }

    public List<BreathReportDetail> getBreaths() {
        return dates;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page gets the report at its position; a position outside the list would throw from
        // get.
        return DayBreathReportFragment.newInstance(dates.get(position));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
