/*
 * Device model. Network calls are delegated to the Api singleton, and the synchronous steps run
 * between them keep the local device table, device usage and the user's home card list in line
 * with the server result. Most steps check result.success() first and pass a failed result on
 * unchanged, so a failure skips local changes but still reaches the presenter. Home cards are
 * stored in the user config as a comma-separated id string.
 */
package com.normevex.sleepbutler.model.device;

import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.model.home.HomeCard;
import com.normevex.sleepbutler.model.user.DeviceUse;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeviceModel implements DeviceContract.Model {
    @Override
    public BindResult save(BindResult result) {
        // Insert-or-replace overwrites a stored row with the same key instead of failing when the
        // same device is bound again.
        if (result.success()) {
            AppDao.device().insertOrReplace(result.getData());
        }
        return result;
    }

    @Override
    public BindResult updateCards(BindResult result, IUserConfig userConfig) {
        if (!result.success()) {
            return result;
        }
        // 本次绑定的设备对应的功能卡片
        int card = getDeviceCard(result.getData().getType());
        String homeCards = userConfig.getCards();
        List<Integer> cards;
        // When no cards are saved yet, the default list is the base that the new card is appended
        // to.
        if (homeCards == null) {
            cards = HomeCard.defaultCards();
        } else {
            cards = toIds(homeCards);
        }
        // 功能列表是否包含
        if (!cards.contains(card)) {
            cards.add(card);
            userConfig.setCards(toCards(cards));
            result.setCards(cards);
        }
        return result;
    }

    @Override
    public BindResult updateDeviceUse(BindResult result) {
        if (result.success()) {
            DeviceUse deviceUse = AppUtils.updateDeviceUse(result.getData());
            result.setUse(deviceUse);
        }
        return result;
    }

    /**
     * Joins ids with commas; for example, [1, 2, 6] becomes "1,2,6".
     */
    private String toCards(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(id);
        }
        return sb.toString();
    }

    /**
     * Inverse of toCards: "1,2,6" becomes [1, 2, 6]. Any non-numeric part, including an empty one,
     * makes parseInt throw NumberFormatException.
     */
    private List<Integer> toIds(String cards) {
        List<Integer> ids = new ArrayList<>();
        String[] parts = cards.split(",");
        for (String part : parts) {
            int id = Integer.parseInt(part);
            ids.add(id);
        }
        return ids;
    }

    @Override
    public Observable<BindResult> bind(DeviceInfo deviceInfo) {
        return Api.getInstance().bind(deviceInfo);
    }

    @Override
    public Observable<Result<None>> unbind(long userId ,DeviceInfo di) {
        return Api.getInstance().unbind(userId, di.getSerial());
    }

    @Override
    public Observable<Result<List<DeviceInfo>>> getDevices() {
        return Api.getInstance().getDevices();
    }

    @Override
    public Result<List<DeviceInfo>> getDevices(long currentUserId) {
        // Cached read that returns the locally stored devices of the given user, always wrapped as
        // a success, even when the list is empty.
        List<DeviceInfo> list = AppDao.device().queryBuilder()
                .where(DeviceInfoDao.Properties.UserId.eq(currentUserId))
                .list();
        return Result.success(list);
    }

    @Override
    public Observable<UpgradeResult> checkUpgrade(int type, String version) {
        return Api.getInstance().checkDeviceUpgrade(type, version);
    }

    @Override
    public BindResult remove(Result<None> result, DeviceInfo deviceInfo) {
        Lig.d("remove", deviceInfo.getId(), deviceInfo.getUserId(), deviceInfo.getSerial());
        // Code and message are copied into a new BindResult that always carries the device, so the
        // unbind chain continues whatever the outcome. The local row is deleted only on success.
        BindResult bindResult = new BindResult();
        bindResult.setCode(result.getCode());
        bindResult.setMsg(result.getMsg());
        if (result.success()) {
            AppDao.device().delete(deviceInfo);
        }
        // Logs every device row left after the deletion.
        for (DeviceInfo di : AppDao.device().loadAll()) {
            Lig.d("di", di.getId(), di.getUserId(), di.getSerial());
        }
        bindResult.setData(deviceInfo);
        return bindResult;
    }

    @Override
    public BindResult removeDeviceUse(BindResult result) {
        if (result.success()) {
            DeviceUse use = AppUtils.removeDeviceUse(result.getData());
            result.setUse(use);
        }
        return result;
    }

    @Override
    public Observable<Result<None>> updateDevice(DeviceInfo deviceInfo) {
        return Api.getInstance().updateDevice(deviceInfo);
    }

    @Override
    public Result<DeviceInfo> update(Result<None> result, DeviceInfo deviceInfo) {
        if (result.success()) {
            AppDao.device().update(deviceInfo);
        }
        // Keeps only the server code, not the message; the data is the device that was passed in.
        return new Result<>(result.getCode(), deviceInfo);
    }

    // 设备类型对应的功能卡片
    private int getDeviceCard(int type) {
        switch (type) {
            case 3:
                return 2;

            case 4:
                return 6;

            case 2:
            default:
                return 1;
        }
    }
}
