/*
 * Follows a device through the my-devices screens against the test server. A device is bound
 * through the API and newer firmware published; Home's first start syncs it into the local table,
 * the third tab's devices entry opens MyDevicesActivity, and its single row opens DeviceActivity.
 * That page shows a new version and passes the version and URL on to the upgrade screen. Unbinding
 * from the page's menu and confirm dialog then removes the device from the local table and the
 * server, and the still-open list shows its empty view.
 */
package com.normevex.sleepbutler.ui.device;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Devices;

/**
 * My devices: the list synced from the server, a device's page, its firmware check and unbinding.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDevicesTest {
    /**
     * The bound device's serial, the key for the local and server lookups.
     */
    private static final String TAPE = "A401" + "ABCDEFGHJK123" + "22040100004";

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void aDeviceIsListedShownCheckedForFirmwareAndUnbound() throws Exception {
        long userId = TestServer.login(app, "13800140021").getId();
        DeviceInfo bound = new DeviceInfo(userId, TAPE);
        bound.setMac("C0:11:22:33:44:55");
        bound.setVersion("1.0.0");
        // Bound straight through the API so the server has the device before Home starts;
        // blockingFirst waits for the response.
        Api.getInstance().bind(bound).blockingFirst();
        // The published 1.0.2 is newer than the bound 1.0.0, which is what makes the device page
        // show the new-version marker below.
        Devices.publishFirmware(TestServer.get(), 10, "1.0.2", "tape_1.0.2.zip", new byte[]{1, 2, 3});

        // The first start of Home fetches the user's devices.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls the local table until the sync has stored exactly one row for this serial.
        waitFor(() -> AppDao.device().queryBuilder().where(DeviceInfoDao.Properties.Serial.eq(TAPE)).count() == 1);
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
        // Gives the tab switch time to show its page before the devices entry on it is clicked.
        idle(300);
        main.findViewById(R.id.devices).performClick();
        MyDevicesActivity list = Robolectric.buildActivity(MyDevicesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView devices = list.findViewById(R.id.list);
        waitFor(() -> devices.getAdapter().getItemCount() == 1);
        // measure(0, 0) passes two UNSPECIFIED specs; the explicit layout to 1080 by 1920 then
        // makes the RecyclerView create the row that getChildAt(0) clicks.
        devices.measure(0, 0);
        devices.layout(0, 0, 1080, 1920);
        devices.getChildAt(0).performClick();

        Intent detail = shadowOf(list).getNextStartedActivity();
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class, detail).setup().get();
        // The marker appears only after the page has compared the device's version with the
        // firmware on the server.
        waitFor(() -> device.findViewById(R.id.find_new_version).getVisibility() == View.VISIBLE);
        device.findViewById(R.id.version_layout).performClick();
        Intent upgrade = shadowOf(device).getNextStartedActivity();
        // The upgrade intent carries the published version and a URL ending with the uploaded
        // file's name.
        assertEquals("1.0.2", upgrade.getStringExtra("version"));
        assertTrue(upgrade.getStringExtra("url").endsWith("tape_1.0.2.zip"));

        device.findViewById(R.id.menu).performClick();
        // The right button of the dialog the menu opened confirms the unbinding.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor(device::isFinishing);
        idle(200);

        // 0 is the default when the "request" extra is missing, so a result without it fails.
        assertEquals(71, shadowOf(device).getResultIntent().getIntExtra("request", 0));
        assertEquals(0, AppDao.device().queryBuilder().where(DeviceInfoDao.Properties.Serial.eq(TAPE)).count());
        // The server's device list for the signed-in user must be empty too, not just the local
        // table.
        assertTrue(Api.getInstance().getDevices().blockingFirst().getData().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_devices).getVisibility());
    }
}
