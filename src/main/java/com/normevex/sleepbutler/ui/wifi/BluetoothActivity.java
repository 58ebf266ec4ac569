/*
 * Lists nearby Bluetooth LE devices whose names start with "HLK-BLE_" and opens WifiActivity for
 * the one tapped. onInit sets a scan rule on the shared BleManager: a 3-second timeout and no
 * automatic connection. onInitView builds the list and its adapter, and onLoad starts a scan. The
 * scan callbacks write to mAdapter, so the adapter must exist before scan runs.
 */
package com.normevex.sleepbutler.ui.wifi;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityBluetoothBinding;
import com.normevex.sleepbutler.model.bluetooth.HlkBluAdapter;

import java.util.List;

public class BluetoothActivity extends BaseActivity<ActivityBluetoothBinding, AppContract.Presenter> {
    private HlkBluAdapter mAdapter;

    @Override
    protected void onInit() {
        initBluetooth();
    }

    @Override
    protected void onInitView() {
        mAdapter = new HlkBluAdapter();
        mAdapter.setOnItemClickListener(this::onDeviceClick);
        mView.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mView.list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mView.list.setAdapter(mAdapter);
    }

    @Override
    protected void onLoad() {
        scan();
    }

    private void onDeviceClick(View view, BleDevice item, int pos) {
        // The tapped BleDevice goes to WifiActivity as the "device" extra.
        startActivity(new Intent(this, WifiActivity.class).putExtra("device", item));
    }

    private void initBluetooth() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(3 * 1000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void scan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // The list is cleared at the start of each scan, so a repeated scan does not
                // duplicate earlier entries.
                mAdapter.clear();
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (isCorrectDevice(bleDevice.getName()))
                    mAdapter.add(bleDevice);
            }

            // Matching devices are already added one by one in onScanning, so the final list is
            // not used.
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    private boolean isCorrectDevice(String deviceName) {
        // Devices that report no name are rejected along with any whose name lacks the prefix.
        return deviceName != null && deviceName.startsWith("HLK-BLE_");
    }
}
