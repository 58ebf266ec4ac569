/*
 * Shows a pageable month calendar of sleep records in a dialog and hands a tapped day back to the
 * caller. The pager adapter receives the dialog itself as its day callback, so a tap goes through
 * onReportDay, which forwards to the caller's callback and then closes the dialog. The page-change
 * listener keeps the "yyyy.MM" header and the selected state of the two arrow buttons in step with
 * the visible month. The dialog opens on the last page, and the arrow handlers move one page at a
 * time within bounds.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogSleepReportCalendarBinding;
import com.normevex.sleepbutler.model.sleep.OnReportDayCallback;
import com.normevex.sleepbutler.model.sleep.ReportDay;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepReportCalendarPagerAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Sits between the adapter and the caller's callback, so every day pick dismisses the dialog.
 */
public class SleepReportCalendarDialog extends Dialog implements OnReportDayCallback<SleepInfo> {
    private final SleepReportCalendarPagerAdapter mAdapter;
    private final DialogSleepReportCalendarBinding mView;
    private final OnReportDayCallback<SleepInfo> callback;

    public SleepReportCalendarDialog(FragmentActivity activity, List<SleepInfo> sleeps, OnReportDayCallback<SleepInfo> callback) {
        super(activity, R.style.BlurDialog);
        this.callback = callback;
        // Passing this rather than the caller's callback means adapter taps reach onReportDay
        // below.
        mAdapter = new SleepReportCalendarPagerAdapter(activity, sleeps, this);
        mView = DialogSleepReportCalendarBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog is full width and as tall as
        // its content.
        getWindow().setLayout(-1, -2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView.pager.setAdapter(mAdapter);
        // Registered before the jump to the last page so the header and arrows are set for the
        // opening page too.
        mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // One formatter per listener instance, used only on the main thread by onPageSelected.
            private final DateFormat dateFormat = new SimpleDateFormat("yyyy.MM", Locale.CHINA);

            @Override
            public void onPageSelected(int position) {
                mView.date.setText(dateFormat.format(mAdapter.getCalendar(position)));
                // The arrows use the selected state, not the enabled state, so clicks still arrive
                // at the ends and last and next do the bounds checks.
                mView.next.setSelected(position < mAdapter.getItemCount() - 1);
                mView.last.setSelected(position > 0);
            }
        });
        // Opens on the final page without animation.
        mView.pager.setCurrentItem(mAdapter.getItemCount() - 1, false);
        mView.last.setOnClickListener(this::last);
        mView.next.setOnClickListener(this::next);
    }

    private void last(View view) {
        int position = mView.pager.getCurrentItem();
        if (position > 0) {
            mView.pager.setCurrentItem(position - 1);
        }
    }

    private void next(View view) {
        int position = mView.pager.getCurrentItem();
        if (position < mAdapter.getItemCount() - 1) {
            mView.pager.setCurrentItem(position + 1);
        }
    }

    /**
     * Forwards the picked day first, then dismisses, so the caller sees the day before the
     * dialog's dismiss listener runs.
     */
    @Override
    public void onReportDay(ReportDay<SleepInfo> day) {
        callback.onReportDay(day);
        dismiss();
    }
}
