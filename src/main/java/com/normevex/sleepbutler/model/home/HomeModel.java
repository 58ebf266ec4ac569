/*
 * Supplies home-screen data for one user: family members from the remote Api, the card order from
 * the user's config, and a LatestUse summary built from local sleep records, device-use records
 * and bound devices.
 */
package com.normevex.sleepbutler.model.home;

import android.text.TextUtils;

import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.db.DeviceUseDao;
import com.normevex.sleepbutler.db.SleepInfoDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.user.DeviceUse;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.tool.Lig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<Result<List<FamilyMember>>> getFamilyMembers(long userId) {

        return Api.getInstance().getFamilyMembers(userId);
    }

    @Override
    public List<Integer> getCards(IUserConfig config, long userId) {
        String cards = config.getCards();
        // A null or empty config string falls back to the default card list.
        if (TextUtils.isEmpty(cards)) return HomeCard.defaultCards();

        List<Integer> list = new ArrayList<>();
        // Splits the saved text, so "1,0,5" gives [1, 0, 5]. A token that is not an integer makes
        // parseInt throw NumberFormatException.
        String[] split = cards.split(",");
        for (String s : split) {
            list.add(Integer.parseInt(s));
        }
        return list;
    }

    @Override
    public Result<LatestUse> getLatestUse(long userId) {
        Lig.d("getLatestUse");
        LatestUse use = new LatestUse();
        // Only whether any sleep record exists matters here, so at most one row is fetched: the
        // one with the latest end time.
        List<SleepInfo> sleeps = AppDao.sleep().queryBuilder()
                .where(SleepInfoDao.Properties.UserId.eq(userId))
                .orderDesc(SleepInfoDao.Properties.EndTime)
                .limit(1).list();
        Lig.d("sleeps", sleeps.size());
        if (!sleeps.isEmpty()) {
            use.setSleep(true);
        }

        //所有设备使用记录
        List<DeviceUse> uses = AppDao.use().queryBuilder().where(DeviceUseDao.Properties.UserId.eq(userId)).list();
        Lig.d("uses", uses.size());
        // Types 1 and 2 share the breath slot, 3 is oxygen and 4 is high flow. Any other type is
        // ignored, and a later record for the same slot overwrites an earlier one.
        for (DeviceUse u : uses) {
            switch (u.getType()) {
                case 1:
                case 2:
                    use.setBreathSerial(u.getSerial());
                    break;
                case 4:
                    use.setHighFlowSerial(u.getSerial());
                    break;
                case 3:
                    use.setOxygenFlowSerial(u.getSerial());
                    break;
            }
        }

        //所有绑定的设备，仅补充尚无使用记录的类型
        List<DeviceInfo> devices = AppDao.device().queryBuilder().where(DeviceInfoDao.Properties.UserId.eq(userId)).list();
        Lig.d("devices", devices.size());
        // Bound devices only fill slots that are still null after the use records, so usage takes
        // priority. With a type 2 use of serial A and bound devices of type 2 (serial B) and type
        // 3 (serial C), breath stays A and oxygen becomes C.
        for (DeviceInfo d : devices) {
            switch (d.getType()) {
                case 1:
                case 2:
                    if (use.getBreathSerial() == null) {
                        use.setBreathSerial(d.getSerial());
                    }
                    break;
                case 3:
                    if (use.getOxygenFlowSerial() == null) {
                        use.setOxygenFlowSerial(d.getSerial());
                    }
                    break;
                case 4:
                    if (use.getHighFlowSerial() == null) {
                        use.setHighFlowSerial(d.getSerial());
                    }
                    break;
            }
        }
        // Always reports success; slots with no matching record stay null, so the LatestUse flags
        // for them read false.
        return Result.success(use);
    }
}
