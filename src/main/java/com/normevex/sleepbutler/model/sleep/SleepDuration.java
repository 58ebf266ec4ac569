/*
 * Immutable record of one sleep-duration entry: the constructor sets a timestamp, a week value and
 * four int durations once, and the getters only read them back.
 */
package com.normevex.sleepbutler.model.sleep;

public class SleepDuration {
    private final long time;
    private final int week;
    private final int deep;
    private final int duration;
    private final int light;
    private final int wake;

    /**
     * Argument order is time, week, duration, wake, light, deep, unlike the field order. The four
     * trailing ints are easy to swap unnoticed.
     */
    public SleepDuration(long time, int week, int duration, int wake, int light, int deep) {
        this.time = time;
        this.week = week;
        this.duration = duration;
        this.wake = wake;
        this.light = light;
        this.deep = deep;
    }

    public long getTime() {
        return time;
    }

    public int getWeek() {
        return week;
    }

    public int getDuration() {
        return duration;
    }

    public int getWake() {
        return wake;
    }

    public int getLight() {
        return light;
    }

    public int getDeep() {
        return deep;
    }
}
