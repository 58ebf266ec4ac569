/*
 * Holds the wake and sleep AlarmInfo records in a process-wide instance. init loads them by the
 * ids kept in the user config, or inserts new default rows and saves their ids. update persists a
 * change and notifies listeners when it is the wake alarm. startSleepAlarm uses findNext to
 * schedule an exact broadcast to AlarmBroadcastReceiver. The static getters return null until init
 * has run.
 */
package com.normevex.sleepbutler.model.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.normevex.sleepbutler.db.AlarmInfoDao;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.tool.Listeners;

import java.util.Calendar;

/**
 * 应用闹钟
 */
public class AppAlarm {

    /**
     * Created eagerly; the static getters and update always go through this instance, not any
     * other one made with the public constructor.
     */
    private static final AppAlarm sInstance = new AppAlarm();

    public static AppAlarm getInstance() {
        return sInstance;
    }

    private final Listeners<OnAlarmChangeListener> listeners;
    /**
     * Both are null until init runs.
     */
    private AlarmInfo wakeAlarm, sleepAlarm;
    public AppAlarm() {
        listeners = Listeners.listeners(OnAlarmChangeListener.class);
    }

    public void registerAlarmChangeListener(OnAlarmChangeListener listener) {
        listeners.add(listener);
    }

    public void unregisterAlarmChangeListener(OnAlarmChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * 初始化
     */
    public void init(IUserConfig userConfig) {
        // An id above 0 means the row was saved before. Otherwise a default AlarmInfo is inserted
        // and its generated id is stored, so the next launch loads the same row.
        AlarmInfoDao alarmInfoDao = AppDao.alarm();
        long wakeAlarmId = userConfig.getWakeAlarmId();
        if (wakeAlarmId > 0) {
            wakeAlarm = alarmInfoDao.load(wakeAlarmId);
        } else {
            wakeAlarm = new AlarmInfo();
            alarmInfoDao.insert(wakeAlarm);
            userConfig.setWakeAlarmId(wakeAlarm.getId());
        }
        long sleepAlarmId = userConfig.getSleepAlarmId();
        if (sleepAlarmId > 0) {
            sleepAlarm = alarmInfoDao.load(sleepAlarmId);
        } else {
            sleepAlarm = new AlarmInfo();
            alarmInfoDao.insert(sleepAlarm);
            userConfig.setSleepAlarmId(sleepAlarm.getId());
        }
    }

    public static AlarmInfo getAwakeAlarm() {
        return getInstance().wakeAlarm;
    }

    public static AlarmInfo getSleepAlarm() {
        return getInstance().sleepAlarm;
    }

    /**
     * 更新配置
     */
    public static void update(AlarmInfo info) {
        update(info, true);
    }

    /**
     * 更新配置
     *
     * @param info       要更新的配置
     * @param needNotify 是否需要通知
     */
    public static void update(AlarmInfo info, boolean needNotify) {
        // The row is written before listeners run, so a listener that reloads from the database
        // sees the new values.
        AppDao.alarm().update(info);
        if (needNotify) getInstance().checkWake(info);
    }

    public void checkWake(AlarmInfo info) {
        // Only changes equal to the stored wake alarm reach listeners; sleep-alarm updates notify
        // nobody.
        if (info.equals(wakeAlarm)) {
            listeners.listen().onWakeAlarmChanged(info);
        }
    }

    @Deprecated
    public void startAwakeAlarm(Context context, AlarmInfo info) {
        if (info.isEnable()) {
            // A disabled wake alarm is neither scheduled nor cancelled here.
            startAwakeAlarm(context, findNext(info));
        }
    }

    /**
     * The pending reminder is cancelled first; a disabled alarm is not scheduled again.
     */
    public static void startSleepAlarm(Context context, AlarmInfo info) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // Request code 33 with an explicit component. Cancelling an equal PendingIntent first
        // leaves at most one pending sleep alarm, and none once the reminder is off.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 33, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 1 << 30);
        am.cancel(pendingIntent); // 取消设置的闹铃
        if (info.isEnable()) {
            Calendar next = findNext(info);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23+, this variant fires even while the device is idle, so the reminder is
                // not deferred.
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
            } else {
                am.setExact(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
            }
        }
    }

    private static void startAwakeAlarm(Context context, Calendar next) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Uses an implicit action and request code 44, distinct from the sleep alarm's 33, so
        // scheduling one never replaces the other.
        Intent intent = new Intent("com.normevex.sleepbutler.alarm.awake");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 44, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 1 << 30);
        am.cancel(pendingIntent); // 取消设置的闹铃
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
        }
    }

    public static Calendar findNext(AlarmInfo info) {
        // Starts from today at the alarm's hour and minute with seconds and milliseconds cleared.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, info.getHour());
        calendar.set(Calendar.MINUTE, info.getMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int weeks = info.getWeeks();
        // 找最近的一天
        if (weeks > 0) {
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (day + 5 + i) % 7 maps Monday
            // to bit 0 and Sunday to bit 6. i = 0 is accepted only if today's time is still ahead.
            // i = 7 reaches the same weekday next week. For example, on Monday at 09:00, a
            // Monday-only 08:00 alarm (weeks = 1) fails at i = 0, and bits for Tuesday to Sunday
            // are clear, so i = 7 adds seven days.
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            for (int i = 0; i < 8; ++i) {
                if ((weeks & (1 << (day + 5 + i) % 7)) != 0) {
                    if (i == 0) {
                        if (calendar.compareTo(Calendar.getInstance()) > 0) {
                            break;
                        }
                    } else {
                        calendar.add(Calendar.DAY_OF_WEEK, i);
                        break;
                    }
                }
            }
        }
        // Covers one-shot alarms: an alarm at 07:30 read at 22:00 moves to tomorrow at 07:30.
        if (calendar.compareTo(Calendar.getInstance()) <= 0) {
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
        return calendar;
    }

    public interface OnAlarmChangeListener {
        void onWakeAlarmChanged(AlarmInfo newAlarm);
    }
}
