/*
 * Static debug and maintenance routines over the app's greenDAO tables, reached through AppDao,
 * with results logged through Lig. updateSleepReports rebuilds every sleep's report, and
 * updateSleepData is a one-time migration guarded by a SharedPreferences flag. test runs only in
 * debug builds: it calls doTestInMainThread on the caller's thread, then doTest on a new
 * background thread. The private test helpers cover screen metrics, files, sleep-period
 * arithmetic, calendar math, snore detection on a WAV file, notification channels and WebRTC noise
 * suppression, and each one only logs or writes its own output.
 */
package com.normevex.sleepbutler.tool;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.BodyAccelerationDao;
import com.normevex.sleepbutler.db.BodyInfoDao;
import com.normevex.sleepbutler.db.RecordInfoDao;
import com.normevex.sleepbutler.db.SleepInfoDao;
import com.normevex.sleepbutler.db.SleepPeriodDao;
import com.normevex.sleepbutler.db.VoiceInfoDao;
import com.normevex.sleepbutler.model.audio.FileUtils;
import com.normevex.sleepbutler.model.audio.WaveHeader;
import com.normevex.sleepbutler.model.sleep.AccelerationInfo;
import com.normevex.sleepbutler.model.sleep.BodyAcceleration;
import com.normevex.sleepbutler.model.sleep.BodyInfo;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepPeriod;
import com.normevex.sleepbutler.model.sleep.SleepPresenter;
import com.normevex.sleepbutler.model.snore.SnoreRecorder;
import com.normevex.sleepbutler.model.snore.VoiceInfo;
import com.normevex.sleepbutler.model.user.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.webrtc.NS;

public class Test {

    /**
     * Loads every SleepInfo row and regenerates its report one sleep at a time through
     * updateReport.
     */
    public static void updateSleepReports(Context context) {
        List<SleepInfo> list = AppDao.sleep().loadAll();
        for (SleepInfo sleep : list) {
            updateReport(sleep);
        }
    }

    /**
     * Deletes this sleep's SleepPeriod and BodyInfo rows in SQL, without detaching cached entities
     * from the DAO session, and then hands the sleep to a fresh SleepPresenter to generate the
     * report again.
     */
    private static void updateReport(SleepInfo sleep) {
        long sleepId = sleep.getId();
        AppDao.period().queryBuilder().where(SleepPeriodDao.Properties.SleepId.eq(sleepId)).buildDelete().executeDeleteWithoutDetachingEntities();
        AppDao.body().queryBuilder().where(BodyInfoDao.Properties.SleepId.eq(sleepId)).buildDelete().executeDeleteWithoutDetachingEntities();
        SleepPresenter presenter = new SleepPresenter();
        presenter.generateReport(sleep);
    }

    /**
     * The flag lives in the "test" preferences file under "update". A missing key reads as -1 and
     * the value 2 marks the migration done, so any other value runs it. Child rows whose sleepId
     * column still holds the sleep's start time are re-pointed to the sleep's real id.
     */
    public static void updateSleepData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        int update = preferences.getInt("update", -1);
        if (update == 2) return;

        Lig.d("___________updateSleepData_________________");

