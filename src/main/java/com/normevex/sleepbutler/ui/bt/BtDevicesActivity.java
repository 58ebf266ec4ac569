/*
 * Shows nearby Bluetooth LE devices in a vertical list. When loaded, it sets a scan rule on the
 * shared BleManager and starts one scan. Each discovered device whose underlying Bluetooth name is
 * non-empty is passed to the adapter. Tapping a row only logs the device name.
 */
package com.normevex.sleepbutler.ui.bt;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityBtDevicesBinding;
import com.normevex.sleepbutler.model.bluetooth.BtDeviceAdapter;
import com.normevex.sleepbutler.tool.Lig;

import java.util.List;

public class BtDevicesActivity extends BaseActivity<ActivityBtDevicesBinding, AppContract.Presenter> {
    private final BtDeviceAdapter mAdapter = new BtDeviceAdapter();

    @Override
    protected void onInitView() {
        // The list, divider and click handler are set up here, before onLoad starts the scan, so
        // scan callbacks always find an attached adapter.
        mView.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.bluetooth_divider, getTheme());
        // If the divider drawable cannot be resolved, the list is shown with no divider at all
        // rather than the default one.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
            mView.list.addItemDecoration(itemDecoration);
        }

        mAdapter.setOnItemClickListener(this::onDeviceClick);
        mView.list.setAdapter(mAdapter);
    }

    @Override
    protected void onLoad() {
        // The scan rule must be set before scan() runs, because the scan reads the rule in effect
        // when it starts; here that is a 7-second timeout.
        initBluetooth();
        scan();
    }

    private void onDeviceClick(View view, BleDevice device, int position) {
        Lig.d("onDeviceClick", device.getName());
    }

    private void initBluetooth() {
        String[] deviceNames = {"Sleep_Baby", "Sleep_Button"};

        BleScanRuleConfig ruleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false) // 不回连
                .setScanTimeOut(7 * 1000) // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(ruleConfig);
    }

    private void scan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // The list is emptied whenever a scan starts, even when the start failed.
                mAdapter.clear();
            }

            @Override
            public void onScanning(BleDevice device) {
                String name = device.getDevice().getName();
                // Devices that advertise no name (null or "") are dropped, so unnamed devices
                // never reach the list.
                if(TextUtils.isEmpty(name) == false) {
                    mAdapter.add(device);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }
}
