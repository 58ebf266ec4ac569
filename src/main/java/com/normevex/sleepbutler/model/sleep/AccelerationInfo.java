/*
 * Stores one accelerometer sample taken during a sleep, linked to that sleep by sleepId and
 * stamped with a long time. The two full constructors differ only in id: one leaves it null and
 * the other sets it. The acceleration value is kept beside the raw x, y and z, so the class never
 * recomputes it from them.
 */
package com.normevex.sleepbutler.model.sleep;

/**
 * 睡眠中一次加速度采样：去掉重力后的三轴合力，以及原始三轴读数
 */
public class AccelerationInfo {

    /** id */
    private Long id;

    /** 所属的睡眠id */
    private long sleepId;

    /** 采样时间 */
    private long time;

    /** 去重力后的三轴合力 */
    private float acceleration;

    /** 原始三轴读数 */
    private float x;
    private float y;
    private float z;

    /**
     * Leaves every field at its default, so id is null and the numbers are zero.
     */
    public AccelerationInfo() {
    }

    /**
     * Leaves id null, so a sample built this way has no id until setId is called.
     */
    public AccelerationInfo(long sleepId, long time, float acceleration, float x, float y, float z) {
        this.sleepId = sleepId;
        this.time = time;
        this.acceleration = acceleration;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Sets every field, including id, which may be null because it is a Long.
     */
    public AccelerationInfo(Long id, long sleepId, long time, float acceleration, float x, float y, float z) {
        this.id = id;
        this.sleepId = sleepId;
        this.time = time;
        this.acceleration = acceleration;
        this.x = x;
        this.y = y;
        this.z = z;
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

    public float getAcceleration() {
        return acceleration;
    }

    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }
}
