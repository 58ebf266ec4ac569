/*
 * Feeds a ViewPager2 one FamilySleepReportFragment per SleepInfo, with the page count taken from
 * the list size.
 */
package com.normevex.sleepbutler.model.family;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.ui.family.FamilySleepReportFragment;

import java.util.List;

public class FamilySleepReportAdapter extends FragmentStateAdapter {
    /**
     * Held as passed, not copied, and getSleeps returns this same list. After changing it, notify
     * the adapter so the pages match again.
     */
    private final List<SleepInfo> sleeps;

    public FamilySleepReportAdapter(@NonNull FragmentActivity fragmentActivity,
                                    List<SleepInfo> sleeps) {
        super(fragmentActivity);
        this.sleeps = sleeps;
    }

    public SleepInfo getItem(int position) {
        return sleeps.get(position);
    }

    public List<SleepInfo> getSleeps() {
        return sleeps;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return FamilySleepReportFragment.newInstance(sleeps.get(position));
    }

    @Override
    public int getItemCount() {
        return sleeps.size();
    }
}
