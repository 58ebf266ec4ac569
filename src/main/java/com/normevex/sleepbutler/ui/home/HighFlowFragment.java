/*
 * Home card for high-flow devices whose content depends on App.SHOW_IMPERFECT_FUNCTIONS. When the
 * flag is off, the card shows a coming-soon state and a tap only shows a toast. When it is on,
 * onLastUse takes the flow device list and current flow device from UsedDevices and shows either
 * the value area or a no-data prompt. A tap then opens DeviceAddActivity, or BreathCardActivity
 * with the list and the device.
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
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.app.UsedDevices;
import com.normevex.sleepbutler.databinding.FragmentHighFlowCardBinding;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.breath.BreathCardActivity;
import com.normevex.sleepbutler.ui.device.DeviceAddActivity;

import java.util.ArrayList;

public class HighFlowFragment extends CardFragment<BreathContract.Presenter> {
    private FragmentHighFlowCardBinding mView;
    /**
     * Both are taken from UsedDevices in onLastUse and passed as extras to BreathCardActivity.
     */
    private ArrayList<DeviceInfo> mDevices = null;
    private DeviceInfo mDevice = null;

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentHighFlowCardBinding.inflate(inflater);
            initView();
        }
        return mView.getRoot();
    }

    private void initView() {
        mView.grade.scoreTo(67f);
        mView.getRoot().setOnClickListener(this::detail);
    }

    private void detail(View view) {
        if (!App.SHOW_IMPERFECT_FUNCTIONS) {
            toast(R.string.msg_coming_soon);
            return;
        }
        if (mDevice == null) {
            getHome().launchDeviceIntent(new Intent(getActivity(), DeviceAddActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), BreathCardActivity.class);
            intent.putExtra("devices", mDevices);
            intent.putExtra("device", mDevice);
            // Started directly, not through launchDeviceIntent as BreathCardFragment does.
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UsedDevices devices = getUsedDevices();
        // Null UsedDevices leaves the layout as inflated until onLastUse is called.
        if (devices != null) {
            onLastUse(devices);
        }
    }

    @Override
    public void onLastUse(UsedDevices devices) {
        mDevices = devices.getFlows();
        mDevice = devices.getFlow();
        if (!App.SHOW_IMPERFECT_FUNCTIONS) {
            AppUtils.gone(mView.date, mView.grade, mView.value);
            // printing is hidden here and shown again on the next line, so it ends up visible next
            // to comingSoon.
            AppUtils.gone(mView.noData, mView.printing);
            AppUtils.show(mView.comingSoon, mView.printing);
            return;
        }
        AppUtils.gone(mView.comingSoon);
        // Only the presence of a device switches the views; no report is requested for it.
        if (mDevice != null) {
            AppUtils.show(mView.date, mView.grade, mView.value);
            AppUtils.gone(mView.noData, mView.printing);
        } else {
            AppUtils.gone(mView.date, mView.grade, mView.value);
            AppUtils.show(mView.noData, mView.printing);
        }
    }
}
