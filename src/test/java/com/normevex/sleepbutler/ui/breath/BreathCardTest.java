/*
 * Tests the respirator card screen against the test server and a simulated respirator. Each test
 * logs in, binds one or two respirators, may upload a night of therapy and may put a Respirator on
 * the air. It then drives the card through connecting and reads the texts it shows. AppBluetooth
 * is one instance shared by every test, so it is unbound after each test. openCard and connect are
 * public and static so the monitor tests can reach a connected card the same way.
 */
package com.normevex.sleepbutler.ui.breath;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.home.BreathCardFragment;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import device.Respirator;

/**
 * The respirator card: the device found and connected, what it reports, its latest report, and
 * switching between respirators.
 */
@RunWith(RobolectricTestRunner.class)
public class BreathCardTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Unbinding the shared connection keeps one test's device or connection state from
        // carrying into the next.
        AppBluetooth.getInstance().unbind();
    }

    /**
     * Returns 23:00:00.000 of the day before, in local time, as the start of the uploaded night.
     */
    static long lastNight() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The card reads the device from the device extra; this is how a test opens it without going
     * through the home screen.
     */
    public static BreathCardActivity openCard(App app, DeviceInfo device) {
        Intent intent = new Intent(app, BreathCardActivity.class).putExtra("device", device);
        return Robolectric.buildActivity(BreathCardActivity.class, intent).setup().get();
    }

    private static BreathCardFragment cardOnHome(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof BreathCardFragment && child.getView() != null) {
                    return (BreathCardFragment) child;
                }
            }
        }
        return null;
    }

    /**
     * Connects from the card: the user allows the permissions, the card shows the device's state.
     */
    public static void connect(BreathCardActivity card) throws Exception {
        card.findViewById(R.id.start).performClick();
        // The start click asks for permissions first, so they are granted after the click.
        Respirators.allowPermissions(card);
        TextView state = card.findViewById(R.id.monitor_state);
        // The connection is taken as done once the state text reads running_off.
        waitFor(() -> card.getString(R.string.running_off).equals(state.getText().toString()));
    }

    @Test
    public void cardConnectsTheRespiratorAndShowsItsTherapyAndLatestReport() throws Exception {
        TestServer.login(app, "13900139001");
        DeviceInfo device = Respirators.bind(app, "A111JCARDTEST000120240500001");
        // A 1800-second night at 9, which the card later shows as 0.5 h of use at an average of
        // 9.0.
        Respirators.upload(Respirators.night(device.getSerial(), lastNight(), 1800, 9f));
        Respirator respirator = new Respirator(device.getSerial());
        DeviceOnAir.install(app, respirator);
        Respirators.gpsOn(app);

        // From the respirator's card on the home screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> cardOnHome(main) != null);
        cardOnHome(main).requireView().performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BreathCardActivity.class.getName(), intent.getComponent().getClassName());
        BreathCardActivity card = Robolectric.buildActivity(BreathCardActivity.class, intent).setup().get();
        // The report section becomes visible once the uploaded night has been loaded from the
        // server.
        waitFor(() -> card.findViewById(R.id.report_layout).getVisibility() == View.VISIBLE);
        assertEquals("9.0", ((TextView) card.findViewById(R.id.average_pressure)).getText().toString());
        assertEquals("0.5 h", ((TextView) card.findViewById(R.id.use_time)).getText().toString());

        connect(card);
        // The patient starts therapy on the device itself.
        respirator.start();
        TextView state = card.findViewById(R.id.monitor_state);
        TextView pressure = card.findViewById(R.id.pressure);
        // Both the running state and a pressure starting with 8 must show before the flow is
        // checked, so the device's live values have reached the card.
        waitFor(() -> card.getString(R.string.running_on).equals(state.getText().toString())
                && pressure.getText().toString().startsWith("8"));
        assertNotEquals("0", ((TextView) card.findViewById(R.id.flow)).getText().toString());

        // The firmware version the device reported is kept on the server.
        waitFor(() -> "1.0.2.003".equals(Api.getInstance().getDevices().blockingFirst().getData().get(0).getVersion()));
        // Stops the simulated device.
        respirator.stop();
    }

    @Test
    public void noRespiratorNearbyFailsToConnect() throws Exception {
        TestServer.login(app, "13900139002");
        DeviceInfo device = Respirators.bind(app, "A111JCARDTEST000220240500002");
        // Bluetooth is on but no respirator was installed, so nothing answers the connection
        // attempt.
        DeviceOnAir.bluetoothOn(app);
        Respirators.gpsOn(app);

        BreathCardActivity card = openCard(app, device);
        card.findViewById(R.id.start).performClick();
        Respirators.allowPermissions(card);
        // Waits on the shared connection status rather than the screen, then checks that the
        // failure reached the user as a toast and a state text.
        waitFor(() -> AppBluetooth.getInstance().getStatus() == AppBluetooth.CONNECTION_CONNECT_FAIL);
        assertEquals(card.getString(R.string.connection_connect_fail), lastToast());
        assertEquals(card.getString(R.string.device_not_connected),
                ((TextView) card.findViewById(R.id.monitor_state)).getText().toString());
    }

    @Test
    public void silentRespiratorLeavesItsStateUnknown() throws Exception {
        TestServer.login(app, "13900139004");
        DeviceInfo device = Respirators.bind(app, "A111JCARDTEST000520240500005");
        Respirator respirator = new Respirator(device.getSerial());
        respirator.setAnswering(false);
        DeviceOnAir.install(app, respirator);
        Respirators.gpsOn(app);

        BreathCardActivity card = openCard(app, device);
        card.findViewById(R.id.start).performClick();
        Respirators.allowPermissions(card);
        waitFor(() -> AppBluetooth.getInstance().isConnected(device));
        // Two seconds give any reply time to arrive. The state stays at running_getting and the
        // pressure stays 0.
        idle(2000);
        assertEquals(card.getString(R.string.running_getting),
                ((TextView) card.findViewById(R.id.monitor_state)).getText().toString());
        assertEquals("0", ((TextView) card.findViewById(R.id.pressure)).getText().toString());
    }

    @Test
    public void deviceListSwitchesToTheOtherRespirator() throws Exception {
        TestServer.login(app, "13900139003");
        DeviceInfo first = Respirators.bind(app, "A111JCARDTEST000320240500003");
        DeviceInfo second = Respirators.bind(app, "A101ACARDTEST000420240500004");
        // Only the first respirator gets a night (600 seconds at 8), so the second has no report.
        Respirators.upload(Respirators.night(first.getSerial(), lastNight(), 600, 8f));

        BreathCardActivity card = openCard(app, first);
        waitFor(() -> card.findViewById(R.id.report_layout).getVisibility() == View.VISIBLE);
        View change = card.findViewById(R.id.change_device);
        // The change-device button appears only after the card knows of the other bound
        // respirator.
        waitFor(() -> change.getVisibility() == View.VISIBLE);
        change.performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        // Position 1 in the popup's list is the second respirator.
        Respirators.clickItem(pop.getContentView().findViewById(R.id.list), 1);

        assertEquals(AppUtils.getBluetoothName(second.getSerial()),
                ((TextView) card.findViewById(R.id.device_serial)).getText().toString());
        // The other respirator has no therapy on the server yet.
        waitFor(() -> card.findViewById(R.id.no_report_reminds).getVisibility() == View.VISIBLE);
    }
}
