/*
 * Holds the measurements of one sleep session as mutable fields, each with a getter and setter,
 * and is set up for Java serialization and Gson. It can be built empty, leaving every metric at
 * zero and id and cloudId null. It can also be built in one go with the 25-argument constructor,
 * which sets everything except cloudId. Nothing here computes or checks score, duration or the
 * sleep-stage split, so callers keep those consistent.
 */
package com.normevex.sleepbutler.model.sleep;

import com.google.gson.annotations.SerializedName;
import com.normevex.sleepbutler.base.GsonIgnore;
import com.normevex.sleepbutler.base.SerializeIgnore;

import java.io.Serializable;

public class SleepInfo implements Serializable {
    /**
     * Java serialization compares this value when reading, so changing it makes SleepInfo objects
     * written before the change fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    @GsonIgnore
    private Long id;

    @SerializedName("sleepId")@SerializeIgnore
    private String cloudId;                      // 云上睡眠数据ID

    private int userId;                         // 用户ID
    private int deviceId;                       // 设备ID
    /**
     * startTime, endTime and duration are longs, while the stage and snore times below are ints.
     * An int of milliseconds tops out at 2,147,483,647, about 596 hours.
     */
    private long startTime = 0;                 // 开始时间（毫秒）
    private long endTime = 0;                   // 结束时间（毫秒）
    /**
     * duration is stored on its own, not derived from endTime minus startTime, so it has to be set
     * separately from them.
     */
    private long duration = 0;                  // 持续睡眠时间（毫秒）

    private int score = 0;                      // 睡眠得分
    private int lightSleep = 0;                 // 浅睡时间（毫秒）
    private int deepSleep = 0;                  // 深睡时间（毫秒）
    private int wakeSleep = 0;                  // 清醒时间（毫秒）
    private int temperature = 0;                // 温度平均值（华氏度）
    private int humidity = 0;                   // 湿度平均值（RH）
    private int heartRate = 0;                  // 脉率平均值（次数/每分钟）
    private int breathRate = 0;                 // 呼吸率均值（次数/每分钟）
    private int snoreTimes = 0;                 // 打呼噜次数
    private int snoreDuration = 0;              // 打呼噜时间（毫秒）
    private int snoreRate = 0;                  // 打呼噜比例（百分比）
    private int snoreDecibelAverage = 0;        // 打呼噜声音分贝平均值（db）
    private int snoreDecibelMax = 0;            // 打呼噜声音分贝峰值（db）
    private int speakTimes = 0;                 // 说梦话次数
    /**
     * Units are mixed: speakDuration is in seconds while snoreDuration and the stage times are in
     * milliseconds, so convert before comparing or summing them.
     */
    private int speakDuration = 0;              // 说梦话时间（秒）
    private int bodyTimes = 0;                  // 体动次数
    private int turnOverTimes = 0;              // 翻身次数
    private int voiceAverage = 0;               // 平均声音（分贝）
    /**
     * Starts false; only setIsSyncCloud or the full constructor changes it, and no logic in this
     * class does.
     */
    private boolean isSyncCloud = false;        // 是否已同步到云

    /**
     * Leaves all metrics at zero and id and cloudId null, ready to be filled by setters.
     */
    public SleepInfo() {

    }

    /**
     * Arguments are positional and follow the field order minus cloudId, with long runs of
     * adjacent ints, so a swapped pair compiles silently. cloudId stays null and has to be set
     * with setCloudId.
     */
    public SleepInfo(Long id, int userId, int deviceId, long startTime,
                     long endTime, long duration, int score, int lightSleep,
                     int deepSleep, int wakeSleep, int temperature,
                     int humidity, int heartRate, int breathRate, int snoreTimes,
                     int snoreDuration, int snoreRate, int snoreDecibelAverage,
                     int snoreDecibelMax, int speakTimes, int speakDuration,
                     int bodyTimes, int turnOverTimes, int voiceAverage, boolean isSyncCloud) {
        this.id = id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.score = score;
        this.lightSleep = lightSleep;
        this.deepSleep = deepSleep;
        this.wakeSleep = wakeSleep;
        this.temperature = temperature;
        this.humidity = humidity;
        this.heartRate = heartRate;
        this.breathRate = breathRate;
        this.snoreTimes = snoreTimes;
        this.snoreDuration = snoreDuration;
        this.snoreRate = snoreRate;
        this.snoreDecibelAverage = snoreDecibelAverage;
        this.snoreDecibelMax = snoreDecibelMax;
        this.speakTimes = speakTimes;
        this.speakDuration = speakDuration;
        this.bodyTimes = bodyTimes;
        this.turnOverTimes = turnOverTimes;
        this.voiceAverage = voiceAverage;
        this.isSyncCloud = isSyncCloud;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getWakeSleep() {
        return wakeSleep;
    }

    public void setWakeSleep(int wakeSleep) {
        this.wakeSleep = wakeSleep;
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

    public int getSnoreTimes() {
        return snoreTimes;
    }

    public void setSnoreTimes(int snoreTimes) {
        this.snoreTimes = snoreTimes;
    }

    public int getSnoreDuration() {
        return snoreDuration;
    }

    public void setSnoreDuration(int snoreDuration) {
        this.snoreDuration = snoreDuration;
    }

    public int getSnoreRate() {
        return snoreRate;
    }

    public void setSnoreRate(int snoreRate) {
        this.snoreRate = snoreRate;
    }

    public int getSnoreDecibelAverage() {
        return snoreDecibelAverage;
    }

    public void setSnoreDecibelAverage(int snoreDecibelAverage) {
        this.snoreDecibelAverage = snoreDecibelAverage;
    }

    public int getSnoreDecibelMax() {
        return snoreDecibelMax;
    }

    public void setSnoreDecibelMax(int snoreDecibelMax) {
        this.snoreDecibelMax = snoreDecibelMax;
    }

    public int getSpeakTimes() {
        return speakTimes;
    }

    public void setSpeakTimes(int speakTimes) {
        this.speakTimes = speakTimes;
    }

    public int getSpeakDuration() {
        return speakDuration;
    }

    public void setSpeakDuration(int speakDuration) {
        this.speakDuration = speakDuration;
    }

    public int getBodyTimes() {
        return bodyTimes;
    }

    public void setBodyTimes(int bodyTimes) {
        this.bodyTimes = bodyTimes;
    }

    public int getTurnOverTimes() {
        return turnOverTimes;
    }

    public void setTurnOverTimes(int turnOverTimes) {
        this.turnOverTimes = turnOverTimes;
    }

    public int getVoiceAverage() {
        return voiceAverage;
    }

    public void setVoiceAverage(int voiceAverage) {
        this.voiceAverage = voiceAverage;
    }

    public boolean getIsSyncCloud() {
        return isSyncCloud;
    }

    public void setIsSyncCloud(boolean isSyncCloud) {
        this.isSyncCloud = isSyncCloud;
    }

    /**
     * userId is an int here while SleepContract's Model methods mostly take long user ids, so
     * passing this value there widens it without loss.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
