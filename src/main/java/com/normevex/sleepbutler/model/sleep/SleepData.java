/*
 * Records one reading reported by the sleep belt for a user: time, temperature and humidity, heart
 * and breath rates, body motion, and three flags for leaving bed, snoring and breathing pauses. It
 * links to a user rather than to a sleep id. It keeps time as an int count of seconds, whereas
 * AccelerationInfo and VoiceInfo use a long.
 */
package com.normevex.sleepbutler.model.sleep;

/**
 * 睡眠带上报的一条数据
 */
public class SleepData {

    /** id */
    private Long id;

    /** 所属用户 */
    private long userId;

    /** 采集时间（秒） */
    private int time;

    /** 温度 */
    private int temperature;

    /** 湿度 */
    private int humidity;

    /** 心率 */
    private int heartRate;

    /** 呼吸率 */
    private int breathRate;

    /** 体动强度 */
    private int bodyMotion;

    /** 离床标志 */
    private int getupFlag;

    /** 鼾声标志 */
    private int snore;

    /** 呼吸暂停标志 */
    private int breatheStop;

    /**
     * Leaves id null and every reading at zero, so a zero can mean either "not set" or a real
     * reading of zero.
     */
    public SleepData() {
    }

    /**
     * The arguments follow the field order, and every reading is an int, so two swapped values
     * compile without any warning.
     */
    public SleepData(Long id, long userId, int time, int temperature, int humidity, int heartRate,
            int breathRate, int bodyMotion, int getupFlag, int snore, int breatheStop) {
        this.id = id;
        this.userId = userId;
        this.time = time;
        this.temperature = temperature;
        this.humidity = humidity;
        this.heartRate = heartRate;
        this.breathRate = breathRate;
        this.bodyMotion = bodyMotion;
        this.getupFlag = getupFlag;
        this.snore = snore;
        this.breatheStop = breatheStop;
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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getBreathRate() {
        return breathRate;
    }

    public void setBreathRate(int breathRate) {
        this.breathRate = breathRate;
    }

    public int getBodyMotion() {
        return bodyMotion;
    }

    public void setBodyMotion(int bodyMotion) {
        this.bodyMotion = bodyMotion;
    }

    /**
     * The flags are ints rather than booleans, and they are stored exactly as given, with no range
     * check.
     */
    public int getGetupFlag() {
        return getupFlag;
    }

    public void setGetupFlag(int getupFlag) {
        this.getupFlag = getupFlag;
    }

    public int getSnore() {
        return snore;
    }

    public void setSnore(int snore) {
        this.snore = snore;
    }

    public int getBreatheStop() {
        return breatheStop;
    }

    public void setBreatheStop(int breatheStop) {
        this.breatheStop = breatheStop;
    }
}
