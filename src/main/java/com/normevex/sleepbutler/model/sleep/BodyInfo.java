/*
 * Timed body-movement record in a sleep, with kind codes 2, 3 and 4 and a duration; instances sort
 * by time.
 */
package com.normevex.sleepbutler.model.sleep;

import com.normevex.sleepbutler.base.GsonIgnore;

/**
 * 睡眠中体动信息
 */
public class BodyInfo implements Comparable<BodyInfo> {

    /** 体动 */
    public static final int MOVEMENT = 2;
    /** 翻身 */
    public static final int TURN_OVER = 3;
    /** 醒来 */
    public static final int WAKE = 4;

    /** id */
    @GsonIgnore
    private Long id;

    /** 所属的睡眠id */
    @GsonIgnore
    private long sleepId;

    /** 体动时间 */
    private long time;

    /** 体动方式（2：体动；3：翻身；4：睡醒） */
    private int body = 0;

    /** 持续时间 */
    private int duration;

    /**
     * Leaves body at 0, which matches none of MOVEMENT, TURN_OVER or WAKE until setBody is called.
     */
    public BodyInfo() {
    }

    public BodyInfo(long sleepId, long time, int body) {
        this.sleepId = sleepId;
        this.time = time;
        this.body = body;
    }

    public BodyInfo(Long id, long sleepId, long time, int body, int duration) {
        this.id = id;
        this.sleepId = sleepId;
        this.time = time;
        this.body = body;
        this.duration = duration;
    }

    public long getTime() {
        return time;
    }

    public int getBody() {
        return body;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setBody(int body) {
        this.body = body;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSleepId() {
        return sleepId;
    }

    public void setSleepId(long sleepId) {
        this.sleepId = sleepId;
    }

    @Override
    public int compareTo(BodyInfo o) {
        // Long.compare avoids the overflow that subtracting two long times and casting to int
        // could cause, so sorting gives ascending time.
        return Long.compare(this.time, o.time);
    }
}
