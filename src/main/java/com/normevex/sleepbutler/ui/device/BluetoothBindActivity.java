/*
 * Lets the signed-in user pick a supported BLE device and bind it to their account. After
 * permissions are granted, scans list devices whose names pass AppBluetooth.isDeviceSupport, and
 * pull-to-refresh scans again. A tap builds a DeviceInfo and hands it to the inner
 * DeviceConnector. The connector follows AppBluetooth connection events, asks the connected device
 * for its serial and version, and passes the completed DeviceInfo to the presenter's bind. A
 * Handler drives a retry, a loading message and timeouts. onDeviceBind returns the result to the
 * caller and finishes; onDestroy cancels a running scan and tears down the connection unless
 * binding succeeded.
 */
package com.normevex.sleepbutler.ui.device;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.ActivityBluetoothBindBinding;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.bluetooth.BluetoothListener;
import com.normevex.sleepbutler.model.bluetooth.BtDeviceAdapter;
import com.normevex.sleepbutler.model.device.BindResult;
import com.normevex.sleepbutler.model.device.DeviceContract;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.permission.FunPermissionRequest;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.tool.ListMultiListener;

import java.util.Collections;
import java.util.List;

import pers.lic.mvp.api.IListener;

import pub.devrel.easypermissions.EasyPermissions;

public class BluetoothBindActivity extends BaseActivity<ActivityBluetoothBindBinding, DeviceContract.Presenter> {
    private final BtDeviceAdapter mAdapter = new BtDeviceAdapter();
    /**
     * Set only after a scan has started successfully and cleared when it finishes, so onDestroy
     * cancels only a live scan.
     */
    private boolean mIsScanning = false;

