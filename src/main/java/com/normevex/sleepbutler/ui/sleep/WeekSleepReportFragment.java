/*
 * Pages through weekly sleep reports, with the last pager position as the current week and each
 * step left one week earlier. The left and right buttons move the pager one page within 0..MAX,
 * and the page callback enables the buttons and updates the Monday-to-Sunday date label for the
 * selected week.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.databinding.FragmentWeekSleepReportBinding;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepWeekReportPagerAdapter;

import java.util.Calendar;

public class WeekSleepReportFragment extends BaseFragment<SleepContract.Presenter> {

    // Last pager position; it stands for the current week.
    private static final int MAX = Integer.MAX_VALUE - 1;

    private FragmentWeekSleepReportBinding mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentWeekSleepReportBinding.inflate(getLayoutInflater());
        initView();
        return mView.getRoot();
    }

    private void initView() {
        mView.pageLeft.setOnClickListener(this::left);
        mView.pageRight.setOnClickListener(this::right);
        // The pager starts on the current week, so there is nothing to the right yet; saving is
        // off so a recreated view starts there again rather than at a restored page.
        mView.pageRight.setEnabled(false);
        mView.reportPager.setAdapter(new SleepWeekReportPagerAdapter(this));
        mView.reportPager.setSaveEnabled(false);
        mView.reportPager.setCurrentItem(MAX, false);
        mView.reportPager.registerOnPageChangeCallback(new SleepWeekReportPagerCallback());
        setupDate(Calendar.getInstance());
    }

    public void left(View v) {
        int position = mView.reportPager.getCurrentItem();
        if (position > 0) {
            mView.reportPager.setCurrentItem(position - 1);
        }
    }

    public void right(View v) {
        int position = mView.reportPager.getCurrentItem();
        if (position < MAX) {
            mView.reportPager.setCurrentItem(position + 1);
        }
    }

    private void setupDate(Calendar calendar) {
        final int first = Calendar.MONDAY;
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Steps back to Monday: Calendar numbers Sunday 1 to Saturday 7, so Wednesday (4) goes
        // back (4 + 7 - 2) % 7 = 2 days and Sunday goes back 6.
        calendar.add(Calendar.DAY_OF_WEEK, -((day + 7 - first) % 7));
        int start1 = calendar.get(Calendar.MONTH);
        int start2 = calendar.get(Calendar.DATE);
        // Moves the same calendar forward to Sunday; months are zero-based, hence the + 1 when
        // formatting.
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        int end1 = calendar.get(Calendar.MONTH);
        int end2 = calendar.get(Calendar.DATE);
        mView.weekDate.setText(getString(R.string.week_date_s, start1 + 1, start2, end1 + 1, end2));
    }

    private class SleepWeekReportPagerCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            mView.pageLeft.setEnabled(position > 0);
            mView.pageRight.setEnabled(position < MAX);
            Calendar calendar = Calendar.getInstance();
            // Shifts today by whole weeks, e.g. position MAX - 2 gives -14 days, two weeks back.
            calendar.add(Calendar.DAY_OF_YEAR, (position - MAX) * 7);
            setupDate(calendar);
        }

    }

}
