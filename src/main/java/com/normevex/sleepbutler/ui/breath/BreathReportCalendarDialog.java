/*
 * Dialog that pages through months of breath reports and reports back the day the user picks. The
 * constructor builds the pager adapter from the reports and passes this dialog as the adapter's
 * day callback, inflates the layout and stretches the window to full width. onCreate attaches the
 * adapter, keeps the month header and arrows in step with the page, and opens on the last page. A
 * picked day flows from the adapter into onReportDay, then to the caller's callback, and then the
 * dialog closes.
 */
package com.normevex.sleepbutler.ui.breath;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogSleepReportCalendarBinding;
import com.normevex.sleepbutler.model.breath.BreathReportCalendarPagerAdapter;
import com.normevex.sleepbutler.model.breath.BreathReportDetail;
import com.normevex.sleepbutler.model.sleep.OnReportDayCallback;
import com.normevex.sleepbutler.model.sleep.ReportDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class BreathReportCalendarDialog extends Dialog implements OnReportDayCallback<BreathReportDetail> {

    private final OnReportDayCallback<BreathReportDetail> callback;

    private final BreathReportCalendarPagerAdapter mAdapter;

    private final DialogSleepReportCalendarBinding mView;

    public BreathReportCalendarDialog(FragmentActivity activity, List<BreathReportDetail> reports, OnReportDayCallback<BreathReportDetail> callback) {
        super(activity, R.style.DefaultDialog);
        this.callback = callback;
        // The adapter calls back into this dialog rather than the caller directly, so that a pick
        // can also dismiss the dialog.
        mAdapter = new BreathReportCalendarPagerAdapter(activity, reports, this);
        mView = DialogSleepReportCalendarBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
        // Must run after setContentView, so the window already exists when its width is set to
        // match parent.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView.pager.setAdapter(mAdapter);
        mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Month header format: four-digit year, a dot, then a two-digit month.
            private final DateFormat dateFormat = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
            @Override
            public void onPageSelected(int position) {
                mView.date.setText(dateFormat.format(mAdapter.getCalendar(position)));
                // Uses selected state rather than enabled, so the arrows stay clickable; last and
                // next do their own bounds checks.
                mView.next.setSelected(position < mAdapter.getItemCount() - 1);
                mView.last.setSelected(position > 0);
            }
        });
        // Opens on the final page without animation, after the page callback is registered.
        mView.pager.setCurrentItem(mAdapter.getItemCount() - 1, false);
        mView.last.setOnClickListener(this::last);
        mView.next.setOnClickListener(this::next);
    }

    private void last(View v) {
        int index = mView.pager.getCurrentItem();
        if (index > 0) {
            mView.pager.setCurrentItem(index - 1);
        }
    }

    private void next(View v) {
        int index = mView.pager.getCurrentItem();
        if (index < mAdapter.getItemCount() - 1) {
            mView.pager.setCurrentItem(index + 1);
        }
    }

    @Override
    public void onReportDay(ReportDay<BreathReportDetail> day) {
        // The caller is notified before dismiss runs.
        callback.onReportDay(day);
        dismiss();
    }

}
