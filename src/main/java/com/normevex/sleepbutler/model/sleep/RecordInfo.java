/*
 * Describes one audio clip recorded during a sleep, either snoring or sleep talk, with its time
 * span, local wav path, loudness, snore count and whether it is the night's chosen clip. The id
 * and sleepId fields are marked GsonIgnore, which sets them apart from the fields that describe
 * the clip itself. Records sort by start time through compareTo.
 */
package com.normevex.sleepbutler.model.sleep;

import com.normevex.sleepbutler.base.GsonIgnore;

/**
 * 睡眠中的一段录音（鼾声或梦话）
 */
public class RecordInfo implements Comparable<RecordInfo> {

    /** id */
    @GsonIgnore
    private Long id;

    /** 所属的睡眠id */
    @GsonIgnore
    private long sleepId;

    /** 所属用户 */
    private long userId;

    /** 类型（1：鼾声；2：梦话） */
    private int type;

    /** 开始时间 */
    private long startTime;

    /** 结束时间 */
    private long endTime;

    /** 本地 wav 文件路径 */
    private String path;

    /** 平均分贝 */
    private int decibelAverage;

    /** 最大分贝 */
    private int decibelMax;

    /** 鼾声次数 */
    private int times;

    /** 是否选为当晚展示的录音 */
    private boolean active;

    /**
     * Leaves id null, the numbers at zero, path null and active false.
     */
    public RecordInfo() {
    }

    /**
     * Sets every field, including id, which may be null. The arguments follow the field order, so
     * swapping two longs or ints still compiles without complaint.
     */
    public RecordInfo(Long id, long sleepId, long userId, int type, long startTime, long endTime,
            String path, int decibelAverage, int decibelMax, int times, boolean active) {
        this.id = id;
        this.sleepId = sleepId;
        this.userId = userId;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.path = path;
        this.decibelAverage = decibelAverage;
        this.decibelMax = decibelMax;
        this.times = times;
        this.active = active;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDecibelAverage() {
        return decibelAverage;
    }

    public void setDecibelAverage(int decibelAverage) {
        this.decibelAverage = decibelAverage;
    }

    public int getDecibelMax() {
        return decibelMax;
    }

    public void setDecibelMax(int decibelMax) {
        this.decibelMax = decibelMax;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Clips with the same startTime compare as equal even when they differ, so a TreeSet or other
     * sorted set would keep only one of them. For example, start times 1000 and 2000 give a
     * negative result, which puts the earlier clip first. Long.compare avoids the overflow that
     * subtracting two longs could cause.
     */
    @Override
    public int compareTo(RecordInfo o) {
        // Orders by start time only.
        return Long.compare(this.startTime, o.startTime);
    }
}
