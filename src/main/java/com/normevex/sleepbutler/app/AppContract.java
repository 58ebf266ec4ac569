/*
 * Declares the app-wide contract: a View with one callback per request, each receiving a Result, a
 * Presenter with the requests screens make, and a Model with the data steps. Model methods
 * returning Observable start asynchronous work, while the others return a Result directly, several
 * taking the Result of an earlier step as input: by their types, getDevicesFromWeb can feed
 * syncDevices, getUserSleepDate can feed checkUpdate and logoff can feed deleteAllUserData.
 */
package com.normevex.sleepbutler.app;

import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.upgrade.UpgradeInfo;
import com.normevex.sleepbutler.model.user.DeviceUse;

import io.reactivex.Observable;

import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface AppContract {

    interface View extends IView {

        void onLastUsedDevices(Result<UsedDevices> result);

        void onDataSync(Result<None> result);

        void onLogoff(Result<None> result);

        void onAppUpgrade(Result<UpgradeInfo> result);
    }

    @Impl(AppPresenter.class)
    interface Presenter extends IPresenter {

        void getLastUsedDevices(long userId);

        void updateDeviceUse(DeviceInfo device);

        /**
         * @param refreshId id of the progress message, so a sync started from a pull-to-refresh
         *                  can be told apart
         */
        void syncData(long userId, long refreshId);

        void logoff(long userId);

        void getAppUpgrade();

        void notifyRefresh();
    }

    @Impl(AppModel.class)
    interface Model extends IModel {
        Observable<Result<List<DeviceInfo>>> getDevicesFromWeb();

        /**
         * Unlike getDevicesFromWeb, this returns its Result directly, so the stored list is read
         * without waiting on an Observable.
         */
        Result<List<DeviceInfo>> getDevicesFromLocal(long userId);

        Result<UsedDevices> getLastUsedDevices(long userId, Result<List<DeviceInfo>> result);

        DeviceUse updateDeviceUse(DeviceInfo device);

        Result<None> syncDevices(long userId, Result<List<DeviceInfo>> result);

        Observable<Result<List<SleepInfo>>> getUserSleepDate(long userId);

        Result<None> checkUpdate(Result<List<SleepInfo>> result);

        Observable<Result<None>> logoff();

        Result<None> deleteAllUserData(Result<None> result, long userId);

        Observable<Result<UpgradeInfo>> getAppUpgrade();
    }
}
