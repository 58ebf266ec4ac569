package com.normevex.sleepbutler.ui.device;

import static com.normevex.sleepbutler.Wait.waitFor;
import static com.normevex.sleepbutler.Wait.waitInRealTime;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.ui.breath.BreathCardTest;
import com.normevex.sleepbutler.ui.breath.DeviceOnAir;
import com.normevex.sleepbutler.ui.breath.Respirators;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import device.Respirator;
import server.Devices;

/**
 * Firmware upgrade: the device page finds the vendor's new firmware, the upgrade screen downloads
 * it and hands it to the DFU service, which sends it to the device; the device then reports the
 * new version.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private static final String SERIAL = "A111" + "JUPGRADETEST0" + "20240500005";

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void theNewFirmwareIsDownloadedSentToTheDeviceAndReportedByIt() throws Exception {
        long userId = TestServer.login(app, "13800140041").getId();
        Respirator respirator = new Respirator(SERIAL);
        DeviceOnAir.install(app, respirator);
        Respirators.gpsOn(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        DeviceInfo bound = new DeviceInfo(userId, SERIAL);
        // The MAC of the device on air, so the DFU address checked below points at this
        // respirator.
        bound.setMac(DeviceOnAir.mac(respirator));
        bound.setVersion("1.0.2.003");
        // getData() is the server's copy of the bound device, which is what the device page
        // receives as its "device" extra.
        bound = Api.getInstance().bind(bound).blockingFirst().getData();
        byte[] image = new byte[5000];
        // Seed 7 gives the same 5000 bytes on every run, so a failure reproduces.
        new Random(7).nextBytes(image);
        // Returns the published file's bytes; the downloaded file is compared with these, while
        // the bootloader is compared with the raw image.
        byte[] firmware = Devices.publishFirmware(TestServer.get(), 2, "1.1.0", "respirator_1.1.0.zip", image);

        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class,
                new Intent(app, DeviceActivity.class).putExtra("device", bound)).setup().get();
        waitFor(() -> device.findViewById(R.id.find_new_version).getVisibility() == View.VISIBLE);
        device.findViewById(R.id.version_layout).performClick();
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class,
                shadowOf(device).getNextStartedActivity()).setup().get();

        upgrade.upgrade(null);
        // peek leaves the intent queued, so getNextStartedService below still returns it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);

        Intent dfu = shadowOf(app).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        // The extras are read by the key strings of the Nordic DFU library.
        assertEquals(bound.getMac(), dfu.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS"));
        File file = new File(dfu.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH"));
        assertArrayEquals(firmware, Files.readAllBytes(file.toPath()));

        // At this point the latest dialog must be the progress dialog; the cast fails if another
        // dialog has been shown.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(app.getString(R.string.msg_ota_upgrade_preparing),
                shadowOf(progress).getMessage().toString());

        // The system runs the service: it sends the image in two objects, the device restarts
        // into it, and the screen shows the whole progress and the success.
        Robolectric.buildService(DfuService.class, dfu).create().startCommand(0, 1);
        // Polled in real time until the bootloader holds an image, which is then compared byte for
        // byte with the one published.
        waitInRealTime(() -> respirator.getBootloader().getFirmware() != null);
        assertArrayEquals(image, respirator.getBootloader().getFirmware());
        waitInRealTime(() -> !progress.isShowing());
        // The progress still at 100 after the dialog closes shows the whole transfer was reported.
        assertEquals(100, progress.getProgress());
        // The next dialog is the success confirmation, and its msg view holds the text.
        ConfirmDialog<?> done = (ConfirmDialog<?>) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.msg_ota_upgrade_success),
                ((TextView) done.findViewById(R.id.msg)).getText().toString());

        // The device now reports the new image's version; the breath card reads it and stores it,
        // so the same firmware is no longer offered.
        BreathCardTest.connect(BreathCardTest.openCard(app, bound));
        // get(0) assumes the user's only device is this respirator; the poll ends once the card
        // has stored the new version on the server.
        waitFor(() -> "1.1.0.000".equals(Api.getInstance().getDevices().blockingFirst().getData().get(0).getVersion()));
    }
}
