/*
 * Downloads an OTA firmware package from a URL passed in the intent, then flashes it to a
 * Bluetooth device with the Nordic DFU library. upgrade starts the download, and the download's
 * success callback calls upgradeOta, which starts the DFU service. A shared progress dialog is
 * recreated for each phase and is updated first by the download callback, then by the DFU progress
 * listener. Separately, a timer started in onLoad drives a simulated percentage on the seekbar.
 */
package com.normevex.sleepbutler.ui.device;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.databinding.ActivityUpgradeBinding;
import com.normevex.sleepbutler.model.device.DeviceContract;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.TaskTimer;
import com.normevex.sleepbutler.tool.Utils;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class UpgradeActivity extends BaseActivity<ActivityUpgradeBinding, DeviceContract.Presenter> {

    /**
     * Device, target version and package URL all come from the launching intent in onInit; mDevice
     * supplies the MAC address that DFU targets.
     */
    private DeviceInfo mDevice;
    private String     mVersion;
    private String     mUrl;
    private File       mOtaFile         = null;
    private ProgressDialog mProgressDialog  = null;
    /**
     * Non-null only while a DFU run started by upgradeOta has not yet completed, failed or
     * aborted; onDestroy uses it to abort.
     */
    private DfuServiceController mController       = null;
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        // Set by the first connecting event and never reset, so the connected and starting
        // messages appear only after a connection attempt has been reported.
        private boolean isStarting = false;

        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Lig.d("onDeviceConnecting");
            isStarting = true;
            mProgressDialog.setMessage(getString(R.string.msg_ota_upgrade_connecting));
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            Lig.d("onDeviceConnected");
            if (isStarting) {
                mProgressDialog.setMessage(getString(R.string.msg_ota_upgrade_connected));
            }
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Lig.d("onDfuProcessStarting");
            if (isStarting) {
                mProgressDialog.setMessage(getString(R.string.msg_ota_upgrade_starting));
            }
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            Lig.d("onDfuProcessStarted");
            mProgressDialog.setMessage(getString(R.string.msg_ota_upgrade_started));
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            Lig.d("onEnablingDfuMode");
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            Lig.d("onProgressChanged", percent, speed, avgSpeed, currentPart, partsTotal);
            // The DFU percent is written directly, which relies on the dialog's default maximum of
            // 100.
            mProgressDialog.setProgress(percent);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            Lig.d("onFirmwareValidating");
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            Lig.d("onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            Lig.d("onDeviceDisconnected");
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            Lig.d("onDfuAborted", deviceAddress);
            // Clearing the controller keeps onDestroy from aborting a run that is already over.
            mController = null;
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            Lig.d("onError", error, errorType, message);
            mController = null;
            mProgressDialog.dismiss();
            new ConfirmDialog<Void>(UpgradeActivity.this).setTip(R.string.tip_upgrade)
                    .setMessage(R.string.error_ota_upgrade).single().show();
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            Lig.d("onDfuCompleted", deviceAddress);
            mController = null;
            mProgressDialog.dismiss();
            // Only this success dialog's confirm button closes the activity; the error path leaves
            // the user on this screen.
            new ConfirmDialog<Void>(UpgradeActivity.this).setTip(R.string.tip_upgrade)
                    .setMessage(R.string.msg_ota_upgrade_success).setRight(R.string.ok, (d, which, data) -> finish())
                    .single().show();
        }
    };

    /**
     * Built while the activity is constructed on the main thread, so timer messages are handled on
     * the main looper by handleMessage.
     */
    private Handler mHandler = new Handler(this::handleMessage);

    /**
     * Each tick posts an incremented counter as arg1. handleMessage caps it at 100 and cancels the
     * timer once it gets there, so the seekbar climbs from 1 to 100.
     */
    private TaskTimer mTestTask = new TaskTimer() {

        private int progress = 0;

        @Override
        protected void onTask() {
            mHandler.obtainMessage(0, ++progress, 0).sendToTarget();
        }

    };

    @Override
    protected void onInit() {
        Intent intent = getIntent();
        mDevice = (DeviceInfo) intent.getSerializableExtra("device");
        mVersion = intent.getStringExtra("version");
        mUrl = intent.getStringExtra("url");
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onLoad() {
        mView.seekbar.setEnabled(false);
        mTestTask.schedule(30, 30);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means DFU events that arrive while the
        // activity is paused never reach this listener.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mController != null) {
            // Stops an unfinished flash if the screen is destroyed mid-upgrade.
            mController.abort();
        }
    }

    public void upgrade(View view) {
                // Without a URL there is nothing to download, so the same error text as a failed
                // upgrade is shown.
                if (TextUtils.isEmpty(mUrl)) {
                    toast(R.string.error_ota_upgrade);
                    return;
                }
                String path = getCacheDir() + "/SleepBelt/OTA";
                int index = mUrl.lastIndexOf("/"); //一定是找最后一个'/'出现的位置
                // For a URL ending in /fw/app_v2.zip the file is saved as app_v2.zip; if the URL
                // has no slash, index is -1 and the whole URL becomes the name.
                String name = mUrl.substring(index + 1);
                downLoad(mUrl, path, name);
    }

    private void downLoad(String url, String path, String name) {
        // Tagging the request with the activity groups it under this screen, so OkGo can cancel it
        // by tag.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(path, name) {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        Lig.d("onBefore");
                        // The download dialog is created here, not in upgrade; upgradeOta later
                        // replaces it with a horizontal dialog for DFU.
                        mProgressDialog = new ProgressDialog(UpgradeActivity.this);
                        mProgressDialog.setMessage(getString(R.string.msg_downloading_ota));
                        mProgressDialog.setCanceledOnTouchOutside(false);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        Lig.d("onFinish");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        mProgressDialog.dismiss();
                        new ConfirmDialog<Void>(UpgradeActivity.this).setTip(R.string.tip_download_error)
                                .setMessage(R.string.msg_download_ota_error).single().show();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        mProgressDialog.setProgressNumberFormat(Utils.formatFileSize(progress.totalSize));
                        // fraction runs from 0 to 1, so with the default maximum of 100 a fraction
                        // of 0.42 gives progress 42.
                        mProgressDialog.setProgress((int)(mProgressDialog.getMax() * progress.fraction));
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The downloaded file is kept in mOtaFile because upgradeOta reads its
                        // length and path.
                        mOtaFile = response.body();
                        mProgressDialog.dismiss();
                        upgradeOta();
                    }
                });
    }

    private void upgradeOta() {
        // A new dialog replaces the dismissed download dialog, and the DFU listener's callbacks
        // update this new instance.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(R.string.tip_upgrade);
        mProgressDialog.setMessage(getString(R.string.msg_ota_upgrade_preparing));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setProgressNumberFormat(Utils.formatFileSize(mOtaFile.length()));
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Uri uri = Uri.fromFile(mOtaFile);
        // Targets the device by its MAC address with keepBond set, so an existing Bluetooth bond
        // is kept across the update.
        DfuServiceInitiator initiator = new DfuServiceInitiator(mDevice.getMac())
            .setForeground(false).setDeviceName("Sleep_Baby").setKeepBond(true);
        initiator.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        initiator.setZip(uri, mOtaFile.getPath());
        // onDestroy aborts through the returned controller; the listener sets it back to null when
        // the run ends.
        mController = initiator.start(this, DfuService.class);
    }

    private boolean handleMessage(Message message) {
        // arg1 carries the timer's counter; capping it keeps the label at no more than 100%.
        int progress = Math.min(message.arg1, 100);
        mView.seekbar.setProgress(progress);
        mView.progress.setText(progress + "%");
        if (progress == 100) {
            mTestTask.cancel();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
