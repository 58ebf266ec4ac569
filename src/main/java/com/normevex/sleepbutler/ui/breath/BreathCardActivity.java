/*
 * Shows one breathing device's card: connection and running state, live pressure and flow, and a
 * summary of its latest report. The device comes from the "device" extra in onInit. onLoad
 * registers this activity as the BreathBluetooth listener and asks the presenter for the latest
 * report and the user's breath devices. Bluetooth callbacks update mIsConnected, mRunningStatus
 * and mMode, and updateView and updateStatus redraw the screen from those fields. Presenter
 * results arrive through the @IListener methods. Switching device or ending a run sets
 * mDataChanged, so that going back returns RESULT_OK.
 */
package com.normevex.sleepbutler.ui.breath;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppPresenter;
import com.normevex.sleepbutler.base.ActivityLauncher;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityBreathCardBinding;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.breath.BreathBluetooth;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.BreathInfo;
import com.normevex.sleepbutler.model.breath.BreathListener;
import com.normevex.sleepbutler.model.breath.BreathReportDetail;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.device.DevicePresenter;
import com.normevex.sleepbutler.model.permission.FunPermissionRequest;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.device.DeviceActivity;
import com.normevex.sleepbutler.ui.device.DeviceListPop;
import com.normevex.sleepbutler.ui.wifi.WifiActivity;

import java.text.DecimalFormat;
import java.util.List;

import pers.lic.mvp.api.IListener;

public class BreathCardActivity extends BaseActivity<ActivityBreathCardBinding, BreathContract.Presenter> implements BreathListener {

    private final BreathBluetooth mBluetooth = BreathBluetooth.getInstance();
    private final FunPermissionRequest mPermissionRequest = new FunPermissionRequest();
    private final DecimalFormat mFormat = new DecimalFormat("0.0");
    private final ActivityLauncher mLauncher = new ActivityLauncher();
    private DeviceInfo mDevice;
    /**
     * Stays null until onBreathDevices fills it, and the device-switch menu is only wired there.
     */
    private List<DeviceInfo> mDevices;
    private boolean mIsConnected = false;
    /**
     * Set when the device is switched or a run ends. onBackPressed then returns RESULT_OK to the
     * caller.
     */
    private boolean mDataChanged = false;
    /**
     * Only the value 1 counts as running. A change from 1 to 0 in onDeviceStatus triggers a report
     * refresh.
     */
    private int mRunningStatus = 0;
    /**
     * Whether the last latest-report load succeeded. report() opens the report screen only when
     * this is true.
     */
    private boolean mIsSuccess = false;
    /**
     * Last mode reported by the device, which is passed on to BreathMonitorActivity.
     */
    private int mMode = 0;

    @Override
    protected void onInit() {
        // The "device" extra is required, because the lines below dereference it at once.
        mDevice = (DeviceInfo) getIntent().getSerializableExtra("device");
        // Registered during init, before wifi() or device() can launch through it.
        mLauncher.register(this);
        mPermissionRequest.initBluetoothRequest(this);
        setTitle(AppUtils.getDeviceName(this, mDevice.getType()));
        mIsConnected = mBluetooth.isConnected(mDevice);
    }

    @Override
    protected void onInitView() {
        mView.bluetoothIcon.setOnClickListener(this::bluetooth);
        mView.start.setOnClickListener(this::start);
        mView.reportCard.setOnClickListener(this::report);
        mView.wifiSetting.setOnClickListener(this::wifi);
        mView.aboutDevice.setOnClickListener(this::device);
        initDevice();
    }

    /**
     * When the device is already connected, the status queries are sent first. mRunningStatus is
     * then -1, so updateView shows the "getting" text.
     */
    private void initDevice() {
        mView.deviceSerial.setText(AppUtils.getBluetoothName(mDevice.getSerial()));
        if (mIsConnected) {
            getRunningStatus();
        }
        updateView();
    }

