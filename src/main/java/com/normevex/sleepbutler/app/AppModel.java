/*
 * Loads a user's devices and sleep records from the web API and reconciles them with the local
 * database. It also picks which devices count as last used. Device sync makes the user's stored
 * device rows match the server's list by serial. Sleep sync downloads chart details for each
 * server record that has no local row with the same end time, and stores each record in one
 * transaction. Each method is one step with no shared state, and AppPresenter chains the steps so
 * that each receives the previous step's Result.
 */
package com.normevex.sleepbutler.app;

import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.db.DeviceUseDao;
import com.normevex.sleepbutler.db.SleepInfoDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.sleep.BodyInfo;
import com.normevex.sleepbutler.model.sleep.MemberSleepCharts;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepPeriod;
import com.normevex.sleepbutler.model.snore.VoiceInfo;
import com.normevex.sleepbutler.model.upgrade.UpgradeInfo;
import com.normevex.sleepbutler.model.user.DeviceUse;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no fields; every method either returns an Api Observable or works synchronously on the
 * AppDao tables.
 */
public class AppModel implements AppContract.Model {
    @Override
    public Observable<Result<List<DeviceInfo>>> getDevicesFromWeb() {
        return Api.getInstance().getDevices();
    }

    @Override
    public Result<List<DeviceInfo>> getDevicesFromLocal(long userId) {
        // Wrapped as success even when the user has no stored devices, so the next step always
        // gets a list.
        return Result.success(AppDao.device().queryBuilder().where(DeviceInfoDao.Properties.UserId.eq(userId)).list());
    }

    /**
     * Groups the devices by type: types 1 and 2 are added as breath devices and type 4 as flow
     * devices, while types 10 and 3 keep only the device with the latest bind time. Any other type
     * is ignored.
     */
    @Override
    public Result<UsedDevices> getLastUsedDevices(long userId, Result<List<DeviceInfo>> result) {
        List<DeviceUse> uses = AppDao.use().queryBuilder().where(DeviceUseDao.Properties.UserId.eq(userId)).list();
        UsedDevices lastUsed = new UsedDevices(uses);
        List<DeviceInfo> devices = result.getData();
        // A failed Result can carry null data; it is treated as an empty list, so lastUsed is
        // returned with no devices.
        if (devices == null) {
            devices = new ArrayList<>();
        }
        for (DeviceInfo device : devices) {
            switch (device.getType()) {
                case 1:
                case 2:
                    lastUsed.addBreath(device);
                    break;
                case 4:
                    lastUsed.addFlow(device);
                    break;
                case 10:
                    lastUsed.setTape(compare(lastUsed.getTape(), device));
                    break;
                case 3:
                    lastUsed.setOxygen(compare(lastUsed.getOxygen(), device));
                    break;
            }
        }
        return Result.success(lastUsed);
    }

    /**
     * Compares bind times as strings, so the later time wins only when the format sorts lexically.
     * A null time loses to a non-null one, and on equal strings the device seen first is kept.
     */
    private DeviceInfo compare(DeviceInfo current, DeviceInfo device) {
        if (current == null) {
            return device;
        }
        String currentTime = current.getBindTime();
        String deviceTime = device.getBindTime();
        if (deviceTime == null) {
            return current;
        } else {
            if (currentTime == null) {
                return device;
            } else {
                return (currentTime.compareTo(deviceTime) < 0 ? device : current);
            }
        }
    }

    @Override
    public DeviceUse updateDeviceUse(DeviceInfo device) {
        return AppUtils.updateDeviceUse(device);
    }

    @Override
    public Result<None> syncDevices(long userId, Result<List<DeviceInfo>> result) {
        // Other error codes leave the local rows untouched. With code -1 and null data, the list
        // becomes empty and every stored device of the user is deleted. The step reports success
        // in all cases.
        if (result.success() || result.getCode() == -1) {
            compare(userId, result.getData());
        }
        return Result.success(null);
    }

    /**
     * Diffs by serial: stored rows whose serial the server no longer lists are deleted, and server
     * devices with an unknown serial are inserted. Devices present on both sides keep their stored
     * fields. Example: stored {A,B}, server {B,C} deletes A, inserts C and leaves B as is.
     */
    private void compare(long userId, List<DeviceInfo> devices) {
        if (devices == null) {
            devices = new ArrayList<>();
        }
        List<DeviceInfo> olds = AppDao.device().queryBuilder().where(DeviceInfoDao.Properties.UserId.eq(userId)).list();
        Map<String, DeviceInfo> oldMap = new HashMap<>();
        for (DeviceInfo old : olds) {
            oldMap.put(old.getSerial(), old);
        }
        List<DeviceInfo> newList = new ArrayList<>();
        for (DeviceInfo device : devices) {
            DeviceInfo old = oldMap.remove(device.getSerial());
            if (old == null) {
                newList.add(device);
            }
        }
        if (!oldMap.isEmpty()) {
            AppDao.device().deleteInTx(oldMap.values());
        }
        AppDao.device().insertInTx(newList);
    }

