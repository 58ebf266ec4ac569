package com.normevex.sleepbutler.tool;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.databinding.ItemReportBinding;
import com.normevex.sleepbutler.databinding.ItemSleepBaseInfoBinding;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceUseDao;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.bmi.BmiInfo;
import com.normevex.sleepbutler.model.breath.BreathEvent;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.login.LoginResult;
import com.normevex.sleepbutler.model.user.DeviceUse;
import com.normevex.sleepbutler.model.user.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: input checks, view visibility, formatting of times, grades and states, device
 * serials, system settings pages, files and notification channels.
 */
public class AppUtils {

    private static final long MINUTE = 60 * 1000;

    /**
     * Serial layout: a letter and three digits naming the product (for example "A111"), 13 letters
     * or digits, then 11 digits that also form the Bluetooth name. 28 characters in all, the size
     * the device reports in its info frame.
     */
    private static final String SERIAL_PATTERN = "[A-Z]\\d{3}[A-Z0-9]{13}\\d{11}";

    /**
     * Test accounts: "1000000000" followed by one digit. No real mobile number starts with 100.
     */
    private static final String TEST_NUMBER_PREFIX = "1000000000";

    private AppUtils() {
    }

    // ---------------------------------------------------------------- input checks

    /**
     * Returns the trimmed text of the view, or throws with reminds when it is empty.
     */
    public static String check(@StringRes int reminds, TextView view) throws RemindException {
        String text = view.getText().toString().trim();
        if (text.isEmpty()) {
            throw new RemindException(reminds);
        }
        return text;
    }

    public static String checkNumber(TextView view) throws RemindException {
        return checkNumber(view.getText().toString());
    }

    /**
     * Accepts an 11-digit mobile number starting with 1 and returns it trimmed.
     */
    public static String checkNumber(String number) throws RemindException {
        String text = number == null ? "" : number.trim();
        if (text.isEmpty()) {
            throw new RemindException(R.string.input_phone_number);
        }
        if (!text.matches("1\\d{10}")) {
            throw new RemindException(R.string.input_correct_phone);
        }
        return text;
    }

    /**
     * Accepts an 18-character resident ID whose last character matches the GB 11643 check code.
     * The returned text has an upper-case X.
     */
    public static String checkIdCardNumber(TextView view) throws RemindException {
        String text = view.getText().toString().trim().toUpperCase(Locale.US);
        if (text.isEmpty()) {
            throw new RemindException(R.string.input_id_card);
        }
        if (!text.matches("\\d{17}[0-9X]")) {
            throw new RemindException(R.string.input_correct_id_card);
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != text.charAt(17)) {
            throw new RemindException(R.string.input_correct_id_card);
        }
        return text;
    }

    public static boolean isTestNumber(String number) {
        return number != null && number.length() == 11 && number.startsWith(TEST_NUMBER_PREFIX);
    }

