/*
 * Drives one whole wake-up during a sleep under Robolectric. A wake alarm is stored, the sleep
 * service is created and bound by hand, and the sleep screen starts a sleep. A body-movement
 * sample inside the light-awake window then makes the service start the sound and send a wake
 * intent back to the sleep screen. Time moves only by idling the paused main looper, so the ring
 * time and the snooze delay pass without real waiting. Each alarm screen is built separately from
 * the intent the sleep screen starts, and its result is handed back to the sleep screen by hand.
 */
package com.normevex.sleepbutler.ui.alarm;

import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.sleep.BodyAcceleration;
import com.normevex.sleepbutler.model.sleep.SleepService;
import com.normevex.sleepbutler.ui.sleep.SleepActivity;
import com.normevex.sleepbutler.ui.sleep.SleepAlarmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Waking up during a sleep: the light-awake sound before the set time, ringing and vibrating at
 * it, and the alarm screen's snooze and get-up.
 */
@RunWith(RobolectricTestRunner.class)
public class WakeAlarmTest {

    private static final String SONG = "/sdcard/Music/wake.mp3";

    private final App app = (App) RuntimeEnvironment.getApplication();

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Throws IndexOutOfBoundsException until some player has been created. The assertions always
     * look at the newest player, whichever one the alarm made last.
     */
    private ShadowMediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task that falls due
     * within it. This is how the delayed ring and snooze callbacks fire without real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * An upward swipe over the middle of the alarm screen, away from its buttons.
     */
    private static void swipeUp(View root) {
        // All events share this down time, so the view sees them as one gesture.
        long t = SystemClock.uptimeMillis();
        float x = root.getWidth() / 2f;
        // With step at a tenth of the height, the finger goes from 6/10 down to 1/10 of the view.
        // For example, on a view 1000 pixels high it moves from y=600 to y=100, one step per 10
        // ms, and lifts at 60 ms.
        float step = root.getHeight() / 10f;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, step * 6, 0));
        for (int i = 1; i <= 5; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, step * (6 - i), 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, step, 0));
    }

    @Test
    public void duringASleepTheAlarmFadesInRingsVibratesSnoozesAndGetsUp() throws Exception {
        TestServer.login(app, "13900880021");
        app.getUserConfig();
        new AppConfig(app).editor().setPrivacyAgreement(1).apply();
        // 3,600,000 ms gives the song a one-hour length, and the zero gives it no preparation
        // delay, so the shadow player can prepare and start it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // Records each player's shadow as it is created; lastPlayer reads this list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));

        // A one-off wake alarm 12 minutes ahead with the phone's music, ring and vibrate, light
        // awake 15 minutes early and a 10-minute snooze, as the settings screens store it.
        Calendar clock = Calendar.getInstance();
        clock.add(Calendar.MINUTE, 12);
        AlarmInfo alarm = AppAlarm.getAwakeAlarm();
        alarm.setEnable(true);
        alarm.setHour(clock.get(Calendar.HOUR_OF_DAY));
        alarm.setMinutes(clock.get(Calendar.MINUTE));
        alarm.setWeeks(0);
        alarm.setMode(2);
        alarm.setLightAwake(15);
        alarm.setLazyTime(10);
        alarm.setSoundType(1);
        alarm.setSoundName("wake");
        alarm.setUri(SONG);
        AppAlarm.update(alarm);
        long ringAt = AppAlarm.findNext(alarm).getTimeInMillis();

        // The sleep screen starts the sleep service and the sleep.
        ServiceController<SleepService> service = Robolectric.buildService(SleepService.class).create();
        // Makes any bindService call for SleepService get this created instance's binder, so the
        // sleep screen talks to the same service the test feeds below.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SleepService.class), service.get().onBind(new Intent()));
        ActivityController<SleepActivity> sleeping = Robolectric.buildActivity(SleepActivity.class).setup();
        waitFor(app::isSleeping);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Drops what the sleep screen started (the microphone request).
        }

        // In the light-awake window, light sleep starts the sound, fading in, and wakes the screen.
        service.get().onBody(new BodyAcceleration(new AppConfig(app).getSleepId(), System.currentTimeMillis(),
                0, 0, 0, 0, 1, 1f, 0f, 2f));
        // Peek leaves the intent queued, so the next line can take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent wake = shadowOf(app).getNextStartedActivity();
        assertEquals(SleepActivity.class.getName(), wake.getComponent().getClassName());
        assertTrue(wake.getBooleanExtra("wake_up", false));
        assertEquals(DataSource.toDataSource(SONG), lastPlayer().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        // A fade-in starts quietly, so the left volume is still under half right after the start.
        assertTrue(lastPlayer().getLeftVolume() < 0.5f);
        // It is still before the set time, so only the sound plays so far.
        assertFalse(vibrator.isVibrating());
        // Delivers the wake intent to the running sleep screen, which answers by starting the
        // alarm screen checked next.
        sleeping.newIntent(wake);
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(SleepAlarmActivity.class.getName(), ring.getComponent().getClassName());

        // At the set time it vibrates too, and the one-off alarm switches itself off.
        idleFor(ringAt - System.currentTimeMillis() + 1000);
        assertTrue(vibrator.isVibrating());
        assertArrayEquals(new long[]{800, 1200}, vibrator.getPattern());
        assertFalse(AppAlarm.getAwakeAlarm().isEnable());

        // Snooze: silence now, ring again after the snooze time.
        SleepAlarmActivity screen = Robolectric.buildActivity(SleepAlarmActivity.class, ring).setup().get();
        TextView snooze = screen.findViewById(R.id.oversleep);
        assertEquals(View.VISIBLE, snooze.getVisibility());
        assertEquals(app.getString(R.string.sleep_more_time, 10), snooze.getText().toString());
        snooze.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not route results between activities built separately, so the alarm
        // screen's result is passed to the sleep screen as if it had returned.
        shadowOf(sleeping.get()).receiveResult(ring, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(app.getString(R.string.msg_sleep_more, 10), lastToast());
        assertFalse(vibrator.isVibrating());
        // END is the shadow state of a released player, so snoozing released the sound rather than
        // pausing it.
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
        // 10 × 60 × 1000 = 600,000 ms of snooze, plus one second to make sure the second ring has
        // fired.
        idleFor(10 * 60 * 1000 + 1000);
        assertTrue(vibrator.isVibrating());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());

        // Get up: an upward swipe ends the sleep and the alarm.
        sleeping.newIntent(shadowOf(app).getNextStartedActivity());
        ring = shadowOf(app).getNextStartedActivity();
        assertEquals(SleepAlarmActivity.class.getName(), ring.getComponent().getClassName());
        screen = Robolectric.buildActivity(SleepAlarmActivity.class, ring).setup().get();
        // Runs pending main-thread tasks so the new screen is ready before the gesture.
        shadowOf(Looper.getMainLooper()).idle();
        // The content frame's first child is the screen's inflated root. It gets the swipe so the
        // touch does not land on a button.
        swipeUp(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(screen.isFinishing());
        // The stop extra tells the sleep screen to end the sleep rather than snooze.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("stop", false));
        shadowOf(sleeping.get()).receiveResult(ring, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // The sleep is over only after the sleep screen has handled the stop result.
        assertFalse(app.isSleeping());
        assertFalse(vibrator.isVibrating());
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
    }
}
