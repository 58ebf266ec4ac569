/*
 * Lets the user pick a BLE device to receive a Wi-Fi SSID and password given at construction. The
 * constructor inflates and sizes the view; onCreate then builds the list, sets a 3-second scan
 * rule and starts a scan. Scan callbacks switch between a progress view, the device list and a
 * reminder view, and tapping the reminder scans again. A tapped device goes to the caller's
 * OnDeviceCallback together with the stored credentials, and the dialog closes. mIsScanning tells
 * dismiss whether a scan still needs cancelling.
 */
package com.normevex.sleepbutler.ui.bt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogWifiConfigBinding;
import com.normevex.sleepbutler.model.bluetooth.BtDeviceAdapter;

import java.util.List;

public class WifiConfigDialog extends Dialog {
    private final String mSsid;
    private final String mPassword;
    private final OnDeviceCallback callback;

    private final DialogWifiConfigBinding mView;
    private final BtDeviceAdapter mAdapter = new BtDeviceAdapter();
    /**
     * True only after a scan has started successfully, and cleared when it finishes; dismiss reads
     * it to decide whether to cancel.
     */
    private boolean mIsScanning = false;

    public WifiConfigDialog(Context context, String ssid, String password, OnDeviceCallback callback) {
        super(context, R.style.DefaultDialog);
        mSsid = ssid;
        mPassword = password;
        this.callback = callback;

        mView = DialogWifiConfigBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
        // The window is sized after setContentView so the dialog spans the full width and is only
        // as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initBluetooth();
        scan();
    }

    private void initView() {
        mView.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bluetooth_divider, getContext().getTheme());
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
            mView.list.addItemDecoration(itemDecoration);
        }

        mAdapter.setConnect(true);
        mAdapter.setOnItemClickListener(this::onDeviceClick);
        mView.list.setAdapter(mAdapter);
        // Tapping the reminder starts a new scan under the same 3-second rule, which clears the
        // list again.
        mView.reminds.setOnClickListener(view -> scan());
    }

    public void onDeviceClick(View view, BleDevice device, int position) {
        // The callback is called without a null check, so the constructor's callback argument must
        // not be null. It runs before the dialog is dismissed.
        callback.onDevice(device, mSsid, mPassword);
        dismiss();
    }

    private void initBluetooth() {
        BleScanRuleConfig ruleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false) // 不回连
                .setScanTimeOut(3 * 1000) // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(ruleConfig);
    }

    private void scan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // A failed start leaves mIsScanning false, so dismiss will not try to cancel. The
                // list is still cleared and the progress view still shown.
                mIsScanning = success;
                mAdapter.clear();
                mView.progressLayout.setVisibility(View.VISIBLE);
                mView.reminds.setVisibility(View.GONE);
            }

            @Override
            public void onScanning(BleDevice device) {
                String name = device.getDevice().getName();
                if(TextUtils.isEmpty(name) == false) {
                    mAdapter.add(device);
                    // The progress view is hidden as soon as the first named device appears, while
                    // the scan continues.
                    mView.progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                mIsScanning = false;
                mView.progressLayout.setVisibility(View.GONE);
                // The reminder depends on the library's full result list, not on the adapter. For
                // example, if a scan found two devices and both had no name, the list stays empty
                // but the reminder stays hidden.
                if(scanResultList.isEmpty()) {
                    mView.reminds.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public interface OnDeviceCallback {
        void onDevice(BleDevice device, String ssid, String password);
    }

    @Override
    public void dismiss() {
        // The dialog closes first; the scan is cancelled only while one is known to be running.
        super.dismiss();
        if(mIsScanning) {
            BleManager.getInstance().cancelScan();
        }
    }
}
