/*
 * Implements the family model with two kinds of methods. Member, report and phone requests return
 * the Observable from the shared Api instance unchanged. The chart methods work on data already
 * fetched: they take periods, voices, records or bodies from a MemberSleepCharts or
 * FamilySleepReport and pass them, with the start and end time, to SleepChartTool. They then wrap
 * the entries in a new Result straight away. Record and body lists are first filtered by a numeric
 * type in private helpers.
 */
package com.normevex.sleepbutler.model.family;

import com.github.mikephil.charting.data.Entry;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.sleep.BodyInfo;
import com.normevex.sleepbutler.model.sleep.FamilySleepReport;
import com.normevex.sleepbutler.model.sleep.MemberSleepCharts;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepChartTool;
import com.normevex.sleepbutler.model.sleep.SleepInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FamilyModel implements FamilyContract.Model {
    @Override
    public Observable<Result<List<FamilyMember>>> getFamilyMembers(long userId) {
        return Api.getInstance().getFamilyMembers(userId);
    }

    @Override
    public Observable<Result<FamilyMember>> addFamilyMember(String member, String mobile, String relationship) {
        return Api.getInstance().addFamilyMember(member, mobile, relationship);
    }

    @Override
    public Observable<Result<FamilyMemberDetail>> getFamilyMember(long memberId) {
        return Api.getInstance().getFamilyMember(memberId);
    }

    @Override
    public Observable<Result<Integer>> removeFamilyMember(long userId, long memberId) {
        return Api.getInstance().removeFamilyMember(userId, memberId);
    }

    @Override
    public Observable<Result<List<SleepInfo>>> getMemberSleepReports(long memberId) {
        return Api.getInstance().getMemberSleepReports(memberId);
    }

    @Override
    public Result<List<Entry>> getSleepChart(SleepInfo sleepInfo, MemberSleepCharts result) {
        // Passes the periods list straight through, unlike getMemberSleepChart, which swaps a null
        // list for an empty one.
        List<Entry> sleeps = SleepChartTool.getSleepChart(result.getPeriods(), sleepInfo.getStartTime(),
                sleepInfo.getEndTime());
        // Reports CODE_SUCCESS whatever entries were produced.
        return new Result<>(Result.CODE_SUCCESS, sleeps);
    }

    @Override
    public Result<List<Entry>> getVoiceChart(SleepInfo sleepInfo, MemberSleepCharts result) {
        List<Entry> voices = SleepChartTool.getVoiceChart(result.getVoices(),
                sleepInfo.getStartTime(), sleepInfo.getEndTime());
        return new Result<>(Result.CODE_SUCCESS, voices);
    }

    @Override
    public Result<List<Entry>> getSnoreChart(SleepInfo sleepInfo, MemberSleepCharts result) {
        // Keeps only records whose type is 1; a null records list yields an empty list.
        List<RecordInfo> records = getRecords(result.getRecords(), 1);
        List<Entry> snores = SleepChartTool.getSnoreChart(records, sleepInfo.getStartTime(),
                sleepInfo.getEndTime());
        // The result code is the number of matching records, not a status constant. Three type-1
        // records give code 3, and none give 0.
        return new Result<>(records.size(), snores);
    }

    @Override
    public Result<List<Entry>> getTalkChart(SleepInfo sleepInfo, MemberSleepCharts result) {
        // Like getSnoreChart but keeps type-2 records. It still builds them with
        // SleepChartTool.getSnoreChart and again returns the record count as the code.
        List<RecordInfo> records = getRecords(result.getRecords(), 2);
        List<Entry> snores = SleepChartTool.getSnoreChart(records, sleepInfo.getStartTime(),
                sleepInfo.getEndTime());
        return new Result<>(records.size(), snores);
    }

    /**
     * Filters records by exact type, keeping their original order. A null input returns the
     * immutable shared empty list; otherwise a new ArrayList is built. Example: types [1, 2, 1]
     * filtered by 1 keep the first and third records.
     */
    private List<RecordInfo> getRecords(List<RecordInfo> records, int type) {
        if (records == null) {
            return Collections.emptyList();
        } else {
            List<RecordInfo> result = new ArrayList<>();
            for (RecordInfo record : records) {
                if (record.getType() == type) {
                    result.add(record);
                }
            }
            return result;
        }
    }

    @Override
    public Result<List<Entry>> getBodyChart(SleepInfo sleepInfo, MemberSleepCharts result) {
        List<Entry> bodies = SleepChartTool.getBodyChart(getTurnoverBodies(result.getBodies()),
                sleepInfo.getStartTime(), sleepInfo.getEndTime());
        return new Result<>(Result.CODE_SUCCESS, bodies);
    }

    /**
     * Keeps, in order, the bodies whose body value equals 3. The list is iterated directly, so the
     * charts data must carry a non-null bodies list.
     */
    private List<BodyInfo> getTurnoverBodies(List<BodyInfo> bodies) {
        List<BodyInfo> results = new ArrayList<>();
        for (BodyInfo body : bodies) {
            if (body.getBody() == 3) {
                results.add(body);
            }
        }
        return results;
    }

    @Override
    public Result<List<Entry>> getMemberSleepChart(FamilySleepReport report) {
        // orEmpty turns missing periods into an empty list before charting, so a report without
        // periods still yields a successful Result.
        List<Entry> entries = SleepChartTool.getSleepChart(orEmpty(report.getPeriods()),
                report.getStartTime(), report.getEndTime());
        return new Result<>(Result.CODE_SUCCESS, entries);
    }

    @Override
    public Observable<Result<None>> checkPhoneRegister(String member) {
        return Api.getInstance().isMember(member);
    }

    @Override
    public Observable<Result<MemberSleepCharts>> getMemberReportCharts(SleepInfo param) {
        return Api.getInstance().getSleepReportCharts(param);
    }

    /**
     * Returns the same list when present, not a copy; the replacement for null is immutable.
     */
    private <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }
}
