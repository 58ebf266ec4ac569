/*
 * Wake-up alarm that plays sound, vibrates and opens SleepActivity with "wake_up" set. start
 * schedules WHAT_ALARM for the clock time; lightAwake can begin ringing earlier, with a volume
 * ramp of up to three minutes. Every timed step (alarm, vibration stop, volume ramp) is a message
 * on one Handler, so close and sleepMore cancel them by clearing its queue. mIsRinging stops the
 * wake screen launching twice and is cleared only by stopAlarm.
 */
package com.normevex.sleepbutler.model.sleep;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;

import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.audio.AudioPlayer;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.sleep.SleepActivity;

/**
 * 清醒闹钟
 */
public class AwakeAlarm {

    private final int WHAT_ALARM = 1;
    private final int WHAT_VIBRATE = 2;
    private final int WHAT_VOLUME = 3;

    private final Context mContext;
    /**
     * Built with the looper of the thread that constructs AwakeAlarm, so every message below is
     * handled there.
     */
    private final Handler mHandler = new Handler(this::handleMessage);
    private final AudioPlayer mPlayer = new AudioPlayer();

    private Vibrator mVibrator = null;
    /**
     * Target wake time in epoch millis, -1 when none is set; lightAwake and onCompletion act only
     * before it.
     */
    private long mClockTime = -1;
    /**
     * Set when lightAwake starts an early ring; onCompletion loops the sound only while this is
     * not -1.
     */
    private long mAwakeTime = -1;
    private boolean mIsRinging = false;
    private long mGraduallyVolumeDuration = 0;
    private long mStartTime = 0;

    public AwakeAlarm(Context context) {
        mContext = context;
        mPlayer.setOnCompletionListener(this::onCompletion);
    }

    public void start(long millis) {
        mClockTime = millis;
        // A time already past gives a negative delay, which Handler treats as zero, so the alarm
        // fires on the next loop pass.
        long delay = millis - System.currentTimeMillis();
        mHandler.removeMessages(WHAT_ALARM);
        mHandler.sendEmptyMessageDelayed(WHAT_ALARM, delay);
    }

    public void close() {
        mClockTime = -1;
        mAwakeTime = -1;
        mHandler.removeCallbacksAndMessages(null);
        stopAlarm();
    }

    public void lightAwake() {
        // Called on the LightAwake thread, which is quitting; the alarm's steps run on mHandler's.
        if (Looper.myLooper() != mHandler.getLooper()) {
            mHandler.post(this::lightAwake);
            return;
        }
        if (mIsRinging) {
            return;
        }
        long millis = System.currentTimeMillis();
        if (millis < mClockTime) {
            mAwakeTime = millis;
            // Ramp covers the time left, capped at three minutes and floored at six seconds: 10
            // minutes early gives 180000 ms, 2 seconds early gives 6000 ms.
            long duration = Math.min(mClockTime - millis, 3 * 60 * 1000);
            ring(AppAlarm.getAwakeAlarm());
            graduallyVolume(Math.max(duration, 6 * 1000));
            startAwakeActivity();
        }
    }

    private void startAlarm() {
        AlarmInfo alarm = AppAlarm.getAwakeAlarm();
        Lig.d("startAlarm", mIsRinging, alarm.getMode());
        // Mode 1 skips sound and mode 0 skips vibration; any other mode does both. Sound is not
        // restarted when mIsRinging is already set, as after lightAwake.
        if (!mIsRinging && alarm.getMode() != 1) {
            ring(alarm);
            graduallyVolume(6 * 1000);
        }
        if (alarm.getMode() != 0) {
            vibrate(alarm);
        }

        // A weeks value of 0 is treated as one-shot, so the alarm is disabled and saved once it
        // fires.
        if (alarm.getWeeks() == 0) {
            alarm.setEnable(false);
            AppAlarm.update(alarm, false);
        }

        startAwakeActivity();
    }

    private void ring(AlarmInfo alarm) {
        Lig.d("ring", alarm.isEnable(), alarm.getSoundType());
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        am.setMicrophoneMute(false);
        am.setSpeakerphoneOn(true);
        am.setMode(AudioManager.MODE_RINGTONE);
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        mPlayer.setAttributes(attributes);
        if (alarm.getSoundType() == 0) {
            int mode = AppUtils.getAlarmMode(alarm.getUri());
            mPlayer.setDataSource(mContext, mode);
        } else {
            mPlayer.setDataSource(mContext, alarm.getUri());
        }
        mPlayer.start();
    }

    private void vibrate(AlarmInfo alarm) {
        Lig.d("vibrate");
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern waits 800 ms then vibrates 1200 ms, repeating from index 0 until cancelVibrate.
        mVibrator.vibrate(new long[]{800, 1200}, 0);
        if (alarm.getMode() == 1) {
            // Vibration-only alarms stop themselves after 100 seconds through WHAT_VIBRATE.
            mHandler.sendEmptyMessageDelayed(WHAT_VIBRATE, 10 * 10 * 1000);
        }
    }

    private void startAwakeActivity() {
        // The flag is set here, not in ring, so it marks that the wake screen was launched.
        if (!mIsRinging) {
            mIsRinging = true;
            Intent intent = new Intent(mContext, SleepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("wake_up", true);
            mContext.startActivity(intent);
        }
    }

    private void graduallyVolume(long duration) {
        mStartTime = System.currentTimeMillis();
        mGraduallyVolumeDuration = duration;
        graduallyVolume();
    }

    private void graduallyVolume() {
        // 逐渐加大闹钟音量
        long millis = System.currentTimeMillis();
        // Volume is elapsed time over duration, capped at 1; with 6000 ms it steps every 60 ms and
        // reaches full after six seconds.
        float volume = Math.min((float) (millis - mStartTime) / mGraduallyVolumeDuration, 1f);
        mPlayer.setVolume(volume);
        if (volume < 1f) {
            mHandler.sendEmptyMessageDelayed(WHAT_VOLUME, mGraduallyVolumeDuration / 100);
        }
    }

    private void stopAlarm() {
        Lig.d("stopAlarm");
        mHandler.removeMessages(WHAT_VOLUME);
        cancelVibrate();
        mPlayer.stop();
        mIsRinging = false;
    }

    private void onCompletion(MediaPlayer mp) {
        long millis = System.currentTimeMillis();
        // Before the clock time in light-awake mode the track restarts and the ramp continues from
        // the original mStartTime instead of starting again at zero.
        if (mAwakeTime != -1 && millis < mClockTime) {
            mHandler.removeMessages(WHAT_VOLUME);
            ring(AppAlarm.getAwakeAlarm());
            graduallyVolume();
        } else {
            stopAlarm();
        }
    }

    private void cancelVibrate() {
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }

    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_ALARM:
                startAlarm();
                break;
            case WHAT_VIBRATE:
                cancelVibrate();
                break;
            case WHAT_VOLUME:
                graduallyVolume();
                break;
        }
        // Returning false lets Handler call its own handleMessage too, which a plain Handler
        // leaves empty.
        return false;
    }

    public void sleepMore() {
        mHandler.removeCallbacksAndMessages(null);
        stopAlarm();
        AlarmInfo alarm = AppAlarm.getAwakeAlarm();
        // Snoozes for getLazyTime minutes; a value of 5 schedules WHAT_ALARM 300000 ms later.
        mHandler.sendEmptyMessageDelayed(WHAT_ALARM, alarm.getLazyTime() * 1000L * 60);
    }

    public boolean isRinging() {
        return mIsRinging;
    }
}
