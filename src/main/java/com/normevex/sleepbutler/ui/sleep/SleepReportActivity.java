/*
 * Sleep report screen with a day tab and a week tab. On load the presenter fetches every sleep for
 * the current user; the result arrives in onAllSleeps, which shows either an empty notice or the
 * tabs, with the list handed to the day fragment. The share and export menu items both work on the
 * sleep currently shown by the day fragment. The presenter's results come back through the
 * @IListener methods. Switching tabs swaps the fragment and slides the selection bar.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivitySleepReportBinding;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.AppUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.List;

import pers.lic.mvp.api.IListener;

public class SleepReportActivity extends BaseActivity<ActivitySleepReportBinding,
        SleepContract.Presenter> {

    /**
     * Holds the tab view that is currently selected. It starts as the day tab and lets
     * onTabSelected clear the old selection.
     */
    private View mSelection;
    /**
     * Both fragments are created once and reused, so swapping tabs keeps each fragment's own data.
     */
    private final SleepReportFragment mDayReport = new SleepReportFragment();
    private final WeekSleepReportFragment mWeekReport = new WeekSleepReportFragment();

    @Override
    protected void onInitView() {
        mSelection = mView.dayReport;
        mSelection.setSelected(true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, mDayReport).commit();
    }

    public void setBlur(boolean needBlur) {
        mView.getRoot().setBlur(needBlur);
    }

    @Override
    protected void onLoad() {
        // Results are not returned here; they arrive later in onAllSleeps.
        mPresenter.getAllSleeps(getApp().getCurrentUser().getId());
    }

    @Override
    protected void onMenu(View v) {
        SleepInfo sleep = mDayReport.getSleep();
        Intent intent = new Intent(this, SleepShareActivity.class);
        intent.putExtra("name", getCurrentUser().getNickname());
        intent.putExtra("sleep", sleep);
        startActivity(intent);
    }

    @Override
    protected void onExpandMenu(View v) {
        // A tap runs the quick export and a long press runs the full export. Both report back
        // through onExport.
        mPresenter.quickExport(this, mDayReport.getSleep());
    }

    private boolean onExpandMenuLongClick(View v) {
        mPresenter.export(this, mDayReport.getSleep());
        return true;
    }

    @IListener(SleepContract.View.class)
    public void onShare(Result<String> result) {
        // Result code 0 means the data is a file path that can be shared. Any other code shows a
        // failure toast.
        if (result.getCode() == 0) {
            AppUtils.share(this, new File(result.getData()));
        } else {
            toast(R.string.operate_fail);
        }
    }

    @IListener(SleepContract.View.class)
    public void onAllSleeps(List<SleepInfo> sleeps) {
        mView.progress.setVisibility(View.GONE);
        // An empty list shows only the reminder text; tabs, content and menus stay hidden.
        if (sleeps.isEmpty()) {
            mView.noSleepReminds.setVisibility(View.VISIBLE);
        } else {
            mView.tab.setVisibility(View.VISIBLE);
            mView.content.setVisibility(View.VISIBLE);
            setMenu(R.drawable.ic_menu_share);
            // The export menu and its long-press handler are added only when AppUtils.isTest
            // accepts the user's mobile number.
            if (AppUtils.isTest(getCurrentUser().getMobile())) {
                setExtendMenu(R.drawable.ic_sleep_export);
                findViewById(R.id.menu_expand).setOnLongClickListener(this::onExpandMenuLongClick);
            }
            // The day fragment gets the full list, and mDayReport.getSleep() is what the menu
            // actions later read.
            mDayReport.setReport(sleeps);
        }
    }

    @IListener(SleepContract.View.class)
    public void onExport(Result<File> result) {
        if (result.success()) {
            // The dialog shows the exported file's path, and its right button shares that same
            // file.
            new ConfirmDialog<>(this, result.getData())
                    .setTip(R.string.tip_export_success)
                    .setMessage(getString(R.string.msg_export_success, result.getData().getPath()))
                    .setRight(R.string.share, (dialog, v, file) -> AppUtils.share(this, file))
                    .show();
        } else {
            toast(R.string.operate_fail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the share SDK receives the result of whatever
        // screen it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void dayReport(View v) {
        onTabSelected(v, true);
    }

    public void weekReport(View v) {
        onTabSelected(v, false);
    }

    private void onTabSelected(View view, boolean isDay) {
        mSelection.setSelected(false);
        view.setSelected(true);
        mSelection = view;
        Fragment fragment = isDay ? mDayReport : mWeekReport;
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();

        // The bar slides to 0 for the day tab or to half the tab width for the week tab; with a
        // width of 600 px it moves to a left margin of 300. It starts from wherever the bar
        // currently sits.
        int width = mView.tab.getWidth();
        AnimationHelper.create(new TabAnimator(this, mView.tabSelection))
                .ofFloat("value", isDay ? 0 : width * 0.5f)
                .setDuration(240)
                .start();
    }

    /**
     * A throwaway View used only as an animation target: animating the "value" property calls
     * setValue and getValue, which write and read the bar's left margin. The cast needs the bar to
     * sit inside a ConstraintLayout.
     */
    private static final class TabAnimator extends View {
        private final View view;
        private final ConstraintLayout.LayoutParams layoutParams;

        public TabAnimator(Context context, View view) {
            super(context);
            this.view = view;
            layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        }

        public void setValue(float value) {
            // The float is cut down to whole pixels. Re-applying the same params object makes the
            // view lay itself out again with the new margin.
            layoutParams.leftMargin = (int) value;
            view.setLayoutParams(layoutParams);
        }

        public float getValue() {
            // Returns the current margin so the animator can read its starting value when no start
            // is given.
            return layoutParams.leftMargin;
        }
    }
}
