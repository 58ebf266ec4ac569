/*
 * Tests the respirator monitor screen against the state of a simulated Respirator. The screen is
 * reached by connecting a card to the device and pressing start again. openMonitor keeps the
 * respirator and the activity controller in fields, so tearDown can end the activity, unbind the
 * shared Bluetooth connection and stop the device, in that order, even when a test failed part
 * way. Each test begins only after the mode text reads CPAP, which shows the device's state has
 * reached the screen.
 */
package com.normevex.sleepbutler.ui.breath;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.breath.BreathParamAdapter;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.param.ParamItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import device.Respirator;

/**
 * Live therapy control: start, hold to stop, the landscape charts, and the settings dialogs that
 * change the device.
 */
@RunWith(RobolectricTestRunner.class)
public class BreathMonitorTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private Respirator respirator;
    private ActivityController<BreathMonitorActivity> controller;

    @After
    public void tearDown() {
        // The controller is null if openMonitor failed before building the screen, so the
        // lifecycle is ended only when there is one.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppBluetooth.getInstance().unbind();
        if (respirator != null) {
            respirator.stop();
        }
    }

    /**
     * From the card of a connected respirator to its monitor screen.
     */
    private BreathMonitorActivity openMonitor(String phone, String serial) throws Exception {
        TestServer.login(app, phone);
        DeviceInfo device = Respirators.bind(app, serial);
        respirator = new Respirator(serial);
        DeviceOnAir.install(app, respirator);
        Respirators.gpsOn(app);
        BreathCardActivity card = BreathCardTest.openCard(app, device);
        BreathCardTest.connect(card);
        // On a card that is already connected, a second press of start opens the monitor instead
        // of connecting again.
        card.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(BreathMonitorActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(BreathMonitorActivity.class, intent).setup();
        BreathMonitorActivity monitor = controller.get();
        TextView mode = monitor.findViewById(R.id.mode);
        waitFor(() -> "CPAP".equals(mode.getText().toString()));
        return monitor;
    }

    @Test
    public void monitorStartsTherapyAndAHoldStopsIt() throws Exception {
        BreathMonitorActivity monitor = openMonitor("13900139011", "A111JMONITOR0001202405000011");
        Button run = monitor.findViewById(R.id.run);
        run.performClick();
        TextView pressure = monitor.findViewById(R.id.pressure);
        // Both the button's stop label and a pressure starting with 8 must show, so the device is
        // really treating before its status is checked.
        waitFor(() -> monitor.getString(R.string.stop_treating).equals(run.getText().toString())
                && pressure.getText().toString().startsWith("8"));
        assertEquals(Respirator.TREATING, respirator.getStatus());

        // A tap while treating only tells how to stop.
        run.performClick();
        assertEquals(monitor.getString(R.string.long_press_to_stop), lastToast());
        assertEquals(Respirator.TREATING, respirator.getStatus());

        // Held for a second and let go: therapy goes on.
        run.performLongClick();
        // After the long press, one second passes and then the finger is lifted before the
        // count-down ends. The next two seconds of idling show that nothing stops later.
        idle(1000);
        long now = SystemClock.uptimeMillis();
        run.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(2000);
        assertEquals(Respirator.TREATING, respirator.getStatus());

        // Held through the count-down: therapy stops.
        run.performLongClick();
        waitFor(() -> monitor.getString(R.string.start_treating).equals(run.getText().toString()));
        assertEquals(Respirator.STANDBY, respirator.getStatus());
        assertEquals(monitor.getString(R.string.treat_not_start), ((TextView) monitor.findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void turningToLandscapeShowsTheLargeCharts() throws Exception {
        BreathMonitorActivity monitor = openMonitor("13900139014", "A111JMONITOR0004202405000014");
        // The portrait layout has no chart layout.
        assertNull(monitor.findViewById(R.id.chart_layout));
        monitor.findViewById(R.id.change_orientation).performClick();
        // The click only asks for landscape; the turn itself is simulated below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, monitor.getRequestedOrientation());

        // The phone turns: the screen is made again from its landscape layout, in the same mode.
        RuntimeEnvironment.setQualifiers("+land");
        // The configuration change recreates the activity, so controller.get() now returns a new
        // instance.
        controller.configurationChange(app.getResources().getConfiguration());
        BreathMonitorActivity landscape = controller.get();
        assertNotNull(landscape.findViewById(R.id.chart_layout));
        TextView mode = landscape.findViewById(R.id.mode);
        waitFor(() -> "CPAP".equals(mode.getText().toString()));
    }

    @Test
    public void paramSettingsGoToTheDeviceWithinTheModeLimits() throws Exception {
        BreathMonitorActivity monitor = openMonitor("13900139012", "A111JMONITOR0002202405000012");
        monitor.findViewById(R.id.param_setting).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof ParamSettingDialog);
        TextView mode = settings.findViewById(R.id.mode);
        TextView send = settings.findViewById(R.id.send);
        assertEquals("CPAP", mode.getText().toString());
        // The device's settings arrive.
        idle(1000);

        // The mode dialog: S/T.
        settings.findViewById(R.id.mode_layout).performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        assertTrue(modes instanceof RespiratorModeDialog);
        // Position 2 in the mode list is S/T.
        Respirators.clickItem(modes.findViewById(R.id.list), 2);
        assertEquals("S/T", mode.getText().toString());

        // EPAP 12 asked while IPAP is 10: the mode keeps EPAP at least 2 below IPAP, so 8 is sent.
        RecyclerView params = settings.findViewById(R.id.list);
        // Row 1 of the parameter list opens a picker, Respirators.pick chooses from it, and the
        // idle lets the choice reach the dialog before sending.
        Respirators.clickItem(params, 1);
        Respirators.pick(50);
        idle(500);
        send.performClick();
        waitFor(() -> monitor.getString(R.string.set_param_success).equals(lastToast()));
        // The device receives S/T as mode 5.
        assertEquals(5, respirator.getMode());
        assertEquals(10f, respirator.getParam(ParamItem.ID_INSPIRATORY_PRESSURE), 0.01f);
        assertEquals(8f, respirator.getParam(ParamItem.ID_EXPIRATORY_PRESSURE), 0.01f);
    }

    @Test
    public void comfortSettingsGoToTheDeviceExceptTheLockedOnesDuringTherapy() throws Exception {
        BreathMonitorActivity monitor = openMonitor("13900139013", "A111JMONITOR0003202405000013");
        Button run = monitor.findViewById(R.id.run);
        run.performClick();
        waitFor(() -> monitor.getString(R.string.stop_treating).equals(run.getText().toString()));
        monitor.findViewById(R.id.comfortable).performClick();
        RecyclerView shown = monitor.findViewById(R.id.comfortable_list);
        // The comfort list is ready once it holds its eight parameters loaded from the device.
        waitFor(() -> ((BreathParamAdapter) shown.getAdapter()).getParams().size() == 8);
        monitor.findViewById(R.id.param_setting).performClick();
        Dialog comfort = ShadowDialog.getLatestDialog();
        assertTrue(comfort instanceof ComfortableSettingDialog);
        idle(1000);

        // The delay can't change during therapy: no picker opens.
        Respirators.clickItem(comfort.findViewById(R.id.list), ParamItem.ID_DELAY_TIME);
        // The latest dialog is still the comfort dialog, so no picker was opened.
        assertTrue(ShadowDialog.getLatestDialog() == comfort);

        // Humidity level 3 to 5.
        Respirators.clickItem(comfort.findViewById(R.id.list), 0);
        // Position 0 is the humidity row; picking 5 there is what the device is expected to hold
        // after sending.
        Respirators.pick(5);
        comfort.findViewById(R.id.send).performClick();
        waitFor(() -> monitor.getString(R.string.set_param_success).equals(lastToast()));
        assertEquals(5, respirator.getComfort(ParamItem.ID_HUMIDITY_TAP_POSITION));
    }
}
