/*
 * Home card showing the latest average AHI of the user's breathing device, with a gauge and an
 * update time. The device comes from UsedDevices, read from the host activity when the view is
 * created or pushed later through onLastUse. With a device it requests that serial's latest
 * report; without one it shows a prompt. Report results arrive through onLatestReport or
 * onBreathLatestReport. Tapping opens DeviceAddActivity without a device, or BreathCardActivity
 * with it, both launched through MainActivity.launchDeviceIntent.
 */
package com.normevex.sleepbutler.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.UsedDevices;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.FragmentBreathCardBinding;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.BreathReportDetail;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.breath.BreathCardActivity;
import com.normevex.sleepbutler.ui.device.DeviceAddActivity;

import pers.lic.mvp.api.IListener;

public class BreathCardFragment extends CardFragment<BreathContract.Presenter> {
    private FragmentBreathCardBinding mView;
    /**
     * Null until UsedDevices supplies a breath device; it decides the tap target and whether
     * reports are requested.
     */
    private DeviceInfo mDevice = null;

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentBreathCardBinding.inflate(inflater);
            initView();
        }
        return mView.getRoot();
    }

    private void initView() {
        mView.grade.scoreTo(45f);
        mView.getRoot().setOnClickListener(this::detail);
    }

    private void detail(View view) {
        if (mDevice == null) {
            getHome().launchDeviceIntent(new Intent(getActivity(), DeviceAddActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), BreathCardActivity.class);
            intent.putExtra("device", mDevice);
            getHome().launchDeviceIntent(intent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getUsedDevices may return null, in which case the card stays as inflated until onLastUse
        // is called.
        UsedDevices devices = getUsedDevices();
        if (devices != null) {
            onLastUse(devices);
        }
    }

    @Override
    public void onLastUse(UsedDevices devices) {
        mDevice = devices.getBreath();
        AppUtils.gone(mView.comingSoon);
        updateViews();
    }

    private void updateViews() {
        if (mDevice != null) {
            // The no-data state shows while the report request is pending and stays if the request
            // fails.
            noData();
            mPresenter.getLatestReport(mDevice.getSerial());
        } else {
            AppUtils.gone(mView.date, mView.grade, mView.ahi, mView.ahiText);
            AppUtils.show(mView.noData, mView.printing);
            mView.noData.setText(R.string.breath_health);
        }
    }

    @IListener(Views.class)
    public void onBreathLatestReport(Result<BreathReportDetail> result) {
        onLatestReport(result);
    }

    @IListener(BreathContract.View.class)
    public void onLatestReport(Result<BreathReportDetail> result) {
        if (result.success()) {
            AppUtils.show(mView.date, mView.grade, mView.ahi, mView.ahiText);
            AppUtils.gone(mView.noData, mView.printing);
            BreathReportDetail breath = result.getData();
            mView.ahi.setText(String.valueOf(breath.getAvgAhi()));
            // AHI 0 to 35 fills the gauge up to 74, with a floor of 0.5. AHI 7 gives 7/35 = 0.2
            // and a score of 14.8; AHI 50 clamps to 1 and gives 74.
            float percent = Math.min(breath.getAvgAhi() / 35f, 1f);
            mView.grade.setScore(Math.max(percent * 74, 0.5f));
            mView.date.setText(AppUtils.getUpdateTime(getContext(), breath.getUpdateTime()));
        } else {
            noData();
        }
    }

    @IListener(BreathContract.View.class)
    public void onDeviceChanged(Result<DeviceInfo> result) {
        if (result.success()) {
            // Only the stored device changes here; the views keep their content until the next
            // refresh or onLastUse.
            mDevice = result.getData();
        }
    }

    @IListener(Views.class)
    public void onHomeRefresh() {
        // Without a device, a refresh does nothing.
        if (mDevice != null) {
            mPresenter.getLatestReport(mDevice.getSerial());
        }
    }

    private void noData() {
        AppUtils.gone(mView.date, mView.grade, mView.ahi, mView.ahiText);
        AppUtils.show(mView.noData, mView.printing);
        mView.noData.setText(R.string.no_breath_data);
    }
}
