/*
 * Plain data holder for one day's breath report summary, with a getter and setter per field and no
 * logic of its own. It implements Serializable and has no annotations, so name-based mappers, such
 * as the Gson reading of BreathReport, use the field names as keys. Primitive fields left unset
 * stay at 0, and string fields stay null.
 */
package com.normevex.sleepbutler.model.breath;

import java.io.Serializable;

public class BreathReportDetail implements Serializable {

    private int id;
    private float avgPress;
    private float avgHour;
    /**
     * Day string in year-month-day form; BreathReportCalendarPagerAdapter parses it to place the
     * report on its calendar and treats an unparsable value as the current time.
     */
    private String useDate;
    private float pressP95;
    private float avgAhi;
    private float avgAi;
    private String serialId;
    private float avgLeakAge;
    /**
     * Kept as an unparsed string; nothing in this class reads it as a time.
     */
    private String updateTime;
    private String diagnosis;
    private int score;
    private String mode;
    private String softVersion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getAvgPress() {
        return avgPress;
    }

    public void setAvgPress(float avgPress) {
        this.avgPress = avgPress;
    }

    public float getAvgHour() {
        return avgHour;
    }

    public void setAvgHour(float avgHour) {
        this.avgHour = avgHour;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public float getPressP95() {
        return pressP95;
    }

    public void setPressP95(float pressP95) {
        this.pressP95 = pressP95;
    }

    public float getAvgAhi() {
        return avgAhi;
    }

    public void setAvgAhi(float avgAhi) {
        this.avgAhi = avgAhi;
    }

    public float getAvgAi() {
        return avgAi;
    }

    public void setAvgAi(float avgAi) {
        this.avgAi = avgAi;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public float getAvgLeakAge() {
        return avgLeakAge;
    }

    public void setAvgLeakAge(float avgLeakAge) {
        this.avgLeakAge = avgLeakAge;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }
}
