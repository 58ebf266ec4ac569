/*
 * Binds an oxygen concentrator serial, puts the device object on Robolectric's Bluetooth through
 * DeviceOnAir, and turns location on. It opens the concentrator's card, then its control screen,
 * grants the permissions the screen asks for and waits for the connection. It then starts the
 * device, sets flow, a timer and, after stopping, a disinfection, checking each on screen and on
 * the device object. Last, the report opens and shows its no-report notice, as no nights were
 * uploaded for this serial.
 */
package com.normevex.sleepbutler.ui.breath;

import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.device.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.OxygenConcentrator;

/**
 * The oxygen concentrator: its card, the control screen connected to the device, its report.
 */
@RunWith(RobolectricTestRunner.class)
public class OxygenTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // AppBluetooth is a shared instance, so the connection is dropped to keep it from carrying
        // into the next test.
        AppBluetooth.getInstance().unbind();
    }

    @Test
    public void concentratorIsSwitchedAndSetFromItsScreen() throws Exception {
        TestServer.login(app, "13900139041");
        DeviceInfo device = Respirators.bind(app, "A201AOXYGENTEST0120240500041");
        OxygenConcentrator concentrator = new OxygenConcentrator(device.getSerial());
        DeviceOnAir.install(app, concentrator);
        // BLE scanning on Android depends on location services being on.
        Respirators.gpsOn(app);

        Intent intent = new Intent(app, OxygenCardActivity.class).putExtra("device", device);
        OxygenCardActivity card = Robolectric.buildActivity(OxygenCardActivity.class, intent).setup().get();
        card.findViewById(R.id.monitor).performClick();
        Intent monitor = shadowOf(card).getNextStartedActivity();
        assertEquals(OxygeneratorActivity.class.getName(), monitor.getComponent().getClassName());
        OxygeneratorActivity screen = Robolectric.buildActivity(OxygeneratorActivity.class, monitor).setup().get();
        // The screen's permission requests are granted before the connection is awaited.
        Respirators.allowPermissions(screen);
        waitFor(() -> AppBluetooth.getInstance().isConnected(device));

        // On: the concentrator reports its oxygen.
        TextView run = screen.findViewById(R.id.run);
        assertEquals(screen.getString(R.string.oxygen_start), run.getText().toString());
        run.performClick();
        TextView concentration = screen.findViewById(R.id.concentration);
        // Both must hold: the button label flips to stop, and the concentration the device reports
        // arrives as "93".
        waitFor(() -> screen.getString(R.string.oxygen_stop).equals(run.getText().toString())
                && "93".equals(concentration.getText().toString()));

        // Flow 2.5 L/min.
        screen.findViewById(R.id.flow_level_layout).performClick();
        // Row 2 of the flow picker is 2.5 L/min, as the screen and the device both confirm.
        Respirators.pick(2);
        TextView flow = screen.findViewById(R.id.flow);
        waitFor(() -> "2.5".equals(flow.getText().toString()));
        assertEquals(2.5f, concentrator.getFlow(), 0.01f);

        // Timer one hour and a half.
        screen.findViewById(R.id.run_timing_layout).performClick();
        // Row 7 of the timer picker gives 90 minutes, shown as "01:30".
        Respirators.pick(7);
        waitFor(() -> concentrator.getTimer() == 90);
        assertEquals("01:30", ((TextView) screen.findViewById(R.id.run_timing)).getText().toString());

        // Off, then a disinfection of 5 minutes.
        run.performClick();
        waitFor(() -> screen.getString(R.string.oxygen_start).equals(run.getText().toString()));
        screen.findViewById(R.id.disinfect_setting).performClick();
        // Row 1 of the disinfection picker gives 5 minutes, shown as "00:05".
        Respirators.pick(1);
        TextView state = screen.findViewById(R.id.disinfect_state_txt);
        waitFor(() -> screen.getString(R.string.disinfect_running).equals(state.getText().toString()));
        assertEquals(5, concentrator.getDisinfect());
        assertEquals("00:05", ((TextView) screen.findViewById(R.id.disinfect_time)).getText().toString());

        // Its report opens.
        card.findViewById(R.id.report).performClick();
        // The report intent comes from the card, not from the control screen.
        Intent report = shadowOf(card).getNextStartedActivity();
        BreathReportActivity reports = Robolectric.buildActivity(BreathReportActivity.class, report).setup().get();
        // No night was uploaded for this serial, so the report screen shows the no-report notice.
        waitFor(() -> reports.findViewById(R.id.no_report_reminds).getVisibility() == View.VISIBLE);
    }
}
