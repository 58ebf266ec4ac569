/*
 * Robolectric tests that drive a night through the sleep screens and SleepService, then check the
 * stored rows, the finishing results and what reaches the test server. Each test logs in a fresh
 * phone number through TestServer and builds a Nights helper, whose home, card, sleep screen and
 * service fields are used in that order: home(), then startFromCard(), then minutesPass or
 * startedMinutesAgo, then holdStop(), then giveResult to hand each screen's result to the one
 * below it. The nights field is shared with the @After method, which destroys any service the test
 * left running. Two tests skip the screens: one writes a silent recording straight to SnoreRate,
 * and one inserts a night and its minutes and hands them to SleepParser.
 */
package com.normevex.sleepbutler.ui.sleep;

import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.Wait;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.BodyAccelerationDao;
import com.normevex.sleepbutler.db.RecordInfoDao;
import com.normevex.sleepbutler.db.SleepPeriodDao;
import com.normevex.sleepbutler.db.VoiceInfoDao;
import com.normevex.sleepbutler.model.audio.PcmToWav;
import com.normevex.sleepbutler.model.sleep.BodyAcceleration;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepParser;
import com.normevex.sleepbutler.model.sleep.SleepPeriod;
import com.normevex.sleepbutler.model.sleep.SleepService;
import com.normevex.sleepbutler.model.snore.SnoreRate;
import com.normevex.sleepbutler.ui.user.OptimizedUseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import server.Sleeps;

