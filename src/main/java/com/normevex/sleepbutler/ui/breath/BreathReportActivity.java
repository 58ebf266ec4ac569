/*
 * Shows a device's breath reports, one day per page, in a ViewPager2. onInit reads the serial from
 * the intent, onLoad asks the presenter for the report dates, and the reply arrives in
 * onBreathDates, which sorts the list and builds the adapter and pager. Swiping is off, so the
 * page changes only through the last/next buttons or the calendar dialog, whose choice comes back
 * through onReportDay. The share menu hands the current page's detail to the registered
 * OnReportListener instances. The handlers that read mAdapter assume a non-empty report list has
 * already loaded.
 */
package com.normevex.sleepbutler.ui.breath;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityBreathReportBinding;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.BreathReportDetail;
import com.normevex.sleepbutler.model.breath.DayBreathReportAdapter;
import com.normevex.sleepbutler.model.sleep.ReportDay;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.Listeners;

import java.util.Collections;
import java.util.List;

import pers.lic.mvp.api.IListener;

public class BreathReportActivity extends BaseActivity<ActivityBreathReportBinding, BreathContract.Presenter> {

    public interface OnReportListener {
        void onShare(BreathReportDetail detail);
    }

    /**
     * Listeners proxy, so one onShare call on listen() is delivered to the registered
     * OnReportListener instances.
     */
    private final Listeners<OnReportListener> listeners = Listeners.listeners(OnReportListener.class);

    public void registerListener(OnReportListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(OnReportListener listener) {
        listeners.remove(listener);
    }

    private String mSerial;

    @Override
    protected void onInit() {
        mSerial = getIntent().getStringExtra("serial");
    }

    @Override
    protected void onInitView() {
        // Keeps the date label and the buttons in step with the page. For example, with 3 pages at
        // position 2, next is disabled (2 < 2 is false) and last is enabled.
        mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mView.date.setText(mAdapter.getItem(position).getUseDate());
                mView.next.setEnabled(position < mAdapter.getItemCount() - 1);
                mView.last.setEnabled(position > 0);
            }
        });
        // With swiping off, the page changes only through last, next and the calendar's
        // onReportDay.
        mView.pager.setUserInputEnabled(false);
    }

    @Override
    protected void onLoad() {
        mPresenter.getBreathDates(mSerial);
    }


    @Override
    protected void onMenu(View v) {
        // Shares the detail behind the page currently on screen.
        listeners.listen().onShare(mAdapter.getItem(mView.pager.getCurrentItem()));
    }

    private void onReportDay(ReportDay<BreathReportDetail> day) {
        // The index comes from the calendar dialog and is used as a page index without animation,
        // so it must match this adapter's order.
        mView.pager.setCurrentItem(day.getIndex(), false);
    }

    public void onCalendar(View v) {
        new BreathReportCalendarDialog(this, mAdapter.getBreaths(), this::onReportDay).show();
    }

    public void last(View v) {
        int i = mView.pager.getCurrentItem();
        if (i > 0) {
            mView.pager.setCurrentItem(i - 1);
        }
    }

    public void next(View v) {
        int i = mView.pager.getCurrentItem();
        if (i < mAdapter.getItemCount() - 1) {
            mView.pager.setCurrentItem(i + 1);
        }
    }

    private DayBreathReportAdapter mAdapter;

    @IListener(BreathContract.View.class)
    public void onBreathDates(Result<List<BreathReportDetail>> result) {
        Lig.d("onBreathDates", result.getCode(), result.getMsg());
        if (result.success()) {
            List<BreathReportDetail> list = result.getData();
            if (list == null || list.isEmpty()) {
                empty();
            } else {
                // Sorts by useDate descending. For example, days 02, 03, 01 become 03, 02, 01, and
                // after the reverse below they become 01, 02, 03.
                Collections.sort(list, (o1, o2) -> o2.getUseDate().compareTo(o1.getUseDate()));
                setMenu(R.drawable.ic_menu_share);
                hide(mView.progress);
                show(mView.infoLayout);
                // sorted newest first, then reversed so the latest day is the last page
                Collections.reverse(list);
                mAdapter = new DayBreathReportAdapter(this, list);
                mView.pager.setAdapter(mAdapter);
                // Opens on the last page, which after the reverse holds the newest day.
                mView.pager.setCurrentItem(list.size() - 1, false);
            }
        } else if (result.getCode() == -1) {
            empty();
        } else {
            toast(R.string.error_get_breath_dates);
        }
    }

    /**
     * Replaces the progress view with the no-report reminder. It is shared by the empty-list and
     * code -1 paths.
     */
    private void empty() {
        hide(mView.progress);
        show(mView.noReportReminds);
    }

}
