/*
 * Stores the ambient sound level over one interval of a sleep: the average, minimum and maximum
 * decibels at a time point. The id and sleepId fields are marked GsonIgnore, as in RecordInfo, and
 * instances sort by time through compareTo.
 */
package com.normevex.sleepbutler.model.snore;

import com.normevex.sleepbutler.base.GsonIgnore;

/**
 * 睡眠中一段时间内环境声音的分贝
 */
public class VoiceInfo implements Comparable<VoiceInfo> {

    /** id */
    @GsonIgnore
    private Long id;

    /** 所属的睡眠id */
    @GsonIgnore
    private long sleepId;

    /** 时间 */
    private long time;

    /** 平均分贝 */
    private int db;

    /** 最小分贝 */
    private int min;

    /** 最大分贝 */
    private int max;

    /**
     * Leaves id null and all the levels at zero.
     */
    public VoiceInfo() {
    }

    /**
     * Sets every field, including id, which may be null because it is a Long.
     */
    public VoiceInfo(Long id, long sleepId, long time, int db, int min, int max) {
        this.id = id;
        this.sleepId = sleepId;
        this.time = time;
        this.db = db;
        this.min = min;
        this.max = max;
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

    public int getDb() {
        return db;
    }

    public void setDb(int db) {
        this.db = db;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Two readings at the same time compare as equal, so a TreeSet of them keeps only the first
     * one added. The ordering ignores db, min and max.
     */
    @Override
    public int compareTo(VoiceInfo o) {
        // Orders by time only.
        return Long.compare(this.time, o.time);
    }
}
