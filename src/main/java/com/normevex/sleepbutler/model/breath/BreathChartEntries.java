/*
 * Immutable carrier for built breath charts: groups of pressure and flow chart entries, each inner
 * list a separate group. It is tagged with a taskId, matching the parameter of getBreathCharts, so
 * a caller can pair a result with its request.
 */
package com.normevex.sleepbutler.model.breath;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * 线表参数
 */

public class BreathChartEntries {

    private final int taskId;
    private final List<List<Entry>> pressureLists;
    private final List<List<Entry>> flowLists;

    public BreathChartEntries(int taskId, List<List<Entry>> pressureLists, List<List<Entry>> flowLists) {
        this.taskId = taskId;
        this.pressureLists = pressureLists;
        this.flowLists = flowLists;
    }

    public int getTaskId() {
        return taskId;
    }

    public List<List<Entry>> getPressureLists() {
        return pressureLists;
    }

    public List<List<Entry>> getFlowLists() {
        return flowLists;
    }
}
