package com.normevex.sleepbutler.ui.home;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.db.SleepInfoDao;
import com.normevex.sleepbutler.db.SleepPeriodDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.home.BannerAdapter;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepModel;
import com.normevex.sleepbutler.model.sleep.SleepPeriod;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The data sync when the main screen loads: the devices and nights that the server holds for the
 * user come into the local tables and onto the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private static final long MINUTE = 60_000L;

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /**
     * A night of eight hours kept in the local tables as a recorded night is: awake, light, deep,
     * light sleep. Returns the stored night.
     */
    static SleepInfo night(long userId, int score) {
        long end = System.currentTimeMillis() / MINUTE * MINUTE - 60 * MINUTE;
        long start = end - 480 * MINUTE;
        SleepInfo info = new SleepInfo();
        info.setUserId((int) userId);
        info.setStartTime(start);
        info.setEndTime(end);
        info.setDuration(end - start);
        info.setScore(score);
        AppDao.sleep().insert(info);
        int[][] periods = {{SleepPeriod.WAKE, 30}, {SleepPeriod.LIGHT_SLEEP, 150}, {SleepPeriod.DEEP_SLEEP, 120},
                {SleepPeriod.LIGHT_SLEEP, 180}};
        long time = start;
        for (int[] period : periods) {
            AppDao.period().insert(new SleepPeriod(null, info.getId(), period[0], time, (int) (period[1] * MINUTE)));
            time += period[1] * MINUTE;
        }
        return info;
    }

    private List<DeviceInfo> localDevices(long userId) {
        return AppDao.device().queryBuilder().where(DeviceInfoDao.Properties.UserId.eq(userId)).list();
    }

    @Test
    public void aDeviceAndANightTheServerHoldsComeToThisPhoneAndHome() throws Exception {
        long id = TestServer.login(app, "13800135011").getId();
        // Sent from another phone of the user: a respirator bound and a night uploaded.
        String serial = "A101PCNFLN1CNCNCN11122493011";
        Api.getInstance().bind(new DeviceInfo(id, serial)).blockingFirst();
        SleepInfo night = night(id, 85);
        Api.getInstance().uploadSleepData(new SleepModel().sleepToJson(night).getData().getParam2()).blockingFirst();
        AppDao.period().deleteAll();
        AppDao.sleep().deleteAll();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for this sync's own outcome: a sync of an earlier test still finishing may be
        // reported to every screen, and so set the update time first.
        waitFor(() -> new AppConfig(app).getUpdateTime() != -1
                && AppDao.period().count() == 4 && localDevices(id).size() == 1);

        List<DeviceInfo> devices = localDevices(id);
        assertEquals(1, devices.size());
        assertEquals(serial, devices.get(0).getSerial());
        assertEquals(1, devices.get(0).getType());
        List<SleepInfo> nights = AppDao.sleep().queryBuilder().where(SleepInfoDao.Properties.UserId.eq(id)).list();
        assertEquals(1, nights.size());
        assertEquals(night.getEndTime(), nights.get(0).getEndTime());
        assertEquals(4, AppDao.period().queryBuilder()
                .where(SleepPeriodDao.Properties.SleepId.eq(nights.get(0).getId())).count());

        // Home: banners for the night and the respirator (the night's shows its score); the
        // respirator's card.
        HomeFragment home = HomeTest.home(main);
        ViewPager2 pager = home.requireView().findViewById(R.id.banner_pager);
        BannerAdapter banners = (BannerAdapter) pager.getAdapter();
        waitFor(() -> banners.getItemCount() == 2);
        assertTrue(banners.getFragments().get(0) instanceof SleepBannerFragment);
        assertTrue(banners.getFragments().get(1) instanceof BreathBannerFragment);
        pager.setCurrentItem(0);
        waitFor(() -> banners.getFragments().get(0).getView() != null && "85".equals(
                ((TextView) banners.getFragments().get(0).requireView().findViewById(R.id.score)).getText().toString()));
        TextView breathCard = main.findViewById(R.id.card_breath).findViewById(R.id.no_data);
        waitFor(() -> app.getString(R.string.no_breath_data).equals(breathCard.getText().toString()));
    }

    @Test
    public void theSyncRunsAgainOnlyAWeekAfterTheLastOne() throws Exception {
        long id = TestServer.login(app, "13800135012").getId();
        String serial = "A101PCNFLN1CNCNCN11122493012";
        Api.getInstance().bind(new DeviceInfo(id, serial)).blockingFirst();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> new AppConfig(app).getUpdateTime() != -1 && localDevices(id).size() == 1);

        // Unbound from another phone: a start within the week leaves this phone's table alone.
        Api.getInstance().unbind(id, serial).blockingFirst();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        assertEquals(1, localDevices(id).size());

        // Eight days on, the start syncs and the device goes.
        new AppConfig(app).editor().setUpdateTime(System.currentTimeMillis() - 8 * 24 * 3600_000L).apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> localDevices(id).isEmpty());
    }
}
