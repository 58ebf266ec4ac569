/*
 * Validates a serial number typed by the user, asks the presenter to bind it to the current user's
 * device, and hands the bind outcome back to the launching screen as the activity result.
 * Validation failures surface as a RemindException, whose reminders are shown in a toast.
 */
package com.normevex.sleepbutler.ui.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.ActivitySerialBindBinding;
import com.normevex.sleepbutler.model.device.BindResult;
import com.normevex.sleepbutler.model.device.DeviceContract;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.RemindException;

import pers.lic.mvp.api.IListener;

public class SerialBindActivity extends BaseActivity<ActivitySerialBindBinding, DeviceContract.Presenter> {

    public void bind(View view) {
        try {
            // Each check throws RemindException on failure, so an empty or badly formed serial
            // stops here before any bind request is made.
            String serial = AppUtils.check(R.string.msg_empty_serial, mView.serial);
            AppUtils.checkSerial(serial, R.string.input_correct_serial);
            DeviceInfo info = new DeviceInfo(getCurrentUser().getId(), serial);
            mPresenter.bind(getUserConfig(), info);
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    @IListener(Views.class)
    public void onDeviceBind(BindResult result) {
        Intent intent = new Intent();
        // The caller reads the outcome from the "code" and "data" extras.
        intent.putExtra("code", result.getCode());
        intent.putExtra("data", result.getData());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