/**
 * Sleep monitoring: a sleep started from the home card records the night through the service,
 * holding the stop button makes the night's report, and the nights it refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepMonitorTest {

    /**
     * The Robolectric application, cast to App so it can be handed to TestServer.login, AppConfig
     * and Nights.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Set by each test that starts a night, so that stopService can find the service; it stays
     * null in tests that never build a Nights.
     */
    private Nights nights;

    @After
    public void stopService() {
        // The recording thread must not outlive the test.
        if (nights != null && nights.service != null) {
            nights.service.destroy();
        }
    }

    @Test
    public void aStartedSleepRecordsNoiseMovementAndSnoring() throws Exception {
        TestServer.login(app, "13900139001");
        // Snapshot of the java.util.Timer threads alive before the night starts, so the end of the
        // test can tell which ones the sleep screen added.
        Set<Thread> timers = timerThreads();
        nights = new Nights(app);
        nights.home().startSleep(false);
        SleepActivity sleep = nights.startFromCard();

        // A foreground service of the microphone type, with its notification.
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, SleepService.class), 0);
        // Read from the package manager, so this checks the service's declared type rather than
        // anything it does at run time.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, info.getForegroundServiceType());
        assertNotNull(shadowOf(nights.service.get()).getLastForegroundNotification());

        // Advancing five minutes should leave one noise row and one movement row per minute, which
        // is why both counts below are 5.
        nights.minutesPass(5);

        long sleepId = nights.night().getId();
        // The running night's id is kept in AppConfig while recording goes on; the report test
        // expects it to be -1 once the night stops.
        assertEquals(sleepId, new AppConfig(app).getSleepId());
        assertNotEquals("", ((TextView) sleep.findViewById(R.id.noise_value)).getText().toString());
        assertEquals(5, AppDao.voice().queryBuilder().where(VoiceInfoDao.Properties.SleepId.eq(sleepId)).count());
        assertEquals(5, AppDao.bodyAcceleration().queryBuilder()
                .where(BodyAccelerationDao.Properties.SleepId.eq(sleepId)).count());
        // The snoring is kept as a recording once it has ended.
        waitFor(() -> AppDao.record().queryBuilder().where(RecordInfoDao.Properties.SleepId.eq(sleepId)).count() == 1);
        List<RecordInfo> snores = AppDao.record().queryBuilder()
                .where(RecordInfoDao.Properties.SleepId.eq(sleepId)).list();
        assertEquals(1, snores.get(0).getType());
        assertTrue(new File(snores.get(0).getPath()).length() > 44);

        // The screen's poll of the belt ends with the screen (unbinding calls no
        // onServiceDisconnected, as on a phone).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        nights.sleepScreen.destroy();
        // Passes only when every live thread named Timer- was already there before the night, so a
        // timer the sleep screen started must have ended with it.
        waitFor(() -> timers.containsAll(timerThreads()));
    }

    private static Set<Thread> timerThreads() {
        // java.util.Timer names its threads Timer- and a number, so the prefix picks out timer
        // threads whoever started them.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void aRecordingWithoutASnoreHasNoLoudness() throws Exception {
        // Two seconds of silence, kept as the recorder keeps a recording.
        File pcm = new File(app.getCacheDir(), "quiet.pcm");
        // 64000 zero bytes make a file with no sound in it at all.
        Files.write(pcm.toPath(), new byte[64000]);
        File wav = new File(app.getCacheDir(), "quiet.wav");
        assertTrue(PcmToWav.mergePCMFilesToWAVFile(Collections.singletonList(pcm.getPath()), wav.getPath(), true));

        SnoreRate rate = new SnoreRate();
        // With no snore in the silent file, the parsed average and peak loudness must both come
        // out as 0.
        rate.parse(wav.getPath());
        assertEquals(0, rate.getDecibelAverage());
        assertEquals(0, rate.getDecibelMax());
    }

    @Test
    public void holdingStopMakesTheNightsReportAndUploadsIt() throws Exception {
        long userId = TestServer.login(app, "13900139002").getId();
        nights = new Nights(app);
        nights.home().startSleep(false);
        nights.startFromCard();
        // Twenty-five minutes of recording plus a start moved thirty minutes back give a night
        // long enough for a report; the refused test stops at once and gets a too-short message.
        nights.minutesPass(25);
        nights.startedMinutesAgo(30);
        long sleepId = nights.night().getId();

        nights.holdStop();

        assertTrue(nights.sleep.isFinishing());
        // The sleep screen finishes with code 200 in its result intent; the codes -3 and the
        // refusals in the other tests go through the same extra.
        assertEquals(200, shadowOf(nights.sleep).getResultIntent().getIntExtra("code", 0));
        // The result travels down the stack by hand: sleep screen to card, then card to home, and
        // only then does home start the report screen.
        Nights.giveResult(nights.sleep, nights.card, nights.sleepIntent);
        assertTrue(nights.card.isFinishing());
        Nights.giveResult(nights.card, nights.main, nights.cardIntent);
        assertEquals(SleepReportActivity.class.getName(),
                shadowOf(nights.main).getNextStartedActivity().getComponent().getClassName());

        SleepInfo night = AppDao.sleep().load(sleepId);
        assertTrue(night.getScore() > 0);
        assertTrue(night.getSnoreTimes() > 0);
        // Stopping clears the running night's id back to -1, so the next start does not resume
        // this night.
        assertEquals(-1, new AppConfig(app).getSleepId());
        long periods = AppDao.period().queryBuilder().where(SleepPeriodDao.Properties.SleepId.eq(sleepId)).count();
        assertTrue(periods > 0);
        server.Server server = TestServer.get();
        // The upload runs in the background, so the server's list of nights is polled until it
        // holds one.
        waitFor(() -> !Sleeps.nights(server, userId).isEmpty());
        JsonObject uploaded = Sleeps.nights(server, userId).get(0);
        assertEquals(night.getEndTime(), uploaded.get("endTime").getAsLong());
        assertEquals(night.getScore(), uploaded.get("score").getAsInt());
        // The uploaded charts carry the same number of stage periods as the local table and
        // exactly one snore recording.
        assertEquals(periods, uploaded.getAsJsonObject("charts").getAsJsonArray("period").size());
        assertEquals(1, uploaded.getAsJsonObject("charts").getAsJsonArray("record").size());
    }

    @Test
    public void theMinutesBeforeFallingAsleepAreAwakeAndATurnOverIsCounted() throws Exception {
        long userId = TestServer.login(app, "13900139006").getId();
        // Integer division drops the remainder, so start falls on a whole multiple of
        // Nights.MINUTE; were MINUTE 60000, a clock of 125400 would give 120000.
        long start = System.currentTimeMillis() / Nights.MINUTE * Nights.MINUTE;
        SleepInfo night = new SleepInfo();
        night.setUserId((int) userId);
        night.setStartTime(start);
        night.setEndTime(start + 60 * Nights.MINUTE);
        night.setDuration(60 * Nights.MINUTE);
        // The night is written straight to the database with no service, so SleepParser works only
        // from the rows inserted below.
        long sleepId = AppDao.sleep().insert(night);
        // Restless for the first 20 minutes, then still; two large movements later, the second
        // with the phone lying differently after it.
        for (int m = 0; m < 60; m++) {
            // Movements fall on the even minutes 2 to 20, ten in all, so the last one is at minute
            // 20.
            int movement = m > 0 && m <= 20 && m % 2 == 0 ? 1 : 0;
            // Only the large movement at 45 is followed by a changed acceleration, 0.01 before and
            // 0.05 from minute 45 on; the one at 40 is not, so just one turn over is expected.
            int large = m == 40 || m == 45 ? 1 : 0;
            float acceleration = m < 45 ? 0.01f : 0.05f;
            // Each row sits 30 seconds into its minute, so every minute from 0 to 59 gets exactly
            // one row.
            AppDao.bodyAcceleration().insert(new BodyAcceleration(sleepId, start + m * Nights.MINUTE + 30_000,
                    0, 0, movement, large, 0, acceleration, 0f, 0f));
        }

        assertEquals(200, SleepParser.parse(night).getCode());

        // Awake from the start until three minutes after the last movement at minute 20.
        SleepPeriod first = AppDao.period().queryBuilder().where(SleepPeriodDao.Properties.SleepId.eq(sleepId))
                .orderAsc(SleepPeriodDao.Properties.Time).list().get(0);
        assertEquals(SleepPeriod.WAKE, first.getPeriod());
        assertEquals(24 * Nights.MINUTE, first.getDuration());
        assertEquals(1, AppDao.sleep().load(sleepId).getTurnOverTimes());
    }

    @Test
    public void aNightWithoutItsMinutesEndsInTheInterruptionHelp() throws Exception {
        TestServer.login(app, "13900139003");
        nights = new Nights(app);
        nights.home().startSleep(false);
        nights.startFromCard();
        // The service was killed two hours ago: nothing was recorded since.
        nights.startedMinutesAgo(120);
        long sleepId = nights.night().getId();

        nights.holdStop();

        // With no minutes since the start, the sleep screen finishes with code -3 rather than 200.
        assertEquals(-3, shadowOf(nights.sleep).getResultIntent().getIntExtra("code", 0));
        Nights.giveResult(nights.sleep, nights.card, nights.sleepIntent);
        // Unlike a good night, the card stays open on -3 and shows the interruption dialog instead
        // of passing a result on.
        assertFalse(nights.card.isFinishing());
        SleepInterruptedDialog dialog = (SleepInterruptedDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's OK button leads to OptimizedUseActivity, started from the card.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(OptimizedUseActivity.class.getName(),
                shadowOf(nights.card).getNextStartedActivity().getComponent().getClassName());
        // The unusable night is deleted in the background, so its row is polled until it is gone.
        waitFor(() -> AppDao.sleep().load(sleepId) == null);
    }

    @Test
    public void nightsTooShortOrTooLongAreRefused() throws Exception {
        TestServer.login(app, "13900139004");
        nights = new Nights(app);
        nights.home().startSleep(false);
        nights.startFromCard();
        long sleepId = nights.night().getId();
        nights.holdStop();
        refused(R.string.msg_sleep_duration_too_short);
        waitFor(() -> AppDao.sleep().load(sleepId) == null);
        // The first night's service is stopped before the second night starts, so only one service
        // records at a time.
        nights.service.destroy();

        nights.main.startSleep(false);
        nights.startFromCard();
        // Moving the start 25 hours back makes the night too long, the opposite case to stopping
        // at once.
        nights.startedMinutesAgo(25 * 60);
        nights.holdStop();
        refused(R.string.msg_sleep_duration_too_long);
    }

    /**
     * Hands the sleep screen's result to the card and checks the refusal: the given message as the
     * last toast, with the card neither finishing nor setting a result of its own.
     */
    private void refused(int message) {
        Nights.giveResult(nights.sleep, nights.card, nights.sleepIntent);
        assertEquals(app.getString(message), Wait.lastToast());
        assertFalse(nights.card.isFinishing());
        assertNull(shadowOf(nights.card).getResultIntent());
    }

    @Test
    public void aSleepStillRunningIsTakenUpWhenTheAppStartsAgain() throws Exception {
        TestServer.login(app, "13900139005");
        nights = new Nights(app);
        nights.home().startSleep(false);
        nights.startFromCard();
        long sleepId = nights.night().getId();
        nights.minutesPass(1);
        // The process dies in the night: the screens and the service go, the stored night stays.
        nights.sleep.finish();
        // The night's row and its AppConfig id stay in storage, which is what the next home()
        // finds.
        nights.service.destroy();

        Activity main = nights.home();
        // On starting again, home sees the stored night and marks the sleep as interrupted.
        assertTrue(new AppConfig(app).isSleepInterrupted());
        Intent card = shadowOf(main).peekNextStartedActivity();
        // Home's next activity is the card, started with the sleep extra set to true so that it
        // goes back into the night.
        assertTrue(card.getBooleanExtra("sleep", false));
        nights.startFromCard();

        // The resumed night keeps its id and no second night is created.
        assertEquals(sleepId, (long) nights.night().getId());
        assertEquals(1, AppDao.sleep().count());
        long minutes = AppDao.bodyAcceleration().queryBuilder()
                .where(BodyAccelerationDao.Properties.SleepId.eq(sleepId)).count();
        // One more minute after resuming adds one more movement row to the same night, so
        // recording has restarted.
        nights.minutesPass(1);
        assertEquals(minutes + 1, AppDao.bodyAcceleration().queryBuilder()
                .where(BodyAccelerationDao.Properties.SleepId.eq(sleepId)).count());
    }
}
