/*
 * Holds one sleep session's summary values together with its period, body, voice and record lists,
 * as a Serializable bean of plain getters and setters. toSleep() copies the scalar summary into a
 * new SleepInfo. The id, the cloud-sync flag and all four lists are not copied, so a caller that
 * needs them must read them from this object.
 */
package com.normevex.sleepbutler.model.sleep;

import com.normevex.sleepbutler.model.snore.VoiceInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Sleep data and details.
 */
public class SleepResult implements Serializable {
    private int bodyTimes;
    private int breathRate;
    private int deepSleep;
    private int deviceId;
    private int duration;
    /**
     * startTime and endTime are the only long fields; the other measurements are ints, and
     * toSleep() passes each one to the SleepInfo setter of the same name.
     */
    private long endTime;
    private int heartRate;
    private int humidity;
    /**
     * toSleep() does not pass id on, so the returned SleepInfo gets no id from this object even
     * though it does get userId.
     */
    private int id;
    /**
     * Read through isSyncCloud() and written through setSyncCloud(), following the bean naming for
     * booleans; toSleep() does not copy it.
     */
    private boolean isSyncCloud;
    private int lightSleep;
    private int score;
    private int snoreDuration;
    private int snoreTimes;
    private int speakDuration;
    private int speakTimes;
    private long startTime;
    private int temperature;
    private int turnOverTimes;
    private int userId;
    private int voiceAverage;
    private int wakeSleep;
    /**
     * The four lists start as null and change only through their setters. Because SleepResult is
     * Serializable, serializing it succeeds only when each list instance and its elements are
     * serializable too.
     */
    private List<SleepPeriod> periods;
    private List<BodyInfo> bodies;
    private List<VoiceInfo> voices;
    private List<RecordInfo> records;

    /**
     * Builds a fresh SleepInfo on every call and fills it field by field from the current values,
     * so later changes to this object do not reach a SleepInfo already returned. A scalar field
     * added to this class reaches SleepInfo only if a matching setter call is added here.
     */
    public SleepInfo toSleep() {
        SleepInfo sleepInfo = new SleepInfo();
        sleepInfo.setBodyTimes(bodyTimes);
        sleepInfo.setBreathRate(breathRate);
        sleepInfo.setDeepSleep(deepSleep);
        sleepInfo.setDeviceId(deviceId);
        sleepInfo.setDuration(duration);
        sleepInfo.setEndTime(endTime);
        sleepInfo.setHeartRate(heartRate);
        sleepInfo.setHumidity(humidity);
        sleepInfo.setLightSleep(lightSleep);
        sleepInfo.setScore(score);
        sleepInfo.setSnoreDuration(snoreDuration);
        sleepInfo.setSnoreTimes(snoreTimes);
        sleepInfo.setSpeakDuration(speakDuration);
        sleepInfo.setSpeakTimes(speakTimes);
        sleepInfo.setStartTime(startTime);
        sleepInfo.setTemperature(temperature);
        sleepInfo.setTurnOverTimes(turnOverTimes);
        sleepInfo.setWakeSleep(wakeSleep);
        sleepInfo.setVoiceAverage(voiceAverage);
        sleepInfo.setUserId(userId);
        return sleepInfo;
    }

    public int getBodyTimes() {
        return bodyTimes;
    }

    public void setBodyTimes(int bodyTimes) {
        this.bodyTimes = bodyTimes;
    }

    public int getBreathRate() {
        return breathRate;
    }

    public void setBreathRate(int breathRate) {
        this.breathRate = breathRate;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSyncCloud() {
        return isSyncCloud;
    }

    public void setSyncCloud(boolean syncCloud) {
        isSyncCloud = syncCloud;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSnoreDuration() {
        return snoreDuration;
    }

    public void setSnoreDuration(int snoreDuration) {
        this.snoreDuration = snoreDuration;
    }

    public int getSnoreTimes() {
        return snoreTimes;
    }

    public void setSnoreTimes(int snoreTimes) {
        this.snoreTimes = snoreTimes;
    }

    public int getSpeakDuration() {
        return speakDuration;
    }

    public void setSpeakDuration(int speakDuration) {
        this.speakDuration = speakDuration;
    }

    public int getSpeakTimes() {
        return speakTimes;
    }

    public void setSpeakTimes(int speakTimes) {
        this.speakTimes = speakTimes;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getTurnOverTimes() {
        return turnOverTimes;
    }

    public void setTurnOverTimes(int turnOverTimes) {
        this.turnOverTimes = turnOverTimes;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVoiceAverage() {
        return voiceAverage;
    }

    public void setVoiceAverage(int voiceAverage) {
        this.voiceAverage = voiceAverage;
    }

    public int getWakeSleep() {
        return wakeSleep;
    }

    public void setWakeSleep(int wakeSleep) {
        this.wakeSleep = wakeSleep;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object; it is null until setPeriods is called.
     */
    public List<SleepPeriod> getPeriods() {
        return periods;
    }

    /**
     * Keeps the given reference as is, including null; setBodies, setVoices and setRecords behave
     * the same way.
     */
    public void setPeriods(List<SleepPeriod> periods) {
        this.periods = periods;
    }

    public List<BodyInfo> getBodies() {
        return bodies;
    }

    public void setBodies(List<BodyInfo> bodies) {
        this.bodies = bodies;
    }

    /**
     * Shares its list with the caller as getPeriods does; null means setVoices was never called or
     * was given null.
     */
    public List<VoiceInfo> getVoices() {
        return voices;
    }

    public void setVoices(List<VoiceInfo> voices) {
        this.voices = voices;
    }

    public List<RecordInfo> getRecords() {
        return records;
    }

    public void setRecords(List<RecordInfo> records) {
        this.records = records;
    }
}