    private final FunPermissionRequest mPermissionRequest = new FunPermissionRequest();
    private final DeviceConnector mDeviceConnector = new DeviceConnector();
    /**
     * Set from the bind result. When true, onDestroy leaves the AppBluetooth connection in place
     * so the newly bound device stays connected.
     */
    private boolean mIsSuccess = false;
    /**
     * Pull-to-refresh re-runs scan(); the refresh header is closed in onScanFinished through
     * finishRefresh.
     */
    private final ListMultiListener mMultiListener = new ListMultiListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            scan();
        }
    };

    @Override
    protected void onInit() {
        // The scan rule is installed in onInit, before any path (onLoad, button, refresh) can
        // start a scan.
        initBluetooth();
        mPermissionRequest.initBluetoothRequest(this);
    }

    @Override
    protected void onInitView() {
        mView.refreshLayout.setOnMultiListener(mMultiListener);
        mView.refreshLayout.setHeaderHeight(40.0f);

        mAdapter.setOnItemClickListener(this::onDeviceClick);
        mView.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mView.list.addItemDecoration(ListItemDecoration.vertical(4, 4, 4));
        mView.list.setAdapter(mAdapter);

        // The open-Bluetooth button repeats the permission check, which starts a scan once it is
        // granted.
        mView.openBluetooth.setOnClickListener(view -> checkPermissions());
    }

    @Override
    protected void onLoad() {
        checkPermissions();
    }

    private void checkPermissions() {
        mPermissionRequest.request(new FunPermissionRequest.PermissionRequestCallback() {
            @Override
            public void onGranted() {
                startScan();
            }

            @Override
            public void onDenied(int rejectCode) {
                // On denial only a message is shown; the layouts stay as they were, so no scan
                // runs.
                toast(AppUtils.getDeniedMessage(rejectCode));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mIsScanning) {
            BleManager.getInstance().cancelScan();
        }
        if(mIsSuccess == false) {
            mDeviceConnector.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void startScan() {
        // The searching indicator and list area are shown and the state layout hidden before the
        // first callback arrives.
        mView.searchingLayout.setVisibility(View.VISIBLE);
        mView.stateLayout.setVisibility(View.GONE);
        mView.refreshLayout.setVisibility(View.VISIBLE);
        scan();
    }

    private void initBluetooth() {
        BleScanRuleConfig ruleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false) // 不回连
                .setScanTimeOut(3 * 1000) // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(ruleConfig);
    }

    private void scan() {
        // Any current AppBluetooth connection is dropped before scanning, so a device this app is
        // connected to can be discovered again.
        AppBluetooth.getInstance().unbind();

        // A scan still running, for example when the user pulls to refresh mid-scan, is cancelled
        // so the new scan starts from idle.
        if(BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if(success == false) {
                    // A scan that failed to start need not be followed by a finish callback.
                    onScanFinished(Collections.emptyList());
                    return;
                }
                // The adapter is not cleared here, so devices from earlier scans stay listed; the
                // searching indicator returns only while the list is empty.
                mIsScanning = true;
                if (mAdapter.getItemCount() == 0) {
                    show(mView.searchingLayout);
                    hide(mView.remindsLayout);
                }
            }

            @Override
            public void onScanning(BleDevice device) {
                String name = device.getDevice().getName();
                // A device is listed only if its advertised name is non-empty and recognised as a
                // supported model.
                if(TextUtils.isEmpty(name) == false && AppBluetooth.isDeviceSupport(name)) {
                    hide(mView.searchingLayout, mView.remindsLayout);
                    mAdapter.add(device);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // This path also runs after a failed start, so the refresh header always closes.
                // The reminder appears only if nothing at all is listed.
                mIsScanning = false;
                mView.refreshLayout.finishRefresh();
                hide(mView.searchingLayout);
                if(mAdapter.getItemCount() == 0) {
                    show(mView.remindsLayout);
                }
            }
        });
    }

    private void onDeviceClick(View view, BleDevice device, int position) {
        UserInfo user = getApp().getCurrentUser();
        // With no signed-in user the tap is ignored silently, because the binding needs a user id.
        if(user == null) {
            return;
        }

        // Each dash in the MAC becomes a colon. Support is checked again on device.getName(),
        // which is a different source from the scan filter's getDevice().getName().
        String mac = device.getMac().replace("-", ":");
        if(AppBluetooth.isDeviceSupport(device.getName()) == false) {
            toast(R.string.device_not_support);
            return;
        }
        DeviceInfo device_ = new DeviceInfo();
        device_.setMac(mac);
        device_.setUserId(user.getId());
        mDeviceConnector.connect(device_);
    }

    @IListener(Views.class)
    public void onDeviceBind(BindResult result) {
        // This clears the loading message raised by the connector.
        loading().clear();
        mIsSuccess = result.success();
        if(result.success()) {
            // On success stop() removes pending timeouts and the listener but keeps the Bluetooth
            // connection open before AppBluetooth.check runs with the result data.
            mDeviceConnector.stop();
            AppBluetooth.getInstance().check(result.getData());
        }

        // The caller always gets RESULT_OK, successful or not, and must read "code" to tell
        // whether binding worked.
        Intent intent = new Intent();
        intent.putExtra("code", result.getCode());
        intent.putExtra("data", result.getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs one connect, read and bind sequence. Handler message 0 re-requests device info, 1 shows
     * the binding message, and 2 reports a timeout. stop() keeps the connection and destroy()
     * drops it.
     */
    private class DeviceConnector implements BluetoothListener, Handler.Callback {
        private final Handler handler = new Handler(this);
        private AppBluetooth bluetooth;
        private DeviceInfo device;

        void connect(DeviceInfo device) {
            this.device = device;
            bluetooth = AppBluetooth.getInstance();
            bluetooth.registerListener(this);
            // The 5-second timeout is armed before bind starts. If no device info arrives in time,
            // message 2 fires and fail() tears everything down.
            handler.sendEmptyMessageDelayed(2, 5000);
            bluetooth.bind(device, false);
        }

        void stop() {
            // Passing null removes every pending message (retry, loading and timeout) at once.
            handler.removeCallbacksAndMessages(null);
            if(bluetooth != null) {
                bluetooth.unregisterListener(this);
            }
        }

        void destroy() {
            handler.removeCallbacksAndMessages(null);
            if(bluetooth != null) {
                bluetooth.unregisterListener(this);
                // Unlike stop(), the Bluetooth link is also unbound here.
                bluetooth.unbind();
            }
        }

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    // A single retry: this case does not reschedule itself, so at most one extra
                    // info request follows each connected event.
                    bluetooth.getDeviceInfo();
                    break;
                case 1:
                    showLoadMessage(R.string.msg_binding_device);
                    break;
                case 2:
                    fail(R.string.bind_timeout);
                    break;
            }
            return false;
        }

        @Override
        public void onConnectionStatus(int status) {
            switch (status) {
                // connecting
                case 1:
                case 4:
                    showLoadMessage(R.string.connection_connecting);
                    break;
                // connected: request the device info, retry after a delay
                case 5:
                    showLoadMessage(R.string.connection_getting_device_info);
                    bluetooth.getDeviceInfo();
                    // If no info reply arrives within 2 seconds, message 0 asks once more, still
                    // under the 5-second timeout from connect.
                    handler.sendEmptyMessageDelayed(0, 2000);
                    break;
                // connection failed
                case 6:
                case 7:
                    fail(R.string.connection_connect_fail);
                    break;
            }
        }

        private void fail(int resId) {
            // destroy runs first so that no pending message can fire after the failure is
            // reported.
            destroy();
            loading().clear();
            toast(resId);
        }

        @Override
        public void onDeviceInfo(String serial, String version) {
            // stop() cancels the 5-second timeout and any pending retry, and unregisters the
            // listener so a second info reply is ignored. A new 8-second timeout then covers the
            // server bind. onDeviceBind ends it on success; on failure, onDestroy's destroy()
            // clears it.
            stop();
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessageDelayed(2, 8000);

            device.setSerial(serial);
            device.setVersion(version);
            mPresenter.bind(getUserConfig(), device);
        }
    }
}
