/*
 * Declares the three roles of the family feature as nested interfaces. The Presenter takes
 * requests, asks the Model for data and answers through the matching View callback. Model methods
 * that call the server return an Observable of Result. The chart methods instead return a Result
 * at once, built from data fetched earlier. Every View callback receives a Result, except
 * onVerify, which gets a plain boolean.
 */
package com.normevex.sleepbutler.model.family;

import com.github.mikephil.charting.data.Entry;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.sleep.FamilySleepReport;
import com.normevex.sleepbutler.model.sleep.MemberSleepCharts;
import com.normevex.sleepbutler.model.sleep.SleepInfo;

import io.reactivex.Observable;

import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface FamilyContract {
    /**
     * Each Result may carry a failure, which the presenter checks with success(), so check it
     * before reading the data.
     */
    interface View extends IView {
        void onFamilyMembers(Result<List<FamilyMember>> setting);

        void onAddMember(Result<FamilyMember> result);

        void onFamilyMember(Result<FamilyMemberDetail> result);

        void onUnbindFamilyMember(Result<Integer> member);

        void onMemberSleepReports(Result<List<SleepInfo>> sleeps);

        void onSleepChart(Result<List<Entry>> result);

        void onEnergyChart(Result<List<Entry>> result);

        void onVoiceChart(Result<List<Entry>> result);

        void onSnoreChart(Result<List<Entry>> result);

        void onSleepTalkChart(Result<List<Entry>> result);

        void onBodyChart(Result<List<Entry>> result);

        void onMemberSleepChart(Result<List<Entry>> result);

        void onPhoneRegistered(Result<None> result);

        /**
         * Receives a bare boolean from the verification-code request rather than a Result, so no
         * error code or message reaches the view.
         */
        void onVerify(boolean result);
    }

    /**
     * Names FamilyModel as the class that implements this interface, so swapping the model class
     * means changing this annotation.
     */
    @Impl(FamilyModel.class)
    interface Model extends IModel {
        Observable<Result<List<FamilyMember>>> getFamilyMembers(long userId);

        Observable<Result<FamilyMember>> addFamilyMember(String member, String mobile, String relationship);

        Observable<Result<FamilyMemberDetail>> getFamilyMember(long memberId);

        Observable<Result<Integer>> removeFamilyMember(long userId, long memberId);

        Observable<Result<List<SleepInfo>>> getMemberSleepReports(long memberId);

        /**
         * These chart builders take a SleepInfo time range and a MemberSleepCharts that was
         * already fetched, as the presenter does after getMemberReportCharts.
         */
        Result<List<Entry>> getSleepChart(SleepInfo sleepInfo, MemberSleepCharts result);

        Result<List<Entry>> getVoiceChart(SleepInfo sleepInfo, MemberSleepCharts result);

        Result<List<Entry>> getSnoreChart(SleepInfo sleepInfo, MemberSleepCharts result);

        Result<List<Entry>> getTalkChart(SleepInfo sleepInfo, MemberSleepCharts result);

        Result<List<Entry>> getBodyChart(SleepInfo sleepInfo, MemberSleepCharts result);

        Result<List<Entry>> getMemberSleepChart(FamilySleepReport report);

        Observable<Result<None>> checkPhoneRegister(String member);

        Observable<Result<MemberSleepCharts>> getMemberReportCharts(SleepInfo param);
    }

    /**
     * Names FamilyPresenter as the implementation. Every method below returns void and reports
     * through a View callback.
     */
    @Impl(FamilyPresenter.class)
    interface Presenter extends IPresenter {
        void getFamilyMembers(long userId);

        void addFamilyMember(String member, String mobile, String relationship);

        void getFamilyMember(long memberId);

        void removeFamilyMember(long userId, long memberId);

        void getMemberSleepReports(long memberId);

        void getSleepChart(SleepInfo sleepInfo, MemberSleepCharts memberSleepCharts);

        void getVoiceChart(SleepInfo sleepInfo, MemberSleepCharts memberSleepCharts);

        void getSnoreChart(SleepInfo sleepInfo, MemberSleepCharts memberSleepCharts);

        void getTalkChart(SleepInfo talkInfo, MemberSleepCharts memberSleepCharts);

        void getBodyChart(SleepInfo sleepInfo, MemberSleepCharts memberSleepCharts);

        void getMemberSleepChart(FamilySleepReport report);

        void checkPhoneRegister(String phone);

        void getVerifyCode(String phone, String append);

        /**
         * Fetches the charts data and, on success, starts all five chart builds for that same
         * sleep.
         */
        void getMemberReportCharts(SleepInfo sleep);
    }
}
