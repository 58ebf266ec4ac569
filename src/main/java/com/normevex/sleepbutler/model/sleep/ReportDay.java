/*
 * Pairs an integer index with a report of any type, as passed to OnReportDayCallback. There are no
 * setters, so both values are fixed once constructed.
 */
package com.normevex.sleepbutler.model.sleep;

public class ReportDay<Report> {
    private int index;
    private Report report;

    public ReportDay(int index, Report report) {
        this.index = index;
        this.report = report;
    }

    public int getIndex() {
        return index;
    }

    public Report getReport() {
        return report;
    }
}
