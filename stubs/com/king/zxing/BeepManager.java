package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/*
 * Stand-in for zxing-lite 1.x (com.king.zxing, not served by any registry): the beep and
 * vibration given on a successful scan. The beep is a system tone, so no sound file is needed.
 * updatePrefs and playBeepSoundAndVibrate are also reached by reflection from the app.
 */
public final class BeepManager {
    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;
    private boolean vibrate;

    BeepManager(Activity activity) {
        this.activity = activity;
    }

    void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Gets the tone ready when beeping is on and the phone's ringer is not silent; frees it
     * otherwise.
     */
    synchronized void updatePrefs() {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        boolean beep = playBeep && (am == null || am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
        if (beep && toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        } else if (!beep) {
            close();
        }
    }

    synchronized void playBeepSoundAndVibrate() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
    }

    synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
