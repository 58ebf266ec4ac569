/*
 * Decides whether to wake the user during light sleep. parseBody posts each BodyAcceleration to a
 * background HandlerThread, and there the sample joins a window of the last five samples. When the
 * current time lies after awakeTime and before clockTime, and the window looks like light sleep,
 * the listener's onAwake runs on that background thread. This check happens once per sample, so
 * onAwake can fire more than once. start must run before parseBody, or samples are dropped; stop
 * quits the thread and discards queued samples.
 */
package com.normevex.sleepbutler.model.sleep;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.normevex.sleepbutler.tool.Lig;

import java.util.LinkedList;

public class LightAwake {
    private LightAwake.OnAwakeListener onAwakeListener = null;
    private HandlerThread thread;
    private Handler handler;

    public void setOnAwakeListener(LightAwake.OnAwakeListener onAwakeListener) {
        this.onAwakeListener = onAwakeListener;
    }

    private final LinkedList<BodyAcceleration> list = new LinkedList<>();
    /**
     * -1 means unset. While awakeTime is -1, the wake check never passes.
     */
    private long clockTime = -1;
    private long awakeTime = -1;

    public void setClockTime(long clockTime) {
        this.clockTime = clockTime;
    }

    public void setAwakeTime(long awakeTime) {
        this.awakeTime = awakeTime;
    }

    public LightAwake() {
    }

    public void start() {
        this.thread = new HandlerThread("LightAwake");
        this.thread.start();
        // Binding the handler to the thread's looper makes handleMessage, and so the window and
        // listener call, run off the caller's thread.
        this.handler = new Handler(this.thread.getLooper(), this::handleMessage);
    }

    public void stop() {
        if (this.thread != null) {
            this.thread.quit();
            this.thread = null;
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    public void parseBody(BodyAcceleration acceleration) {
        // Samples that arrive before start or after stop are ignored.
        if (this.handler != null) {
            this.handler.obtainMessage(0, acceleration).sendToTarget();
        }

    }

    private boolean handleMessage(Message msg) {
        Lig.d("handleMessage ___________________ ");
        this.handle((BodyAcceleration)msg.obj);
        return false;
    }

    private void handle(BodyAcceleration acceleration) {
        this.put(acceleration);
        if (this.isTimeToAwake() && this.inLightSleeping()) {
            this.awake();
        }

    }

    // Keeps only the five most recent samples
    private void put(BodyAcceleration acceleration) {
        this.list.add(acceleration);
        if (this.list.size() > 5) {
            this.list.removeFirst();
        }

    }

    private boolean isTimeToAwake() {
        if (this.awakeTime == -1L) {
            return false;
        } else {
            long now = System.currentTimeMillis();
            // Both bounds are exclusive wall-clock milliseconds. If clockTime is still -1, the
            // check never passes.
            return now > this.awakeTime && now < this.clockTime;
        }
    }

    /**
     * Any strenuous sample counts as light sleep at once. Otherwise, at least 3 samples must have
     * movement or large motion, and the window must total large >= 5 or movement >= 12. For
     * example, movements 4, 4, 4, 0, 0 give 3 significant samples and a total of 12, so the result
     * is true.
     */
    private boolean inLightSleeping() {
        int significant = 0;
        int movement = 0;
        int large = 0;

        for (BodyAcceleration item : this.list) {
            if (item.getStrenuous() > 0) {
                return true;
            }

            movement += item.getMovement();
            large += item.getLarge();
            if (item.getMovement() > 0 || item.getLarge() > 0) {
                ++significant;
            }
        }

        return significant >= 3 && (large >= 5 || movement >= 12);
    }

    private void awake() {
        if (this.onAwakeListener != null) {
            this.onAwakeListener.onAwake();
        }

    }

    public interface OnAwakeListener {
        void onAwake();
    }
}
