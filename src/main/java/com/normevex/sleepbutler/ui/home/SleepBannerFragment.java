/*
 * Shows the latest sleep result in a home banner and opens the sleep report on tap. It asks the
 * presenter for the newest sleep info when its view is created, when a sleep finishes and on home
 * refresh. onSleepInfo then writes the score, grade gauge, grade label and update time into the
 * binding.
 */
package com.normevex.sleepbutler.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.FragmentSleepBannerBinding;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.sleep.SleepReportActivity;

import pers.lic.mvp.api.IListener;

public class SleepBannerFragment extends BannerFragment<SleepContract.Presenter> {
    private FragmentSleepBannerBinding mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is made once and reused when the view is recreated, so the click listener is
        // attached a single time.
        if (mView == null) {
            mView = FragmentSleepBannerBinding.inflate(inflater);

            mView.bgd.setOnClickListener(this::seeReport);
        }
        return mView.getRoot();
    }

    private void seeReport(View v) {
        startActivity(new Intent(getActivity(), SleepReportActivity.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        update();
    }

    private void update() {
        mPresenter.getLatestSleepInfo(getUser().getId());
    }

    @IListener(SleepContract.View.class)
    public void onSleepInfo(Result<SleepInfo> result) {
        // A failed request leaves the previous values on screen.
        if (result.success()) {
            SleepInfo info = result.getData();
            int score = info.getScore();
            mView.grade.scoreTo(score);
            mView.score.setText(String.valueOf(score));
            mView.gradeValue.setText(AppUtils.getGrade(score));
            mView.date.setText(AppUtils.getUpdateTime(getContext(), info.getEndTime()));
        }
    }

    @IListener(SleepContract.View.class)
    public void onSleepFinished(boolean finished) {
        // A false value is ignored; only a finished sleep triggers a reload.
        if (finished) {
            update();
        }
    }

    @Override
    public int getBannerId() {
        return 1;
    }

    @IListener(Views.class)
    public void onHomeRefresh() {
        update();
    }
}
