/*
 * Pages a ViewPager2 through one DaySleepReportFragment per SleepInfo in the current list.
 * setReports swaps the whole list. Item ids are offset by idBase, so ids from the new list never
 * equal ids from the old one. Through getItemId and containsItem, this makes FragmentStateAdapter
 * drop every old page fragment and create new ones instead of reusing them.
 */
package com.normevex.sleepbutler.model.sleep;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.ui.sleep.DaySleepReportFragment;

import java.util.Collections;
import java.util.List;

public class DaySleepReportAdapter extends FragmentStateAdapter {
    private List<SleepInfo> sleeps = Collections.emptyList();

    /**
     * Item id of the first page of the current list; moves past the previous list's ids on each setReports.
     */
    private long idBase = 0;

    public DaySleepReportAdapter(FragmentActivity activity) {
        super(activity);
    }

    public void setReports(List<SleepInfo> reports) {
        // For example, if the first list has 3 reports, its ids are 0..2. The next list starts at
        // id 3, so containsItem(1) becomes false and the old fragments are released.
        this.idBase += this.sleeps.size();
        this.sleeps = reports;
        this.notifyDataSetChanged();
    }

    public SleepInfo getItem(int index) {
        return sleeps.get(index);
    }

    public List<SleepInfo> getSleeps() {
        return sleeps;
    }

    @Override
    public Fragment createFragment(int position) {
        return DaySleepReportFragment.newInstance(sleeps.get(position));
    }

    @Override
    public int getItemCount() {
        return sleeps.size();
    }

    @Override
    public long getItemId(int position) {
        return idBase + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // An id is valid only if it lies in the current list's range [idBase, idBase + size).
        return itemId >= idBase && itemId < idBase + sleeps.size();
    }
}
