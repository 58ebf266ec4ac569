/*
 * Declares the device feature's MVP contract. The presenter drives the bind, unbind, list,
 * upgrade-check and update flows. The model supplies network Observables plus synchronous steps
 * that persist or adjust each result before passing it on. The @Impl annotations name the classes
 * used for the presenter and the model, and many model steps take the previous step's result and
 * return it so they can be chained.
 */
package com.normevex.sleepbutler.model.device;

import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.user.IUserConfig;

import io.reactivex.Observable;

import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface DeviceContract {
    @Impl(DevicePresenter.class)
    interface Presenter extends IPresenter {
        // 绑定
        void bind(IUserConfig userConfig, DeviceInfo di);

        // 解绑
        void unbind(IUserConfig userConfig, long currentUserId, DeviceInfo di);

        // 请求设备列表
        void getDevices();

        // 读缓存设备列表
        void getDevices(long userId);

        // 检查设备固件升级
        void checkUpgrade(int type, String version);

        // 更新设备
        void updateDevice(DeviceInfo di);
    }

    /**
     * remove turns the unbind Result<None> into a BindResult carrying the device, so that
     * removeDeviceUse can follow it. update likewise turns the updateDevice result into a
     * Result<DeviceInfo> for the view.
     */
    @Impl(DeviceModel.class)
    interface Model extends IModel {
        // 绑定
        Observable<BindResult> bind(DeviceInfo di);

        // 解绑
        Observable<Result<None>> unbind(long currentUserId, DeviceInfo deviceInfo);

        // 更新设备信息
        Observable<Result<None>> updateDevice(DeviceInfo di);

        // 请求设备列表
        Observable<Result<List<DeviceInfo>>> getDevices();

        // 读缓存设备列表
        Result<List<DeviceInfo>> getDevices(long currentUserId);

        // 检查固件升级
        Observable<UpgradeResult> checkUpgrade(int type, String version);

        // 删除设备
        BindResult remove(Result<None> result, DeviceInfo deviceInfo);

        // 保存
        BindResult save(BindResult result);

        // 更新设备使用情况
        BindResult updateDeviceUse(BindResult result);

        // 删除设备使用情况
        BindResult removeDeviceUse(BindResult result);

        // 更新到配置文件
        BindResult updateCards(BindResult result, IUserConfig userConfig);

        // 仅更新本地设备
        Result<DeviceInfo> update(Result<None> result, DeviceInfo di);
    }

    /**
     * Declares only the list and upgrade callbacks; the presenter sends bind, unbind and
     * device-change results through views() instead.
     */
    interface View extends IView {
        // 设备列表
        void onDevices(Result<List<DeviceInfo>> devices);

        // 固件升级
        void onUpgrade(UpgradeResult ur);
    }
}
