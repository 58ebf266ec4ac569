/*
 * Connects the sleep screens to the sleep model. Each public method builds a transaction with
 * beginTransaction, runs one model call in execute, optionally maps the output with then, and
 * passes the outcome to a matching view callback in result. Some results start follow-up
 * transactions: a generated report is converted to JSON and uploaded, and a sign-in credits the
 * user's points. The class declares no fields of its own.
 */
package com.normevex.sleepbutler.model.sleep;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.points.CheckInfo;
import com.normevex.sleepbutler.model.user.UserInfo;

import java.util.Calendar;
import java.util.List;

import pers.lic.mvp.transact.Params;

public class SleepPresenter extends BasePresenter<SleepContract.Model, SleepContract.View> implements SleepContract.Presenter {

    @Override
    public void sync(DeviceInfo deviceInfo) {
    }

    @Override
    public void updateDevice(DeviceInfo deviceInfo) {
        // Completion is only logged; the view is not notified.
        beginTransaction()
                .execute(deviceInfo, d -> model.updateDevice(d))
                .result(s -> log("Update Device Success"));
    }

    @Override
    public void saveSleepDataList(long sleepId, String sleepFile, List<SleepData> sleepDataList) {
        // saveToDatabase runs first, and its output, not the original list, is what saveSleepData
        // stores with the sleep id and file.
        beginTransaction()
                .execute(sleepDataList, list -> model.saveToDatabase(list))
                .then(list -> model.saveSleepData(sleepId, sleepFile, list))
                .result(o -> view.onSleepDataUpdated());
    }

    @Override
    public void getRecordList(long sleepId) {
        // toItems turns the raw records into display items before the view receives them.
        beginTransaction()
                .execute(sleepId, id -> model.getRecordList(id))
                .then(list -> model.toItems(list))
                .result(list -> view.onRecordList(list));
    }

    @Override
    public void getSnoreTalk(long sleepId) {
        beginTransaction()
                .execute(sleepId, id -> model.getSnoreTalk(id))
                .result(list -> view.onSnoreTalk(list));
    }

    @Override
    public void deleteRecords(List<RecordInfo> list) {
        // Bulk and single deletion both report through onRecordDeleted.
        beginTransaction()
                .execute(list, infoList -> model.deleteRecords(infoList))
                .result(b -> view.onRecordDeleted(b));
    }

    @Override
    public void deleteRecord(RecordInfo record) {
        beginTransaction()
                .execute(record, info -> model.deleteRecord(info))
                .result(ret -> view.onRecordDeleted(ret));
    }

    @Override
    public void startSleep(Context context) {
        beginTransaction()
                .execute(context, ctx -> model.startSleep(ctx))
                .result(b -> view.onSleepStart(b));
    }

    @Override
    public void generateReport(SleepInfo sleep) {
        // A progress message shows while the report is built, and the result goes through onSleep
        // rather than straight to the view.
        beginTransaction().showProgress(R.string.msg_generate_sleep_report, 280L)
                .execute(sleep, s -> model.generateReport(s))
                .result(r -> onSleep(r));
    }

    /**
     * This notifies both view and views(), then starts the upload chain with the generated
     * SleepInfo, but only on success.
     */
    private void onSleep(Result<SleepInfo> result) {
        view.onSleep(result);
        views().onSleepFinished(result.success());
        if (result.success()) {
            uploadSleepData(result.getData());
        }
    }

    @Override
    public void deleteReport(SleepInfo sleep) {
        beginTransaction()
                .execute(sleep, s -> model.deleteReport(s))
                .result(b -> view.onReportDeleted(b));
    }

    @Override
    public void getLatestSleepInfo(long userId) {
        // Unlike the lambda forms, model.getLatestSleepInfo is called right here while the chain
        // is built, and its return value is what the transaction executes. getFamilyLastReports,
        // getSignInPoints, getRank, signIn and upload follow the same pattern.
        beginTransaction()
                .execute(model.getLatestSleepInfo(userId))
                .result(s -> view.onSleepInfo(s));
    }

    @Override
    public void getSleepChart(SleepInfo sleep) {
        beginTransaction()
                .execute(sleep, s -> model.getSleepChart(s))
                .result(sas -> view.onSleepChart(sas));
    }

    @Override
    public void getVoiceChart(SleepInfo sleep) {
        beginTransaction()
                .execute(sleep, s -> model.getVoiceChart(s))
                .result(vas -> view.onVoiceChart(vas));
    }

    @Override
    public void getSnoreChart(SleepInfo sleep) {
        beginTransaction()
                .execute(sleep, s -> model.getSnoreChart(s))
                .result(sas -> view.onSnoreChart(sas));
    }

    @Override
    public void getSleepTalkChart(SleepInfo sleep) {
        beginTransaction()
                .execute(sleep, model::getSleepTalkChart)
                .result(view::onSleepTalkChart);
    }

