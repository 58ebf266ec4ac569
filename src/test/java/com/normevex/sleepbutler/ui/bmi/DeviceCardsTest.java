/*
 * Checks that a home card for a bound device shows data and opens the right screen. The home
 * helper logs in a new user and binds one device on the test server with a MAC and firmware
 * version. It then sets the user's saved home cards to the single card id given and builds the
 * home screen, whose first sync stores the device locally. The device the server returns is kept
 * in a field, so a test can compare the detail screen with what was bound.
 */
package com.normevex.sleepbutler.ui.bmi;

import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.ui.breath.BreathCardActivity;
import com.normevex.sleepbutler.ui.breath.BreathReportActivity;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.ui.sleep.SleepTapeCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The sleep tape and high-flow cards on the home screen, for a bound device of that type.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceCardsTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Set by each call of home to the server's copy of the bound device, which carries the bind
     * time. It is null before that.
     */
    private DeviceInfo bound;

    /**
     * Logs in, binds one device on the server (over Bluetooth, so with its version) and shows only
     * the given home card; the home screen's first sync brings the device into the local table.
     */
    private MainActivity home(String phone, String serial, int card) throws Exception {
        long userId = TestServer.login(app, phone).getId();
        DeviceInfo device = new DeviceInfo(userId, serial);
        device.setMac("AA:BB:CC:DD:EE:01");
        device.setVersion("1.0.3");
        // The server's reply, not the local object, is kept, because only it carries the bind
        // time.
        bound = Api.getInstance().bind(device).blockingFirst().getData();
        // The home cards are the user's saved list (binding a tape adds no tape card of its own).
        app.getUserConfig().setCards(String.valueOf(card));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean shown(View card, int id) {
        // The card's layout must contain the id, or findViewById returns null and this throws.
        return card.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void sleepTapeCardOpensTheTapeScreen() throws Exception {
        String serial = "A401SLEEPTAPE000120240501001";
        MainActivity main = home("13800138110", serial, 4);
        waitFor(() -> main.findViewById(R.id.card_sleep_tape) != null);
        View card = main.findViewById(R.id.card_sleep_tape);
        // The card shows its date once the device's data has loaded. From then on the empty-state
        // view is hidden.
        waitFor(() -> shown(card, R.id.date));
        assertEquals(View.GONE, card.findViewById(R.id.no_data).getVisibility());

        card.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        SleepTapeCardActivity screen = Robolectric.buildActivity(SleepTapeCardActivity.class, intent).setup().get();
        assertEquals("1.0.3", ((TextView) screen.findViewById(R.id.version)).getText().toString());
        // The screen shows only the first ten characters of the bind time the server returned.
        assertEquals(bound.getBindTime().substring(0, 10), ((TextView) screen.findViewById(R.id.bind_time)).getText().toString());
        screen.findViewById(R.id.report).performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(BreathReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the tape's serial as its extra, not the device object.
        assertEquals(serial, report.getStringExtra("serial"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void highFlowCardOpensTheDeviceCard() throws Exception {
        String serial = "A301HIGHFLOW0001202405010001";
        MainActivity main = home("13800138111", serial, 6);
        waitFor(() -> main.findViewById(R.id.card_high_flow) != null);
        View card = main.findViewById(R.id.card_high_flow);
        // The value view appears once the card has data. Neither the empty-state view nor the
        // coming-soon view may be showing then.
        waitFor(() -> shown(card, R.id.value));
        assertEquals(View.GONE, card.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.coming_soon).getVisibility());

        card.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BreathCardActivity.class.getName(), intent.getComponent().getClassName());
        // The device card gets the tapped device and the list of bound devices, which here holds
        // the single bound device.
        assertEquals(serial, ((DeviceInfo) intent.getSerializableExtra("device")).getSerial());
        assertEquals(1, ((ArrayList<DeviceInfo>) intent.getSerializableExtra("devices")).size());
    }
}
