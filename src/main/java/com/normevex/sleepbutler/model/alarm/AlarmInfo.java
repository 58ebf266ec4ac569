/*
 * Holds one alarm's settings as plain fields with getters and setters and no logic of its own;
 * nothing here checks the ranges given in the field comments.
 */
package com.normevex.sleepbutler.model.alarm;

/**
 * 闹钟设置（叫醒闹钟和哄睡闹钟各一条）
 */
public class AlarmInfo {

    /** id */
    private Long id;

    /** 是否开启 */
    private boolean enable;

    /** 时（0-23） */
    private int hour;

    /** 分（0-59） */
    private int minutes;

    /**
     * 重复的星期，bit 0 周一到 bit 6 周日；0 表示只响一次
     */
    private int weeks;

    /** 提醒方式（0：铃声；1：振动；2：铃声加振动） */
    private int mode;

    /** 轻唤醒提前的分钟数，0 关闭 */
    private int lightAwake;

    /** 赖床（稍后提醒）的分钟数 */
    private int lazyTime;

    /** 铃声类型（0：内置铃声；1：本机音乐） */
    private int soundType;

    /** 铃声名称 */
    private String soundName;

    /** 铃声地址 */
    private String uri;

    /** 是否外放 */
    private boolean speakers;

    /**
     * Leaves every field at its Java default: id null, enable false, weeks 0, strings null.
     */
    public AlarmInfo() {
    }

    /**
     * Takes the fields in declaration order, from id to speakers; swapping two int arguments still
     * compiles, so call sites must keep this order.
     */
    public AlarmInfo(Long id, boolean enable, int hour, int minutes, int weeks, int mode,
            int lightAwake, int lazyTime, int soundType, String soundName, String uri,
            boolean speakers) {
        this.id = id;
        this.enable = enable;
        this.hour = hour;
        this.minutes = minutes;
        this.weeks = weeks;
        this.mode = mode;
        this.lightAwake = lightAwake;
        this.lazyTime = lazyTime;
        this.soundType = soundType;
        this.soundName = soundName;
        this.uri = uri;
        this.speakers = speakers;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * isEnable and getEnable return the same field, so either name can be used.
     */
    public boolean isEnable() {
        return enable;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getHour() {
        return hour;
    }

    /**
     * Stores the value as given; keeping it within 0 to 23 is left to the caller.
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getWeeks() {
        return weeks;
    }

    /**
     * Following the field comment, a Monday and Friday alarm is bit 0 plus bit 4, 1 + 16 = 17, and
     * 127 sets all seven days.
     */
    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLightAwake() {
        return lightAwake;
    }

    public void setLightAwake(int lightAwake) {
        this.lightAwake = lightAwake;
    }

    public int getLazyTime() {
        return lazyTime;
    }

    public void setLazyTime(int lazyTime) {
        this.lazyTime = lazyTime;
    }

    public int getSoundType() {
        return soundType;
    }

    public void setSoundType(int soundType) {
        this.soundType = soundType;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean getSpeakers() {
        return speakers;
    }

    public void setSpeakers(boolean speakers) {
        this.speakers = speakers;
    }
}