    /**
     * Acts only when the connection state actually changes, so repeated callbacks with the same
     * state redraw nothing. Gaining a connection also starts the status queries.
     */
    private void updateView(boolean connected) {
        if (mIsConnected != connected) {
            mIsConnected = connected;
            if (connected) {
                getRunningStatus();
            }
            updateView();
        }
    }

    private void updateView() {
        updateStatus();
        Lig.d("updateView", mIsConnected);
        if (mIsConnected) {
            mView.start.setText(R.string.real_time_monitoring);
            mView.bluetoothIcon.setImageResource(R.drawable.ic_oxy_bluetooth_connected);
            mView.monitorState.setTextColor(0xFF4CCC48);
        } else {
            mView.start.setText(R.string.connect_device);
            mView.bluetoothIcon.setImageResource(R.drawable.ic_oxy_bluetooth_disconnected);
            // The Wi-Fi icon is reset only on disconnect. While connected, onWifiStatus sets it.
            mView.wifiIcon.setImageResource(R.drawable.ic_oxy_wifi_disconnected);
            mView.monitorState.setTextColor(0xFF666666);
        }
    }

    private void getRunningStatus() {
        // Marks the status as being fetched until onDeviceStatus delivers a real value. The
        // requests below answer through this activity's BreathListener callbacks.
        mRunningStatus = -1;
        mBluetooth.getDeviceStatus();
        mBluetooth.getWifiStatus();
        mBluetooth.syncTime();
        mBluetooth.getDeviceInfo();
    }

    private void updateStatus() {
        // A status outside -1..3 leaves the previous text unchanged.
        if (mIsConnected) {
            // -1 while the status is being queried, then 0 off, 1 on, 2 preheating, 3 cooling
            switch (mRunningStatus) {
                case -1:
                    mView.monitorState.setText(R.string.running_getting);
                    break;
                case 0:
                    mView.monitorState.setText(R.string.running_off);
                    break;
                case 1:
                    mView.monitorState.setText(R.string.running_on);
                    break;
                case 2:
                    mView.monitorState.setText(R.string.running_preheating);
                    break;
                case 3:
                    mView.monitorState.setText(R.string.running_cooling);
                    break;
            }
        } else {
            mView.monitorState.setText(R.string.device_not_connected);
        }
        // Unless the device is connected and running, flow and pressure turn grey and reset to
        // zero, so live values from onBreath do not linger.
        if (mIsConnected && isRunning()) {
            mView.flow.setTextColor(0xFF4CCC48);
            mView.pressure.setTextColor(0xFF4CCC48);
        } else {
            mView.flow.setTextColor(0xFF666666);
            mView.pressure.setTextColor(0xFF666666);
            mView.flow.setText(R.string.value_0);
            mView.pressure.setText(R.string.value_0);
        }
    }

    private boolean isRunning() {
        return mRunningStatus == 1;
    }

    @Override
    protected void onMenu(View anchor) {
        float density = getResources().getDisplayMetrics().density;
        // The offsets are in dp scaled to pixels. For example, density 3 gives -360 and 60 pixels.
        new DeviceListPop(this, mDevices, mDevice, (v, device) -> reset(device)).showAsDropDown(anchor, (int) (-120 * density), (int) (20 * density));
    }

    /**
     * Picking the current serial does nothing. Otherwise the new device is marked as in use, the
     * old Bluetooth link is unbound, the connection state is recomputed for the new device, and
     * its report is reloaded behind a progress view.
     */
    private void reset(DeviceInfo device) {
        if (mDevice.getSerial().equals(device.getSerial())) {
            return;
        }
        mDataChanged = true;
        new AppPresenter().updateDeviceUse(device);
        mDevice = device;
        mBluetooth.unbind();
        TextView title = findViewById(R.id.title);
        title.setText(AppUtils.getDeviceName(this, mDevice.getType()));
        mIsConnected = mBluetooth.isConnected(mDevice);
        initDevice();
        show(mView.reportProgress);
        hide(mView.reportLayout, mView.noReportReminds);
        getLatestReport();
    }

