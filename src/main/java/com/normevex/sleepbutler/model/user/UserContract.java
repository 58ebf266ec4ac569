/*
 * Declares the model-view-presenter contract for user profile, advice, city, BMI and local music
 * features. Every Presenter method returns void, so a caller starts work there and receives the
 * outcome through the matching View callback. The @Impl annotations bind the Model to UserModel
 * and the Presenter to UserPresenter.
 */
package com.normevex.sleepbutler.model.user;

import android.content.Context;

import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.alarm.RingingInfo;
import com.normevex.sleepbutler.model.bmi.BmiInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface UserContract
{
    /**
     * Observable methods are asynchronous requests, while methods returning a plain Result compute
     * their value on the calling thread.
     */
    @Impl(UserModel.class)
    interface Model extends IModel
    {
        Observable<Result<UserInfo>> update(UserInfo userInfo);

        Observable<Result<List<AdviceInfo>>> getAdvices();

        Observable<Result<Integer>> advice(long userId, AdviceInfo info, List<File> photos);

        /**
         * Maps a Result to a Result, so it can be chained between getAdvices and onAdvices.
         */
        Result<List<AdviceInfo>> sort(Result<List<AdviceInfo>> result);

        Result<List<City>> getCities(Context context);

        Observable<Result<None>> updateBmi(BmiInfo bmiInfo);

        Result<List<RingingInfo>> getLocalMusics(Context context);

        Observable<Result<Object>> deleteAdvice(AdviceInfo adviceInfo);
    }

    interface View extends IView
    {
        void onUpdate(Result<UserInfo> result);

        void onAdvices(Result<List<AdviceInfo>> result);

        void onAdvice(Result<Integer> result);

        void onCities(Result<List<City>> result);

        void onLocalMusics(Result<List<RingingInfo>> result);

        void onAdviceDeleted(Result<Object> result);
    }

    @Impl(UserPresenter.class)
    interface Presenter extends IPresenter
    {
        void update(UserInfo userInfo);

        void getAdvices();

        void advice(long userId, AdviceInfo info, List<File> photos);

        void getCities(Context context);

        /**
         * Takes the whole UserInfo, while the Model's updateBmi takes a BmiInfo built from it.
         */
        void updateBmi(UserInfo userInfo);

        void getLocalMusics(Context context);

        void deleteAdvice(AdviceInfo adviceInfo);
    }
}
