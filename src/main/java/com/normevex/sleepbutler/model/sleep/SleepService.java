/*
 * Runs sleep monitoring as a foreground service that clients bind to through SleepBinder. onCreate
 * makes this service the listener of the snore recorder, voice parser and body monitor, and it
 * registers the voice parser and body monitor on a minute timer. startSleep then adds parsers to
 * the shared AudioRecorder, arms the wake alarm and starts the monitors, while audio capture
 * begins only on a separate startRecord call. Snore, speak, voice and body events are forwarded to
 * the bound ISleepCallback set, and stopSleep or onDestroy tear the session down. mIsSleeping
 * gates both start and stop, so each runs at most once per session.
 */
package com.normevex.sleepbutler.model.sleep;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.audio.AudioRecorder;
import com.normevex.sleepbutler.model.audio.IRecordParser;
import com.normevex.sleepbutler.model.audio.WavParser;
import com.normevex.sleepbutler.model.snore.SnoreRecognizer;
import com.normevex.sleepbutler.model.snore.SnoreRecorder;
import com.normevex.sleepbutler.model.snore.VoiceParser;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Listeners;
import com.normevex.sleepbutler.ui.sleep.SleepActivity;

import java.util.Calendar;

/**
 * Sleep service loop.
 */
public class SleepService extends Service implements VoiceParser.OnVoiceListener, SnoreRecorder.OnSnoreListener,
        BodyMonitor.OnMonitorListener, AppAlarm.OnAlarmChangeListener {
    /**
     * True from startSleepNow until stopSleepNow; onBody also checks it to filter body data.
     */
    private boolean mIsSleeping = false;
    private boolean mIsSleepingBefore = false;
    private final AudioRecorder mAudioRecorder = new AudioRecorder();
    private SnoreRecorder mSnoreRecorder;
    private VoiceParser mVoiceParser;
    private BodyMonitor mBodyMonitor;
    private AwakeAlarm mAwakeAlarm;
    private SleepTimer mSleepTimer;

    private final SleepBinder mBinder = new SleepBinder();
    /**
     * Bound callbacks. Events are forwarded through listen(), and getSnoreAndSpeakTimes also
     * pushes its counts through it.
     */
    private final Listeners<ISleepCallback> mCallback = Listeners.listeners(ISleepCallback.class);
    private final LightAwake mLightAwake = new LightAwake();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        // Objects are built in dependency order. SnoreRecorder needs the current user's id, and
        // the voice parser and body monitor must exist before they are registered on the timer.
        // getCurrentUser() must return a user here, because its id is read with no null check.
        mAwakeAlarm = new AwakeAlarm(this);
        AppAlarm.getInstance().registerAlarmChangeListener(this);

        mLightAwake.setOnAwakeListener(this::onAwake);

        UserInfo userInfo = ((App) getApplication()).getCurrentUser();

        mSnoreRecorder = new SnoreRecorder(this, userInfo.getId());
        mSnoreRecorder.setOnSnoreListener(this);

        mVoiceParser = new VoiceParser();
        mVoiceParser.setOnVoiceListener(this);

        mBodyMonitor = new BodyMonitor(this);
        mBodyMonitor.setOnMonitorListener(this);

        mSleepTimer = new SleepTimer(this);
        mSleepTimer.registerListener(mVoiceParser);
        mSleepTimer.registerListener(mBodyMonitor);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundService();
        // When actively stopping the service, it is a normal behavior.
        // When it is killed by the unexpected runtime, it will restart automatically.
        return START_STICKY;
    }

    private void startSleepNow(SleepInfo info) {
        // A second start during an active session is ignored, so parsers are not added to the
        // recorder twice.
        if (mIsSleeping) {
            return;
        }

        // Enable snore monitor
        if (((App) getApplication()).getUserConfig().isSleepRecord()) {
            mAudioRecorder.addRecordParser(mSnoreRecorder);
        }

        // Enable voice detect.
        mAudioRecorder.addRecordParser(mVoiceParser);

        if (AppUtils.isDebugVersion(this)) {
            mAudioRecorder.addRecordParser(new WavParser(this, info.getUserId()));
        }

        mIsSleeping = true;
        // The same session id goes to the snore recorder, voice parser and body monitor, so all
        // three are keyed to this session.
        long sleepId = info.getId();

        // Enable awake alarm.
        startAlarm(AppAlarm.getAwakeAlarm());

        // Reset the monitors for this sleep.
        mSnoreRecorder.reset(sleepId);
        mVoiceParser.setSleepId(sleepId);
        mBodyMonitor.start(sleepId);
        mLightAwake.start();
        // The timer is aligned to the session's recorded start time, not to now, so its ticks fall
        // on whole minutes counted from that start.
        mSleepTimer.start(info.getStartTime());
    }

    /**
     * Runs on every start command. Reusing one notification id keeps a single foreground
     * notification instead of adding a new one each time.
     */
    private void startForegroundService() {
        AppUtils.createNotificationChannel(this, "com.normevex.sleepbutler.sleep.monitor", R.string.sleep_monitor);
        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions fall back to
        // FLAG_ONE_SHOT.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, SleepActivity.class),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);

        Notification notification = new NotificationCompat.Builder(this, "com.normevex.sleepbutler.sleep.monitor")
                .setContentTitle(getString(R.string.service_name))
                .setContentText(getString(R.string.service_describe))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(contentIntent)
                .build();
        startForeground(177, notification);
    }

    /**
     * Start awake alarm.
     *
     * @param info alarm info.
     */
    private void startAlarm(AlarmInfo info) {
        // Worked case: if the next alarm is 10 s away, millis is 10000, which is below 30000, so
        // the target becomes now plus 30 s. A negative millis is moved forward the same way.
        if (info.isEnable()) {
            Calendar now = Calendar.getInstance();
            Calendar target = AppAlarm.findNext(info);
            long millis = target.getTimeInMillis() - now.getTimeInMillis();
            if (millis < 30000) {
                target.setTimeInMillis(now.getTimeInMillis() + 30000);
            }
            mAwakeAlarm.start(target.getTimeInMillis());
            mLightAwake.setClockTime(target.getTimeInMillis());
            // Example: a getLightAwake() of 15 gives millisWake equal to the target minus 900000
            // ms. A value of 0 or less passes -1 instead.
            if (info.getLightAwake() > 0) {
                // Light awake starts the given minutes before the alarm.
                long millisWake = target.getTimeInMillis() - (long) info.getLightAwake() * 60 * 1000;
                mLightAwake.setAwakeTime(millisWake);
            } else {
                mLightAwake.setAwakeTime(-1);
            }
        } else {
            // A disabled alarm closes any scheduled one and clears the light-awake time, so a
            // change that arrives mid-session cancels the wake-up.
            mAwakeAlarm.close();
            mLightAwake.setAwakeTime(-1);
        }
    }

    /**
     * Runs when mLightAwake reports that its awake time has come. It stops light-awake tracking
     * first, then hands over to the alarm's light-awake step.
     */
    private void onAwake() {
        mLightAwake.stop();
        mAwakeAlarm.lightAwake();
    }

    @Override
    public void onSnore(int snoreTimes) {
        mCallback.listen().onSnore(snoreTimes);
    }

    @Override
    public void onSpeak(int speakTimes) {
        mCallback.listen().onSpeak(speakTimes);
    }

    @Override
    public void onVoice(int average) {
        mCallback.listen().onVoice(average);
    }

    @Override
    public void onMonitor(int times) {
        mCallback.listen().onBody(times);
    }

    @Override
    public void onMonitor(int times, float depth, float duration) {
        mCallback.listen().onBody(times, depth, duration);
    }

    @Override
    public void onBody(BodyAcceleration data) {
        // Body data that arrives outside a session is dropped.
        if (!mIsSleeping) {
            return;
        }
        mLightAwake.parseBody(data);
    }

    @Override
    public void onDestroy() {
        // stopSleepNow returns early when no session is active, so destroying an idle service only
        // releases the recognizer and the alarm listener.
        stopSleepNow();
        SnoreRecognizer.getInstance().release();
        AppAlarm.getInstance().unregisterAlarmChangeListener(this);
        super.onDestroy();
    }

    private void stopSleepNow() {
        if (!mIsSleeping) {
            return;
        }
        // The flags are cleared first, so isSleepingBefore starts over for the next session.
        mIsSleeping = false;
        mIsSleepingBefore = false;
        stopForeground(true);

        mAudioRecorder.stopRecord();

        mLightAwake.stop();
        mAwakeAlarm.close();
        // The timer stops before the body monitor and voice parser because SleepTimer.stop() sends
        // one last onMonitor to both of them.
        mSleepTimer.stop();

        mBodyMonitor.stop();
        mVoiceParser.close();
    }

    @Override
    public void onWakeAlarmChanged(AlarmInfo info) {
        // Reschedules the wake alarm whenever it changes, whether or not a session is running.
        startAlarm(info);
    }

    /**
     * Binder and interface for outside.
     */
    private class SleepBinder extends Binder implements ISleepService {
        @Override
        public void addRecordParser(IRecordParser parser) {
            mAudioRecorder.addRecordParser(parser);
        }

        @Override
        public void removeRecordParser(IRecordParser parser) {
            mAudioRecorder.removeRecordParser(parser);
        }

        @Override
        public void addSnoreCallback(ISleepCallback callback) {
            mCallback.add(callback);
        }

        @Override
        public void removeSnoreCallback(ISleepCallback callback) {
            mCallback.remove(callback);
        }

        @Override
        public void getSnoreAndSpeakTimes() {
            // The counts are pushed to the callbacks, not returned, so a client sees them only if
            // it added a callback first.
            mCallback.listen().onSnore(mSnoreRecorder.getSnoreTimes());
            mCallback.listen().onSpeak(mSnoreRecorder.getSpeakTimes());
        }

        /**
         * Start sleep service.
         *
         * @param info sleep info.
         */
        @Override
        public void startSleep(SleepInfo info) {
            startSleepNow(info);
        }

        @Override
        public void startRecord() {
            // The check keeps a repeated startRecord from starting the recorder a second time.
            if (!mAudioRecorder.isRecording()) {
                mAudioRecorder.startRecord();
            }
        }

        /**
         * End sleep service.
         */
        @Override
        public void stopSleep() {
            stopSleepNow();
        }

        @Override
        public void sleepMore() {
            mAwakeAlarm.sleepMore();
        }

        @Override
        public boolean isSleepingBefore() {
            // Returns the old value and then sets the flag. The first call after creation or after
            // a stop returns false, and every later call returns true.
            boolean sleepingBefore = mIsSleepingBefore;
            mIsSleepingBefore = true;
            return sleepingBefore;
        }

        @Override
        public boolean isRinging() {
            return mAwakeAlarm.isRinging();
        }
    }
}
