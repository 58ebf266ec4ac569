/*
 * Wraps an epoch time in milliseconds as a picker entry whose shown name is that time formatted as
 * yyyy-MM-dd in the default time zone.
 */
package com.normevex.sleepbutler.model.points;

import android.annotation.SuppressLint;

import com.normevex.sleepbutler.picker.IPickerItem;

import java.text.SimpleDateFormat;

public class DateItem implements IPickerItem {
    @SuppressLint("SimpleDateFormat")
    private final static SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private final long time;

    public DateItem(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String getName() {
        return FORMAT.format(time);
    }
}
