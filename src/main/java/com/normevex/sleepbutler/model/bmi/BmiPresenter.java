/*
 * Drives BMI use cases through BasePresenter transactions. Each chain runs a model call,
 * optionally maps its Result in a then step, and hands the final Result to the matching view
 * callback. Saving is the one two-stage flow: a successful save is followed by a user update
 * before the view hears back.
 */
package com.normevex.sleepbutler.model.bmi;

import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.user.UserInfo;

import java.util.List;

public class BmiPresenter extends BasePresenter<BmiContract.Model, BmiContract.View> implements BmiContract.Presenter {

    @Override
    public void getLatestBmi(UserInfo userInfo) {
        beginTransaction()
                .execute(model.getBmiList())
                .then(result -> model.getLatestBmi(userInfo, result))
                .result(result -> view.onLatestBmi(result));
    }

    @Override
    public void getLatestBmi(UserInfo userInfo, Result<List<BmiInfo>> result) {
        beginTransaction()
                .execute(userInfo, result, model::getLatestBmi)
                .result(view::onLatestBmi);
    }

    @Override
    public void saveBmi(UserInfo userInfo, BmiInfo bmi) {
        beginTransaction()
                .execute(model.saveBmi(bmi))
                .then(result -> this.onUserWeightUpdate(result, userInfo, bmi))
                .result(result -> view.onBmiSaved(result));
    }

    /**
     * Runs after a save. On success it blocks until updateUserWeight emits its first item, ignores
     * that reply and reports the saved bmi; blockingFirst rethrows if the update fails. On failure
     * only the save's code is passed on, and no user update is made.
     */
    private Result<BmiInfo> onUserWeightUpdate(Result<None> result, UserInfo userInfo, BmiInfo bmi) {
        if (result.success()) {
            model.updateUserWeight(userInfo).blockingFirst();
            return Result.success(bmi);
        } else {
            return new Result<>(result.getCode());
        }
    }

    @Override
    public void getBmiList() {
        beginTransaction().execute(model.getBmiList())
                .result(view::onBmiList);
    }
}
