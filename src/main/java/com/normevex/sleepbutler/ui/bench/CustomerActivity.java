/*
 * Shows one customer's name and picture above a horizontal device strip and a page per device,
 * keeping the two in step. The customer comes from the "customer" intent extra read in onInit, and
 * onInitView needs it set by then. The same device list feeds both adapters, so a strip position
 * and a page position refer to the same device. Tapping a device moves the pager, and each page
 * change moves the strip's selection.
 */
package com.normevex.sleepbutler.ui.bench;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityCustomerBinding;
import com.normevex.sleepbutler.model.bench.BenchContract;
import com.normevex.sleepbutler.model.bench.Customer;
import com.normevex.sleepbutler.model.bench.CustomerDeviceAdapter;
import com.normevex.sleepbutler.model.bench.CustomerUsageAdapter;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CustomerActivity extends BaseActivity<ActivityCustomerBinding, BenchContract.Presenter> {
    private final CustomerDeviceAdapter mDeviceAdapter;

    private Customer mCustomer;

    public CustomerActivity() {
        super();
        mDeviceAdapter = new CustomerDeviceAdapter();
    }

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        config.setDarkMode(true);
    }

    @Override
    protected void onInit() {
        mCustomer = (Customer) getIntent().getSerializableExtra("customer");
        // Clears the title so the toolbar shows no text.
        setTitle("");
    }

    @Override
    protected void onInitView() {
        mView.name.setText(mCustomer.getName());
        mView.profile.setImageResource(mCustomer.getSex() == 1 ? R.drawable.ic_woman : R.drawable.ic_man);

        final List<DeviceInfo> list = new ArrayList<>();
        // Two devices are built from type values alone, 1 and 3, with no other fields set.
        list.add(device(1));
        list.add(device(3));
        mDeviceAdapter.setList(list);
        mDeviceAdapter.setOnItemClickListener(this::onDeviceClick);

        mView.deviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(mView.deviceList.getItemAnimator())).setSupportsChangeAnimations(false);
        mView.deviceList.addItemDecoration(ListItemDecoration.horizontal(7));
        mView.deviceList.setAdapter(mDeviceAdapter);

        final CustomerUsageAdapter adapter = new CustomerUsageAdapter(this, list);
        mView.pager.setAdapter(adapter);
        mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Also runs after a device tap moves the pager, so the highlight follows either
                // way.
                mDeviceAdapter.setSelection(position);
            }
        });
    }

    private DeviceInfo device(int type) {
        DeviceInfo info = new DeviceInfo();
        info.setType(type);
        return info;
    }

    /**
     * 选择设备
     * @param v 设备
     * @param info 设备信息
     * @param position 设备顺序
     */
    private void onDeviceClick(View v, DeviceInfo info, int position) {
        mView.pager.setCurrentItem(position);
    }
}
