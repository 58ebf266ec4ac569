/*
 * Pages a ViewPager2 with one CustomerUsageFragment per device in the list.
 */
package com.normevex.sleepbutler.model.bench;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.ui.bench.CustomerUsageFragment;

import java.util.List;

public class CustomerUsageAdapter extends FragmentStateAdapter {
    private final List<DeviceInfo> devices;

    public CustomerUsageAdapter(FragmentActivity activity, List<DeviceInfo> devices) {
        super(activity);
        // The list is kept as passed in, so the page count follows any later change to it.
        this.devices = devices;
    }

    @Override
    public Fragment createFragment(int position) {
        // position is not used, and each page gets a new fragment with no arguments.
        return new CustomerUsageFragment();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }
}