    @Override
    public void getBodyChart(SleepInfo sleep) {
        beginTransaction()
                .execute(sleep, s -> model.getBodyChart(s))
                .result(bas -> view.onBodyChart(bas));
    }

    @Override
    public void getEnergyChart(SleepInfo sleep) {
        beginTransaction()
                .execute(sleep, s -> model.getEnergyChart(s))
                .result(eas -> view.onEnergyChart(eas));
    }

    @Override
    public void getAllSleeps(long userId) {
        beginTransaction()
                .execute(userId, id -> model.getAllSleeps(id))
                .result(list -> view.onAllSleeps(list));
    }

    @Override
    public void uploadSleepData(SleepInfo sleep) {
        // The upload takes two steps: sleepToJson yields a pair of the sleep and its JSON, and
        // upload sends the second element.
        beginTransaction()
                .execute(sleep, s -> model.sleepToJson(s))
                .result(r -> upload(r));
    }

    /**
     * If conversion fails, nothing is uploaded and only a log line is written. The upload outcome
     * is also only logged, with the returned message and code.
     */
    private void upload(Result<Params<SleepInfo, String>> r) {
        if (r.success()) {
            String json = r.getData().getParam2();
            beginTransaction()
                            .execute(model.uploadSleepData(json))
                            .result(m -> log(String.format("Update sleep data: %s\uff08%s\uff09", m.getMsg(), m.getCode())));
        } else {
            log("Sleep data to json error!!!");
        }
    }

    @Override
    public void generateShare(ScrollView scrollView) {
        // onShare here receives one value; share below calls a two-argument onShare with both
        // halves of a Params pair.
        beginTransaction().execute(scrollView, s -> model.generateShare(s))
                            .result(bmp -> view.onShare(bmp));
    }

    @Override
    public void getWeekReport(long userId, Calendar calendar) {
        beginTransaction().execute(userId, calendar, (id, c) -> model.getWeekReport(id, c))
                            .result(report -> view.onWeekReport(report));
    }

    @Override
    public void getFamilyLastReports(long userId) {
        beginTransaction().execute(model.getFamilyLastReports(userId))
                            .result(result -> view.onFamilyLastReports(result));
    }

    @Override
    public void generateQRCode(Context context) {
        beginTransaction().execute(context, ctx -> model.generateQRCode(ctx))
                            .result(result -> view.onQRCode(result));
    }

    @Override
    public void getSignInPoints(long userId) {
        beginTransaction().execute(model.getSignInPoints(userId))
                .result(result -> view.onSignInPoints(result));
    }

    @Override
    public void share(ViewGroup viewGroup, int type) {
        beginTransaction().execute(viewGroup, type, (group, i) -> model.share(group, i))
                            .result(result -> view.onShare(result.getParam1(), result.getParam2()));
    }

    @Override
    public void getRank(int type) {
        beginTransaction().execute(model.getRank(type))
                .result(result -> view.onRank(result));
    }

    @Override
    public void signIn(UserInfo user) {
        // The user travels with the result so that onSignIn can credit points to that user.
        beginTransaction().execute(model.signIn(user.getId()))
                            .result(user, this::onSignIn);
    }

    /**
     * Points are updated on success and also on code -1, so getData() must hold a CheckInfo in
     * that case too.
     */
    private void onSignIn(UserInfo user, Result<CheckInfo> result) {
        view.onSignIn(result);
        if (result.success() || result.getCode() == -1) {
            updatePoints(user, result.getData().getPoints());
        }
    }

    @Override
    public void updatePoints(UserInfo user, int points) {
        // The lambda ignores the result, so views().onTotalSignIn fires whatever the outcome.
        beginTransaction().execute(user, points, (u, i) -> model.updatePoints(u, i))
                            .result(result -> views().onTotalSignIn());
    }

    @Override
    public void getSleepCardInfo(Context context, long userId) {
        // The lambda captures context directly; only userId passes through the transaction.
        beginTransaction().execute(userId, id -> model.getSleepCardInfo(context, id))
                .result(info -> view.onSleepCardInfo(info));
    }

    @Override
    public void quickExport(Context context, SleepInfo sleep) {
        // quickExport and export differ only in the model method they call. Both use the
        // sequential transaction with the same progress text and report through onExport.
        beginTransactionSequential(R.string.msg_exporting_sleep_data)
                .execute(context, sleep, (ctx, s) -> model.quickExport(ctx, s))
                .result(result -> view.onExport(result));
    }

    @Override
    public void export(Context context, SleepInfo sleep) {
        beginTransactionSequential(R.string.msg_exporting_sleep_data)
                .execute(context, sleep, (ctx, s) -> model.export(ctx, s))
                .result(result -> view.onExport(result));
    }
}