    /**
     * True for a signed-in test account, judged by its mobile number.
     */
    public static boolean isTest(String mobile) {
        return isTestNumber(mobile);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    // ---------------------------------------------------------------- views

    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Success texts are green and failures red; both use the shared AppToast.
     */
    public static void toast(Context context, boolean success, @StringRes int text) {
        toast(context, success, context.getString(text));
    }

    public static void toast(Context context, boolean success, String text) {
        AppToast.build(context)
                .setMessage(text)
                .setTextSize(14)
                .setRound(4)
                .setHorizontalPadding(12)
                .setVerticalPadding(8)
                .setMsgColor(success ? 0xFF8BE59B : 0xFFFF8A80)
                .show();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field with the cursor at the end and opens the keyboard for it.
     */
    public static void requestEditFocus(Activity activity, EditText edit) {
        edit.requestFocus();
        edit.setSelection(edit.getText().length());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static int getStatusHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getNavigationHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Loads the profile photo as a circle of sizeDp, with the default head while loading or when
     * there is no photo.
     */
    public static void loadProfile(Activity activity, ImageView view, String photo, int sizeDp) {
        int size = (int) (sizeDp * activity.getResources().getDisplayMetrics().density);
        Glide.with(activity)
                .load(photo)
                .override(size, size)
                .circleCrop()
                .placeholder(R.drawable.ic_man)
                .error(R.drawable.ic_man)
                .into(view);
    }

    /**
     * Sex 1 is a woman, anything else a man.
     */
    @DrawableRes
    public static int getMemberIcon(int sex) {
        return sex == 1 ? R.drawable.ic_woman : R.drawable.ic_man;
    }

    /**
     * Fills a report item of the breath report: icon, value and its name.
     */
    public static void report(ItemSleepBaseInfoBinding item, @DrawableRes int icon, @StringRes int name, String value) {
        item.icon.setImageResource(icon);
        item.name.setText(name);
        item.value.setText(value);
    }

    /**
     * Fills a report row of the sleep report. evaluate 0 is normal; any other code is shown as
     * abnormal, codes of 4 and above as serious.
     */
    public static void report(ItemReportBinding item, @StringRes int name, String value, int evaluate) {
        item.name.setText(name);
        item.value.setText(value);
        if (evaluate == 0) {
            item.evaluate.setText(R.string.sleep_evaluate_normal);
            item.evaluate.setBackgroundResource(R.drawable.sp_evaluate_normal);
        } else {
            item.evaluate.setText(R.string.report_abnormal);
            item.evaluate.setBackgroundResource(evaluate >= 4 ? R.drawable.sp_evaluate_serious : R.drawable.sp_evaluate_bad);
        }
    }

    // ---------------------------------------------------------------- times and charts

    /**
     * The chart's x origin: the start time cut down to a whole minute.
     */
    public static long getChartStart(long startTime) {
        return startTime - startTime % MINUTE;
    }

    /**
     * Whole minutes from the chart start to time.
     */
    public static int toMinuteX(long time, long chartStart) {
        return (int) ((time - chartStart) / MINUTE);
    }

    /**
     * Seconds from the chart start to time.
     */
    public static float toSecondX(long time, long chartStart) {
        return (time - chartStart) / 1000f;
    }

    /**
     * Calendar.DAY_OF_WEEK to a Monday-first index: Monday 0 ... Sunday 6.
     */
    public static int toChinaWeek(int dayOfWeek) {
        return (dayOfWeek + 5) % 7;
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    private static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * "今天 08:30", "昨天 08:30", "03-12 08:30" within this year, else "2023-03-12".
     */
    public static String getUpdateTime(Context context, long time) {
        if (time <= 0) {
            return "";
        }
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        long now = System.currentTimeMillis();
        if (isSameDay(time, now)) {
            return context.getString(R.string.update_time_today, hm);
        }
        if (isSameDay(time, now - 24 * 60 * MINUTE)) {
            return context.getString(R.string.update_time_yesterday, hm);
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(time);
        String pattern = c.get(Calendar.YEAR) == year ? "MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Server times "yyyy-MM-dd HH:mm:ss" (or only the date); text in another form is shown as is.
     */
    public static String getUpdateTime(Context context, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return date == null ? time : getUpdateTime(context, date.getTime());
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Minutes as "2小时15分钟" or "15分钟".
     */
    public static String formatDuration(Context context, int minutes) {
        int hours = minutes / 60;
        int leftMinutes = minutes % 60;
        if (hours > 0) {
            return context.getString(R.string.duration_h_m, hours, leftMinutes);
        }
        return context.getString(R.string.duration_m, leftMinutes);
    }

    /**
     * A breath event's duration in whole seconds, for example "12s".
     */
    public static String getDuration(BreathEvent event) {
        return Math.round(event.getDuration()) + "s";
    }

    // ---------------------------------------------------------------- grades

    /**
     * Sleep score bands: 90 and above excellent, 80 good, 60 normal, below 60 poor.
     */
    @StringRes
    public static int getGrade(int score) {
        if (score >= 90) return R.string.sleep_grade_excellent;
        if (score >= 80) return R.string.sleep_grade_good;
        if (score >= 60) return R.string.sleep_grade_normal;
        return R.string.sleep_grade_poor;
    }

    public static int getMyGradeColor(int score) {
        if (score >= 90) return 0xFF40BA56;
        if (score >= 80) return 0xFF3D9BFF;
        if (score >= 60) return 0xFFFF9100;
        return 0xFFDD2C00;
    }

    @StringRes
    public static int getSleepSuggestions(int score) {
        if (score >= 90) return R.string.sleep_suggestion_excellent;
        if (score >= 80) return R.string.sleep_suggestion_good;
        if (score >= 60) return R.string.sleep_suggestion_normal;
        return R.string.sleep_suggestion_poor;
    }

    /**
     * weight (kg) / height (m)²; 0 without a height.
     */
    public static float getBmi(BmiInfo info) {
        float height = info.getHeight() / 100f;
        if (height <= 0) {
            return 0;
        }
        return info.getWeight() / (height * height);
    }

    /**
     * The same bands as the BMI table: below 18.5, 18.5–23.9, 24–27.9, 28 and above.
     */
    @StringRes
    public static int getBmiSuggestion(float bmi) {
        if (bmi < 18.5f) return R.string.bmi_suggestion_thin;
        if (bmi < 24f) return R.string.bmi_suggestion_normal;
        if (bmi < 28f) return R.string.bmi_suggestion_overweight;
        return R.string.bmi_suggestion_obese;
    }

    /**
     * Weight in whole kilograms as text.
     */
    public static String getWeight(int weight) {
        return String.valueOf(weight);
    }

    // ---------------------------------------------------------------- states

    /**
     * Express state: 0 no trace, 1 collected, 2 in transit, 3 signed for, 4 problem.
     */
    @StringRes
    public static int getLogisticsState(String state) {
        if (state == null) return R.string.logistics_state_unknown;
        switch (state) {
            case "0":
                return R.string.logistics_state_0;
            case "1":
                return R.string.logistics_state_1;
            case "2":
                return R.string.logistics_state_2;
            case "3":
                return R.string.logistics_state_3;
            case "4":
                return R.string.logistics_state_4;
            default:
                return R.string.logistics_state_unknown;
        }
    }

    /**
     * A trace action code such as 3 or 301 is read by its leading digit, as getLogisticsState.
     */
    @StringRes
    public static int getTraceState(int action) {
        while (action >= 10) {
            action /= 10;
        }
        return getLogisticsState(String.valueOf(action));
    }

    /**
     * Advice status: 0 waiting, 1 in progress, 2 answered.
     */
    @StringRes
    public static int getAdviceStatus(int status) {
        switch (status) {
            case 1:
                return R.string.advice_status_1;
            case 2:
                return R.string.advice_status_2;
            default:
                return R.string.advice_status_0;
        }
    }

    /**
     * Text for a FunPermission step that was refused.
     */
    @StringRes
    public static int getDeniedMessage(int permission) {
        switch (permission) {
            case 1:
                return R.string.denied_bluetooth_support;
            case 2:
                return R.string.msg_open_gps;
            case 3:
                return R.string.denied_location;
            case 4:
                return R.string.msg_bluetooth_scan_permission;
            case 5:
                return R.string.msg_open_bluetooth;
            case 6:
                return R.string.msg_wifi_disable;
            case 7:
                return R.string.denied_audio;
            case 8:
                return R.string.denied_storage;
            default:
                return R.string.denied_other;
        }
    }

    // ---------------------------------------------------------------- alarms

    /**
     * Alarm mode 0 rings, 1 vibrates, 2 does both.
     */
    public static String getAlarmMode(Context context, AlarmInfo alarm) {
        switch (alarm.getMode()) {
            case 1:
                return context.getString(R.string.alarm_mode_vibrate);
            case 2:
                return context.getString(R.string.alarm_mode_ringing_vibrate);
            default:
                return context.getString(R.string.alarm_mode_ringing);
        }
    }

    /**
     * The raw sound of a built-in ringing "ringing://soundN"; sound1 when unknown.
     */
    public static int getAlarmMode(String uri) {
        if ("ringing://sound2".equals(uri)) return R.raw.sound2;
        if ("ringing://sound3".equals(uri)) return R.raw.sound3;
        return R.raw.sound1;
    }

    /**
     * weeks has bit 0 for Monday through bit 6 for Sunday; 0 rings once.
     */
    public static String getAlarmWeeks(Context context, int weeks) {
        weeks &= 0x7F;
        if (weeks == 0) return context.getString(R.string.alarm_once);
        if (weeks == 0x7F) return context.getString(R.string.alarm_every_day);
        if (weeks == 0x1F) return context.getString(R.string.alarm_workday);
        if (weeks == 0x60) return context.getString(R.string.alarm_weekend);
        String[] names = context.getResources().getStringArray(R.array.week);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if ((weeks & (1 << i)) != 0) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(names[i]);
            }
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- devices

    /**
     * Device type from the serial's product code: A101 and A111 respirators (1, 2), A201 oxygen
     * concentrator (3), A301 high-flow (4), A401 sleep tape (10), A411 sleep belt (11). 0 when
     * the serial is not one of ours.
     */
    private static int getDeviceType(String serial) {
        if (serial == null || !serial.matches(SERIAL_PATTERN)) {
            return 0;
        }
        switch (serial.substring(0, 4)) {
            case "A101":
                return 1;
            case "A111":
                return 2;
            case "A201":
                return 3;
            case "A301":
                return 4;
            case "A401":
                return 10;
            case "A411":
                return 11;
            default:
                return 0;
        }
    }

    public static boolean isSerial(String code) {
        return getDeviceType(code) != 0;
    }

    /**
     * Returns the device type of the serial, or throws with reminds for a code that is not one.
     */
    public static int checkSerial(String code, @StringRes int reminds) throws RemindException {
        int type = getDeviceType(code);
        if (type == 0) {
            throw new RemindException(reminds);
        }
        return type;
    }

    public static String getDeviceName(Context context, int type) {
        switch (type) {
            case 1:
            case 2:
                return context.getString(R.string.device_name_breath);
            case 3:
                return context.getString(R.string.device_name_oxygen);
            case 4:
                return context.getString(R.string.device_name_high_flow);
            case 10:
                return context.getString(R.string.device_name_tape);
            case 11:
                return context.getString(R.string.device_name_belt);
            default:
                return context.getString(R.string.device_name_unknown);
        }
    }

    /**
     * Advertised name: "SG", the serial's first letter, "_" and its last 11 digits, for example
     * "SGA_11122493003".
     */
    public static String getBluetoothName(String serial) {
        if (serial == null || serial.length() < 12) {
            return serial;
        }
        return "SG" + serial.charAt(0) + "_" + serial.substring(serial.length() - 11);
    }

    /**
     * Name of older firmware: "SG-" and the serial's last 8 digits.
     */
    public static String getBluetoothName_Old(String serial) {
        if (serial == null || serial.length() < 8) {
            return serial;
        }
        return "SG-" + serial.substring(serial.length() - 8);
    }

    @DrawableRes
    public static int getDeviceIcon(String serial) {
        switch (getDeviceType(serial)) {
            case 1:
            case 2:
            case 4:
                return R.drawable.ic_rep_pressure;
            case 3:
                return R.drawable.ic_oxy_bluetooth_connected;
            case 10:
            case 11:
                return R.drawable.ic_continuous_sleep_moniter;
            default:
                return R.drawable.img_def;
        }
    }

    @DrawableRes
    public static int getDeviceBanner(String serial) {
        switch (getDeviceType(serial)) {
            case 1:
            case 2:
            case 4:
                return R.drawable.img_light_blue;
            case 3:
                return R.drawable.img_light_yellow;
            case 10:
            case 11:
                return R.drawable.img_light_purple;
            default:
                return R.drawable.img_def;
        }
    }

    /**
     * Respirators of type 1 and 2 share one use record of type 1; other types keep their own.
     */
    private static int toUseType(int deviceType) {
        return deviceType == 2 ? 1 : deviceType;
    }

    /**
     * Records the device as the user's last used one of its kind and returns the stored record.
     */
    public static DeviceUse updateDeviceUse(DeviceInfo device) {
        int type = toUseType(device.getType());
        List<DeviceUse> uses = AppDao.use().queryBuilder()
                .where(DeviceUseDao.Properties.UserId.eq(device.getUserId()),
                        DeviceUseDao.Properties.Type.eq(type))
                .list();
        DeviceUse use = uses.isEmpty() ? new DeviceUse(null, device.getUserId(), type, null) : uses.get(0);
        use.setSerial(device.getSerial());
        AppDao.use().insertOrReplace(use);
        return use;
    }

    /**
     * Drops the use record that points at this device. Returns the removed record, or null when
     * there was none.
     */
    public static DeviceUse removeDeviceUse(DeviceInfo device) {
        List<DeviceUse> uses = AppDao.use().queryBuilder()
                .where(DeviceUseDao.Properties.UserId.eq(device.getUserId()),
                        DeviceUseDao.Properties.Type.eq(toUseType(device.getType())),
                        DeviceUseDao.Properties.Serial.eq(device.getSerial()))
                .list();
        if (uses.isEmpty()) {
            return null;
        }
        AppDao.use().deleteInTx(uses);
        return uses.get(0);
    }

    /**
     * CRC-16/MODBUS (polynomial 0xA001 reflected, start 0xFFFF) of the first len bytes.
     */
    public static short crc16(byte[] bytes, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return (short) crc;
    }

    // ---------------------------------------------------------------- account and version

    public static UserInfo getUser(LoginResult result) {
        return result == null ? null : result.getData();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The version shown to users, for example "V1.0.0".
     */
    public static String getVersion(Context context) {
        return context.getString(R.string.version_s, getVersionName(context));
    }

    /**
     * True when version is newer than current, comparing dotted numbers part by part. A missing
     * current counts as older; a missing version is never newer.
     */
    public static boolean isNewVersion(String version, String current) {
        if (TextUtils.isEmpty(version)) return false;
        if (TextUtils.isEmpty(current)) return true;
        String[] v1 = version.split("\\.");
        String[] v2 = current.split("\\.");
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int a = i < v1.length ? toInt(v1[i]) : 0;
            int b = i < v2.length ? toInt(v2[i]) : 0;
            if (a != b) return a > b;
        }
        return false;
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True while a found newer version has not been installed yet (red dot on About).
     */
    public static boolean shouldTip(Context context) {
        AppConfig config = new AppConfig(context);
        return config.isTipNewVersion() && isNewVersion(config.getLatestVersion(), getVersionName(context));
    }

    public static boolean isDebugVersion(Context context) {
        return DebuggerUtils.isDebuggable(context);
    }

    // ---------------------------------------------------------------- system settings

    public static void createNotificationChannel(Context context, String id, @StringRes int name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(id, context.getString(name), NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(channel);
        }
    }

    /**
     * True when the app may notify and the channel, if created, is not switched off.
     */
    public static boolean isNotify(Context context, String channelId) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            NotificationChannel channel = nm.getNotificationChannel(channelId);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    /**
     * Opens the app's notification settings; the result comes back with requestCode.
     */
    public static void requestNotify(Activity activity, int requestCode) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = appDetails(activity);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Android has no common page for background starts; the app's details page leads to it.
     */
    public static void requestBackgroundStart(Activity activity, int requestCode) {
        activity.startActivityForResult(appDetails(activity), requestCode);
    }

    public static boolean isIgnoreBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void requestIgnoreBatteryOptimizations(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
    }

    // ---------------------------------------------------------------- files and media

    /**
     * Private folder of one user's data (recordings), created when missing.
     */
    public static File getUserDir(Context context, long userId) {
        return mkdirs(new File(context.getFilesDir(), "user/" + userId));
    }

    public static File mkdirs(File parent, String name) {
        return mkdirs(new File(parent, name));
    }

    public static File mkdirs(File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            Lig.d("mkdirs fail", dir);
        }
        return dir;
    }

    public static boolean deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        return dir.delete();
    }

    /**
     * Writes the bitmap as JPEG at quality 90.
     */
    public static boolean saveToFile(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Offers the file to other apps through the app's FileProvider.
     */
    public static void share(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, "com.normevex.sleepbutler.fileprovider", file);
        String name = file.getName().toLowerCase(Locale.US);
        String type;
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
            type = "image/*";
        } else if (name.endsWith(".wav") || name.endsWith(".pcm") || name.endsWith(".mp3")) {
            type = "audio/*";
        } else {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /**
     * Album cover of local music from the media store, or null when it has none.
     */
    public static Bitmap getAlbumArt(Context context, long albumId) {
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
