/*
 * Wraps one sample of a Point25 group: a time plus an index that selects which pressure and flow
 * entry to read. isNull asks the whole group and ignores the index.
 */
package com.normevex.sleepbutler.model.breath;

public class BreathPoint {

    private final Point25 points;
    private final long time;
    private final int index;

    public BreathPoint(Point25 points, long time, int index) {
        this.points = points;
        this.time = time;
        this.index = index;
    }

    public long getTime() {
        return time;
    }

    public boolean isNull() {
        return points.isNull();
    }

    public float getPressure() {
        return points.getPressure(index);
    }

    public float getFlow() {
        return points.getFlow(index);
    }
}
