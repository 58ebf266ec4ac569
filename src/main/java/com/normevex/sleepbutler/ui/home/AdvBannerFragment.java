/*
 * Home-screen banner that opens DeviceAddActivity when any part of it is tapped, and identifies
 * itself with ID_ADVERTISEMENT.
 */
package com.normevex.sleepbutler.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevex.sleepbutler.databinding.FragmentAdvBannerBinding;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.ui.device.DeviceAddActivity;

public class AdvBannerFragment extends BannerFragment<SleepContract.Presenter> {
    private FragmentAdvBannerBinding mView;

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and kept, so a recreated view reuses the same root and the
        // click listener is attached only once.
        if (mView == null) {
            mView = FragmentAdvBannerBinding.inflate(inflater);
            mView.getRoot().setOnClickListener(this::addDevice);
        }
        return mView.getRoot();
    }

    private void addDevice(View view) {
        // Started through the host activity, not the fragment, so the result for request code 61
        // reaches the activity's onActivityResult.
        requireActivity().startActivityForResult(new Intent(getActivity(), DeviceAddActivity.class), 61);
    }

    @Override
    public int getBannerId() {
        return ID_ADVERTISEMENT;
    }
}
