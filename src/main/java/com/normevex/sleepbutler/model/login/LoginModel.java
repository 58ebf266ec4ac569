/*
 * Supplies login and device data. Login and remote device fetches go through the shared Api
 * instance, local devices come from the database filtered by user id, and mergeDevices stores any
 * remote devices that are not yet present locally.
 */
package com.normevex.sleepbutler.model.login;

import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<LoginResult> login(String prefix, String phone, String verifyCode) {
        // The identity map passes each result through unchanged.
        return Api.getInstance().login(prefix, phone, verifyCode)
                .map(result -> result);
    }

    @Override
    public Observable<Result<List<DeviceInfo>>> getRemoteDevices(long userId) {
        return Api.getInstance().getDevices();
    }

    @Override
    public Observable<List<DeviceInfo>> getLocalDevices(long userId) {
        // Observable.just defers the query until subscription, and subscribeOn moves it onto the
        // io scheduler so the database read stays off the subscribing thread.
        return Observable.just(userId)
                .subscribeOn(Schedulers.io())
                .map(this::queryDevices);
    }

    private List<DeviceInfo> queryDevices(long userId) {
        return AppDao.device().queryBuilder().where(DeviceInfoDao.Properties.UserId.eq(userId)).list();
    }

    /**
     * Two devices match when both their type and their MAC are equal. Only unmatched remote
     * devices are inserted, all in one transaction. For example, remote A, B, C against local B
     * gives a diff of A and C, inserts both, and returns 2. A null or empty remote list returns 0
     * without touching the database. The cost is the remote size times the local size.
     */
    @Override
    public int mergeDevices(List<DeviceInfo> remote, List<DeviceInfo> local) {
        if (remote == null || remote.isEmpty()) {
            return 0;
        }
        List<DeviceInfo> diff = new ArrayList<>();
        for (DeviceInfo r : remote) {
            boolean ins = false;
            for (DeviceInfo l : local) {
                if (r.getType() == l.getType() && r.getMac().equals(l.getMac())) {
                    ins = true;
                    break;
                }
            }
            if (!ins) {
                diff.add(r);
            }
        }
        if (!diff.isEmpty()) {
            AppDao.device().insertInTx(diff);
        }
        return diff.size();
    }
}
