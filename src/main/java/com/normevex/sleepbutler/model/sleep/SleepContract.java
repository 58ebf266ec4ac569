/*
 * Declares the three interfaces of the sleep feature's model, presenter and view contract, with no
 * behaviour of its own. Model methods hand back results, Presenter methods return void and take
 * mostly the same arguments, and View methods are callbacks that receive values. The types line up
 * so a presenter can pass a model result to a matching view callback. For example,
 * Model.getSleepChart returns Result<List<Entry>>, exactly what View.onSleepChart takes.
 */
package com.normevex.sleepbutler.model.sleep;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.github.mikephil.charting.data.Entry;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.points.CheckInfo;
import com.normevex.sleepbutler.model.points.SignInPoints;
import com.normevex.sleepbutler.model.snore.SnoreItem;
import com.normevex.sleepbutler.model.user.UserInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;
import pers.lic.mvp.transact.Params;

public interface SleepContract {
    @Impl(SleepModel.class)
    interface Model extends IModel {
        Result<SleepInfo> startSleep(Context context);

        /**
         * The Bitmap and Integer pair matches the two parameters of View.onShare(Bitmap, int).
         */
        Params<Bitmap, Integer> share(ViewGroup viewGroup, int index);

        Result<String> generateShare(ScrollView scrollView);

        Result<SleepInfo> generateReport(SleepInfo sleepInfo);

        Result<None> deleteReport(SleepInfo sleepInfo);

        Observable<Result<CheckInfo>> signIn(long userId);

        /**
         * getRank takes an int user id while the other user-scoped methods here take long, so a
         * long id must be narrowed to call it.
         */
        Observable<Result<Integer>> getRank(int userId);

        Observable<Result<SignInPoints>> getSignInPoints(long userId);

        Result<Bitmap> generateQRCode(Context context);

        List<SleepInfo> getAllSleeps(long userId);

        Result<List<Entry>> getSleepChart(SleepInfo sleepInfo);

        Result<List<Entry>> getSnoreChart(SleepInfo sleepInfo);

        Result<List<Entry>> getBodyChart(SleepInfo sleepInfo);

        Result<List<Entry>> getVoiceChart(SleepInfo sleepInfo);

        Result<List<Entry>> getSleepTalkChart(SleepInfo sleepInfo);

        Result<List<Entry>> getEnergyChart(SleepInfo sleepInfo);

        /**
         * getSleepDataListFromWeb, saveToDatabase and sync have types that chain: an Observable of
         * SleepData lists, then a list in and a list out, then a user id plus list to a
         * Result<Integer>.
         */
        Observable<List<SleepData>> getSleepDataListFromWeb(DeviceInfo deviceInfo);

        List<SleepData> saveToDatabase(List<SleepData> sleepDataList);

        Observable<Result<None>> saveSleepData(long userId, String json, List<SleepData> sleepDataList);

        SleepCardInfo getSleepCardInfo(Context context, long userId);

        SleepWeekReport getWeekReport(long userId, Calendar friday);

        /**
         * sleepToJson returns the SleepInfo paired with a String, and uploadSleepData takes a
         * String json. Presenter.uploadSleepData takes only a SleepInfo, so these two Model steps
         * together match its single argument.
         */
        Result<Params<SleepInfo, String>> sleepToJson(SleepInfo sleep);

        Observable<Result<List<FamilySleepReport>>> getFamilyLastReports(long userId);

        List<RecordInfo> getSnoreTalk(long userId);

        /**
         * getSnoreTalk and getRecordList return RecordInfo lists, while View.onRecordList takes
         * SnoreItem lists; toItems is the Model method that converts between the two.
         */
        List<SnoreItem> toItems(List<RecordInfo> recordList);

        Observable<Result<SleepInfo>> getLatestSleepInfo(long userId);

        Result<File> export(Context context, SleepInfo sleepInfo);

        Result<File> quickExport(Context context, SleepInfo sleepInfo);

        Result<None> updatePoints(UserInfo userInfo, int pointsAdd);

