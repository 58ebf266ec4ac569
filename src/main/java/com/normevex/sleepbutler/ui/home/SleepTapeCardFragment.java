/*
 * Home-screen card for the tape device that UsedDevices.getTape returns. Its view is inflated once
 * and reused, and the widgets it shows depend on App.SHOW_IMPERFECT_FUNCTIONS and on whether a
 * tape device is known. onViewCreated and the onLastUse callback both pass UsedDevices into
 * onLastUse, which stores the device in mDevice. A tap then goes to detail, which reads the same
 * mDevice to choose between a toast, the device-add flow or the detail screen.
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
import com.normevex.sleepbutler.databinding.FragmentSleepTapeCardBinding;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.device.DeviceAddActivity;
import com.normevex.sleepbutler.ui.sleep.SleepTapeCardActivity;

public class SleepTapeCardFragment extends CardFragment<SleepContract.Presenter> {
    private FragmentSleepTapeCardBinding mView;
    private DeviceInfo mDevice = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is cached in mView, so a later onCreateView returns the same root, and the
        // click listener is attached only once.
        if (mView == null) {
            mView = FragmentSleepTapeCardBinding.inflate(inflater);
            mView.getRoot().setOnClickListener(this::detail);
        }
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When no device data is available yet, the card waits for a later onLastUse call to fill
        // it.
        UsedDevices devices = getUsedDevices();
        if (devices != null) {
            onLastUse(devices);
        }
    }

    /**
     * With the flag off, every tap only toasts; otherwise the choice rests on whether onLastUse
     * has stored a tape device.
     */
    private void detail(View v) {
        if (!App.SHOW_IMPERFECT_FUNCTIONS) {
            toast(R.string.msg_coming_soon);
        } else if (mDevice == null) {
            // With no device yet, the tap starts the add-device screen through the home host
            // rather than opening the detail page.
            getHome().launchDeviceIntent(new Intent(getActivity(), DeviceAddActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), SleepTapeCardActivity.class);
            // putExtra needs DeviceInfo to be Parcelable or Serializable for the device to reach
            // SleepTapeCardActivity.
            intent.putExtra("device", mDevice);
            startActivity(intent);
        }
    }

    @Override
    public void onLastUse(UsedDevices devices) {
        // This reads mView, so it must run after onCreateView has created the binding.
        mDevice = devices.getTape();
        if (!App.SHOW_IMPERFECT_FUNCTIONS) {
            AppUtils.show(mView.comingSoon);
            AppUtils.gone(mView.date, mView.sleepDuration, mView.hour, mView.hourUnit, mView.minutes, mView.minuteUnit, mView.chart);
            AppUtils.gone(mView.noData);
        } else {
            // No tape device: the reading widgets are hidden and the noData placeholder is shown
            // instead.
            if (mDevice == null) {
                AppUtils.gone(mView.date, mView.sleepDuration, mView.hour, mView.hourUnit, mView.minutes, mView.minuteUnit, mView.chart);
                AppUtils.show(mView.noData);
            } else {
                AppUtils.show(mView.date, mView.sleepDuration, mView.hour, mView.hourUnit, mView.minutes, mView.minuteUnit, mView.chart);
                AppUtils.gone(mView.noData);
            }
            AppUtils.gone(mView.chart);
        }
    }
}
