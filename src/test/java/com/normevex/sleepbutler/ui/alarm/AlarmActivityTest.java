/*
 * Drives the alarm screen the way a user would: open it from the sleep settings, flip switches,
 * turn wheels and press the menu action. Each test then checks three things: the row read fresh
 * from the database, the alarms queued in the shadow AlarmManager, and the effects of handing a
 * queued alarm's saved intent to AlarmBroadcastReceiver. Every test logs in a different phone
 * number, so the stored alarms of one test do not carry into another. Alarms are popped or peeked
 * from the shared alarms shadow, which holds whatever the app has scheduled so far.
 */
package com.normevex.sleepbutler.ui.alarm;

import static com.normevex.sleepbutler.Wait.waitFor;
import static com.normevex.sleepbutler.Wait.waitInRealTime;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.alarm.AlarmBroadcastReceiver;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.ui.device.BluetoothBindTest;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.ui.main.WelcomeActivity;
import com.normevex.sleepbutler.ui.sleep.SleepCardActivity;
import com.normevex.sleepbutler.ui.sleep.SleepSettingActivity;
import com.normevex.sleepbutler.widget.AppPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import device.SleepBelt;

/**
 * The wake alarm and the bedtime reminder: set in AlarmActivity, kept in the alarm table,
 * scheduled with AlarmManager, the connected sleep belt's monitoring window, and the bedtime
 * notification that starts a sleep.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    /**
     * Cast to App because login, save and getUserConfig are App's own methods.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Shadow of the real AlarmManager: it records every alarm the app sets or cancels.
     * getNextScheduledAlarm removes the alarm it returns, and peekNextScheduledAlarm leaves it in
     * place.
     */
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /**
     * Logs in and loads the user's config, which loads the alarms (the home screen does this).
     */
    private void login(String phone) throws Exception {
        TestServer.login(app, phone);
        app.getUserConfig();
    }

    /**
     * Opens AlarmActivity from the clock row of the sleep settings.
     */
    private ActivityController<AlarmActivity> openAlarms() {
        // The settings screen builds the intent, so any extras it adds reach AlarmActivity exactly
        // as they would on a phone.
        SleepSettingActivity setting = Robolectric.buildActivity(SleepSettingActivity.class).setup().get();
        setting.findViewById(R.id.clock_bar).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AlarmActivity.class, intent).setup();
    }

    /**
     * Turns a wheel to an item, as a scroll that stops there does; the wheel takes it on its next draw.
     */
    private static void turn(Activity activity, int id, int index) {
        AppPickerView wheel = activity.findViewById(id);
        wheel.setSelection(index);
        // The wheel must already be laid out, because a zero width or height would make
        // createBitmap throw.
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * The alarm as the database holds it, past greenDAO's cache of loaded rows.
     */
    static AlarmInfo stored(long id) {
        // detachAll empties the DAO's cache of loaded objects, so load reads the row again instead
        // of returning an object the screen may have changed without saving.
        AppDao.alarm().detachAll();
        return AppDao.alarm().load(id);
    }

    @Test
    public void savedAlarmsAreScheduledAndTheBedtimeNotificationStartsASleep() throws Exception {
        login("13900880001");
        // Stored before WelcomeActivity is built below. The test then expects that screen to
        // finish and hand on to MainActivity.
        new AppConfig(app).editor().setPrivacyAgreement(1).setGuideVersion(1).apply();
        AlarmActivity screen = openAlarms().get();

        // Each switch is turned on before its wheels are set. The wheel index is the value itself,
        // so index 7 on the hour wheel is stored as hour 7.
        screen.findViewById(R.id.awake_switch).performClick();
        turn(screen, R.id.awake_hour, 7);
        turn(screen, R.id.awake_minute, 5);
        screen.findViewById(R.id.sleep_switch).performClick();
        turn(screen, R.id.sleep_hour, 22);
        turn(screen, R.id.sleep_minute, 30);
        ViewGroup sleepWeek = screen.findViewById(R.id.sleep_week);
        // Clicks the first five day cells. The test expects them stored as bits 0 to 4 (0x1F = 31)
        // and the first trigger to fall on Monday to Friday.
        for (int day = 0; day < 5; day++) {
            sleepWeek.getChildAt(day).performClick();
        }
        // The menu action saves and closes the screen, which must then be finishing with
        // RESULT_OK.
        screen.findViewById(R.id.menu).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AlarmInfo awake = stored(app.getUserConfig().getWakeAlarmId());
        assertTrue(awake.isEnable());
        assertEquals(7, awake.getHour());
        assertEquals(5, awake.getMinutes());
        AlarmInfo bedtime = stored(app.getUserConfig().getSleepAlarmId());
        assertTrue(bedtime.isEnable());
        assertEquals(22, bedtime.getHour());
        assertEquals(30, bedtime.getMinutes());
        assertEquals(0x1F, bedtime.getWeeks());

        // One exact alarm for the bedtime reminder, allowed while the phone dozes.
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getNextScheduledAlarm();
        // The queue is empty after the pop, so exactly one alarm was scheduled. With no belt
        // connected, the enabled wake alarm adds nothing to AlarmManager.
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.type);
        assertTrue(scheduled.allowWhileIdle);
        // The trigger must match the app's own next-occurrence calculation for the stored row, to
        // the millisecond.
        assertEquals(AppAlarm.findNext(bedtime).getTimeInMillis(), scheduled.triggerAtTime);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(scheduled.triggerAtTime);
        // Whatever day the test runs on, the first reminder lands on a weekday, which ties the
        // 0x1F mask to Monday through Friday.
        assertTrue(at.get(Calendar.DAY_OF_WEEK) >= Calendar.MONDAY && at.get(Calendar.DAY_OF_WEEK) <= Calendar.FRIDAY);

        // At bedtime the system hands the alarm to the receiver: a notification, and the next
        // weekday's reminder.
        Intent fired = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(AlarmBroadcastReceiver.class.getName(), fired.getComponent().getClassName());
        // Called directly with the saved intent, which stands in for the system delivering the
        // broadcast when the alarm goes off.
        new AlarmBroadcastReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(1793);
        assertEquals(app.getString(R.string.sleep_remind), shadowOf(notification).getContentTitle().toString());
        assertTrue(alarms.peekNextScheduledAlarm().triggerAtTime > System.currentTimeMillis());

        // Opening the notification starts the app, which goes on to start a sleep.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The extra is checked again on the intent MainActivity receives, which shows that
        // WelcomeActivity passes it on.
        assertTrue(open.getBooleanExtra("sleep", false));
        ActivityController<WelcomeActivity> welcome =
                Robolectric.buildActivity(WelcomeActivity.class, open).setup();
        // Runs the looper until the welcome screen finishes and fails after 10 s. A single check
        // right after setup would miss a finish that is posted for later.
        waitFor(() -> welcome.get().isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("sleep", false));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // With sleep=true, MainActivity must start the sleep card during its own setup, with no
        // further input.
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(SleepCardActivity.class.getName(), card.getComponent().getClassName());
    }

    @Test
    public void withABeltConnectedBothAlarmsSetItsMonitoringWindow() throws Exception {
        login("13900880004");
        SleepBelt belt = new SleepBelt("A411" + "ABCDEFGHJK123" + "22040100007");
        // Bound before the alarm screen opens, so saving finds a connected belt to send the
        // monitoring window to.
        BluetoothBindTest.bindByBluetooth(app, belt);
        AlarmActivity screen = openAlarms().get();

        screen.findViewById(R.id.awake_switch).performClick();
        turn(screen, R.id.awake_hour, 6);
        turn(screen, R.id.awake_minute, 45);
        screen.findViewById(R.id.sleep_switch).performClick();
        turn(screen, R.id.sleep_hour, 23);
        turn(screen, R.id.sleep_minute, 15);
        screen.findViewById(R.id.menu).performClick();

        // Uses waitInRealTime rather than waitFor. The command reaches the belt on other threads
        // while the app's time-outs run on the looper clock, and jumps of 200 ms per step could
        // make them expire first.
        waitInRealTime(() -> belt.getAutoMonitor() != null);
        // Bedtime comes first, then wake time, each as an hour and a minute: 23:15, then 6:45.
        assertArrayEquals(new int[]{23, 15, 6, 45}, belt.getAutoMonitor());
    }

    @Test
    public void aPastTimeWithNoWeekdayRingsTomorrowOnceOnly() throws Exception {
        login("13900880002");
        AlarmActivity screen = openAlarms().get();
        // Two minutes back, so the time has surely passed today even if the clock moves on during
        // the test. Because no weekday is clicked, the reminder is a one-off.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -2);

        screen.findViewById(R.id.sleep_switch).performClick();
        turn(screen, R.id.sleep_hour, past.get(Calendar.HOUR_OF_DAY));
        turn(screen, R.id.sleep_minute, past.get(Calendar.MINUTE));
        screen.findViewById(R.id.menu).performClick();

        AlarmInfo bedtime = stored(app.getUserConfig().getSleepAlarmId());
        assertEquals(0, bedtime.getWeeks());
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getNextScheduledAlarm();
        // Example: run at 14:03:27, the past time is 14:01:27 and the expected trigger is 14:01:00
        // tomorrow, since a wheel holds whole minutes. Run at 00:01, the past time is 23:59
        // yesterday, so adding a day gives 23:59 today, which is still ahead.
        Calendar expected = (Calendar) past.clone();
        expected.add(Calendar.DAY_OF_YEAR, 1);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(expected.getTimeInMillis(), scheduled.triggerAtTime);

        // A one-off reminder is not armed again once it has fired.
        new AlarmBroadcastReceiver().onReceive(app, shadowOf(scheduled.operation).getSavedIntent());
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void turningTheReminderOffLeavesNoPendingAlarm() throws Exception {
        login("13900880005");
        AlarmActivity on = openAlarms().get();
        on.findViewById(R.id.sleep_switch).performClick();
        on.findViewById(R.id.menu).performClick();
        // Enabling the reminder must schedule something first. Otherwise the empty queue at the
        // end would not prove that turning it off cancelled anything.
        assertNotNull(alarms.peekNextScheduledAlarm());

        // A new screen reads the stored, enabled state, so the same click now turns the reminder
        // off.
        AlarmActivity off = openAlarms().get();
        off.findViewById(R.id.sleep_switch).performClick();
        off.findViewById(R.id.menu).performClick();

        assertFalse(stored(app.getUserConfig().getSleepAlarmId()).isEnable());
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void leavingWithUnsavedChangesAsksAndCancelKeepsTheOldAlarm() throws Exception {
        login("13900880003");
        AlarmActivity screen = openAlarms().get();

        // A single flip is enough to make the screen differ from the stored alarm.
        screen.findViewById(R.id.awake_switch).performClick();
        // Back ends in finish() (Robolectric's back press for a root activity skips it).
        screen.finish();

        // finish is held back. A ConfirmDialog is shown, and the activity is not finishing until
        // one of its buttons answers.
        ConfirmDialog<?> dialog = (ConfirmDialog<?>) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
        // The left button leaves without saving, so the wake alarm stays disabled and nothing gets
        // scheduled.
        dialog.findViewById(R.id.left).performClick();

        assertTrue(screen.isFinishing());
        assertFalse(stored(app.getUserConfig().getWakeAlarmId()).isEnable());
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
