/*
 * Replacement for FastBle's BleManager (com.clj.fastble), which no registry serves here: the
 * Bluetooth LE scan with a name rule and a time-out, on Android's own BluetoothLeScanner. Only
 * the members this app calls.
 */
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("MissingPermission")
public class BleManager {
    private static final BleManager sInstance = new BleManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Application mContext;
    private BleScanRuleConfig mRule = new BleScanRuleConfig.Builder().build();
    private BleScanState mState = BleScanState.STATE_IDLE;
    private Scan mScan;

    public static BleManager getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mContext = application;
    }

    public void initScanRule(BleScanRuleConfig rule) {
        mRule = rule;
    }

    public BleScanState getScanSate() {
        return mState;
    }

    /**
     * Scans until the rule's time-out or cancelScan; a scan already running is ended first.
     */
    public void scan(BleScanCallback callback) {
        // The library refuses a scan while one is running and reports onScanStarted(false); this
        // stub instead ends the running scan, which still gets its onScanFinished, and starts a
        // new one.
        cancelScan();
        BluetoothAdapter adapter = getAdapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        // With no adapter, or with Bluetooth off, the library only calls onScanStarted(false);
        // this stub also calls onScanFinished with an empty list.
        if (scanner == null) {
            callback.onScanStarted(false);
            callback.onScanFinished(new ArrayList<>());
            return;
        }
        mScan = new Scan(scanner, mRule, callback);
        mState = BleScanState.STATE_SCANNING;
        scanner.startScan(mScan);
        callback.onScanStarted(true);
        mHandler.postDelayed(mScan::finish, mRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (mScan != null) {
            mScan.finish();
        }
    }

    private BluetoothAdapter getAdapter() {
        if (mContext == null) {
            return BluetoothAdapter.getDefaultAdapter();
        }
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private class Scan extends ScanCallback {
        private final BluetoothLeScanner mScanner;
        private final BleScanRuleConfig mRule;
        private final BleScanCallback mCallback;
        private final List<BleDevice> mDevices = new ArrayList<>();
        private boolean mFinished = false;

        Scan(BluetoothLeScanner scanner, BleScanRuleConfig rule, BleScanCallback callback) {
            mScanner = scanner;
            mRule = rule;
            mCallback = callback;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            mHandler.post(() -> found(new BleDevice(result.getDevice(), result.getRssi())));
        }

        @Override
        public void onScanFailed(int errorCode) {
            mHandler.post(this::finish);
        }

        private void found(BleDevice device) {
            if (mFinished || !matches(device.getName())) {
                return;
            }
            for (BleDevice known : mDevices) {
                if (known.getMac().equals(device.getMac())) {
                    return;
                }
            }
            mDevices.add(device);
            mCallback.onScanning(device);
        }

        private boolean matches(String name) {
            String[] names = mRule.getDeviceNames();
            if (names == null || names.length == 0) {
                return true;
            }
            if (name == null) {
                return false;
            }
            for (String wanted : names) {
                if (wanted != null && (mRule.isFuzzy() ? name.contains(wanted) : name.equals(wanted))) {
                    return true;
                }
            }
            return false;
        }

        void finish() {
            if (mFinished) {
                return;
            }
            mFinished = true;
            mHandler.removeCallbacksAndMessages(null);
            if (mScan == this) {
                mScan = null;
                mState = BleScanState.STATE_IDLE;
            }
            try {
                mScanner.stopScan(this);
            } catch (IllegalStateException e) {
                // The adapter was switched off while scanning.
            }
            // Heard after the caller's own code, as a cancel from onScanning goes on to connect.
            List<BleDevice> devices = new ArrayList<>(mDevices);
            mHandler.post(() -> mCallback.onScanFinished(devices));
        }
    }
}
