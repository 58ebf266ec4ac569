/*
 * Turns x values, counted in whole minutes after a start time, into H:mm clock labels, and returns
 * empty text for non-integer values.
 */
package com.normevex.sleepbutler.model.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.Calendar;

public class SleepValueFormatter extends ValueFormatter {

    private final Calendar calendar;
    private final DecimalFormat format;
    private final long MINUTE = 1000 * 60;
    private final long startTime;

    public SleepValueFormatter(long startTime) {
        calendar = Calendar.getInstance();
        format = new DecimalFormat();
        // Drops the seconds and milliseconds so that labels land on whole minutes.
        this.startTime = startTime - (startTime % MINUTE);
        format.setMinimumIntegerDigits(2);
    }

    @Override
    public String getFormattedValue(float value) {
        if (value - (int) value != 0) {
            return "";
        }
        long time = startTime + (long) (value * MINUTE);
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The hour is not padded but the minute is: 75 minutes after 23:10 gives 0:25.
        return hour + ":" + format.format(minute);
    }
}
