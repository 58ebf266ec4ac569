/*
 * Runs a subclass's onTask repeatedly on a java.util.Timer thread; schedule replaces any running
 * timer and cancel stops it.
 */
package com.normevex.sleepbutler.tool;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TaskTimer {
    private Timer timer = null;

    public void schedule(long delay, long period){
        // Stops the earlier timer first, so calling schedule again never leaves two timers firing.
        cancel();

        timer = new Timer();
        timer.schedule(new MyTask(), delay, period);
    }

    public void cancel(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    protected abstract void onTask();

    private class MyTask extends TimerTask{
        @Override
        public void run() {
            // Runs on the Timer's background thread, not the thread that called schedule.
            onTask();
        }
    }
}
