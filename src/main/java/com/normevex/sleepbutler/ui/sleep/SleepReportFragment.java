/*
 * Shows one sleep report per page in a ViewPager2 and lets the user step between reports or jump
 * to one through the calendar dialog. The host supplies the list through setReport. That list is
 * stored in mSleeps and pushed into DaySleepReportAdapter by initSleeps, both from setReport and
 * again when the view is created. Page changes update the date label from the page's end time and
 * enable or disable the arrows. getSleep reads mSleeps at the pager's current index, so the
 * adapter and mSleeps are expected to share the same order.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.databinding.FragmentSleepReportBinding;
import com.normevex.sleepbutler.model.sleep.DaySleepReportAdapter;
import com.normevex.sleepbutler.model.sleep.ReportDay;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepInfo;

import java.text.DateFormat;
import java.util.List;

public class SleepReportFragment extends BaseFragment<SleepContract.Presenter> {
    /**
     * Null until setReport is called; initSleeps does nothing while it is null.
     */
    private List<SleepInfo> mSleeps = null;

    private FragmentSleepReportBinding mView;
    private DaySleepReportAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = FragmentSleepReportBinding.inflate(getLayoutInflater());
        // initView must run before initSleeps, because initSleeps uses the adapter that initView
        // creates.
        initView();
        initSleeps();
        return mView.getRoot();
    }

    private void initView() {
        mView.last.setOnClickListener(this::last);
        mView.next.setOnClickListener(this::next);
        mView.calendar.setOnClickListener(this::onCalendar);
        mAdapter = new DaySleepReportAdapter(requireActivity());
        // Saved pager state is not restored; the position always comes from initSleeps, which
        // picks the last report.
        mView.pager.setSaveEnabled(false);
        mView.pager.setAdapter(mAdapter);
        mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);

            @Override
            public void onPageSelected(int position) {
                mView.date.setText(dateFormat.format(mAdapter.getItem(position).getEndTime()));
                // For 5 reports, page 4 disables next and page 0 disables last.
                mView.next.setEnabled(position < mAdapter.getItemCount() - 1);
                mView.last.setEnabled(position > 0);
            }
        });
    }

    public void setReport(List<SleepInfo> sleeps) {
        mSleeps = sleeps;
        initSleeps();
    }

    public SleepInfo getSleep() {
        if (mSleeps != null) {
            // Indexes the stored list by pager position; returns null before any report list is
            // set.
            return mSleeps.get(mView.pager.getCurrentItem());
        } else {
            return null;
        }
    }

    private void initSleeps() {
        if (mSleeps == null) {
            return;
        }
        mAdapter.setReports(mSleeps);
        // Jumps to the newest report, the last index, without animation.
        mView.pager.setCurrentItem(mSleeps.size() - 1, false);
    }

    public void onCalendar(View view) {
        setBlur(true);
        // The dialog gets the adapter's list, and onSleepDay maps the picked day's index straight
        // to a pager position.
        SleepReportCalendarDialog dialog = new SleepReportCalendarDialog(requireActivity(), mAdapter.getSleeps(), this::onSleepDay);
        // Whether a day is picked or the dialog is closed, the blur is cleared when it dismisses.
        dialog.setOnDismissListener(dialogInterface -> setBlur(false));
        dialog.show();
    }

    /**
     * Casts the host, so this fragment must be hosted by SleepReportActivity.
     */
    private void setBlur(boolean blur) {
        ((SleepReportActivity) requireActivity()).setBlur(blur);
    }

    public void onSleepDay(ReportDay<SleepInfo> day) {
        mView.pager.setCurrentItem(day.getIndex(), false);
    }

    public void last(View view) {
        int position = mView.pager.getCurrentItem();
        if (position > 0) {
            mView.pager.setCurrentItem(position - 1);
        }
    }

    public void next(View view) {
        int position = mView.pager.getCurrentItem();
        if (position < mAdapter.getItemCount() - 1) {
            mView.pager.setCurrentItem(position + 1);
        }
    }
}
