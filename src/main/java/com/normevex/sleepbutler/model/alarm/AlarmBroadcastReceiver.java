/*
 * Handles the sleep-reminder alarm broadcast. It posts a notification whose tap opens the app's
 * launch activity with a "sleep" extra, then re-arms the sleep alarm through AppAlarm when any
 * repeat day is set. The reminder text is chosen from the current hour of day.
 */
package com.normevex.sleepbutler.model.alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.tool.AppUtils;

import java.util.Calendar;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The notification is posted first, then the next alarm is scheduled; an alarm with no
        // repeat days fires once and is not re-armed.
        showNotification(context);
        startNext(context);
    }

    private void showNotification(Context context) {
        // The launch activity receives "sleep" = true so it can tell it was opened from this
        // reminder.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("sleep", true);
        // FLAG_IMMUTABLE is used from API 23 on; older releases get the raw flag value 1 << 30.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 1 << 30);
        // The channel is created before notifying, and the same channel id string is passed to
        // both the builder and setChannelId.
        AppUtils.createNotificationChannel(context, "com.normevex.sleepbutler.sleep.remind", R.string.sleep_remind);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1793 makes a new reminder replace the previous one instead of stacking.
        notificationManager.notify(1793, new NotificationCompat.Builder(context, "com.normevex.sleepbutler.sleep.remind")
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.sleep_remind))
                .setContentText(getSleepRemind(context))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setChannelId("com.normevex.sleepbutler.sleep.remind")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .build());
    }

    private void startNext(Context context) {
        AlarmInfo alarm = AppAlarm.getSleepAlarm();
        // weeks is the repeat-day bitmask read by AppAlarm.findNext; 0 means no repeat.
        // startSleepAlarm also cancels and skips scheduling when the alarm is disabled.
        if (alarm.getWeeks() != 0) {
            AppAlarm.startSleepAlarm(context, alarm);
        }
    }

    private static String getSleepRemind(Context context) {
        // Hour buckets: 12–13 gives text 1, 14–18 gives 2, 21–23 gives 3, and 0–3 gives 4. Hours
        // 4–11 and 19–20 fall through to text 0; for example, hour 19 misses every branch.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 12 && hour < 14) {
            return context.getString(R.string.sleep_remind_1);
        } else if (hour >= 14 && hour <= 18) {
            return context.getString(R.string.sleep_remind_2);
        } else if (hour >= 21) {
            return context.getString(R.string.sleep_remind_3);
        } else if (hour <= 3) {
            return context.getString(R.string.sleep_remind_4);
        }
        return context.getString(R.string.sleep_remind_0);
    }
}
