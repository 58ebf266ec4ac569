package com.normevex.sleepbutler.ui.device;

import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.device.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.Devices;

/**
 * Firmware upgrade: the device page finds the vendor's new firmware, the upgrade screen downloads
 * it and hands it to the DFU service for the device.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private static final String TAPE = "A401" + "ABCDEFGHJK123" + "22040100005";
    private static final String MAC = "C0:11:22:33:44:66";

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void theNewFirmwareIsDownloadedAndSentToTheDevice() throws Exception {
        long userId = TestServer.login(app, "13800140041").getId();
        DeviceInfo bound = new DeviceInfo(userId, TAPE);
        bound.setMac(MAC);
        bound.setVersion("1.0.0");
        bound = Api.getInstance().bind(bound).blockingFirst().getData();
        byte[] firmware = firmware(new byte[4096]);
        Devices.publishFirmware(TestServer.get(), 10, "1.1.0", "tape_1.1.0.zip", firmware);

        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class,
                new Intent(app, DeviceActivity.class).putExtra("device", bound)).setup().get();
        waitFor(() -> device.findViewById(R.id.find_new_version).getVisibility() == View.VISIBLE);
        device.findViewById(R.id.version_layout).performClick();
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class,
                shadowOf(device).getNextStartedActivity()).setup().get();

        upgrade.upgrade(null);
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);

        Intent dfu = shadowOf(app).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals(MAC, dfu.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS"));
        File file = new File(dfu.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH"));
        assertArrayEquals(firmware, Files.readAllBytes(file.toPath()));

        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(app.getString(R.string.msg_ota_upgrade_preparing),
                shadowOf(progress).getMessage().toString());
    }

    /**
     * A DFU package as the vendor builds it: manifest, init packet and application image.
     */
    static byte[] firmware(byte[] image) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(("{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("app.dat"));
            zip.write(new byte[]{0x12, (byte) 0x8a, 0x01, 0x0a, 0x44});
            zip.putNextEntry(new ZipEntry("app.bin"));
            zip.write(image);
        }
        return bytes.toByteArray();
    }
}
