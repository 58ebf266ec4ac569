/*
 * Offers three ways to add a device: Bluetooth binding, serial entry, or scanning a code. The scan
 * path checks the camera permission through EasyPermissions. If it is missing, the permission is
 * requested, and after a grant the annotated check runs again and opens CodeScanActivity. The
 * scanned text returns in the SCAN_RESULT extra and is validated by AppUtils.checkSerial before
 * the presenter binds it to the current user. onDeviceBind either opens a card screen chosen by
 * device type or shows a failure message chosen by result code.
 */
package com.normevex.sleepbutler.ui.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.ActivityDeviceAddBinding;
import com.normevex.sleepbutler.model.device.BindResult;
import com.normevex.sleepbutler.model.device.DeviceContract;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.RemindException;
import com.normevex.sleepbutler.ui.breath.BreathCardActivity;
import com.normevex.sleepbutler.ui.breath.OxygenCardActivity;

import pers.lic.mvp.api.IListener;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DeviceAddActivity extends BaseActivity<ActivityDeviceAddBinding, DeviceContract.Presenter> {
    /* 从二维码扫描界面获取返回值 */
    private final int REQUEST_CODE_SCAN = 113;
    //CAMERA
    private final int REQUEST_CAMERA = 123;

    public void bluetooth(View v) {
        startActivity(new Intent(this, BluetoothBindActivity.class));
    }

    public void qrcode(View v) {
        checkCameraPermissions();
    }

    public void serial(View v) {
        startActivity(new Intent(this, SerialBindActivity.class));
    }

    /**
     * 检查相机权限
     */
    @AfterPermissionGranted(REQUEST_CAMERA)
    private void checkCameraPermissions() {
        final String[] cameraPerm = new String[]{ Manifest.permission.CAMERA };
        final boolean hasCameraPerm = EasyPermissions.hasPermissions(this, cameraPerm);
        if (hasCameraPerm) {
            //已有权限
            startActivityForResult(new Intent(this, CodeScanActivity.class), REQUEST_CODE_SCAN);
        } else {    //去申请权限
            EasyPermissions.requestPermissions(this, getString(R.string.msg_open_camera_permissions), REQUEST_CAMERA, cameraPerm);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets it call checkCameraPermissions again once the
        // camera permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled scans and results without data are ignored; only REQUEST_CODE_SCAN results are
        // treated as codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String code = data.getStringExtra("SCAN_RESULT");
                if (code != null) {
                    addDeviceByCodeScan(code);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addDeviceByCodeScan(@NonNull String code) {
        try {
            // An invalid code throws RemindException, whose message is shown as a toast instead of
            // sending a bind request.
            AppUtils.checkSerial(code, R.string.scan_device_code);
            mPresenter.bind(getUserConfig(), new DeviceInfo(getCurrentUser().getId(), code));
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    @IListener(Views.class)
    public void onDeviceBind(BindResult data) {
        if (data.success()) {
            bindSuccess(data.getData());
        } else {
            // The code is copied into an effectively final local for the delayed lambda. 500 means
            // the user already has such a device, 501 means another user has bound it, and any
            // other code is a generic failure.
            int code = data.getCode();
            new Handler().postDelayed(() -> {
                switch (code) {
                    case 500:
                        fail(R.string.msg_bind_exist_device);
                        break;
                    case  501:
                        fail(R.string.msg_device_be_bind_by_other);
                        break;
                    default:
                        fail(R.string.bind_fail);
                        break;
                }
            }, 100);
        }
    }

    /**
     * Types 1 and 2 open the breath card and type 3 the oxygen card, both finishing this screen.
     * Any other type returns the device to the caller with RESULT_OK.
     */
    private void bindSuccess(DeviceInfo device) {
        success(R.string.bind_success);
        int type = device.getType();
        switch (type) {
            case 1:
            case 2:
                enter(BreathCardActivity.class, device);
                break;
            case 3:
                enter(OxygenCardActivity.class, device);
                break;
            default:
                Intent intent = new Intent();
                intent.putExtra("device", device);
                setResult(RESULT_OK, intent);
                finish();
        }
    }

    /**
     * Finishing after the launch means the back button from the card screen skips this add screen.
     */
    private void enter(Class<? extends Activity> clazz, DeviceInfo device) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("device", device);
        startActivity(intent);
        finish();
    }
}
