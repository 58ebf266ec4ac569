/*
 * Declares the view, presenter and model roles of the login screen for an MVP framework, where
 * @Impl names the concrete presenter and model classes to bind. The presenter requests SMS codes
 * and logs in. The view receives a boolean verify result and the login result.
 */
package com.normevex.sleepbutler.model.login;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.device.DeviceInfo;

import io.reactivex.Observable;

import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface LoginContract {

    interface View extends IView {

        void onVerify(boolean success);

        void onLogin(LoginResult result);
    }

    @Impl(LoginPresenter.class)
    interface Presenter extends IPresenter {

        void getVerifyCode(String prefix, String phone);

        void login(String prefix, String phone, String verifyCode);

        void sync(long userId);
    }

    @Impl(LoginModel.class)
    interface Model extends IModel {
        /**
         * Every model call returns an RxJava Observable except mergeDevices, which runs
         * synchronously and returns the number of devices it added.
         */
        Observable<LoginResult> login(String prefix, String phone, String verifyCode);
        Observable<Result<List<DeviceInfo>>> getRemoteDevices(long userId);
        Observable<List<DeviceInfo>> getLocalDevices(long userId);
        int mergeDevices(List<DeviceInfo> remote, List<DeviceInfo> local);
    }
}
