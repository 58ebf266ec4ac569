/*
 * Binds a respirator over Bluetooth the way a user would and checks what was stored.
 * bindByBluetooth puts the device on air, grants location and Bluetooth permissions, opens
 * DeviceAddActivity's Bluetooth entry, waits for the scan list to hold exactly one device, lays
 * the list out and clicks that row, then waits for the bind screen to finish. The test then reads
 * the stored row by serial and checks its owner, type, MAC and version, along with the "code" the
 * bind screen returned.
 */
package com.normevex.sleepbutler.ui.device;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static com.normevex.sleepbutler.Wait.waitInRealTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.ui.breath.DeviceOnAir;
import com.normevex.sleepbutler.ui.breath.Respirators;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.Peripheral;
import device.Respirator;

/**
 * Binding over Bluetooth: the scan lists the stand-in respirator, a tap reads its serial and
 * firmware version and binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothBindTest {
    /**
     * The serial the respirator on air reports; the stored row is looked up by it after binding.
     */
    private static final String SERIAL = "A111" + "ABCDEFGHJK123" + "22040100006";

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void theScannedDeviceIsConnectedAndBound() throws Exception {
        // The signed-in user's id, which the stored row's owner must match.
        long userId = TestServer.login(app, "13800140051").getId();
        BluetoothBindActivity bind = bindByBluetooth(app, new Respirator(SERIAL));

        // unique() gives the single matching row and throws if more than one matches, so a
        // duplicate bind fails here as well.
        DeviceInfo device = AppDao.device().queryBuilder()
                .where(DeviceInfoDao.Properties.Serial.eq(SERIAL)).unique();
        assertEquals(userId, device.getUserId());
        assertEquals(2, device.getType());
        assertNotNull(device.getMac());
        assertNotNull(device.getVersion());
        // The default 0 is returned when the "code" extra is missing, so a result without it
        // fails.
        assertEquals(200, shadowOf(bind).getResultIntent().getIntExtra("code", 0));
    }

    /**
     * The device is switched on near the phone and bound from the device-add screen's Bluetooth
     * entry, as the user does; returns the bind screen once it has finished.
     */
    public static BluetoothBindActivity bindByBluetooth(Application app, Peripheral device) throws Exception {
        DeviceOnAir.install(app, device);
        Respirators.gpsOn(app);
        // All four permissions are granted before any screen opens, so the scan and connection do
        // not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);

        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        // The Bluetooth entry's handler is called directly with a null view; the intent it starts
        // is then used to build BluetoothBindActivity.
        add.bluetooth(null);
        BluetoothBindActivity bind = Robolectric.buildActivity(BluetoothBindActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView list = bind.findViewById(R.id.list);
        // Polls until the scan lists the one device put on air; a second nearby device would keep
        // this from ever passing.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its rows only when laid out, so the list is measured at exactly
        // 1080 wide and at most 1920 high, then laid out at its measured height; without this
        // getChildAt(0) has no row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).performClick();
        // Waits in real time until the bind screen finishes after reading the device, then idles
        // 200 so work posted as it finished has run before the caller checks stored state.
        waitInRealTime(bind::isFinishing);
        idle(200);
        return bind;
    }
}
