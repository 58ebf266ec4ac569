/*
 * Implements the sleep feature's data layer on top of the local DAO tables, the remote API, and
 * Android views. Network calls such as the sleep-data fetch and uploads return Observables
 * straight from Api. Local operations query or change DAO tables and wrap the outcome in a Result.
 * A sleep session lives in a SleepInfo row; its periods, voice, body, acceleration and
 * audio-record rows point to it by sleepId. deleteReport and sleepToJson therefore walk those same
 * child tables, and the chart and week-report methods read them back into chart entries.
 * startSleep keeps the active session's id in AppConfig, so repeated calls resume that session
 * rather than opening a new one.
 */
package com.normevex.sleepbutler.model.sleep;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.reflect.TypeToken;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.base.AppGson;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AccelerationInfoDao;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.BodyAccelerationDao;
import com.normevex.sleepbutler.db.BodyInfoDao;
import com.normevex.sleepbutler.db.RecordInfoDao;
import com.normevex.sleepbutler.db.SleepDataDao;
import com.normevex.sleepbutler.db.SleepInfoDao;
import com.normevex.sleepbutler.db.SleepPeriodDao;
import com.normevex.sleepbutler.db.VoiceInfoDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.points.CheckInfo;
import com.normevex.sleepbutler.model.points.SignInPoints;
import com.normevex.sleepbutler.model.snore.SnoreItem;
import com.normevex.sleepbutler.model.snore.VoiceInfo;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Counts;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.SleepExport;
import com.normevex.sleepbutler.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pers.lic.mvp.transact.Params;

public class SleepModel implements SleepContract.Model {

    @Override
    public Observable<List<SleepData>> getSleepDataListFromWeb(DeviceInfo info) {
        // Fetches this device's user and serial data from the server and flattens every map value
        // into a single SleepData list.
        return Api.getInstance()
                .getSleepData(info.getUserId(), info.getSerial())
                .map(result -> toList(result.getData()));
    }

    /**
     * Each map value is a JSON array of SleepData, so the parsed lists are concatenated in map
     * iteration order; a null map gives an empty list.
     */
    private List<SleepData> toList(Map<String, String> map) {
        List<SleepData> list = new ArrayList<>();
        if (map != null) {
            for (String json : map.values()) {
                List<SleepData> value = AppGson.fromJson(json, new TypeToken<List<SleepData>>() {
                }.getType());
                // If a value parses to null, this throws NullPointerException, which fails the
                // calling observable's map step.
                Objects.requireNonNull(value);
                list.addAll(value);
            }
        }

        return list;
    }

    @Override
    public Result<Integer> sync(long userId, List<SleepData> data) {
        // Loads every locally stored row for this user, so the merge can skip records that are
        // already saved.
        List<SleepData> list = AppDao.sleepData()
                .queryBuilder()
                .where(SleepDataDao.Properties.UserId.eq(userId))
                .list();

        int result = merge(data, list);
        // The success result carries the number of rows actually inserted, not the size of the
        // incoming list.
        return new Result<>(Result.CODE_SUCCESS, result);
    }

    /**
     * A record counts as existing when any target row has the same time; no other field is
     * compared. The check is a nested scan, so cost grows with source size times target size.
     */
    private int merge(List<SleepData> source, List<SleepData> target) {
        if (source == null || source.isEmpty()) {
            return 0;
        }

        List<SleepData> insert = new ArrayList<>();
        for (SleepData data1 : source) {
            boolean existed = false;
            for (SleepData data2 : target) {
                if (data1.getTime() == data2.getTime()) {
                    existed = true;
                    break;
                }
            }

            if (!existed) {
                insert.add(data1);
            }
        }

        if (!insert.isEmpty()) {
            // All new rows go in one transaction, so a failure stores none of them.
            AppDao.sleepData().insertInTx(insert);
        }

        return insert.size();
    }

    @Override
    public List<SleepData> saveToDatabase(List<SleepData> data) {
        AppDao.sleepData().insertInTx(data);
        return data;
    }

