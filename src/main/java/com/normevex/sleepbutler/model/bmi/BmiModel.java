/*
 * Implements the BMI model. Saving, listing and user updates go straight to the shared Api client
 * as Observables, while getLatestBmi works synchronously on an already fetched list. When no
 * server record is usable, it falls back to a record built from the user's profile and stored
 * locally.
 */
package com.normevex.sleepbutler.model.bmi;

import android.os.Build;

import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.user.UserInfo;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BmiModel implements BmiContract.Model {

    @Override
    public Observable<Result<None>> saveBmi(BmiInfo bmi) {
        return Api.getInstance()
                .saveBmi(bmi);
    }

    @Override
    public Result<BmiInfo> getLatestBmi(UserInfo userInfo, Result<List<BmiInfo>> result) {
        BmiInfo latest;
        // The short-circuit keeps getData from being read when the request failed, so a failed
        // result and an empty one both fall through to the local fallback.
        if (result.success() && !result.getData().isEmpty()) {
            List<BmiInfo> list = result.getData();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Sorts the list in place, ascending by creation time, so the last element is the
                // newest: times 300, 100, 200 become 100, 200, 300, and the 300 record is
                // returned. Below API level N no sort runs, and whatever element is already last
                // is returned.
                Collections.sort(list, Comparator.comparing(BmiInfo::getCreateTime));
            }
            return Result.success(list.get(list.size() - 1));
        } else {
            // 没有服务端记录时，用用户资料里的身高体重生成一条本地记录
            latest = new BmiInfo();
            int weight = userInfo.getWeight();
            int height = userInfo.getHeight();

            // A non-positive height or weight yields a Result built with code 0, and nothing is
            // stored.
            if (weight <= 0 || height <= 0) {
                return new Result<>(0);
            }

            latest.setUserId(userInfo.getId());
            latest.setWeight(weight);
            latest.setHeight(height);
            latest.setDate(System.currentTimeMillis());

            AppDao.bmi().insert(latest);
            return Result.success(latest);
        }
    }

    @Override
    public Observable<Result<UserInfo>> updateUserWeight(UserInfo userInfo) {
        return Api.getInstance()
                .update(userInfo);

    }

    @Override
    public Observable<Result<List<BmiInfo>>> getBmiList() {
        return Api.getInstance()
                .getBmiList();
    }
}