    @Override
    public Observable<Result<List<SleepInfo>>> getUserSleepDate(long userId) {
        return Api.getInstance().getUserSleepDate(userId);
    }

    @Override
    public Result<None> checkUpdate(Result<List<SleepInfo>> result) {
        List<SleepInfo> dateInfos = result.getData();
        // Nothing to compare, so no local lookup is done.
        if (dateInfos == null || dateInfos.isEmpty()) {
            return new Result<>(Result.CODE_SUCCESS);
        }

        // Every server record is matched against the local rows of the first record's user.
        long userId = dateInfos.get(0).getUserId();
        List<SleepInfo> localInfos = AppDao.sleep().queryBuilder().where(SleepInfoDao.Properties.UserId.eq(userId)).list();
        //这是本轮同步过的，剩下为需要上传的
        Set<Long> synced = new HashSet<>();
        for (SleepInfo date : dateInfos) {
            boolean hasExists = false;
            for (SleepInfo local : localInfos) {
                // A server record is matched to a local one by end time alone; the first local row
                // with that end time counts as synced.
                if (local.getEndTime() == date.getEndTime()) {
                    synced.add(local.getId());
                    hasExists = true;
                    break;
                }
            }
            if (!hasExists) {
                // A failure stores nothing for this record, and the loop goes on with the next
                // one.
                try {
                    save(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        for (SleepInfo local : localInfos) {
            if (!synced.contains(local.getId())) {
                //需要上传的数据
                Lig.d("not sync >> ", local.getId());
            }
        }
        // Reports success even when some records failed to save, so the chain goes on to the view.
        return new Result<>(Result.CODE_SUCCESS);
    }

    /**
     * Fetches the charts with a blocking call. On failure it returns without writing, so the
     * record has no local row and is tried again on the next sync.
     */
    private void save(SleepInfo sleepInfo) throws NullPointerException {
        Result<MemberSleepCharts> result = Api.getInstance().getSleepReportChartsNow(sleepInfo);
        if (!result.success()) {
            return;
        }
        SleepInfoDao dao = AppDao.sleep();
        dao.getDatabase().beginTransaction();
        try {
            // The insert must come first: it gives the sleep row its id, which every child row
            // below is tagged with.
            dao.insert(sleepInfo);
            MemberSleepCharts charts = result.getData();

            long sleepId = sleepInfo.getId();
            // A null list throws here; the transaction is then rolled back, so the sleep row is
            // not kept and the record is fetched again on the next sync.
            List<SleepPeriod> periods = charts.getPeriods();
            // Each child list is sorted by its element type's natural order before it is inserted.
            Collections.sort(periods);
            for (SleepPeriod period : periods) {
                period.setSleepId(sleepId);
            }
            AppDao.period().insertInTx(periods);

            List<BodyInfo> bodies = charts.getBodies();
            Collections.sort(bodies);
            for (BodyInfo body : bodies) {
                body.setSleepId(sleepId);
            }
            AppDao.body().insertInTx(bodies);

            List<VoiceInfo> voices = charts.getVoices();
            Collections.sort(voices);
            for (VoiceInfo voice : voices) {
                voice.setSleepId(sleepId);
            }
            AppDao.voice().insertInTx(voices);

            List<RecordInfo> records = charts.getRecords();
            Collections.sort(records);
            for (RecordInfo record : records) {
                record.setSleepId(sleepId);
            }
            AppDao.record().insertInTx(records);
            // Reached only after all four child inserts succeed; any exception skips it, and
            // endTransaction in the finally block then rolls the transaction back.
            dao.getDatabase().setTransactionSuccessful();
        } finally {
            dao.getDatabase().endTransaction();
        }
    }

    @Override
    public Observable<Result<None>> logoff() {
        return Api.getInstance().logoff();
    }

    @Override
    public Result<None> deleteAllUserData(Result<None> result, long userId) {
        // Hands the logoff Result back unchanged, so the view sees the server's outcome.
        Lig.d("deleteAllUserData", result.getCode(), result.getMsg());
        result.success();
        return result;
    }

    @Override
    public Observable<Result<UpgradeInfo>> getAppUpgrade() {
        return Api.getInstance().getAppUpgrade();
    }
}