    @Override
    public Observable<Result<None>> saveSleepData(long userId, String serial, List<SleepData> data) {
        // The sync timestamp uses the device's default locale and time zone, for example
        // "2020-01-05 23:10:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String syncTime = format.format(new Date());
        return Api.getInstance()
                .saveSleepData(userId, serial, syncTime, AppGson.toJson(data));
    }

    @Override
    public Observable<Result<SleepInfo>> getLatestSleepInfo(long userId) {
        // The query runs in map after observeOn(io), so the database read happens on the IO
        // scheduler rather than on the subscribing thread.
        return Observable.just(userId)
                .observeOn(Schedulers.io())
                .map(id -> {
                    List<SleepInfo> infoList = AppDao.sleep()
                            .queryBuilder()
                            .where(SleepInfoDao.Properties.UserId.eq(id))
                            .orderDesc(SleepInfoDao.Properties.EndTime)
                            .limit(1)
                            .list();
                    if (!infoList.isEmpty()) {
                        return new Result<>(Result.CODE_SUCCESS, infoList.get(0));
                    } else {
                        // Code -1 with no data means this user has no stored sleep yet.
                        return new Result<>(-1);
                    }
                });
    }

    @Override
    public List<SleepInfo> getAllSleeps(long userId) {
        return AppDao.sleep().queryBuilder()
                .where(SleepInfoDao.Properties.UserId.eq(userId))
                .orderAsc(SleepInfoDao.Properties.EndTime)
                .list();
    }

    @Override
    public Result<None> updateDevice(DeviceInfo info) {
        AppDao.device().update(info);
        // Returns code 0 with no payload after the row is updated.
        return new Result<>(0);
    }

    @Override
    public List<RecordInfo> getRecordList(long userId) {
        return AppDao.record().queryBuilder()
                .where(RecordInfoDao.Properties.UserId.eq(userId))
                .list();
    }

    @Override
    public List<RecordInfo> getSnoreTalk(long sleepId) {
        // Only active records are returned, so records that deleteRecord has marked inactive
        // disappear here. Types 1 and 2 are the same values the snore and sleep-talk charts below
        // filter on.
        return AppDao.record()
                .queryBuilder()
                .where(RecordInfoDao.Properties.SleepId.eq(sleepId))
                .where(RecordInfoDao.Properties.Active.eq(true))
                .where(RecordInfoDao.Properties.Type.in(1, 2))
                .list();
    }

    @Override
    public List<SnoreItem> toItems(List<RecordInfo> infoList) {
        List<SnoreItem> list = new ArrayList<>();

        // 排序：降序
        Collections.sort(infoList, (t1, t2) -> Long.compare(t2.getStartTime(), t1.getStartTime()));
        // Uses a fixed CHINA locale, so header text does not change with the device language; the
        // time zone is still the device default.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String preDate = null;
        for (RecordInfo info : infoList) {
            String date = format.format(info.getStartTime());
            // A header is added only when the day changes. Because the list is sorted, each date
            // appears once.
            if (!date.equals(preDate)) {
                list.add(new SnoreItem.DateItem(date));
                preDate = date;
            }

            list.add(new SnoreItem.InfoItem(info));
        }

        return list;
    }

