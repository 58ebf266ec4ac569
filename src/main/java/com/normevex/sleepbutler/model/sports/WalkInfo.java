/*
 * Keeps one day's step record for a user. It stores the pedometer's cumulative reading at the end
 * of the previous day and on this day, the day's step count, the date, and when the record was
 * last updated. Each count uses -1 for unknown, so check for -1 before doing arithmetic with it.
 * Because the date is a yyyyMMdd int, dates sort in calendar order as plain numbers.
 */
package com.normevex.sleepbutler.model.sports;

/**
 * 一天的步数记录
 */
public class WalkInfo {

    /** id */
    private Long id;

    /** 所属用户 */
    private long userId;

    /** 计步器在前一天结束时的累计读数，-1 未知 */
    private int yesterday;

    /** 计步器在当天的累计读数，-1 未知 */
    private int today;

    /** 当天步数，-1 未知 */
    private int steps;

    /** 日期，yyyyMMdd */
    private int date;

    /** 更新时间 */
    private long updateTime;

    /**
     * This is the only constructor, and it sets every field, including id, which may be null
     * because it is a Long.
     */
    public WalkInfo(Long id, long userId, int yesterday, int today, int steps, int date, long updateTime) {
        this.id = id;
        this.userId = userId;
        this.yesterday = yesterday;
        this.today = today;
        this.steps = steps;
        this.date = date;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getYesterday() {
        return yesterday;
    }

    public void setYesterday(int yesterday) {
        this.yesterday = yesterday;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
