/*
 * Wraps one MediaPlayer at a time and tracks its lifecycle in mState, so callers can call start,
 * pause and stop without checking whether preparation has finished. Each setDataSource releases
 * the old player, builds a new one with the stored attributes and volume, and prepares it
 * asynchronously; a start() during preparation is recorded in mStartOnPrepared and carried out
 * from onPrepared. Errors while setting the source or during playback release the player and
 * return the state to idle. Callbacks update the internal state before they reach the optional
 * listeners.
 */
package com.normevex.sleepbutler.model.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * 音频播放：包装 MediaPlayer，记录播放状态
 * <p>
 * setDataSource prepares asynchronously. start() before the player is prepared is remembered and
 * carried out once it is.
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";

    /** 无音源（未设置或已停止） */
    private static final int STATE_IDLE = 0;
    /** 准备中 */
    private static final int STATE_PREPARING = 1;
    /** 已准备 */
    private static final int STATE_PREPARED = 2;
    /** 播放中 */
    private static final int STATE_PLAYING = 3;
    /** 暂停 */
    private static final int STATE_PAUSED = 4;
    /** 播放完毕 */
    private static final int STATE_COMPLETED = 5;

    /**
     * Every state other than STATE_IDLE implies a live player here; release() sets it back to
     * null.
     */
    private MediaPlayer mPlayer;
    private int mState = STATE_IDLE;
    /**
     * Set by start() while preparing and cleared by pause, release and onPrepared.
     */
    private boolean mStartOnPrepared = false;
    /**
     * Kept so each player created by newPlayer starts at the last volume set.
     */
    private float mVolume = 1f;
    private AudioAttributes mAttributes;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * Used for the sources set from now on.
     */
    public void setAttributes(AudioAttributes attributes) {
        mAttributes = attributes;
    }

    /**
     * A raw resource.
     */
    public void setDataSource(Context context, int resId) {
        // newPlayer releases any current player, so a new source replaces the old one and cancels
        // a pending start.
        MediaPlayer player = newPlayer();
        // The descriptor is closed when this block ends, after setDataSource has taken its offset
        // and length.
        try (AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId)) {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (Exception e) {
            // The half-built player is released and prepare() is skipped, leaving the state idle.
            onSourceError(e);
            return;
        }
        prepare();
    }

    /**
     * A file path or a content/file URI.
     */
    public void setDataSource(Context context, String source) {
        MediaPlayer player = newPlayer();
        try {
            Uri uri = Uri.parse(source);
            if (uri.getScheme() == null) {
                player.setDataSource(source);
            } else {
                player.setDataSource(context, uri);
            }
        } catch (Exception e) {
            onSourceError(e);
            return;
        }
        prepare();
    }

    public void start() {
        // STATE_IDLE and STATE_PLAYING leave the switch unchanged; from STATE_COMPLETED,
        // MediaPlayer.start plays the source again from the beginning.
        switch (mState) {
            case STATE_PREPARING:
                mStartOnPrepared = true;
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
            case STATE_COMPLETED:
                mPlayer.start();
                mState = STATE_PLAYING;
                break;
        }
    }

    public void pause() {
        // Clearing the flag first means a pause during preparation cancels the deferred start.
        mStartOnPrepared = false;
        if (mState == STATE_PLAYING) {
            mPlayer.pause();
            mState = STATE_PAUSED;
        }
    }

    /**
     * Stops playing and drops the source; the state goes back to {@link #STATE_IDLE}.
     */
    public void stop() {
        release();
    }

    /**
     * Applied now if a player exists and remembered for players created later.
     */
    public void setVolume(float volume) {
        mVolume = volume;
        if (mPlayer != null) {
            mPlayer.setVolume(volume, volume);
        }
    }

    public int getState() {
        return mState;
    }

    /**
     * Milliseconds played, 0 while no source is prepared.
     */
    public int getCurrentPosition() {
        return isPrepared() ? mPlayer.getCurrentPosition() : 0;
    }

    /**
     * Length in milliseconds, 0 while no source is prepared.
     */
    public int getDuration() {
        return isPrepared() ? mPlayer.getDuration() : 0;
    }

    private boolean isPrepared() {
        // Relies on the constant order: PREPARED, PLAYING, PAUSED and COMPLETED are 2 to 5, while
        // IDLE and PREPARING are below 2, so renumbering the states changes this test.
        return mState >= STATE_PREPARED;
    }

    private MediaPlayer newPlayer() {
        release();
        MediaPlayer player = new MediaPlayer();
        if (mAttributes != null) {
            player.setAudioAttributes(mAttributes);
        }
        player.setVolume(mVolume, mVolume);
        // Method references route MediaPlayer callbacks through this class so mState is updated
        // before the caller's listeners run.
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(this::onCompletion);
        player.setOnErrorListener(this::onError);
        mPlayer = player;
        return player;
    }

    private void prepare() {
        // The state is set before prepareAsync so a start() that arrives meanwhile is deferred
        // rather than calling start on an unprepared player.
        mState = STATE_PREPARING;
        mPlayer.prepareAsync();
    }

    private void onPrepared(MediaPlayer mp) {
        // The state must be PREPARED before start() runs, or start's switch would take the
        // PREPARING branch again and only set the flag.
        mState = STATE_PREPARED;
        if (mStartOnPrepared) {
            mStartOnPrepared = false;
            start();
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(mp);
        }
    }

    private void onCompletion(MediaPlayer mp) {
        mState = STATE_COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "error " + what + ", " + extra);
        release();
        // Returning true marks the error as handled, so MediaPlayer does not follow up with the
        // completion callback.
        return true;
    }

    private void onSourceError(Exception e) {
        Log.e(TAG, "cannot set data source", e);
        release();
    }

    private void release() {
        // Clears the deferred start too, so a later prepare does not begin playing on its own.
        mStartOnPrepared = false;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = STATE_IDLE;
    }
}
