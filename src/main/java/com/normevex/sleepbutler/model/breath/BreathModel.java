/*
 * Supplies breath history data through BreathContract.Model in two ways. The device, date, report,
 * chart-time and latest-report lookups pass straight to the Api singleton and return its
 * Observables untouched. getBreathCharts and getBreathDevices run synchronously and wrap their
 * output in Result.success. getBreathCharts picks a sampling step from the visible window and lays
 * a grid of sample times over it. It then reads those times from a BreathPointsCache and splits
 * the pressure and flow entries into runs that break wherever data is missing.
 */
package com.normevex.sleepbutler.model.breath;

import com.github.mikephil.charting.data.Entry;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.Lig;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 呼吸机历史数据的model
 */
public class BreathModel implements BreathContract.Model {

    @Override
    public Observable<Result<List<DeviceInfo>>> getDevices() {
        return Api.getInstance().getDevices();
    }

    @Override
    public Observable<Result<List<BreathReportDetail>>> getBreathDates(String macId) {
        return Api.getInstance().getBreathDates(macId);
    }

    @Override
    public Observable<Result<BreathReport>> getBreathReport(String macId, String date) {
        return Api.getInstance().getBreathReport(macId, date);
    }

    @Override
    public Observable<Result<BreathTime>> getBreathTime(String macId, String date) {
        return Api.getInstance().getBreathChartTime(macId, date);
    }

    @Override
    public Result<BreathChartEntries> getBreathCharts(int deviceType, BreathPointsCache cache, long recordStart, long recordEnd, long start, long end) {
        // The formatter only renders the record bounds for the debug log line.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Lig.d("getBreathCharts", sdf.format(recordStart), sdf.format(recordEnd));
        // sampling interval depends on the visible time span
        int timeRange = (int) (end - start);
        // The step follows the window width: over 4 h gives 60 s, over 2 h gives 30 s, over 1 h
        // gives 10 s, over 10 min gives 5 s, over 1 min gives 1 s, and anything shorter gives 40
        // ms. Each upper bound is inclusive, so a window of exactly 1 h uses 5 s.
        int timeUnit = 60000;
        if (timeRange <= 4 * 60 * 60 * 1000) {
            if (timeRange > 2 * 60 * 60 * 1000) {
                timeUnit = 30000;
            } else if (timeRange > 60 * 60 * 1000) {
                timeUnit = 10000;
            } else if (timeRange > 10 * 60 * 1000) {
                timeUnit = 5000;
            } else if (timeRange > 60 * 1000) {
                timeUnit = 1000;
            } else {
                timeUnit = 40;
            }
        }

        List<Long> partitionTimes = new ArrayList<>();
        // The parity of the bucket count from recordStart to the aligned window start decides
        // whether the first bucket shows its max or its min, which ties the max/min pattern to the
        // record rather than to the window. For example, recordStart 100000, aligned start 125000
        // and step 5000 give 5 buckets, an odd count, so the first bucket shows its min.
        boolean useMax = ((start - start % timeUnit) - recordStart) / timeUnit % 2 == 0;
        // There is one grid time per step plus the starting one, and one more when start is not on
        // a step boundary. For example, start 127000, a 30 min window and a 5000 step give aligned
        // start 125000 and 362 times ending at 1930000, just past end 1927000.
        int pointCount = timeRange / timeUnit + ((start % timeUnit == 0) ? 1 : 2);
        for (int i = 0; i < pointCount; i++) {
            partitionTimes.add((long) i * timeUnit + (start - start % timeUnit));
        }
        // Only the first and last grid times are pulled in to the record bounds; inner times are
        // kept as they are.
        if (!partitionTimes.isEmpty()) {
            if (partitionTimes.get(0) < recordStart) {
                partitionTimes.set(0, recordStart);
            }
            if (partitionTimes.get(partitionTimes.size() - 1) > recordEnd) {
                partitionTimes.set(partitionTimes.size() - 1, recordEnd);
            }
        }
        List<List<Entry>> pressureGroups = new ArrayList<>();
        List<List<Entry>> flowGroups = new ArrayList<>();
        List<Entry> pressureEntries = new ArrayList<>();
        List<Entry> flowEntries = new ArrayList<>();

        // Steps of 5 s and above read per-interval summaries, while the 1 s and 40 ms steps read
        // single samples, since 1000 is not greater than 1000.
        if (timeUnit > 1000) {
            List<Point4> point4s = cache.getEntries4(partitionTimes, recordEnd);
            for (Point4 point4 : point4s) {
                Float pressure;
                Float flow;
                // alternate between max and min values of each interval
                if (useMax) {
                    pressure = point4.getPressureMax();
                    flow = point4.getFlowMax();
                } else {
                    pressure = point4.getPressureMin();
                    flow = point4.getFlowMin();
                }
                // The toggle flips for every interval, including empty ones, so the alternation
                // keeps matching the bucket parity.
                useMax = !useMax;
                // A gap closes the current run so the chart draws no line across missing data; a
                // gap before any point, or several gaps in a row, adds no empty group.
                if (pressure == null || flow == null) {
                    if (pressureEntries.isEmpty() && flowEntries.isEmpty()) {
                        continue;
                    }
                    pressureGroups.add(pressureEntries);
                    flowGroups.add(flowEntries);
                    pressureEntries = new ArrayList<>();
                    flowEntries = new ArrayList<>();
                    continue;
                }
                long pointTime = point4.getTime();
                // X positions are millisecond offsets from recordStart, so every window of one
                // record shares the same axis.
                int index = (int) (pointTime - recordStart);
                pressureEntries.add(new Entry(index, pressure));
                flowEntries.add(new Entry(index, flow));
            }
        } else {
            List<BreathPoint> points = cache.getEntries(partitionTimes);
            for (BreathPoint point : points) {
                if (point.isNull()) {
                    if (pressureEntries.isEmpty() && flowEntries.isEmpty()) {
                        continue;
                    }
                    pressureGroups.add(pressureEntries);
                    flowGroups.add(flowEntries);
                    pressureEntries = new ArrayList<>();
                    flowEntries = new ArrayList<>();
                    continue;
                }
                long pointTime = point.getTime();
                int index = (int) (pointTime - recordStart);
                pressureEntries.add(new Entry(index, point.getPressure()));
                flowEntries.add(new Entry(index, point.getFlow()));
            }
        }
        // Flushes the last run, which no gap closed.
        if (!pressureEntries.isEmpty() || !flowEntries.isEmpty()) {
            pressureGroups.add(pressureEntries);
            flowGroups.add(flowEntries);
        }

        return Result.success(new BreathChartEntries(deviceType, pressureGroups, flowGroups));
    }

    @Override
    public Observable<Result<BreathReportDetail>> getLatestReport(String macId) {
        return Api.getInstance().getLatestReport(macId);
    }

    @Override
    public Result<List<DeviceInfo>> getBreathDevices(long userId) {
        // Returns only devices of the given user whose type is 1 or 2, and the query runs on the
        // calling thread.
        List<DeviceInfo> devices = AppDao.device().queryBuilder()
                .where(DeviceInfoDao.Properties.UserId.eq(userId))
                .where(DeviceInfoDao.Properties.Type.in(1, 2))
                .list();
        return Result.success(devices);
    }
}
