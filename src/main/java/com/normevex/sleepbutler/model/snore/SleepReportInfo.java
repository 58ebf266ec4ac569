/*
 * Mutable holder for one night's sleep report: start and end times, a total duration and score,
 * per-stage times, event counts, bedroom and vital-sign averages, a device-bound flag, and seven
 * lists of MPAndroidChart Entry points. It has no logic; each field is read and written through a
 * matching getter and setter, and no field is derived from another. Whoever fills it is therefore
 * responsible for keeping duration, the stage times and the chart lists consistent with each
 * other.
 */
package com.normevex.sleepbutler.model.snore;

import com.github.mikephil.charting.data.Entry;

import java.util.Collections;
import java.util.List;

public class SleepReportInfo {
    /**
     * Held as a raw long; nothing here checks that endTime is not before startTime.
     */
    private              long       startTime;       // 睡眠开始时间
    private              long       endTime;         // 睡眠结束时间
    /**
     * Set on its own: changing startTime or endTime does not update it, and setDuration does not
     * compute it from them.
     */
    private              long       duration = 0;    // 睡眠时间
    /**
     * Defaults to 0, like the other numeric fields, so an unset value cannot be told apart from a
     * measured zero.
     */
    private              int        score    = 0;    // 睡眠得分
    /**
     * The four stage times are ints, unlike duration and snoreDuration, which are longs.
     */
    private              int        deepSleep    = 0;    // 深睡时长
    private              int        middleSleep    = 0;  // 中睡时长
    private              int        cheapSleep   = 0;  // 浅睡时长
    private              int        wake         = 0;  // 清醒时长
    /**
     * Counts of events, unlike the time fields around them.
     */
    private              int        body         = 0;  // 体动次数
    private              int        snore        = 0;  // 打鼾次数
    private              long       snoreDuration = 0; // 打鼾总时长
    private              int        temperature   = 0; // 卧室温度
    private              int        humidity      = 0; // 卧室湿度
    private              int        heartRate     = 0; // 平均心率
    private              int        breathRate    = 0; // 平均呼吸率
    private              int        apnea         = 0; // 平均呼吸暂停
    private              int        voiceAverage  = 0; // 卧室平均噪音
    private              int        abnormalSound = 0; // 卧室异常噪音
    /**
     * False until a caller sets it; the class does not look at it.
     */
    private              boolean    hasBindDevice = false; // 是否绑定设备
    /**
     * Each chart list starts as the shared immutable empty list from Collections, so the getters
     * return an empty list rather than null until a setter replaces it, and adding to that default
     * throws UnsupportedOperationException.
     */
    private List<Entry> sleepValues   = Collections.emptyList(); // 睡眠图数据
    private List<Entry> heartValues   = Collections.emptyList(); // 心率图数据
    private List<Entry> breathValues  = Collections.emptyList(); // 呼吸图数据
    private List<Entry> bodyValues    = Collections.emptyList(); // 体动图数据
    private List<Entry> snoreValues   = Collections.emptyList(); // 打鼾图数据
    private List<Entry> voiceValues   = Collections.emptyList(); // 噪音图数据
    private List<Entry> energyValues  = Collections.emptyList(); // 能量图数据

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

    public int getScore() {
        return score;
    }

    /**
     * No range check; any int is stored as given.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getMiddleSleep() {
        return middleSleep;
    }

    public void setMiddleSleep(int middleSleep) {
        this.middleSleep = middleSleep;
    }

    public int getCheapSleep() {
        return cheapSleep;
    }

    public void setCheapSleep(int cheapSleep) {
        this.cheapSleep = cheapSleep;
    }

    public int getWake() {
        return wake;
    }

    public void setWake(int wake) {
        this.wake = wake;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Not checked against endTime minus startTime.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }

    public int getSnore() {
        return snore;
    }

    public void setSnore(int snore) {
        this.snore = snore;
    }

    public long getSnoreDuration() {
        return snoreDuration;
    }

    public void setSnoreDuration(long snoreDuration) {
        this.snoreDuration = snoreDuration;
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

    public int getApnea() {
        return apnea;
    }

    public void setApnea(int apnea) {
        this.apnea = apnea;
    }

    public int getVoiceAverage() {
        return voiceAverage;
    }

    public void setVoiceAverage(int voiceAverage) {
        this.voiceAverage = voiceAverage;
    }

    public int getAbnormalSound() {
        return abnormalSound;
    }

    public void setAbnormalSound(int abnormalSound) {
        this.abnormalSound = abnormalSound;
    }

    /**
     * Boolean getter with an is prefix, so JavaBeans introspection sees a property named
     * hasBindDevice.
     */
    public boolean isHasBindDevice() {
        return hasBindDevice;
    }

    public void setHasBindDevice(boolean hasBindDevice) {
        this.hasBindDevice = hasBindDevice;
    }

    public List<Entry> getSleepValues() {
        return sleepValues;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter, and null is accepted.
     */
    public void setSleepValues(List<Entry> sleepValues) {
        this.sleepValues = sleepValues;
    }

    public List<Entry> getHeartValues() {
        return heartValues;
    }

    public void setHeartValues(List<Entry> heartValues) {
        this.heartValues = heartValues;
    }

    public List<Entry> getBreathValues() {
        return breathValues;
    }

    public void setBreathValues(List<Entry> breathValues) {
        this.breathValues = breathValues;
    }

    public List<Entry> getBodyValues() {
        return bodyValues;
    }

    public void setBodyValues(List<Entry> bodyValues) {
        this.bodyValues = bodyValues;
    }

    public List<Entry> getSnoreValues() {
        return snoreValues;
    }

    public void setSnoreValues(List<Entry> snoreValues) {
        this.snoreValues = snoreValues;
    }

    public List<Entry> getVoiceValues() {
        return voiceValues;
    }

    public void setVoiceValues(List<Entry> voiceValues) {
        this.voiceValues = voiceValues;
    }

    public List<Entry> getEnergyValues() {
        return energyValues;
    }

    public void setEnergyValues(List<Entry> energyValues) {
        this.energyValues = energyValues;
    }
}
