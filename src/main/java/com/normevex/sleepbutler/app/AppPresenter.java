/*
 * Runs AppModel steps as chains started by beginTransaction. Each chain starts from a local call
 * or an API Observable, feeds each Result into the next step and delivers the last Result to a
 * view callback. syncData fetches the devices, syncs them, then switches to fetching the sleep
 * records and stores the missing ones.
 */
package com.normevex.sleepbutler.app;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.Lig;

public class AppPresenter extends BasePresenter<AppContract.Model, AppContract.View> implements AppContract.Presenter {


    @Override
    public void getLastUsedDevices(long userId) {
        beginTransaction()
                .execute(userId, model::getDevicesFromLocal)
                .then(result -> model.getLastUsedDevices(userId, result))
                .result(view::onLastUsedDevices);
    }

    @Override
    public void updateDeviceUse(DeviceInfo device) {
        beginTransaction()
                .execute(device, model::updateDeviceUse)
                .result(views()::onUseChangedOnly);
    }

    @Override
    public void syncData(long userId, long refreshId) {
        Lig.d("syncData");
        // The progress message is shown with refreshId; the device sync must finish before the
        // sleep records are fetched.
        beginTransaction()
                .showProgress(R.string.msg_sync_data, refreshId)
                .execute(model.getDevicesFromWeb())
                .then(result -> model.syncDevices(userId, result))
                .concat(result -> model.getUserSleepDate(userId))
                .then(model::checkUpdate)
                .result(views()::onDataSync);
    }

    @Override
    public void logoff(long userId) {
        beginTransaction()
                .showProgress(R.string.msg_loging_off)
                .execute(model.logoff())
                .then(result -> model.deleteAllUserData(result, userId))
                .result(view::onLogoff);
    }

    @Override
    public void getAppUpgrade() {
        beginTransaction()
                .execute(model.getAppUpgrade())
                .result(view::onAppUpgrade);
    }

    @Override
    public void notifyRefresh() {
        // Calls the views directly, without a model step.
        views().onHomeRefresh();
    }
}
