/*
 * Shows a list of named BLE devices found by a 3-second scan and reports taps to an optional
 * OnBluetoothListener without closing. The constructor inflates and sizes the view; onCreate
 * builds the list, sets the scan rule and starts scanning. The OK button closes the dialog, and
 * the reminder view starts a fresh scan. Any dismissal also cancels scanning on the shared
 * BleManager.
 */
package com.normevex.sleepbutler.ui.device;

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
import com.normevex.sleepbutler.databinding.DialogBluetoothBinding;
import com.normevex.sleepbutler.model.bluetooth.BtDeviceAdapter;

import java.util.List;

public class BluetoothDialog extends Dialog {
    private DialogBluetoothBinding mView;
    private final BtDeviceAdapter mAdapter = new BtDeviceAdapter();
    /**
     * May stay null; taps are then ignored. It can be set at any time before a tap, since it is
     * read only when a row is clicked.
     */
    private OnBluetoothListener mListener = null;

    public BluetoothDialog(Context context) {
        super(context, R.style.DefaultDialog);
        mView = DialogBluetoothBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
        // The window is sized after setContentView so the dialog spans the full width and is only
        // as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setOnBluetoothListener(OnBluetoothListener listener) {
        mListener = listener;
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

        mAdapter.setOnItemClickListener(this::onDeviceClick);
        mView.list.setAdapter(mAdapter);
        // OK goes through the overridden dismiss, so closing this way also cancels the scan.
        mView.ok.setOnClickListener(view -> dismiss());
        // A new scan clears the list and resets the progress and reminder views.
        mView.reminds.setOnClickListener(view -> scan());
    }

    public void onDeviceClick(View view, BleDevice device, int position) {
        // The dialog stays open after a tap, so the listener may receive several devices in a row.
        if(mListener != null) {
            mListener.onBluetooth(device);
        }
    }

    private void initBluetooth() {
        String[] deviceNames = {"Sleep_Baby", "Sleep_Button"};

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
                // Every scan start empties the list; the reminder stays visible only if the start failed.
                mAdapter.clear();
                mView.progressLayout.setVisibility(success ? View.VISIBLE : View.GONE);
                mView.reminds.setVisibility(success ? View.GONE : View.VISIBLE);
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
                mView.progressLayout.setVisibility(View.GONE);
                // The reminder depends on the library's full result list, not on the adapter. For
                // example, if three unnamed devices were found, the list stays empty but the
                // reminder stays hidden.
                if(scanResultList.isEmpty()) {
                    mView.reminds.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public interface OnBluetoothListener {
        void onBluetooth(BleDevice device);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // cancelScan is called on every dismiss, whether or not this dialog's scan is still
        // running.
        BleManager.getInstance().cancelScan();
    }
}