        List<SleepInfo> list = AppDao.sleep().loadAll();
        for (SleepInfo sleep : list) {
            long startTime = sleep.getStartTime();
            long sleepId = sleep.getId();
            long userId = sleep.getUserId();

            // The match is on startTime, not sleepId, because the startTime value is the old key
            // being replaced. Rows that were already migrated carry the real id, so a rerun does
            // not pick them up again unless an id equals a start time.
            List<SleepPeriod> periods = AppDao.period().queryBuilder()
                    .where(SleepPeriodDao.Properties.SleepId.eq(startTime))
                    .list();
            for (SleepPeriod period : periods) {
                period.setSleepId(sleepId);
            }
            // updateInTx writes the whole batch for this sleep in one transaction. Voices, bodies,
            // accelerations and records follow the same pattern.
            AppDao.period().updateInTx(periods);

            List<VoiceInfo> voices = AppDao.voice().queryBuilder()
                    .where(VoiceInfoDao.Properties.SleepId.eq(startTime))
                    .list();
            for (VoiceInfo voice : voices) {
                voice.setSleepId(sleepId);
            }
            AppDao.voice().updateInTx(voices);

            List<BodyInfo> bodys = AppDao.body().queryBuilder()
                    .where(BodyInfoDao.Properties.SleepId.eq(startTime))
                    .list();
            for (BodyInfo body : bodys) {
                body.setSleepId(sleepId);
            }
            AppDao.body().updateInTx(bodys);

            List<BodyAcceleration> movements = AppDao.bodyAcceleration().queryBuilder()
                    .where(BodyAccelerationDao.Properties.SleepId.eq(startTime))
                    .list();
            for (BodyAcceleration movement : movements) {
                movement.setSleepId(sleepId);
            }
            AppDao.bodyAcceleration().updateInTx(movements);

            List<RecordInfo> records = AppDao.record().queryBuilder()
                    .where(RecordInfoDao.Properties.SleepId.eq(startTime))
                    .list();
            for (RecordInfo record : records) {
                // Record rows are the only ones that also get the owning user's id copied from the
                // sleep.
                record.setUserId(userId);
                record.setSleepId(sleepId);
            }
            AppDao.record().updateInTx(records);
        }

