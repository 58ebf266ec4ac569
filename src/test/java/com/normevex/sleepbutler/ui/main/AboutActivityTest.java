/*
 * Tests AboutActivity with a logged-in user and a MainActivity controller open beneath it. Logging
 * out and deleting the account both end in backToMain. There, the intent About starts must carry
 * tag 2; delivering it to the main screen through newIntent must start LoginActivity and leave no
 * current user or token. The update test publishes a newer release, accepts the offer dialog, runs
 * UpgradeService by hand, then waits for the downloaded file and checks for a notification. It
 * restores the published release at the end.
 */
package com.normevex.sleepbutler.ui.main;

import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;

import com.normevex.sleepbutler.FileProviders;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.upgrade.UpgradeService;
import com.normevex.sleepbutler.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * About: log out, delete the account, and the app's update check.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * About hands logging out to the main screen beneath it, which goes back to login.
     */
    private void backToMain(AboutActivity about, ActivityController<MainActivity> main) {
        Intent intent = shadowOf(about).getNextStartedActivity();
        // getIntExtra falls back to 0, so an intent without the tag fails this check.
        assertEquals(2, intent.getIntExtra("tag", 0));
        // Drops the main screen's earlier starts, so the next started activity read below is the
        // one caused by the new intent.
        shadowOf(main.get()).clearNextStartedActivities();
        // Delivers the intent to the existing main screen instance, which is where logging out is
        // carried through.
        main.newIntent(intent);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getCurrentUser());
        assertNull(Api.getInstance().getToken());
    }

    @Test
    public void logOutGoesBackToLogin() throws Exception {
        TestServer.login(app, "13800138020");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        about.findViewById(R.id.exit_layout).performClick();
        // The left dialog button confirms in both tests; nothing happens until it is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();

        backToMain(about, main);
    }

    @Test
    public void loggingOffDeletesTheAccount() throws Exception {
        long id = TestServer.login(app, "13800138021").getId();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        about.findViewById(R.id.logoff_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        // About finishes once the deletion request has completed, so the toast and the store are
        // checked only after that.
        waitFor(about::isFinishing);

        assertEquals("账号已注销", lastToast());
        // The server's store must no longer hold a user under this id.
        assertNull(TestServer.get().store().user(id));
        backToMain(about, main);
    }

    @Test
    public void newerVersionIsOfferedAndItsApkDownloaded() throws Exception {
        FileProviders.forget();
        TestServer.login(app, "13800138022");
        byte[] apk = "apk".getBytes();
        // Publishes 9.0.0 with a body of the three bytes of "apk", so the download is done when
        // the cached file reaches 3 bytes.
        TestServer.get().store().publishRelease("9.0.0", "1.0.0", "新版本", apk);
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.checkUpgrade(null);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.ok).performClick();

            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(UpgradeService.class.getName(), service.getComponent().getClassName());
            // Robolectric only records started services, so the recorded intent is used to create
            // and start UpgradeService directly, with flags 0 and start id 1.
            Robolectric.buildService(UpgradeService.class, service).create().startCommand(0, 1);
            File file = new File(app.getCacheDir(), "upgrade/temp.apk");
            waitFor(() -> file.length() == apk.length);
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            assertNotNull(shadowOf(notifications).getNotification(178));
        } finally {
            // Runs even when an assertion fails, replacing the release with 1.0.0 and an empty
            // body so later tests on the shared server are not offered the newer version.
            TestServer.get().store().publishRelease("1.0.0", "1.0.0", "", new byte[0]);
        }
    }
}
