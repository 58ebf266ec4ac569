/*
 * Holds a relative's latest night of sleep: its start and end times and its list of sleep periods,
 * all read-only.
 */
package com.normevex.sleepbutler.model.sleep;

import java.util.List;

/**
 * 家属的最新睡眠数据
 */
public class FamilySleepReport {
    private long startTime;
    private long endTime;
    private List<SleepPeriod> periods;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<SleepPeriod> getPeriods() {
        return periods;
    }
}