        Result<None> updateDevice(DeviceInfo deviceInfo);

        Result<Integer> sync(long userId, List<SleepData> sleepDataList);

        Observable<Result<None>> uploadSleepData(String json);

        List<RecordInfo> getRecordList(long userId);

        /**
         * deleteRecord returns a RecordInfo and deleteRecords a boolean, matching the two
         * View.onRecordDeleted overloads.
         */
        RecordInfo deleteRecord(RecordInfo record);

        boolean deleteRecords(List<RecordInfo> recordList);
    }

    @Impl(SleepPresenter.class)
    interface Presenter extends IPresenter {
        void startSleep(Context context);

        void share(ViewGroup viewGroup, int index);

        void generateShare(ScrollView scrollView);

        void generateReport(SleepInfo sleepInfo);

        void deleteReport(SleepInfo sleepInfo);

        void signIn(UserInfo userInfo);

        void getRank(int userId);

        void getSignInPoints(long userId);

        void generateQRCode(Context context);

        void getAllSleeps(long userId);

        void getBodyChart(SleepInfo sleepInfo);

        void getVoiceChart(SleepInfo sleepInfo);

        void getSleepTalkChart(SleepInfo sleepInfo);

        void getSleepChart(SleepInfo sleepInfo);

        void getSnoreChart(SleepInfo sleepInfo);

        void getEnergyChart(SleepInfo sleepInfo);

        void sync(DeviceInfo deviceInfo);

        void saveSleepDataList(long userId, String version, List<SleepData> sleepDataList);

        void getSleepCardInfo(Context context, long userId);

        void getWeekReport(long userId, Calendar friday);

        void uploadSleepData(SleepInfo sleep);

        void getFamilyLastReports(long userId);

        void getSnoreTalk(long userId);

        void getLatestSleepInfo(long userId);

        void export(Context context, SleepInfo sleepInfo);

        void quickExport(Context context, SleepInfo sleepInfo);

        void updatePoints(UserInfo userInfo, int pointsAdd);

        void updateDevice(DeviceInfo deviceInfo);

        void getRecordList(long userId);

        void deleteRecord(RecordInfo record);

        void deleteRecords(List<RecordInfo> recordList);
    }

    interface View extends IView {
        void onSleepStart(Result<SleepInfo> sleepInfoResult);

        void onShare(Bitmap bitmap, int index);

        void onShare(Result<String> stringResult);

        void onSleep(Result<SleepInfo> sleepInfoResult);

        void onReportDeleted(Result<None> noneResult);

        void onSignIn(Result<CheckInfo> checkInfoResult);

        void onQRCode(Result<Bitmap> bitmapResult);

        void onRank(Result<Integer> integerResult);

        void onSignInPoints(Result<SignInPoints> signInPointsResult);

        void onAllSleeps(List<SleepInfo> sleepInfoList);

        void onTest(Result<Integer> result);

        void onBodyChart(Result<List<Entry>> resultEntry);

        void onVoiceChart(Result<List<Entry>> resultEntry);

        void onSleepTalkChart(Result<List<Entry>> resultEntry);

        void onSleepChart(Result<List<Entry>> resultEntry);

        void onSnoreChart(Result<List<Entry>> resultEntry);

        void onEnergyChart(Result<List<Entry>> resultEntry);

        void onSleepDataUpdated();

        void onSleepCardInfo(SleepCardInfo sleepCardInfo);

        void onWeekReport(SleepWeekReport weekReport);

        void onSleepInfo(Result<SleepInfo> sleepInfo);

        void onFamilyLastReports(Result<List<FamilySleepReport>> reportList);

        void onSnoreTalk(List<RecordInfo> recordList);

        /**
         * One callback serves both export and quickExport, since both Model methods return
         * Result<File>.
         */
        void onExport(Result<File> pdfResult);

        void onRecordList(List<SnoreItem> itemList);

        void onRecordDeleted(boolean b);

        void onRecordDeleted(RecordInfo record);
    }
}
