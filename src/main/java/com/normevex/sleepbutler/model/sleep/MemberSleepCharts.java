/*
 * Holds one member's chart data for a sleep: sleep periods, body records, voice samples and
 * recordings. It is Serializable and built by Gson. The JSON keys "period", "voice" and "record"
 * fill the plural fields. bodies has no annotation, so Gson matches it by its field name.
 */
package com.normevex.sleepbutler.model.sleep;

import com.google.gson.annotations.SerializedName;
import com.normevex.sleepbutler.model.snore.VoiceInfo;

import java.io.Serializable;
import java.util.List;

public class MemberSleepCharts implements Serializable {
    @SerializedName("period")
    private List<SleepPeriod> periods;
    private List<BodyInfo> bodies;
    @SerializedName("voice")
    private List<VoiceInfo> voices;
    @SerializedName("record")
    private List<RecordInfo> records;

    public List<SleepPeriod> getPeriods() {
        return periods;
    }

    public void setPeriods(List<SleepPeriod> periods) {
        this.periods = periods;
    }

    public List<BodyInfo> getBodies() {
        return bodies;
    }

    public void setBodies(List<BodyInfo> bodies) {
        this.bodies = bodies;
    }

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
