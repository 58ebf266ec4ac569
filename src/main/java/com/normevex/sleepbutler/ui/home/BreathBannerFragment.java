/*
 * Home banner summarising the latest breathing report for one device serial. The serial is kept
 * both in a field and in the fragment arguments, so onCreate can restore it, and setSerial changes
 * it and re-queries once a view exists. update asks the presenter for the latest report. The
 * answer, through onLatestReport or onBreathLatestReport, switches between the report figures and
 * a no-report message. Tapping opens BreathReportActivity only after a successful load.
 */
package com.normevex.sleepbutler.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.FragmentBreathBannerBinding;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.BreathReportDetail;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.breath.BreathReportActivity;

import pers.lic.mvp.api.IListener;

public class BreathBannerFragment extends BannerFragment<BreathContract.Presenter> {
    private String mSerial;
    private FragmentBreathBannerBinding mView;

    /**
     * Set from the last report result; it gates seeReport, so a tap does nothing until a report
     * has loaded.
     */
    private boolean success = false;

    public static BreathBannerFragment newInstance(String serial) {
        Bundle args = new Bundle();
        args.putString("serial", serial);
        BreathBannerFragment fragment = new BreathBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writing the serial into the existing arguments keeps it for onCreate after recreation.
     * Without a view yet, the query waits for onViewCreated.
     */
    public void setSerial(String serial) {
        mSerial = serial;
        Bundle args = getArguments();
        if (args != null) {
            args.putString("serial", serial);
        }
        if (mView != null) {
            update();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mSerial = args.getString("serial");
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentBreathBannerBinding.inflate(inflater);
            mView.getRoot().setOnClickListener(this::seeReport);
        }
        return mView.getRoot();
    }

    private void seeReport(View view) {
        if (success) {
            Intent report = new Intent(getContext(), BreathReportActivity.class);
            report.putExtra("serial", mSerial);
            startActivity(report);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        update();
    }

    private void update() {
        Lig.d("update banner", mSerial);
        mPresenter.getLatestReport(mSerial);
    }

    @IListener(Views.class)
    public void onBreathLatestReport(Result<BreathReportDetail> result) {
        onLatestReport(result);
    }

    @IListener(BreathContract.View.class)
    public void onLatestReport(Result<BreathReportDetail> result) {
        // The progress indicator is hidden on both success and failure.
        mView.reportProgress.setVisibility(View.GONE);
        success = result.success();
        if (result.success()) {
            mView.reportLayout.setVisibility(View.VISIBLE);
            mView.noReportReminds.setVisibility(View.GONE);
            BreathReportDetail breath = result.getData();
            // Hours and leak values get unit suffixes, so an average of 6.5 hours shows as "6.5
            // h".
            mView.useTime.setText(String.format("%s h", breath.getAvgHour()));
            mView.ahi.setText(String.valueOf(breath.getAvgAhi()));
            mView.averageLeak.setText(String.format("%s L", breath.getAvgLeakAge()));
            mView.averagePressure.setText(String.valueOf(breath.getAvgPress()));
            mView.score.setText(String.valueOf(breath.getScore()));
            // The gauge takes the report score as it is, unlike the card fragments, which scale
            // their values first.
            mView.grade.setScore(breath.getScore());
            mView.date.setText(AppUtils.getUpdateTime(getContext(), breath.getUpdateTime()));
        } else {
            mView.reportLayout.setVisibility(View.GONE);
            mView.noReportReminds.setVisibility(View.VISIBLE);
        }
    }

    @IListener(Views.class)
    public void onHomeRefresh() {
        update();
    }

    @Override
    public int getBannerId() {
        return ID_BREATH;
    }
}
