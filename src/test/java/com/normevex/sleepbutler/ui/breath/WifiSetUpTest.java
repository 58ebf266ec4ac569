/*
 * Drives the respirator card's Wi-Fi set-up end to end under Robolectric. A user is signed in, a
 * respirator is bound and put on air, and the WifiManager shadow reports a connection to
 * "HomeNet". The test opens the card, connects, follows the Wi-Fi button into WifiActivity, waits
 * for the network name, enters a password and taps next. It then checks that the respirator
 * received the SSID, that the screen shows the completion text and success tip, and that a second
 * tap finishes the screen with RESULT_OK. The app's Bluetooth binding is released after each test.
 */
package com.normevex.sleepbutler.ui.breath;

import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.ui.wifi.WifiActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import device.Respirator;

/**
 * Wi-Fi set-up from the respirator card: the phone's network and a password go to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSetUpTest {

    /**
     * The application Robolectric created for this test; the helpers take it to sign in, bind the
     * device and put it on air.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Releases the Bluetooth singleton's binding, which the card's connect step sets up and
        // which would otherwise outlive the test.
        AppBluetooth.getInstance().unbind();
    }

    @Test
    public void wifiSetUpSendsTheNetworkToTheRespirator() throws Exception {
        TestServer.login(app, "13900139021");
        DeviceInfo device = Respirators.bind(app, "A111JWIFITEST000120240500021");
        Respirator respirator = new Respirator(device.getSerial());
        DeviceOnAir.install(app, respirator);
        Respirators.gpsOn(app);
        // The connection info is set on the WifiManager shadow before the Wi-Fi screen opens, so
        // the name the screen shows, and the wait below expects, is "HomeNet".
        WifiInfo network = ShadowWifiInfo.newInstance();
        shadowOf(network).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(network);

        BreathCardActivity card = BreathCardTest.openCard(app, device);
        BreathCardTest.connect(card);
        card.findViewById(R.id.wifi_setting).performClick();
        // The click only records the intent in the card's shadow; WifiActivity is built by hand
        // from that intent.
        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(WifiActivity.class.getName(), intent.getComponent().getClassName());
        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class, intent).setup().get();
        Respirators.allowPermissions(wifi);
        // Polled because the name is filled in after setup; the null check covers a layout that
        // has no name field yet.
        waitFor(() -> wifi.findViewById(R.id.wifi_name) != null
                && "HomeNet".equals(((TextView) wifi.findViewById(R.id.wifi_name)).getText().toString()));

        ((TextView) wifi.findViewById(R.id.password)).setText("home-secret-1");
        TextView next = wifi.findViewById(R.id.next);
        next.performClick();
        // The SSID arriving on the respirator object shows the network reached the device; only
        // after that does the button text turn to the completion string.
        waitFor(() -> "HomeNet".equals(respirator.getSsid()));
        waitFor(() -> wifi.getString(R.string.step_complete).equals(next.getText().toString()));
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.success_tip).getVisibility());

        // The same button, now showing completion, is tapped again to close the screen.
        next.performClick();
        assertTrue(wifi.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wifi).getResultCode());
    }
}
