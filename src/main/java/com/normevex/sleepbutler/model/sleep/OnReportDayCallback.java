/*
 * Receives a ReportDay, which pairs an index with a report of the generic type.
 */
package com.normevex.sleepbutler.model.sleep;

public interface OnReportDayCallback<Report> {
    void onReportDay(ReportDay<Report> reportDay);
}
