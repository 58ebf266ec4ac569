/*
 * Holds the data for one sleep card: start and end times, date, hour and minute strings, and chart
 * entries.
 */
package com.normevex.sleepbutler.model.sleep;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class SleepCardInfo {
    private long startTime;
    private long endTime;
    private boolean used;
    private String date;

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    private String hour;
    private String minute;

    private List<Entry> charts;

    public SleepCardInfo() {
        // An empty card leaves the times at 0 and the strings and charts null, so callers should
        // check isUsed before reading them.
        this.used = false;
    }

    /**
     * Only this constructor sets used to true.
     */
    public SleepCardInfo(long startTime, long endTime, String date, String hour, String minute, List<Entry> charts) {
        this.used = true;
        this.startTime = startTime;
        this.endTime = endTime;
        this.date = date;
        this.hour = hour;
        this.minute = minute;
        this.charts = charts;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isUsed() {
        return used;
    }

    public String getDate() {
        return date;
    }

    public List<Entry> getCharts() {
        return charts;
    }

}
