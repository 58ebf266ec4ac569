/*
 * Holds one page of weekly statistics: averages for start time, duration and score, plus three
 * chart entry lists, all filled through setters after construction.
 */
package com.normevex.sleepbutler.model.sleep;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.Collections;
import java.util.List;

/**
 * Sleep data of a week.
 */
public class SleepWeekReport {
    private long durationAverage;
    private long startAverage;
    private int scoreAverage;
    /**
     * Set only by the constructor; there is no setter for it.
     */
    private int days;
    /**
     * The lists start as Collections.emptyList(), so a report whose setters were never called
     * returns empty lists instead of null. Those lists are immutable, so callers must not add to
     * them.
     */
    private List<Entry> startTimeEntries = Collections.emptyList();
    private List<BarEntry> scoreEntries = Collections.emptyList();
    private List<SleepDuration> durationEntries = Collections.emptyList();

    public SleepWeekReport(int days) {
        this.days = days;
    }

    public int getDays() {
        return days;
    }

    public long getStartAverage() {
        return startAverage;
    }

    public void setStartAverage(long startAverage) {
        this.startAverage = startAverage;
    }

    public long getDurationAverage() {
        return durationAverage;
    }

    public void setDurationAverage(long durationAverage) {
        this.durationAverage = durationAverage;
    }

    public int getScoreAverage() {
        return scoreAverage;
    }

    public void setScoreAverage(int scoreAverage) {
        this.scoreAverage = scoreAverage;
    }

    public List<SleepDuration> getDurationEntries() {
        return durationEntries;
    }

    /**
     * The setters keep the given reference, so passing null here makes the matching getter return
     * null.
     */
    public void setDurationEntries(List<SleepDuration> durationEntries) {
        this.durationEntries = durationEntries;
    }

    public List<Entry> getStartTimeEntries() {
        return startTimeEntries;
    }

    public void setStartTimeEntries(List<Entry> startTimeEntries) {
        this.startTimeEntries = startTimeEntries;
    }

    public List<BarEntry> getScoreEntries() {
        return scoreEntries;
    }

    public void setScoreEntries(List<BarEntry> scoreEntries) {
        this.scoreEntries = scoreEntries;
    }
}
