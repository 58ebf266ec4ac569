/*
 * Day sleep report that, when asked to load charts, requests each chart for mSleep from the
 * presenter. newInstance stores the SleepInfo in the fragment arguments under "sleep". The body
 * chart card is only made visible and requested when the record has no positive device id.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.os.Bundle;
import android.view.View;

import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepInfo;

public class DaySleepReportFragment extends DayReportFragment<SleepContract.Presenter> {

    public static DaySleepReportFragment newInstance(SleepInfo sleep) {
        Bundle args = new Bundle();
        args.putSerializable("sleep", sleep);
        DaySleepReportFragment fragment = new DaySleepReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLoadCharts() {
        SleepInfo sleep = mSleep;
        mPresenter.getSleepChart(sleep);
        // A device id of zero or less shows the body chart card and requests its data; otherwise
        // the card keeps its layout visibility.
        if (sleep.getDeviceId() <= 0) {
            mView.bodyChartCard.setVisibility(View.VISIBLE);
            mPresenter.getBodyChart(sleep);
        }
        mPresenter.getVoiceChart(sleep);
        mPresenter.getSnoreChart(sleep);
        mPresenter.getSleepTalkChart(sleep);
        mPresenter.getSnoreTalk(mSleep.getId());
    }
}