    @Override
    protected void onLoad() {
        mBluetooth.registerListener(this);
        getLatestReport();
        mPresenter.getBreathDevices(getCurrentUser().getId());
    }

    private void getLatestReport() {
        mPresenter.getLatestReport(mDevice.getSerial());
    }

    @Override
    public void onBackPressed() {
        if (mDataChanged) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The BreathBluetooth instance is shared, so this activity must stop receiving its
        // callbacks once destroyed.
        super.onDestroy();
        mBluetooth.unregisterListener(this);
    }

    /**
     * A disconnect needs confirmation, while a connect starts at once. Either outcome comes back
     * through onConnectionStatus.
     */
    private void bluetooth(View v) {
        if (mIsConnected) {
            new ConfirmDialog<>(this).setTip(R.string.disconnect_device).setMessage(R.string.msg_disconnect_device)
                    .setRight(R.string.ok, (dialog, view, param) -> mBluetooth.unbind()).show();
        } else {
            connect();
        }
    }

    /**
     * Passes the current mode and running status so the monitor screen starts from the known
     * state.
     */
    private void start(View v) {
        if (mIsConnected) {
            Intent intent = new Intent(this, BreathMonitorActivity.class);
            intent.putExtra("device", mDevice);
            intent.putExtra("mode", mMode);
            intent.putExtra("status", mRunningStatus);
            startActivity(intent);
        } else {
            connect();
        }
    }

    private void report(View v) {
        if (mIsSuccess) {
            Intent intent = new Intent(this, BreathReportActivity.class);
            intent.putExtra("serial", mDevice.getSerial());
            startActivity(intent);
        }
    }

    private void wifi(View v) {
        // Callbacks are detached while the Wi-Fi screen is open. onWifiResult re-attaches them and
        // resyncs the state it missed.
        mBluetooth.unregisterListener(this);
        Intent intent = new Intent(this, WifiActivity.class);
        intent.putExtra("device", mDevice);
        mLauncher.launch(intent, this::onWifiResult);
    }

    private void onWifiResult(ActivityResult result) {
        mBluetooth.registerListener(this);
        boolean connected = mBluetooth.getStatus() == AppBluetooth.CONNECTION_CONNECTED;
        // If the device was and still is connected, updateView(connected) below sees no change and
        // would skip the queries, so the status is refreshed here instead.
        if (connected && mIsConnected) {
            getRunningStatus();
            updateStatus();
        }
        updateView(connected);
    }

    private void device(View v) {
        Intent intent = new Intent(this, DeviceActivity.class);
        intent.putExtra("device", mDevice);
        mLauncher.launch(intent, this::onDeviceResult);
    }

    private void onDeviceResult(ActivityResult result) {
        Lig.d("onDeviceResult", result.getResultCode(), result.getData());
        if (isResultOk(result)) {
            // A missing data intent counts as request 0. Request 71 closes this screen with
            // RESULT_OK, and request 72 only logs the returned version.
            int request = result.getData() != null ? result.getData().getIntExtra("request", 0) : 0;
            if (request == 71) {
                setResult(RESULT_OK);
                finish();
            }
            if (request == 72) {
                Lig.d("version", result.getData().getStringExtra("version"));
            }
        }
    }

    /**
     * Permissions are checked before binding. Bind progress is reported back through
     * onConnectionStatus.
     */
    private void connect() {
        mPermissionRequest.request(new FunPermissionRequest.PermissionRequestCallback() {
            @Override
            public void onGranted() {
                AppBluetooth.getInstance().bind(mDevice, true);
            }

            @Override
            public void onDenied(int permission) {
                BreathCardActivity.this.toast(AppUtils.getDeniedMessage(permission));
            }
        });
    }

