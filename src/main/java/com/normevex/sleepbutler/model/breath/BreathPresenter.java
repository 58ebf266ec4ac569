/*
 * Relays each breath request from the view to the model and hands the outcome to the matching view
 * callback through a transaction from BasePresenter. Most methods call the model at once and pass
 * what it returns. getBreathCharts instead passes a lambda, so the model work happens only when
 * the transaction runs it, and getBreathDevices passes the argument with a method reference. The
 * notify methods push results to views() instead of view.
 */
package com.normevex.sleepbutler.model.breath;

import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.base.Result;

public class BreathPresenter extends BasePresenter<BreathContract.Model, BreathContract.View> implements BreathContract.Presenter {
    @Override
    public void getBreathDates(String serial) {
        beginTransaction().execute(model.getBreathDates(serial)).result(view::onBreathDates);

    }

    @Override
    public void getBreathReport(String serial, String date) {
        beginTransaction().execute(model.getBreathReport(serial, date)).result(view::onBreathReport);
    }

    @Override
    public void getBreathTime(String serial, String date) {
        beginTransaction().execute(model.getBreathTime(serial, date)).result(view::onBreathTime);
    }

    @Override
    public void getBreathCharts(int type, BreathPointsCache cache, long date, long total, long last, long next) {
        // The cache and the time bounds are captured by the lambda and used only when it runs.
        beginTransaction().execute(() -> model.getBreathCharts(type, cache, date, total, last, next)).
                result(view::onBreathChartEntries);
    }

    @Override
    public void getLatestReport(String serial) {
        beginTransaction().execute(model.getLatestReport(serial)).result(view::onLatestReport);
    }

    @Override
    public void getBreathDevices(long pid) {
        beginTransaction().execute(pid, model::getBreathDevices).result(view::onBreathDevices);
    }

    @Override
    public void notifyLatestReport(Result<BreathReportDetail> result) {
        views().onBreathLatestReport(result);
    }

    @Override
    public void notifyDelayUpdate() {
        views().onDelayUpdate();
    }
}
