/*
 * Shows the oxygen card on the home screen and opens its detail on tap. The binding is inflated
 * once and reused if the view is recreated. onLastUse stores the oxygen device from the
 * used-device info and switches the views between coming-soon, no-data and data states, and
 * onViewCreated feeds it the current info when there is any.
 */
package com.normevex.sleepbutler.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.app.UsedDevices;
import com.normevex.sleepbutler.databinding.FragmentOxygenCardBinding;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.breath.OxygenCardActivity;
import com.normevex.sleepbutler.ui.device.DeviceAddActivity;

/**
 * 卡片
 */
public class OxygenCardFragment extends CardFragment<BreathContract.Presenter> {
    private FragmentOxygenCardBinding mView;
    private DeviceInfo mDevice = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls return the same root, so initView's listener and score
        // are set a single time.
        if (mView == null) {
            mView = FragmentOxygenCardBinding.inflate(inflater);
            initView();
        }
        return mView.getRoot();
    }

    private void initView() {
        // The grade gauge is given a fixed 67; nothing in this class changes it.
        mView.grade.scoreTo(67);
        mView.getRoot().setOnClickListener(this::detail);
    }

    private void detail(View v) {
        if (!App.SHOW_IMPERFECT_FUNCTIONS) {
            toast(R.string.msg_coming_soon);
            return;
        }
        // With no oxygen device recorded, the tap goes to device adding through MainActivity's
        // launcher; otherwise the device is passed to the detail screen.
        if (mDevice == null) {
            getHome().launchDeviceIntent(new Intent(getActivity(), DeviceAddActivity.class));

        } else {
            Intent intent = new Intent(getActivity(), OxygenCardActivity.class);
            intent.putExtra("device", mDevice);
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UsedDevices used = getUsedDevices();
        if (used != null) {
            onLastUse(used);
        }
    }

    @Override
    public void onLastUse(UsedDevices used) {
        // The device is stored first so detail() sees the latest value even when the flag hides
        // the data.
        mDevice = used.getOxygen();
        // With the flag off, only comingSoon and printing end up visible; printing is hidden and
        // then shown again by the next call.
        if (!App.SHOW_IMPERFECT_FUNCTIONS) {
            AppUtils.gone(mView.date, mView.grade, mView.value);
            AppUtils.gone(mView.noData, mView.printing);
            AppUtils.show(mView.comingSoon, mView.printing);

        } else {
            AppUtils.gone(mView.comingSoon);
            if (mDevice != null) {
                AppUtils.show(mView.date, mView.grade, mView.value);
                AppUtils.gone(mView.noData, mView.printing);

            } else {
                AppUtils.gone(mView.date, mView.grade, mView.value);
                AppUtils.show(mView.noData, mView.printing);
            }
        }
    }
}
