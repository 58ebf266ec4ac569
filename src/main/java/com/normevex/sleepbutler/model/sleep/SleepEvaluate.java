/*
 * Turns one sleep measurement into a display-ready evaluation. Each static factory classifies its
 * input into one of the four EVALUATE levels, picks a matching verdict string resource and formats
 * the raw value as text. It then packs these with a fixed icon, name and reference resource into
 * an immutable SleepEvaluate. The private formatting helpers read localized strings, so they need
 * a Context; startTime and lightProportion build their text without one. Only totalTime can yield
 * EVALUATE_GOOD.
 */
package com.normevex.sleepbutler.model.sleep;

import android.content.Context;

import com.normevex.sleepbutler.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SleepEvaluate {
    // 睡眠评估
    public final static int EVALUATE_SERIOUS = -2;
    /**
     * Together with EVALUATE_SERIOUS above, the levels run from worst (-2) to best (1), so a
     * higher value is a better result.
     */
    public final static int EVALUATE_BAD = -1;
    public final static int EVALUATE_NORMAL = 0;
    public final static int EVALUATE_GOOD = 1;

    /**
     * icon, name, reference and evaluateTxt hold Android resource ids (R.drawable and R.string),
     * not text; value is the only field already formatted for display.
     */
    private final int icon;
    private final int name;
    private final int reference;
    private final int evaluate;
    private final int evaluateTxt;
    private final String value;

    public SleepEvaluate(int icon, int name, int reference, String value,
                         int evaluate, int evaluateTxt) {
        this.icon = icon;
        this.name = name;
        this.value = value;
        this.reference = reference;
        this.evaluate = evaluate;
        this.evaluateTxt = evaluateTxt;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public int getReference() {
        return reference;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public int getEvaluateTxt() {
        return evaluateTxt;
    }

    public String getValue() {
        return value;
    }

    // 入睡时间
    public static SleepEvaluate startTime(long startTime) {

        int hour;
        int minute;

        int evaluate;
        int evaluateTxt;
        // Both the Calendar and this formatter use the device's default time zone, so the hour
        // tested and the HH:mm text shown agree.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // Hours 2 through 5 are the worst case. Because they are caught here, the next test's hour
        // >= 2 part effectively covers 6 through 22. Worked cases: 03:00 is SERIOUS; 18:00 and
        // 23:30 are NORMAL; 23:31 and 01:10 are BAD, since hours 0 and 1 match neither earlier
        // branch.
        if (hour >= 2 && hour < 6) {
            evaluate = EVALUATE_SERIOUS;
            evaluateTxt = R.string.sleep_evaluate_too_late;
        } else if ((hour >= 2 && hour < 23) || (hour >= 23 && minute <= 30)) {
            evaluate = EVALUATE_NORMAL;
            evaluateTxt = R.string.sleep_evaluate_normal;
        } else {
            evaluate = EVALUATE_BAD;
            evaluateTxt = R.string.sleep_evaluate_late;
        }

        String value = dateFormat.format(startTime);

        return new SleepEvaluate(R.drawable.ic_sd_start_time, R.string.sleep_evaluate_start_time,
                R.string.sleep_reference_start_time, value, evaluate, evaluateTxt);
    }

    // 睡眠总时间
    public static SleepEvaluate totalTime(Context context, long totalTime) {
        // Integer division truncates to whole hours before the thresholds. 8 h 59 min gives 8, not
        // above 8, so NORMAL; 9 h gives GOOD; 10 h 59 min still gives 10, so GOOD. Only 11 h or
        // more is BAD, and anything under 5 h is SERIOUS.
        int hours = (int) (totalTime / 1000 / 60 / 60);

        int evaluate;
        int evaluateTxt;
        if (hours > 10) {
            evaluate = EVALUATE_BAD;
            evaluateTxt = R.string.sleep_evaluate_much;
        } else if (hours > 8) {
            evaluate = EVALUATE_GOOD;
            evaluateTxt = R.string.sleep_evaluate_enough;
        } else if (hours > 6) {
            evaluate = EVALUATE_NORMAL;
            evaluateTxt = R.string.sleep_evaluate_normal;
        } else if (hours > 4) {
            evaluate = EVALUATE_BAD;
            evaluateTxt = R.string.sleep_evaluate_less;
        } else {
            evaluate = EVALUATE_SERIOUS;
            evaluateTxt = R.string.sleep_evaluate_too_less;
        }

        // totalTime is a long, so this binds to the millisecond overload of formatTime.
        String value = formatTime(context, totalTime);

        return new SleepEvaluate(R.drawable.ic_sd_total_time, R.string.sleep_evaluate_total_time,
                R.string.sleep_reference_total_time, value, evaluate, evaluateTxt);
    }

    // 入睡时长
    public static SleepEvaluate fallAsleep(Context context, int duration) {

        int evaluate;
        int evaluateTxt;
        // duration is compared as minutes, and the int overload of formatTime also reads it as
        // minutes. 45 is BAD and is formatted with duration_m and 45; 61 is SERIOUS.
        if (duration > 60) {
            evaluate = EVALUATE_SERIOUS;
            evaluateTxt = R.string.sleep_evaluate_too_long;
        } else if (duration > 30) {
            evaluate = EVALUATE_BAD;
            evaluateTxt = R.string.sleep_evaluate_long;
        } else {
            evaluate = EVALUATE_NORMAL;
            evaluateTxt = R.string.sleep_evaluate_normal;
        }

        String value = formatTime(context, duration);

        return new SleepEvaluate(R.drawable.ic_sd_fall_asleep, R.string.sleep_evaluate_fall_asleep,
                R.string.sleep_reference_fall_asleep, value, evaluate, evaluateTxt);
    }

    // 深睡时长
    public static SleepEvaluate deepTime(Context context, long totalTime) {
        // Milliseconds are cut to whole minutes first: 59 min 59 s gives 59, so BAD, while exactly
        // 60 min gives NORMAL.
        int minutes = (int) (totalTime / 1000 / 60);

        int evaluate;
        int evaluateTxt;
        if (minutes < 30) {
            evaluate = EVALUATE_SERIOUS;
            evaluateTxt = R.string.sleep_evaluate_too_less;
        } else if (minutes < 60) {
            evaluate = EVALUATE_BAD;
            evaluateTxt = R.string.sleep_evaluate_less;
        } else {
            evaluate = EVALUATE_NORMAL;
            evaluateTxt = R.string.sleep_evaluate_normal;
        }

        // minutes is an int, so the minutes overload is used and the value is not divided again.
        String value = formatTime(context, minutes);

        return new SleepEvaluate(R.drawable.ic_sd_deep_sleep, R.string.sleep_evaluate_deep_time,
                R.string.sleep_reference_deep_time, value, evaluate, evaluateTxt);
    }

    // 浅睡比例
    public static SleepEvaluate lightProportion(int lightProportion) {
        int evaluate;
        int evaluateTxt;
        // The input is already a percentage: up to 55 is NORMAL, 56 through 90 BAD and above 90
        // SERIOUS. 60 becomes the value "60%".
        if (lightProportion > 90) {
            evaluate = EVALUATE_SERIOUS;
            evaluateTxt = R.string.sleep_evaluate_too_much;
        } else if (lightProportion > 55) {
            evaluate = EVALUATE_BAD;
            evaluateTxt = R.string.sleep_evaluate_much;
        } else {
            evaluate = EVALUATE_NORMAL;
            evaluateTxt = R.string.sleep_evaluate_normal;
        }

        String value = lightProportion + "%";

        return new SleepEvaluate(R.drawable.ic_sd_light_proportion, R.string.sleep_evaluate_light_proportion,
                R.string.sleep_reference_light_proportion, value, evaluate, evaluateTxt);
    }

    // 清醒时长
    public static SleepEvaluate wakeTime(Context context, long wakeTime) {
        // Thresholds run opposite to deepTime, since more waking is worse: 31 to 60 whole minutes
        // is BAD and above 60 SERIOUS.
        int minutes = (int) (wakeTime / 1000 / 60);

        int evaluate;
        int evaluateTxt;
        if (minutes > 60) {
            evaluate = EVALUATE_SERIOUS;
            evaluateTxt = R.string.sleep_evaluate_too_much;
        } else if (minutes > 30) {
            evaluate = EVALUATE_BAD;
            evaluateTxt = R.string.sleep_evaluate_much;
        } else {
            evaluate = EVALUATE_NORMAL;
            evaluateTxt = R.string.sleep_evaluate_normal;
        }

        String value = formatTime(context, minutes);

        return new SleepEvaluate(R.drawable.ic_sd_wake_time, R.string.sleep_evaluate_wake_time,
                R.string.sleep_reference_wake_time, value, evaluate, evaluateTxt);
    }

    // 体动次数
    public static SleepEvaluate bodyTimes(Context context, int bodyTimes) {
        int evaluate;
        int evaluateTxt;
        // Up to 20 movements is NORMAL, 21 to 50 BAD, above 50 SERIOUS.
        if (bodyTimes > 50) {
            evaluate = EVALUATE_SERIOUS;
            evaluateTxt = R.string.sleep_evaluate_too_much;
        } else if (bodyTimes > 20) {
            evaluate = EVALUATE_BAD;
            evaluateTxt = R.string.sleep_evaluate_much;
        } else {
            evaluate = EVALUATE_NORMAL;
            evaluateTxt = R.string.sleep_evaluate_normal;
        }

        String value = formatTimes(context, bodyTimes);

        return new SleepEvaluate(R.drawable.ic_sd_body_times, R.string.sleep_evaluate_body_times,
                R.string.sleep_reference_body_times, value, evaluate, evaluateTxt);
    }

    // 打呼噜次数
    public static SleepEvaluate snoreTimes(Context context, int snoreTimes) {
        int evaluate;
        int evaluateTxt;
        // Any snoring counts against the sleep: even one time is BAD, above 30 is SERIOUS, and
        // only zero is NORMAL. Zero is also the count formatTimes renders with times_no.
        if (snoreTimes > 30) {
            evaluate = EVALUATE_SERIOUS;
            evaluateTxt = R.string.sleep_evaluate_serious;
        } else if (snoreTimes > 0) {
            evaluate = EVALUATE_BAD;
            evaluateTxt = R.string.sleep_evaluate_much;
        } else {
            evaluate = EVALUATE_NORMAL;
            evaluateTxt = R.string.sleep_evaluate_normal;
        }

        String value = formatTimes(context, snoreTimes);

        return new SleepEvaluate(R.drawable.ic_sd_snore_times, R.string.sleep_evaluate_snore_times,
                R.string.sleep_reference_snore_times, value, evaluate, evaluateTxt);
    }

    /**
     * Callers must pass milliseconds as a long, since an int argument binds to the minutes
     * overload instead. Any remainder below a full minute is dropped.
     */
    private static String formatTime(Context context, long time) {
        int minutes = (int) (time / 1000 / 60);

        return formatTime(context, minutes);
    }

    private static String formatTime(Context context, int minutes) {
        // Worked case: 135 minutes gives hours 2 and leftMinutes 15 for duration_h_m. 45 minutes
        // has no whole hour and uses duration_m with 45 alone.
        int hours = minutes / 60;
        int leftMinutes = minutes % 60;

        if (hours > 0) {
            return context.getString(R.string.duration_h_m, hours, leftMinutes);
        } else {
            return context.getString(R.string.duration_m, leftMinutes);
        }
    }

    private static String formatTimes(Context context, int times) {
        // Zero gets its own string rather than a count. Any other value, including a negative one,
        // is passed to times_s.
        if (times == 0) {
            return context.getString(R.string.times_no);
        } else {
            return context.getString(R.string.times_s, times);
        }
    }
}
