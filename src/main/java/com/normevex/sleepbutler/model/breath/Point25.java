/*
 * Holds one timestamp's pressure and flow sample arrays, filled later by another thread through
 * setValues or setNull. Readers that go through check block on this object's monitor until one of
 * those calls notifies them, or for at most eight seconds, after which the point counts as
 * initialised anyway. A shared one-element sentinel marks missing data, so an unfilled or nulled
 * point reads as zero.
 */
package com.normevex.sleepbutler.model.breath;

/**
 * 压力、流量数据
 */
public class Point25 {
    /**
     * Compared by identity, not content, so a caller passing its own {0} array is still treated as
     * real data.
     */
    private static final float[] NULL_VALUE = new float[]{0};

    private float[] pressures = NULL_VALUE;
    private float[] flows = NULL_VALUE;

    private final long time;
    private boolean initialize = false;


    public Point25(long time) {
        this.time = time;
    }

    public boolean isUninitialized(){
        return !initialize;
    }

    public long getTime() {
        return time;
    }

    public void setValues(float[] pressures, float[] flows) {
        synchronized (this) {
            this.pressures = pressures;
            this.flows = flows;
            initialize = true;
            // Wakes every reader parked in check.
            notifyAll();
        }
    }

    public void setNull() {
        synchronized (this) {
            initialize = true;
            notifyAll();
        }
    }

    public boolean isNull() {
        check();
        // True after setNull, or when setValues was never called before the wait timed out.
        return pressures == NULL_VALUE || flows == NULL_VALUE;
    }

    public float getFlow() {
        check();
        // Without data this returns the sentinel's 0; with data the arrays must be non-empty.
        return flows[0];
    }

    public float getPressure() {
        check();
        return pressures[0];
    }

    /*无数据时返回0*/
    public float getFlow(int index) {
        check();
        return flows == NULL_VALUE ? 0 : flows[index];
    }

    public float getPressure(int index) {
        check();
        return pressures == NULL_VALUE ? 0 : pressures[index];
    }

    /*数组中最大的值*/
    public float getPressureMax() {
        // Unlike the index getters this skips check, so it reads the current arrays without
        // waiting and gives 0 for a point without data.
        return getMax(pressures);
    }

    /*数组中最大的值*/
    public float getFlowMax() {
        return getMax(flows);
    }

    /*数组中最小的值*/
    public float getPressureMin() {
        return getMin(pressures);
    }

    /*数组中最小的值*/
    public float getFlowMin() {
        return getMin(flows);
    }

    private float getMax(float[] data) {
        // Starts from the first element, so the array needs at least one entry.
        float max = data[0];
        for (float val : data) {
            if (val > max) {
                max = val;
            }
        }
        return max;
    }

    private float getMin(float[] data) {
        float min = data[0];
        for (float val : data) {
            if (val < min) {
                min = val;
            }
        }
        return min;
    }

    private void check() {
        synchronized (this) {
            if (isUninitialized()) {
                try {
                    //加一个超时，避免一直等待
                    wait(8 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Set even after a timeout or interrupt so later readers do not wait another eight
                // seconds.
                initialize = true;
            }
        }
    }

}
