/*
 * Shows one bound device, which arrives as the Serializable "device" extra, and manages its
 * firmware upgrade and unbinding. onLoad starts a silent upgrade check, and the answer is cached
 * in mUpgradeResult. The first onUpgrade call only shows the new-version marker, because mFirst is
 * still set; later answers open a dialog or a toast. Unbinding is confirmed in a dialog, first
 * releases the Bluetooth binding when the device holds it, then asks the presenter. onDeviceUnbind
 * returns the removed device with request 71 before closing.
 */
package com.normevex.sleepbutler.ui.device;

import android.content.Intent;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.ActivityDeviceBinding;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.device.BindResult;
import com.normevex.sleepbutler.model.device.DeviceContract;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.device.UpgradeResult;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;

import pers.lic.mvp.api.IListener;

public class DeviceActivity extends BaseActivity<ActivityDeviceBinding, DeviceContract.Presenter> {
    private DeviceInfo mDevice;

    private UpgradeResult mUpgradeResult = null;
    /**
     * True until the first onUpgrade call, whichever request produced it, so that answer is shown
     * silently.
     */
    private boolean mFirst = true;

    @Override
    protected void onInit() {
        mDevice = (DeviceInfo) getIntent().getSerializableExtra("device");

        setMenuButton(R.string.unbind_device);
    }

    @Override
    protected void onInitView() {
        mView.icon.setImageResource(AppUtils.getDeviceBanner(mDevice.getSerial()));
        mView.deviceName.setText(AppUtils.getDeviceName(this, mDevice.getType()));
        mView.version.setText(String.format("V%s", mDevice.getVersion()));
        mView.serial.setText(mDevice.getSerial());
        mView.bindTime.setText(formatTime(mDevice.getBindTime()));
    }

    @Override
    protected void onLoad() {
        /* 自动检查更新 */
        mPresenter.checkUpgrade(mDevice.getType(), mDevice.getVersion());
    }

    /**
     * Keeps at most the first 19 characters, the length of "yyyy-MM-dd HH:mm:ss", dropping any
     * trailing fraction or zone; a null time stays null.
     */
    private String formatTime(String time) {
        if (time == null) return null;
        return time.length() > 19 ? time.substring(0, 19) : time;
    }

    public void back(View v) {
        finish();
    }

    /**
     * Before any answer has arrived, this sends a new request. If the automatic check is still
     * pending, the first reply to arrive is consumed silently because mFirst is still set. Once a
     * result is cached, the button reuses it without asking the server again.
     */
    public void checkUpgrade(View v) {
        if (mUpgradeResult == null) {
            mPresenter.checkUpgrade(mDevice.getType(), mDevice.getVersion());
        } else {
            if (mUpgradeResult.hasNewVersion()) {
                upgrade(mUpgradeResult);
            } else {
                toast(R.string.msg_up_to_date);
            }
        }
    }

    @Override
    protected void onMenu(View v) {
        DeviceInfo device = mDevice;
        int resId;
        // The warning text depends on whether the device is currently connected over Bluetooth.
        if (AppBluetooth.getInstance().isConnected(device)) {
            resId = R.string.msg_unbind_has_bind;
        } else {
            resId = R.string.msg_unbind;
        }
        new ConfirmDialog<DeviceInfo>(this, device)
                .setTip(R.string.tip_unbind)
                .setMessage(resId)
                .setRight((dlg, view, data) -> unbind(data))
                .show();
    }

    private void unbind(DeviceInfo data) {
        // The Bluetooth link is released only when this device is the bound one; the server unbind
        // is requested either way.
        if (AppBluetooth.getInstance().isBind(data)) {
            AppBluetooth.getInstance().unbind();
        }
        mPresenter.unbind(getUserConfig(), getCurrentUser().getId(), data);
    }

    @IListener(DeviceContract.View.class)
    public void onUpgrade(UpgradeResult data) {
        Lig.d("onUpgrade", data.getCode(), data.getMsg());
        mUpgradeResult = data;
        if (mUpgradeResult.hasNewVersion()) {
            mView.findNewVersion.setVisibility(View.VISIBLE);
            if (!mFirst) {
                new ConfirmDialog<UpgradeResult>(this, data)
                        .setTip(R.string.tip_check_upgrade)
                        .setMessage(getString(R.string.msg_upgrade, data.getVersion()))
                        .setRight(R.string.upgrade, (dlg, view, result) -> upgrade(result))
                        .show();
            }
        } else {
            if (!mFirst) {
                toast(R.string.msg_up_to_date);
            }
        }
        mFirst = false;
    }

    @IListener(Views.class)
    public void onDeviceUnbind(BindResult data) {
        if (data.success()) {
            success(R.string.unbind_success);
            Intent intent = new Intent();
            // Request code 71 and the device tell the calling screen which unbind produced this
            // result.
            intent.putExtra("request", 71);
            intent.putExtra("device", data.getData());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            fail(R.string.unbind_fail);
        }
    }

    /**
     * Hands the device, target version and download URL to UpgradeActivity; this screen stays open
     * underneath.
     */
    private void upgrade(UpgradeResult data) {
        Intent intent = new Intent(this, UpgradeActivity.class);
        intent.putExtra("device", mDevice);
        intent.putExtra("version", data.getVersion());
        intent.putExtra("url", data.getUrl());
        startActivity(intent);
    }
}
