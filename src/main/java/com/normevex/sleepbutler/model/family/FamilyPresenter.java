/*
 * Connects the family View to the Model through BasePresenter transactions. Each public method
 * opens a transaction and runs one model call: either an Observable request or a synchronous chart
 * builder given its arguments. The Result then goes to the matching View callback.
 * getMemberReportCharts chains: it fetches MemberSleepCharts and, on success, starts five separate
 * chart transactions with the same sleep and data. The presenter's SmsManager supplies
 * verification codes, and its event handler is registered in onResume and unregistered in onPause.
 */
package com.normevex.sleepbutler.model.family;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.login.SmsManager;
import com.normevex.sleepbutler.model.sleep.FamilySleepReport;
import com.normevex.sleepbutler.model.sleep.MemberSleepCharts;
import com.normevex.sleepbutler.model.sleep.SleepInfo;

public class FamilyPresenter extends BasePresenter<FamilyContract.Model, FamilyContract.View>
        implements FamilyContract.Presenter {
    /**
     * Created with the presenter and shared by every getVerifyCode call. Its handler registration
     * follows onResume and onPause.
     */
    private final SmsManager manager = new SmsManager();

    @Override
    public void onResume() {
        manager.registerEventHandler();
    }

    @Override
    public void onPause() {
        manager.unregisterEventHandler();
    }

    @Override
    public void getFamilyMembers(long userId) {
        // Uses the cancel-last transaction variant, as getMemberSleepReports does. Add and remove
        // use the sequential variant with a progress message string.
        beginTransactionCancelLastDef()
                .execute(model.getFamilyMembers(userId))
                .result(result -> view.onFamilyMembers(result));
    }

    @Override
    public void addFamilyMember(String member, String mobile, String relationship) {
        // Passes R.string.msg_adding_upgrade as the progress message. The created member reaches
        // the view through onAddMember.
        beginTransactionSequential(R.string.msg_adding_upgrade)
                .execute(model.addFamilyMember(member, mobile, relationship))
                .result(result -> view.onAddMember(result));
    }

    @Override
    public void getFamilyMember(long memberId) {
        beginTransactionMessageDef()
                .execute(model.getFamilyMember(memberId))
                .result(result -> view.onFamilyMember(result));
    }

    @Override
    public void removeFamilyMember(long userId, long memberId) {
        beginTransactionSequential(R.string.msg_remove_family)
                .execute(model.removeFamilyMember(userId, memberId))
                .result(result -> view.onUnbindFamilyMember(result));
    }

    @Override
    public void getMemberSleepReports(long memberId) {
        beginTransactionCancelLastDef()
                .execute(model.getMemberSleepReports(memberId))
                .result(result -> view.onMemberSleepReports(result));
    }

    @Override
    public void getSleepChart(SleepInfo sleepInfo, MemberSleepCharts result) {
        // Hands both arguments and the model function to the transaction, which calls it and
        // delivers its Result to onSleepChart.
        beginTransaction()
                .execute(sleepInfo, result, (info, charts) -> model.getSleepChart(info, charts))
                .result(data -> view.onSleepChart(data));
    }

    @Override
    public void getVoiceChart(SleepInfo sleepInfo, MemberSleepCharts result) {
        beginTransaction()
                .execute(sleepInfo, result, (info, charts) -> model.getVoiceChart(info, charts))
                .result(data -> view.onVoiceChart(data));
    }

    @Override
    public void getSnoreChart(SleepInfo sleepInfo, MemberSleepCharts result) {
        beginTransaction()
                .execute(sleepInfo, result, (info, charts) -> model.getSnoreChart(info, charts))
                .result(data -> view.onSnoreChart(data));
    }

    @Override
    public void getTalkChart(SleepInfo talkInfo, MemberSleepCharts memberSleepCharts) {
        // Same pattern as the other chart methods, written with method references. The talk chart
        // reaches the view through onSleepTalkChart.
        beginTransaction()
                .execute(talkInfo, memberSleepCharts, model::getTalkChart)
                .result(view::onSleepTalkChart);
    }

    @Override
    public void getBodyChart(SleepInfo sleepInfo, MemberSleepCharts result) {
        beginTransaction()
                .execute(sleepInfo, result, (info, charts) -> model.getBodyChart(info, charts))
                .result(data -> view.onBodyChart(data));
    }

    @Override
    public void getMemberSleepChart(FamilySleepReport report) {
        // Uses the single-argument form of execute, since this chart needs only the report.
        beginTransaction()
                .execute(report, sleepReport -> model.getMemberSleepChart(sleepReport))
                .result(entries -> view.onMemberSleepChart(entries));
    }

    @Override
    public void getMemberReportCharts(SleepInfo sleep) {
        // Passes sleep along to result so the callback can pair the fetched charts with the sleep
        // they belong to.
        beginTransaction()
                .execute(model.getMemberReportCharts(sleep))
                .result(sleep, this::onMemberReportCharts);
    }

    @Override
    public void checkPhoneRegister(String phone) {
        beginTransaction()
                .execute(model.checkPhoneRegister(phone))
                .result(view::onPhoneRegistered);
    }

    @Override
    public void getVerifyCode(String phone, String append) {
        // Calls manager.getVerificationCode with phone and append, and passes its boolean answer
        // to onVerify without wrapping it.
        beginTransactionSequential(R.string.msg_getting_verify_code)
                .execute(phone, append, manager::getVerificationCode)
                .result(result -> view.onVerify(result));
    }

    /**
     * A failed result is ignored, so no chart callback fires. On success it starts five chart
     * transactions in the order sleep, body, voice, snore, talk, each reporting to its own View
     * callback.
     */
    private void onMemberReportCharts(SleepInfo sleep, Result<MemberSleepCharts> result) {
        if (result.success()) {
            MemberSleepCharts charts = result.getData();
            getSleepChart(sleep, charts);
            getBodyChart(sleep, charts);
            getVoiceChart(sleep, charts);
            getSnoreChart(sleep, charts);
            getTalkChart(sleep, charts);
        }
    }
}
