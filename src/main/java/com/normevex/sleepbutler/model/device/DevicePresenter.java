/*
 * Coordinates the device flows between view and model. Each flow starts a transaction, runs the
 * model's network Observable, passes the result through the model's synchronous steps in order,
 * and hands the final result to the view. Bind, unbind and upgrade checks use the sequential
 * variant with a progress message resource; list reads and device updates use the plain one.
 */
package com.normevex.sleepbutler.model.device;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.model.user.IUserConfig;

public class DevicePresenter extends BasePresenter<DeviceContract.Model, DeviceContract.View>
        implements DeviceContract.Presenter {

    @Override
    public void bind(IUserConfig userConfig, DeviceInfo di) {
        // The order matters: the device is saved before usage and cards are derived from it, and
        // updateCards reads the device type from the successful result.
        beginTransactionSequential(R.string.msg_binding_device)
                // 绑定
                .execute(model.bind(di))
                // 保存设备
                .then(model::save)
                // 查询跟新设备使用情况
                .then(model::updateDeviceUse)
                // 查询更新到配置文件
                .then(result -> model.updateCards(result, userConfig))
                .result(this::onBind);
    }

    /**
     * Side notifications fire only on success, and only for extras that setCards or setUse
     * flagged. onDeviceBind is sent either way, so the view also learns of failures.
     */
    private void onBind(BindResult br) {
        // 成功
        if (br.success()) {
            // 功能列表更新
            if (br.isCardUpdated()) {
                views().onCardsUpdated(br.getCards());
            }
            // 添加到设备使用情况
            if (br.isUseUpdated()) {
                views().onUseChanged(br.getUse());
            }
        }
        // 返回结果
        views().onDeviceBind(br);
    }

    @Override
    public void unbind(IUserConfig userConfig, long currentUserId, DeviceInfo di) {
        // remove runs even when the server call fails, because its own success check skips local
        // deletion while still producing a BindResult for removeDeviceUse and onUnbind.
        beginTransactionSequential(R.string.msg_unbinding_device)
                // 解绑
                .execute(model.unbind(currentUserId, di))
                // 删除本地设备
                .then(result -> model.remove(result, di))
                // 更新设备使用情况
                .then(model::removeDeviceUse)
                .result(this::onUnbind);
    }

    /**
     * Unbinding reports only usage changes; cards added at bind time are not removed here.
     */
    private void onUnbind(BindResult br) {
        // 更新设备使用情况
        if (br.success()) {
            // 删除设备使用情况
            if (br.isUseUpdated()) {
                views().onUseChanged(br.getUse());
            }
        }
        // 返回结果
        views().onDeviceUnbind(br);
    }

    @Override
    public void getDevices() {
        beginTransaction()
                .execute(model.getDevices())
                .result(result -> view.onDevices(result));
    }

    @Override
    public void getDevices(long userId) {
        // Reads the cached list through the model's synchronous getDevices, with userId as its
        // argument.
        beginTransaction()
                .execute(userId, model::getDevices)
                .result(result -> view.onDevices(result));
    }

    @Override
    public void checkUpgrade(int type, String version) {
        beginTransactionSequential(R.string.msg_checking_upgrade)
                .execute(model.checkUpgrade(type, version))
                .result(result -> view.onUpgrade(result));
    }

    @Override
    public void updateDevice(DeviceInfo di) {
        // The local row is updated only after the server reports success, and the view receives
        // the device together with the server code.
        beginTransaction()
                .execute(model.updateDevice(di))
                .then(result -> model.update(result, di))
                .result(views()::onDeviceChanged);
    }
}