        // The flag is written only after every sleep has been processed. If an exception
        // interrupts the loop, the flag stays unset and the migration runs again on the next call.
        // apply() saves asynchronously.
        preferences.edit().putInt("update", 2).apply();
    }

    /**
     * Does nothing outside a debug build. Exceptions thrown by doTest on the worker thread are
     * printed and do not reach the caller.
     */
    public static void test(final Context context) {
        if (!AppUtils.isDebugVersion(context)) return;

        doTestInMainThread(context);

        new Thread(() -> {
            try {
                doTest(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Runs on whatever thread calls test, before the background thread starts.
     */
    private static void doTestInMainThread(Context context) {
        LayoutUseTool.markUse();
    }

    private static void testScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // From API 30 the Context's Display fills the same metrics object with real screen
        // metrics, which include the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = context.getDisplay();
            display.getRealMetrics(metrics);
        }
        Lig.d("onInit", metrics.widthPixels, metrics.heightPixels, metrics.density, metrics.densityDpi);

        float width = context.getResources().getDimension(R.dimen.screen_width);
        float height = context.getResources().getDimension(R.dimen.screen_height);
        // Dividing pixels by density converts them to dp. For example, 1080 px at density 2.75
        // gives about 392.7 dp.
        Lig.d("screen", width / metrics.density, height / metrics.density);
        Lig.d("dp:", metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density);

        float statusHeight = getStatusHeight(context);
        Lig.d("statusHeight", statusHeight);
        // Subtracts the status bar's pixel height before converting to dp. If getStatusHeight
        // returned -1, this adds one pixel instead.
        float dpHeight = (metrics.heightPixels - statusHeight) / metrics.density;
        Lig.d("dpHeight", dpHeight);
        float dpDensity = context.getResources().getDimension(R.dimen.size);
        Lig.d("size", dpDensity);
        Toast.makeText(context, String.format("density:%s, densityDpi:%s, dpWidth:%s, dpHeight:%s", metrics.density, metrics.densityDpi, metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density), Toast.LENGTH_LONG).show();
        // Handler() binds to the current thread's Looper, so this requires one. The second toast
        // is posted 3000 ms after the first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String text = String.format("sw:%s, sh:%s, statusHeight:%s, dpHeight:%s", metrics.widthPixels, metrics.heightPixels, statusHeight, dpHeight);
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        }, 3000);
    }

    //获取状态栏高度
    private static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the system dimension is absent, so -1 is returned in that
        // case.
        int statusHeight = -1;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    private static void testFile(Context context) throws IOException {
        Lig.d("testFile");
        // getDir creates the private directory if needed. createNewFile returns false when
        // test.txt already exists, so the success line is logged only on first creation.
        File directory = context.getDir("record", Context.MODE_PRIVATE);
        File file = new File(directory, "test.txt");
        if (file.createNewFile()) {
            Lig.d("createNewFile success");
        }
        Lig.d("testFile", directory.exists(), file.exists());
    }

    private static void testSync() {
        Lig.d("==================== testSync ====================");
        // Deletes, in one transaction, every sleep belonging to user id 76. Child tables are not
        // touched here.
        List<SleepInfo> list = AppDao.sleep().queryBuilder().where(SleepInfoDao.Properties.UserId.eq(76)).list();
        Lig.d("list", list.size());
        AppDao.sleep().deleteInTx(list);
    }

    private static void testPeriod() throws ParseException {

        List<SleepPeriod> list = new ArrayList<>();
        // Parsed in the default time zone and locale.
        Date startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2021-09-14 23:49:00");
        list.add(new SleepPeriod(0, startTime.getTime()));
        // Only the day and hour are set below. Year, month, minute, second and millisecond stay at
        // the current time's values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 15);
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        list.add(new SleepPeriod(0, calendar.getTimeInMillis()));
        calendar.set(Calendar.HOUR_OF_DAY, 2);
        list.add(new SleepPeriod(1, calendar.getTimeInMillis()));
        calendar.set(Calendar.HOUR_OF_DAY, 4);
        list.add(new SleepPeriod(1, calendar.getTimeInMillis()));
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        list.add(new SleepPeriod(0, calendar.getTimeInMillis()));
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        long endTime = calendar.getTimeInMillis();

        SleepPeriod last = null;
        // Walks backwards so each period's duration is the next period's start minus its own
        // start. The last period runs to endTime. For example, 02:xx followed by 04:xx gives
        // 7,200,000 ms. The int cast holds spans up to about 24.8 days.
        for (int i = list.size() - 1; i >= 0; --i) {
            SleepPeriod period = list.get(i);
            period.setSleepId(1L);
            if (last == null) {
                period.setDuration((int) (endTime - period.getTime()));
            } else {
                period.setDuration((int) (last.getTime() - period.getTime()));
            }
            last = period;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
        for (SleepPeriod item : list) {
            // Prints each period's kind with its start and end as HH:mm.
            Lig.d("period", item.getPeriod(), formatter.format(item.getTime()), formatter.format(item.getTime() + item.getDuration()));
        }

        long deep = 0;
        long shallow = 0;
        long light = 0;
        for (SleepPeriod item : list) {
            // Codes 0, 1 and 2 are summed into deep, shallow and light. Any other code is ignored.
            switch (item.getPeriod()) {
                case 0:
                    deep += item.getDuration();
                    break;
                case 1:
                    shallow += item.getDuration();
                    break;
                case 2:
                    light += item.getDuration();
                    break;
            }
        }

        // Shallow and light percentages are truncated, and deep takes the remainder, so the three
        // always add up to 100. For example, deep 5 h and shallow 4 h give shallow 44, light 0 and
        // deep 56. A zero total yields NaN, which casts to 0, so deep becomes 100.
        float total = deep + shallow + light;
        int shallowRate = (int) (shallow * 1f / total * 100);
        int lightRate = (int) (light * 1f / total * 100);
        int deepRate = 100 - shallowRate - lightRate;
        Lig.d("testPeriod", deepRate, shallowRate, lightRate);
    }

    private static void testUpload() {
        Lig.d("testUpload");
        List<UserInfo> list = AppDao.user().loadAll();
        for (UserInfo user : list) {
            Lig.d("user", user.getId(), user.getNickname(), user.getMobile());
        }
    }

    private static void testSleep() {
        Lig.d("testSleep");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        List<SleepInfo> list = AppDao.sleep().loadAll();
        Lig.d("sleeps", list.size());
        for (SleepInfo sleep : list) {
            Lig.d("sleep", sleep.getId(), sleep.getUserId(), formatter.format(sleep.getStartTime()), formatter.format(sleep.getEndTime()));
        }
    }

    /**
     * Logs each row that has any movement, large or strenuous count above zero, together with the
     * gap since the previous such row. The first gap is measured from the sleep's start time.
     */
    private static void printBodyAcceleration(SleepInfo sleep) {
        long sleepId = sleep.getId();
        List<BodyAcceleration> bodies = AppDao.bodyAcceleration().queryBuilder()
                .where(BodyAccelerationDao.Properties.SleepId.eq(sleepId))
                .list();
        Lig.d("parseBody", bodies.size());
        // Returns after logging the size when the sleep has no acceleration rows.
        if (bodies.isEmpty()) return;

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
        long last = sleep.getStartTime();
        for (BodyAcceleration body : bodies) {
            if (body.getMovement() > 0 || body.getLarge() > 0 || body.getStrenuous() > 0) {
                Lig.d("#####: ", formatter.format(body.getTime()), Utils.formatTimeDuration(body.getTime() - last));
                last = body.getTime();
            }
        }
    }

    private static void testCalendar() {
        Calendar today = Calendar.getInstance();
        Lig.d("today", today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        Calendar first = Calendar.getInstance();
        first.set(Calendar.YEAR, 2021);
        first.set(Calendar.MONTH, Calendar.SEPTEMBER);

        Lig.d("first", first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DAY_OF_MONTH));

        int month = getMonth(first, today);
        Lig.d("month", month);
    }

    /**
     * Counts months inclusively. Calendar.MONTH is zero-based, but only differences are used. For
     * example, September 2021 (month 8) to March 2022 (month 2) gives 12 + (2 - 8) + 1 = 7.
     */
    private static int getMonth(Calendar first, Calendar current) {
        return (current.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + (current.get(Calendar.MONTH) - first.get(Calendar.MONTH)) + 1;
    }

    private static class TestView {
        public void on() {
        }
    }

    private static void testExport(Context context) throws IOException {
        Lig.d("testExport");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        List<RecordInfo> list = AppDao.record().loadAll();
        for (RecordInfo record : list) {
            // Only records with id 1084 or above are logged, each with its start, type and
            // duration in milliseconds.
            if (record.getId() >= 1084) {
                Lig.d("record", record.getId(), formatter.format(record.getStartTime()), record.getType(), record.getEndTime() - record.getStartTime());
            }
        }
    }

    private static void testSnore(Context context) throws InterruptedException, IOException {
        Thread.sleep(2000);
        Lig.d("=================== testSnore ===================");
        // Builds a recorder for id 37 in test mode and feeds it cache/Test/09.wav as if it were
        // live input.
        SnoreRecorder recorder = new SnoreRecorder(context, 37L);
        recorder.setTest(true);
        recorder.onStart();

        File directory = context.getCacheDir();
        directory = new File(directory, "Test");
        String path = directory.getPath() + "/09.wav";
        File file = new File(path);
        Lig.d("file", file.getName(), file.exists(), file.length());
        WaveHeader header = FileUtils.getHeader(path);
        Lig.d("header", header.headSize);

        FileInputStream stream = new FileInputStream(file);
        // Reads headSize bytes so the loop starts at the first sample after the WAV header.
        stream.read(new byte[header.headSize]);

        int read;
        byte[] data = new byte[1280];
        int count = 0;
        while ((read = stream.read(data)) != -1) {
            // Only full 1280-byte chunks go to parse, so a shorter trailing chunk is dropped.
            if (read == 1280) {
                recorder.parse(data, read);
            }
            // pause after every batch of frames to simulate real-time input
            if (count++ > 100) {
                // count++ > 100 first holds on the 102nd chunk, so the 300 ms pause comes once per
                // 102 chunks.
                Thread.sleep(300);
                count = 0;
            }
        }
        stream.close();
        // Waits 3000 ms after the last chunk before closing the recorder.
        Thread.sleep(3000);
        recorder.close();
    }

    private static void testNotification(Context context) {
        Lig.d("testNotification");
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older versions skip creating the
        // "Sleep" channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "Sleep";
            String channelName = "Sleep Notification";
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Picks a reminder by hour. 12–13 gives remind_1, 14–18 gives remind_2, 21–23 gives remind_3
     * and 0–3 gives remind_4. All other hours (4–11 and 19–20) fall through to remind_0, so at
     * 19:00 the result is remind_0.
     */
    private static String getSleepRemind(Context context) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 12 && hour < 14) {
            return context.getString(R.string.sleep_remind_1);
        } else if (hour >= 14 && hour <= 18) {
            return context.getString(R.string.sleep_remind_2);
        } else if (hour >= 21) {
            return context.getString(R.string.sleep_remind_3);
        } else if (hour <= 3) {
            return context.getString(R.string.sleep_remind_4);
        } else {
            return context.getString(R.string.sleep_remind_0);
        }
    }

    /**
     * Logs both table sizes, then writes one "time value" line per AccelerationInfo row with CRLF
     * endings. FileWriter truncates any existing acc.txt. createNewFile throws if the temp
     * directory is missing.
     */
    private static void testAcc() throws IOException {
        Lig.d("testAcc");
        List<BodyAcceleration> accelerations = AppDao.bodyAcceleration().loadAll();
        Lig.d("bodyAccelerations", accelerations.size());
        List<AccelerationInfo> gravities = AppDao.acceleration().loadAll();
        Lig.d("gravities", gravities.size());

        File file = new File("/mnt/sdcard/temp/acc.txt");
        if (!file.exists()) file.createNewFile();
        FileWriter fileWriter = new FileWriter("/mnt/sdcard/temp/acc.txt");
        for (AccelerationInfo accelerationInfo : gravities) {
            // Formatting with Locale.CHINA keeps '.' as the decimal separator in %f.
            fileWriter.write(String.format(Locale.CHINA, "%d %f\r\n", accelerationInfo.getTime(), accelerationInfo.getAcceleration()));
        }
        fileWriter.flush();
        fileWriter.close();
        Lig.d("test complete");
    }

    private static void testRTC(Context context) throws IOException {
        Lig.d("_________________testRTC_________________");

        SnoreRecorder recorder = new SnoreRecorder(context, 37L);
        // The listener only logs snore and speech durations. The loop below never hands frames to
        // this recorder.
        recorder.setOnSnoreListener(new SnoreRecorder.OnSnoreListener() {
            @Override
            public void onSnore(int duration) {
                Lig.d("onSnore", duration);
            }

            @Override
            public void onSpeak(int duration) {
                Lig.d("onSpeak", duration);
            }
        });

        File file = new File("/mnt/sdcard/temp/abc.wav");
        Lig.d("file", file.exists(), file.canRead(), file.length());
        WaveHeader header = FileUtils.getHeader("/mnt/sdcard/temp/abc.wav");
        Lig.d("header", header.headSize);

        FileInputStream inputStream = new FileInputStream(file);
        FileOutputStream outputStream = new FileOutputStream("/mnt/sdcard/temp/out.wav");
        // The header bytes are read into head to skip past them, but they are not copied to
        // out.wav, so the output holds only processed frames.
        byte[] head = new byte[header.headSize];
        inputStream.read(head);

        byte[] data = new byte[1280];
        int read;
        int total = 0;

        // only frames 7400..7800 are passed through noise suppression
        while ((read = inputStream.read(data)) != -1) {
            // Counts 1280-byte chunks from 1. Chunks 7400 through 7800 inclusive (401 chunks) are
            // suppressed and written. Reading stops at chunk 7801 instead of scanning the rest of
            // the file.
            total += 1;
            if (total < 7400 || total > 7800) {
                if(total > 7800) break;
                continue;
            }
            outputStream.write(NS.suppress(data));
        }
        outputStream.flush();
        outputStream.close();
        Lig.d("_________________Complete_________________");
    }

    /**
     * Runs on the background thread started by test. Anything it throws is caught and printed
     * there.
     */
    private static void doTest(final Context context) throws Exception {
    }
}
