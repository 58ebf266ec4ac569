/*
 * Defines the breath screen's MVP contract. The presenter fetches report dates, usage time,
 * reports, chart entries, the latest report and devices, and each outcome reaches the view as a
 * Result through its matching callback. Most model calls return Observables, but getBreathCharts
 * and getBreathDevices return a Result directly, so the caller has the value as soon as the call
 * returns.
 */
package com.normevex.sleepbutler.model.breath;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.device.DeviceInfo;

import io.reactivex.Observable;

import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface BreathContract {

    @Impl(BreathPresenter.class)
    interface Presenter extends IPresenter {

        void getBreathDates(String serial);

        void getBreathTime(String startDate, String endDate);

        void getBreathReport(String startDate, String endDate);

        void getBreathCharts(int taskId, BreathPointsCache breathPoints, long mergeMicro, long defaultMicro, long now,
                             long pastMills);

        void getLatestReport(String serial);

        /**
         * Takes an already obtained report Result instead of a serial, so no fetch is implied by
         * this call.
         */
        void notifyLatestReport(Result<BreathReportDetail> result);

        void notifyDelayUpdate();

        void getBreathDevices(long userId);
    }

    @Impl(BreathModel.class)
    interface Model extends IModel {

        Observable<Result<List<BreathReportDetail>>> getBreathDates(String serial);

        Observable<Result<BreathTime>> getBreathTime(String startDate, String endDate);

        Observable<Result<BreathReport>> getBreathReport(String startDate, String endDate);

        Result<BreathChartEntries> getBreathCharts(int taskId, BreathPointsCache breathPoints, long mergeMicro,
                                                   long defaultMicro, long now, long pastMills);

        Observable<Result<BreathReportDetail>> getLatestReport(String serial);

        /**
         * Takes no arguments, unlike getBreathDevices, which takes a userId and returns its Result
         * directly.
         */
        Observable<Result<List<DeviceInfo>>> getDevices();

        Result<List<DeviceInfo>> getBreathDevices(long userId);

    }

    interface View extends IView {

        void onBreathDates(Result<List<BreathReportDetail>> result);

        void onBreathTime(Result<BreathTime> result);

        void onBreathReport(Result<BreathReport> result);

        void onBreathChartEntries(Result<BreathChartEntries> result);

        void onLatestReport(Result<BreathReportDetail> result);

        void onBreathDevices(Result<List<DeviceInfo>> result);

    }
}
