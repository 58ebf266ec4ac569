/*
 * Formats a count of seconds as zero-padded "hh:mm:ss", carrying seconds into minutes and minutes
 * into hours.
 */
package com.normevex.sleepbutler.model.audio;

/**
 * 时间转换，把常用的时间格式转换一下
 * 
 */
public class TimeUtil {

    public static String formatLongToTimeStr(int l) {
        int hour = 0;
        int minute = 0;
        int second = l;
        if (second >= 60) {
            minute = second / 60; // 取整
            second = second % 60; // 取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // For 3725 seconds this gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, so
        // "01:02:05".
        return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":"
                + (second < 10 ? "0" + second : second);
    }
}
