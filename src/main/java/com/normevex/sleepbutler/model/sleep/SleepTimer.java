/*
 * Sends ISleepMonitor listeners one tick a minute on its own HandlerThread. The ticks are aligned
 * to whole minutes counted from the session start, and each passes the start time of the minute
 * that just ended. stop() sends one last tick and then quits the thread.
 */
package com.normevex.sleepbutler.model.sleep;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.tool.Listeners;

/**
 * Timer used for sleep monitoring.
 */
public class SleepTimer {
    private final long TIME_INTERVAL = 1000 * 60;

    private final Context context;

    private final Listeners<ISleepMonitor> listeners = Listeners.listeners(ISleepMonitor.class);

    private long startTime;
    private HandlerThread thread;
    private Handler handler;
    private long updateTime = -1;

    public SleepTimer(Context context) {
        this.context = context;
    }

    public void registerListener(ISleepMonitor listener) {
        listeners.add(listener);
    }

    public void start(long startTime) {
        this.startTime = startTime;
        thread = new HandlerThread("sleep_timer");
        thread.start();
        handler = new Handler(thread.getLooper(), this::handleMessage);
        long now = System.currentTimeMillis();
        // Example: with startTime 0 and now 150000, the remainder is 30000 and so is the delay, so
        // the first tick lands at 180000.
        long delay = TIME_INTERVAL - (now - startTime) % TIME_INTERVAL;
        handler.sendEmptyMessageDelayed(0, delay);
        updateTime = now;
    }

    public void stop() {
        long now = System.currentTimeMillis();
        // Stopping at 200000 with startTime 0 floors to 180000 and reports 120000.
        monitor(now - (now - startTime) % TIME_INTERVAL);
        if (thread != null) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    private boolean handleMessage(@NonNull Message msg) {
        long now = System.currentTimeMillis();
        long monitorTime = now - (now - startTime) % TIME_INTERVAL;
        monitor(monitorTime);
        // At now 180050, monitorTime is 180000, listeners get 120000 and the next delay is 59950,
        // so late ticks do not drift.
        handler.sendEmptyMessageDelayed(0, monitorTime + TIME_INTERVAL - now);
        // A gap of more than three intervals since the last tick writes the two AppConfig flags.
        if (now - updateTime > TIME_INTERVAL * 3) {
            new AppConfig(context).editor()
                    .setSleepMonitorAsleep(true)
                    .setIgnoreBatteryOptimizations(false)
                    .apply();
        }
        updateTime = now;
        return false;
    }

    private void monitor(long now) {
        listeners.listen().onMonitor(now - TIME_INTERVAL);
    }
}
