/*
 * Receives a single usedTime value from a sleep monitor.
 */
package com.normevex.sleepbutler.model.sleep;

public interface ISleepMonitor {
    void onMonitor(long usedTime);
}