    @Override
    public boolean deleteRecords(List<RecordInfo> toDeleted) {
        int count = 0;
        List<RecordInfo> deleted = new ArrayList<>();
        for (RecordInfo record : toDeleted) {
            File file = new File(record.getPath());
            try {
                if (file.delete()) {
                    count++;
                    deleted.add(record);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AppDao.record().deleteInTx(deleted);
        // Returns true only when every file was removed; an empty input gives 0 == 0, which is
        // true.
        return count == toDeleted.size();
    }

    @Override
    public RecordInfo deleteRecord(RecordInfo info) {
        File file = new File(info.getPath());
        try {
            boolean deleted = file.delete();
            if (!deleted) {
                System.err.println("Delete record fail: " + file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 在数据库中标记为无效
        info.setActive(false);
        // Writing active=false back is what hides the record from getSnoreTalk.
        AppDao.record().update(info);
        return info;
    }

    @Override
    public Result<SleepInfo> startSleep(Context context) {
        AppConfig config = new AppConfig(context);
        long sleepId = config.getSleepId();
        SleepInfo info;
        if (sleepId <= 0) {
            info = new SleepInfo();
            info.setStartTime(System.currentTimeMillis());
            // After insert the entity carries its generated id, which is read back on the next
            // line and persisted in the config.
            AppDao.sleep().insert(info);
            sleepId = info.getId();
            config.editor()
                    .setSleepId(sleepId)
                    .setSleepInterrupted(false)
                    .setSleepMonitorAsleep(false)
                    .apply();
        } else {
            info = AppDao.sleep().load(sleepId);
        }
        return Result.success(info);
    }

    @Override
    public Result<SleepInfo> generateReport(SleepInfo info) {
        Lig.d("generateReport", info.getId());
        // Report generation is delegated entirely to SleepParser, which returns its own Result.
        return SleepParser.parse(info);
    }

    @Override
    public Result<None> deleteReport(SleepInfo info) {
        long sleepId = info.getId();
        // 删除报告所有相关的数据
        AppDao.period().queryBuilder()
                .where(SleepPeriodDao.Properties.SleepId.eq(sleepId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        AppDao.voice().queryBuilder()
                .where(VoiceInfoDao.Properties.SleepId.eq(sleepId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        AppDao.body().queryBuilder()
                .where(BodyInfoDao.Properties.SleepId.eq(sleepId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        AppDao.bodyAcceleration().queryBuilder()
                .where(BodyAccelerationDao.Properties.SleepId.eq(sleepId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        AppDao.acceleration().queryBuilder()
                .where(AccelerationInfoDao.Properties.SleepId.eq(sleepId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        List<RecordInfo> recordList = AppDao.record().queryBuilder()
                .where(RecordInfoDao.Properties.SleepId.eq(sleepId))
                .list();
        for (RecordInfo record : recordList) {
            File file = new File(record.getPath());
            // A missing file is skipped quietly, and a failed delete is only logged; the record
            // rows are removed either way.
            if (file.exists() && !file.delete()) {
                System.err.println("Failed to delete file " + file.getPath());
            }
        }
        AppDao.record().deleteInTx(recordList);

        AppDao.sleep().delete(info);
        return new Result<>(Result.CODE_SUCCESS);
    }

    @Override
    public Result<List<Entry>> getSleepChart(SleepInfo info) {
        long sleepId = info.getId();
        List<SleepPeriod> periodList = AppDao.period().queryBuilder()
                .where(SleepPeriodDao.Properties.SleepId.eq(sleepId))
                .list();
        List<Entry> value = SleepChartTool.getSleepChart(periodList, info.getStartTime(), info.getEndTime());
        return new Result<>(Result.CODE_SUCCESS, value);
    }

    @Override
    public Result<List<Entry>> getVoiceChart(SleepInfo info) {
        long sleepId = info.getId();
        List<VoiceInfo> voiceList = AppDao.voice().queryBuilder()
                .where(VoiceInfoDao.Properties.SleepId.eq(sleepId))
                .list();

        List<Entry> list = SleepChartTool.getVoiceChart(voiceList, info.getStartTime(), info.getEndTime());
        return new Result<>(Result.CODE_SUCCESS, list);
    }

    @Override
    public Result<List<Entry>> getSnoreChart(SleepInfo info) {
        long sleepId = info.getId();
        List<RecordInfo> list = AppDao.record().queryBuilder()
                .where(RecordInfoDao.Properties.SleepId.eq(sleepId))
                .where(RecordInfoDao.Properties.Type.eq(1))
                .list();
        List<Entry> entryList = SleepChartTool.getSnoreChart(list, info.getStartTime(), info.getEndTime());
        // The Result code carries the number of snore records (type 1) instead of a success code,
        // so callers can read the count from it.
        return new Result<>(list.size(), entryList);
    }

    @Override
    public Result<List<Entry>> getSleepTalkChart(SleepInfo info) {
        long sleepId = info.getId();
        // Same as getSnoreChart, but for type 2 records. They are plotted by the same snore chart
        // builder, and the count is again returned as the code.
        List<RecordInfo> list = AppDao.record().queryBuilder()
                .where(RecordInfoDao.Properties.SleepId.eq(sleepId))
                .where(RecordInfoDao.Properties.Type.eq(2))
                .list();
        List<Entry> entryList = SleepChartTool.getSnoreChart(list, info.getStartTime(), info.getEndTime());
        return new Result<>(list.size(), entryList);
    }

    @Override
    public Result<List<Entry>> getBodyChart(SleepInfo info) {
        long sleepId = info.getId();
        List<BodyInfo> bodyList = AppDao.body().queryBuilder()
                .where(BodyInfoDao.Properties.SleepId.eq(sleepId))
                .where(BodyInfoDao.Properties.Body.eq(3))
                .list();
        List<Entry> list = SleepChartTool.getBodyChart(bodyList, info.getStartTime(), info.getEndTime());
        return new Result<>(Result.CODE_SUCCESS, list);
    }

    @Override
    public Result<List<Entry>> getEnergyChart(SleepInfo info) {
        List<AccelerationInfo> list = AppDao.acceleration().queryBuilder()
                .where(AccelerationInfoDao.Properties.SleepId.eq(info.getId()))
                .list();
        if (list.isEmpty()) {
            // With no samples, the code is -1 and the chart list is empty, not null.
            return new Result<>(-1, Collections.emptyList());
        }

        long startTime = info.getStartTime();

        float max = 0;
        List<Entry> entryList = new ArrayList<>();
        for (AccelerationInfo data : list) {
            float energy = data.getAcceleration();
            // The x value is an offset in milliseconds; for example, a sample 90 seconds after the
            // start has x = 90000.
            float x = data.getTime() - startTime;
            max = Math.max(energy, max);
            entryList.add(new Entry(x, energy));
        }

        return new Result<>(Result.CODE_SUCCESS, entryList);
    }

    @Override
    public Result<Params<SleepInfo, String>> sleepToJson(SleepInfo info) {
        try {
            String infoJson = AppGson.toJson(info);
            JSONObject object = new JSONObject(infoJson);
            long userId = info.getUserId();
            long sleepId = info.getId();
            List<SleepPeriod> periods = AppDao.period().queryBuilder()
                    .where(SleepPeriodDao.Properties.SleepId.eq(sleepId))
                    .list();
            List<BodyInfo> bodies = AppDao.body().queryBuilder()
                    .where(BodyInfoDao.Properties.SleepId.eq(sleepId))
                    .list();
            List<VoiceInfo> voices = AppDao.voice().queryBuilder()
                    .where(VoiceInfoDao.Properties.SleepId.eq(sleepId))
                    .list();
            List<RecordInfo> records = AppDao.record().queryBuilder()
                    .where(RecordInfoDao.Properties.SleepId.eq(sleepId))
                    .list();

            // 在每一条属性中附加上用户ID
            object.put("periods", appendUserId(AppGson.toJson(periods), userId));
            object.put("bodies", appendUserId(AppGson.toJson(bodies), userId));
            object.put("voices", appendUserId(AppGson.toJson(voices), userId));
            object.put("records", appendUserId(AppGson.toJson(records), userId));
            return new Result<>(Result.CODE_SUCCESS, new Params<>(info, object.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON failure is printed and turned into code -1 with no payload.
            return new Result<>(-1);
        }
    }

    /**
     * Adds or overwrites the "userId" key on every object in the array. JSONObject.put replaces an
     * existing value, so a child's own userId field is always replaced with the session owner's
     * id.
     */
    private JSONArray appendUserId(String json, long userId) throws JSONException {
        JSONArray array = new JSONArray(json);
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject object = array.getJSONObject(i);
            object.put("userId", userId);
        }
        return array;
    }

    @Override
    public Observable<Result<None>> uploadSleepData(String json) {
        return Api.getInstance().uploadSleepData(json);
    }

    @Override
    public Result<String> generateShare(ScrollView view) {
        Context context = view.getContext();
        int childCount = view.getChildCount();
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            // The bitmap height is the sum of the child heights, because a ScrollView's content
            // can be taller than the view. For example, one child of 3200 px gives a 3200 px
            // bitmap.
            height += view.getChildAt(i).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so it is filled with white before drawing,
        // giving the JPEG a white background.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = context.getCacheDir();
        File sub = new File(dir, "share");
        if (!sub.exists() && !sub.mkdirs()) {
            Lig.d("Generate share directory fail");
        }
        // A millisecond timestamp as the file name makes later shares produce new files instead of
        // overwriting earlier ones.
        String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file = new File(dir, fileName);
        AppUtils.saveToFile(bitmap, file);
        return new Result<>(0, file.getPath());
    }

    @Override
    public SleepWeekReport getWeekReport(long userId, Calendar calendar) {
        int dayOfWeek = AppUtils.toChinaWeek(calendar.get(Calendar.DAY_OF_WEEK));

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Steps back from today's midnight by the converted day-of-week value to reach the week
        // start; the end is exactly 7 days later.
        calendar.add(Calendar.DAY_OF_WEEK, -dayOfWeek);
        long start = calendar.getTimeInMillis();

        calendar.add(Calendar.DAY_OF_WEEK, 7);
        long end = calendar.getTimeInMillis();

        List<SleepInfo> infoList = AppDao.sleep().queryBuilder()
                .where(SleepInfoDao.Properties.UserId.eq(userId))
                .where(SleepInfoDao.Properties.StartTime.ge(start))
                .where(SleepInfoDao.Properties.EndTime.lt(end))
                .list();

        SparseArray<SleepInfo> array = new SparseArray<>();
        for (SleepInfo info : infoList) {
            calendar.setTimeInMillis(info.getEndTime());
            // The day key comes from the session's end time, so a sleep from Sunday night into
            // Monday morning is filed under the Monday-side key.
            int week = AppUtils.toChinaWeek(calendar.get(Calendar.DAY_OF_WEEK)) + 1;
            SleepInfo exist = array.get(week);
            // When one day has several sessions, only the one with the longest duration is kept.
            if (exist == null || info.getDuration() > exist.getDuration()) {
                array.put(week, info);
            }
        }

        // 数据天数不能小于3则不生成周报
        if (array.size() < 3) {
            // With fewer than 3 days, the report holds only the day count, with no averages or
            // entries.
            return new SleepWeekReport(array.size());
        }

        Counts scoreCounts = new Counts();
        Counts durationCounts = new Counts();
        Counts startCounts = new Counts();
        List<BarEntry> scoreEntries = new ArrayList<>();
        List<SleepDuration> durationEntries = new ArrayList<>();
        List<Entry> startEntries = new ArrayList<>();
        // SparseArray keeps its keys sorted, so the entries come out in day order.
        for (int i = 0; i < array.size(); i++) {
            int key = array.keyAt(i);
            SleepInfo info = array.valueAt(i);
            scoreCounts.add(info.getScore());
            durationCounts.add(info.getDuration());
            calendar.setTimeInMillis(info.getStartTime());
            int startTime = toHourMinute(calendar);
            startCounts.add(startTime);
            durationEntries.add(new SleepDuration(info.getEndTime(),
                    key,
                    toMinutes(info.getDuration()),
                    info.getWakeSleep(),
                    info.getLightSleep(),
                    info.getDeepSleep()));
            scoreEntries.add(new BarEntry(key, info.getScore()));
            // Start times are stored as minutes from toHourMinute, so the y axis can run past
            // midnight without wrapping.
            startEntries.add(new BarEntry(key, startTime));
        }

        SleepWeekReport report = new SleepWeekReport(array.size());
        report.setScoreAverage(scoreCounts.intAverage());
        report.setDurationAverage(durationCounts.longAverage());
        // The average start in minutes is turned back into a clock time on today's date.
        report.setStartAverage(toTime(startCounts.intAverage()));
        report.setScoreEntries(scoreEntries);
        report.setDurationEntries(durationEntries);
        report.setStartTimeEntries(startEntries);
        return report;
    }

    /**
     * Treats hours before 10 as belonging to the previous evening by adding 24, so bedtimes around
     * midnight stay in order. For example, 23:30 gives 1410 and 01:15 gives 25*60+15 = 1515.
     */
    private int toHourMinute(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 10) {
            hour += 24;
        }

        return hour * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Reverses toHourMinute: 1515 minutes gives hour 25 % 24 = 1 and minute 15. The seconds and
     * milliseconds of the current moment are kept.
     */
    private long toTime(int minute) {
        int hour = minute / 60 % 24;
        minute = minute % 60;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    /**
     * Truncates to whole minutes; 5,430,000 ms gives 90.
     */
    private int toMinutes(long duration) {
        return (int) (duration / 1000 / 60);
    }

    @Override
    public Observable<Result<List<FamilySleepReport>>> getFamilyLastReports(long userId) {
        return Api.getInstance().getMemberLastSleepReports(userId);
    }

    @Override
    public Result<Bitmap> generateQRCode(Context context) {
        // The QR code is square, with a side equal to the dp56 dimension converted to pixels.
        int size = (int) context.getResources().getDimension(R.dimen.dp56);
        // Encodes a fixed string; the code does not depend on any user data.
        Bitmap bitmap = Utils.createQRCode("www.baidu.com", size, size, null);
        return new Result<>(Result.CODE_SUCCESS, bitmap);
    }

    @Override
    public Observable<Result<SignInPoints>> getSignInPoints(long userId) {
        return Api.getInstance().getSignInPoints(userId);
    }

    @Override
    public Params<Bitmap, Integer> share(ViewGroup container, int from) {
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(),
                container.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        container.draw(canvas);
        return new Params<>(bitmap, from);
    }

    @Override
    public Observable<Result<Integer>> getRank(int score) {
        return Api.getInstance().getSleepRank(score);
    }

    @Override
    public Observable<Result<CheckInfo>> signIn(long userId) {
        return Api.getInstance().signIn(userId);
    }

    @Override
    public Result<None> updatePoints(UserInfo info, int points) {
        // Replaces the stored total with the given value; it does not add to it.
        info.setUserTotalIntegral(points);
        AppDao.user().update(info);

        return new Result<>(Result.CODE_SUCCESS);
    }

    @Override
    public SleepCardInfo getSleepCardInfo(Context context, long userId) {
        List<SleepInfo> list = AppDao.sleep().queryBuilder()
                .where(SleepInfoDao.Properties.UserId.eq(userId))
                .orderDesc(SleepInfoDao.Properties.EndTime)
                .limit(1)
                .list();
        if (list.isEmpty()) {
            return new SleepCardInfo();
        }

        SleepInfo info = list.get(0);

        long start = info.getStartTime();
        long end = info.getEndTime();
        String updateTime = AppUtils.getUpdateTime(context, end);
        // Duration is split into whole hours and leftover minutes. For example, 27,000,000 ms is
        // 450 minutes, giving "7" and "30". The minutes are not zero-padded, so 5 minutes shows as
        // "5".
        long duration = info.getDuration() / 1000 / 60;
        String hour = String.valueOf(duration / 60);
        String minute = String.valueOf(duration % 60);

        List<SleepPeriod> periodList = AppDao.period().queryBuilder()
                .where(SleepPeriodDao.Properties.SleepId.eq(info.getId()))
                .list();
        List<Entry> chart = SleepChartTool.getSleepChart(periodList, info.getStartTime(), info.getEndTime());

        return new SleepCardInfo(start, end, updateTime, hour, minute, chart);
    }

    @Override
    public Result<File> quickExport(Context context, SleepInfo info) {
        // Passing false selects the quick export mode of SleepExport. The code is 200 when a file
        // was produced and -1 when export returned null.
        File file = new SleepExport().export(context, info, false);
        return new Result<>(file == null ? -1 : 200, file);
    }

    @Override
    public Result<File> export(Context context, SleepInfo info) {
        // Same as quickExport, but passes true to SleepExport.
        File file = new SleepExport().export(context, info, true);
        return new Result<>(file == null ? -1 : 200, file);
    }

    /**
     * Converts milliseconds to fractional hours; 5,400,000 ms gives 1.5.
     */
    private float toHour(long millis) {
        return millis / 1000f / 60f / 60f;
    }
}
