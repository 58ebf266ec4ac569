/*
 * Single movement event in a sleep: a timestamp, an event code from the NOT_SLEEP to OUT_OF_BED
 * constants (0 to 6), and an index. Only the event code can be changed after construction.
 */
package com.normevex.sleepbutler.model.sleep;

/**
 * 睡眠中体动事件
 */
public class BodyEvent {

    public static final int NOT_SLEEP = 0;
    public static final int MOVEMENT = 1;
    public static final int LARGE = 2;
    public static final int TURNOVER = 3;
    public static final int TURN_RESTLESSLY = 4;
    public static final int WAKE = 5;
    public static final int OUT_OF_BED = 6;

    private long time;

    private int event;

    private int index;

    public BodyEvent(long time, int event, int index) {
        this.time = time;
        this.event = event;
        this.index = index;
    }

    public long getTime() {
        return time;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getIndex() {
        return index;
    }
}
