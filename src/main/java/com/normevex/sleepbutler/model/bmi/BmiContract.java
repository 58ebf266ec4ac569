/*
 * Defines the BMI screen's model-view-presenter contract. The presenter takes requests from the UI
 * and calls the model, which returns either Observables or a direct Result. Each outcome reaches
 * the view, wrapped in a Result, through its matching callback. Each @Impl names the class that
 * implements that interface.
 */
package com.normevex.sleepbutler.model.bmi;

import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.user.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface BmiContract {

    @Impl(BmiPresenter.class)
    interface Presenter extends IPresenter {

        void getLatestBmi(UserInfo userInfo);

        /**
         * Variant for a caller that already holds the record list: it skips the network fetch and
         * only picks or builds the latest entry.
         */
        void getLatestBmi(UserInfo userInfo, Result<List<BmiInfo>> result);

        void saveBmi(UserInfo userInfo, BmiInfo bmi);

        void getBmiList();
    }

    @Impl(BmiModel.class)
    interface Model extends IModel {

        Observable<Result<None>> saveBmi(BmiInfo bmi);

        Result<BmiInfo> getLatestBmi(UserInfo userInfo, Result<List<BmiInfo>> result);

        Observable<Result<UserInfo>> updateUserWeight(UserInfo userInfo);

        Observable<Result<List<BmiInfo>>> getBmiList();

    }

    interface View extends IView {

        void onLatestBmi(Result<BmiInfo> result);

        void onBmiSaved(Result<BmiInfo> result);

        void onBmiList(Result<List<BmiInfo>> result);
    }
}
