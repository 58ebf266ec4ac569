/*
 * Sets up the sleep settings screen through its pickers and switches and checks what is stored.
 * Settings tied to the wake alarm are read from the alarm row, and recording is read from the user
 * config. The screen is then opened again to see that it shows the stored values. Finally, a sleep
 * is started through SleepActivity with a real SleepService bound in. The test checks that no
 * permission request is made and that the alarm screen offers the chosen snooze time.
 */
package com.normevex.sleepbutler.ui.alarm;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.sleep.SleepService;
import com.normevex.sleepbutler.ui.sleep.SleepActivity;
import com.normevex.sleepbutler.ui.sleep.SleepAlarmActivity;
import com.normevex.sleepbutler.ui.sleep.SleepSettingActivity;
import com.normevex.sleepbutler.widget.AppPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sleep settings: light-awake time, snooze, vibration and recording, kept for the next sleep.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepSettingTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Opens a row's picker, turns the wheel to an item and confirms it.
     */
    private static void pick(Activity screen, int row, int index) throws InterruptedException {
        screen.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the dialog lay out, so the wheel has a size for the bitmap drawn below.
        idle(100);
        AppPickerView wheel = dialog.findViewById(R.id.picker);
        wheel.setSelection(index);
        // Drawing makes the wheel take the selection, as turn does in AlarmActivityTest.
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
        // The right button confirms, and the screen saves the picked value and updates its row
        // text.
        dialog.findViewById(R.id.right_button).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreKeptAndUsedByTheNextSleep() throws Exception {
        TestServer.login(app, "13900880031");
        app.getUserConfig();
        SleepSettingActivity screen = Robolectric.buildActivity(SleepSettingActivity.class).setup().get();
        // Defaults for a new user: light-awake is off and recording is on.
        assertEquals(app.getString(R.string.awake_off), text(screen, R.id.light_awake));
        assertTrue(((CompoundButton) screen.findViewById(R.id.snore)).isChecked());

        // Index 3 on the light-awake wheel gives 15 minutes and index 1 on the snooze wheel gives
        // 5 minutes, as the texts checked below show.
        pick(screen, R.id.awake_layout, 3);
        pick(screen, R.id.oversleep_layout, 1);
        screen.findViewById(R.id.shock).performClick();
        screen.findViewById(R.id.snore).performClick();

        assertEquals(app.getString(R.string.awake_time, 15), text(screen, R.id.light_awake));
        assertEquals(app.getString(R.string.awake_time, 5), text(screen, R.id.oversleep));
        AlarmInfo awake = AlarmActivityTest.stored(app.getUserConfig().getWakeAlarmId());
        assertEquals(15, awake.getLightAwake());
        assertEquals(5, awake.getLazyTime());
        // Turning vibration on stores mode 2 on the wake alarm. Recording is kept in the user
        // config instead.
        assertEquals(2, awake.getMode());
        assertFalse(app.getUserConfig().isSleepRecord());

        // Opened again, the screen shows what was kept.
        screen = Robolectric.buildActivity(SleepSettingActivity.class).setup().get();
        assertEquals(app.getString(R.string.awake_time, 15), text(screen, R.id.light_awake));
        assertEquals(app.getString(R.string.awake_time, 5), text(screen, R.id.oversleep));
        assertTrue(((CompoundButton) screen.findViewById(R.id.shock)).isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.snore)).isChecked());

        // The next sleep records nothing, so it does not ask for the microphone, and its alarm
        // screen offers the 5-minute snooze.
        SleepService service = Robolectric.buildService(SleepService.class).create().get();
        // Any bindService call for SleepService receives this instance's binder, so SleepActivity
        // connects to a service the test created.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SleepService.class), service.onBind(new Intent()));
        Robolectric.buildActivity(SleepActivity.class).setup();
        // Runs the looper until the app reports a sleep in progress, then idles a little more so
        // any permission request would already have been started.
        waitFor(app::isSleeping);
        idle(200);
        // Drains every started activity. With recording off, none of them may be a permission
        // request.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction()));
        }
        SleepAlarmActivity alarm = Robolectric.buildActivity(SleepAlarmActivity.class).setup().get();
        // The alarm screen offers the 5-minute snooze that was picked earlier.
        assertEquals(app.getString(R.string.sleep_more_time, 5), text(alarm, R.id.oversleep));
    }
}
