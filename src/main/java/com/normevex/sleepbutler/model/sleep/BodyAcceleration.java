/*
 * Summary of one segment of accelerometer samples in a sleep: how many samples fell into each of
 * five movement levels, plus the quiet baseline and the range. BodyMonitor.save builds one from
 * the samples gathered since the previous segment, inserts it through AppDao and passes it to its
 * listener.
 */
package com.normevex.sleepbutler.model.sleep;

/**
 * 体动加速度
 */
public class BodyAcceleration {

    /** id */
    private Long id;

    /** 所属的睡眠id */
    private long sleepId;

    /** 检测时间 */
    private long time;

    /**
     * Filled by BodyMonitor.save: quiet up to 2.4 times the baseline, slight up to 8 times,
     * movement up to 16 times, large above that up to 1.8, strenuous above 1.8.
     */
    private int quiet;
    private int slight;
    private int movement;
    private int large;
    private int strenuous;
    /**
     * Mean of only the samples below 0.06 in the segment, floored at 0.0028, not the mean of all
     * samples.
     */
    private float acceleration;
    /**
     * Seeded with the baseline, so min never exceeds acceleration and max never falls below it.
     */
    private float min;
    private float max;

    /**
     * Full constructor that also sets the nullable id.
     */
    public BodyAcceleration(Long id, long sleepId, long time, int quiet, int slight, int movement, int large, int strenuous, float acceleration, float min, float max) {
        this.id = id;
        this.sleepId = sleepId;
        this.time = time;
        this.quiet = quiet;
        this.slight = slight;
        this.movement = movement;
        this.large = large;
        this.strenuous = strenuous;
        this.acceleration = acceleration;
        this.min = min;
        this.max = max;
    }

    /**
     * Leaves id null; BodyMonitor.save uses this form before inserting.
     */
    public BodyAcceleration(long sleepId, long time, int quiet, int slight, int movement, int large, int strenuous, float acceleration, float min, float max) {
        this.sleepId = sleepId;
        this.time = time;
        this.quiet = quiet;
        this.slight = slight;
        this.movement = movement;
        this.large = large;
        this.strenuous = strenuous;
        this.acceleration = acceleration;
        this.min = min;
        this.max = max;
    }

    public BodyAcceleration() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSleepId() {
        return sleepId;
    }

    public void setSleepId(long sleepId) {
        this.sleepId = sleepId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getQuiet() {
        return quiet;
    }

    public void setQuiet(int quiet) {
        this.quiet = quiet;
    }

    public int getSlight() {
        return slight;
    }

    public void setSlight(int slight) {
        this.slight = slight;
    }

    public int getMovement() {
        return movement;
    }

    public void setMovement(int movement) {
        this.movement = movement;
    }

    public int getLarge() {
        return large;
    }

    public void setLarge(int large) {
        this.large = large;
    }

    public int getStrenuous() {
        return strenuous;
    }

    public void setStrenuous(int strenuous) {
        this.strenuous = strenuous;
    }

    public float getAcceleration() {
        return acceleration;
    }

    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }
}