    @Override
    public void onConnectionStatus(int status) {
        Lig.d("onConnectionStatus", status);
        switch (status) {
            case -1:
                result(R.string.connection_device_not_find);
                break;
            case AppBluetooth.CONNECTION_SCAN:
            case AppBluetooth.CONNECTION_CONNECTING:
                showLoadMessage(R.string.connection_connecting);
                break;
            case AppBluetooth.CONNECTION_CONNECTED:
                loading().clear();
                break;
            case AppBluetooth.CONNECTION_CONNECT_FAIL:
                result(R.string.connection_connect_fail);
                break;
            case AppBluetooth.CONNECTION_DISCONNECTED:
                if (mIsConnected) {
                    result(R.string.connection_disconnected);
                }
                break;
        }
        // Runs after the switch so that the disconnected case above sees the previous connection
        // state.
        updateView(status == AppBluetooth.CONNECTION_CONNECTED);
    }

    /**
     * Ends any loading message before showing the toast.
     */
    private void result(int id) {
        loading().clear();
        toast(id);
    }

    @Override
    public void onDeviceStatus(int mode, int status) {
        mMode = mode;
        // Compares with the previous status before it is overwritten. A change from 1 to 0 counts
        // as a finished run, but a change from -1 to 0 does not. The report is reloaded 1000 ms
        // later.
        if (status == 0 && mRunningStatus == 1) {
            mDataChanged = true;
            new Handler().postDelayed(this::getLatestReport, 1000);
            mPresenter.notifyDelayUpdate();
        }
        mRunningStatus = status;
        updateStatus();
    }

    @Override
    public void onWifiStatus(int status) {
        // Status 1 shows the connected icon, and every other value shows the disconnected one.
        if (status == 1) {
            mView.wifiIcon.setImageResource(R.drawable.ic_oxy_wifi_connected);
        } else {
            mView.wifiIcon.setImageResource(R.drawable.ic_oxy_wifi_disconnected);
        }
    }

    @Override
    public void onBreath(BreathInfo info) {
        mMode = info.getMode();
        List<Float> pressures = info.getPressures();
        // The newest pressure sample is the last element, so the list must be non-empty.
        float pressure = pressures.get(pressures.size() - 1);
        mView.pressure.setText(mFormat.format(pressure));
        mView.flow.setText(String.valueOf(info.getFlowDisplay()));
    }

    @Override
    public void onParam(int mode, List<Float> params) {
        mMode = mode;
    }

    @Override
    public void onDeviceInfo(String hardware, String version) {
        Lig.d("onDeviceInfo", hardware, version, mDevice.getVersion());
        // The device is updated only when the reported version differs from the stored one.
        if (!version.equals(mDevice.getVersion())) {
            mDevice.setVersion(version);
            new DevicePresenter().updateDevice(mDevice);
        }
    }

    @IListener(BreathContract.View.class)
    public void onLatestReport(Result<BreathReportDetail> result) {
        // The progress view is hidden on both success and failure, and the result is forwarded to
        // the presenter afterwards.
        hide(mView.reportProgress);
        mIsSuccess = result.success();
        if (mIsSuccess) {
            show(mView.reportLayout);
            BreathReportDetail report = result.getData();
            mView.useTime.setText(String.format("%s h", report.getAvgHour()));
            mView.ahi.setText(String.valueOf(report.getAvgAhi()));
            mView.averageLeak.setText(String.format("%s L", report.getAvgLeakAge()));
            mView.averagePressure.setText(String.valueOf(report.getAvgPress()));
            mView.score.setText(String.valueOf(report.getScore()));
            mView.grade.setScore(report.getScore());
            mView.date.setText(report.getUseDate());
        } else {
            show(mView.noReportReminds);
        }
        mPresenter.notifyLatestReport(result);
    }

    @IListener(BreathContract.View.class)
    public void onBreathDevices(Result<List<DeviceInfo>> result) {
        mDevices = result.getData();
        // The device switcher is shown only when the user has more than one breath device.
        if (mDevices.size() > 1) {
            View v = findViewById(R.id.change_device);
            v.setOnClickListener(this::onMenu);
            v.setVisibility(View.VISIBLE);
        }
    }
}
