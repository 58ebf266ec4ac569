/*
 * Picker entry for a one-hour booking slot; getName turns hour 9 into "9:00 - 10:00", and hour 23
 * into "23:00 - 24:00" since nothing wraps.
 */
package com.normevex.sleepbutler.model.points;

import com.normevex.sleepbutler.picker.IPickerItem;

/**
 * 预约时间段
 */
public class ReservationTime implements IPickerItem {

    private int hour;

    public ReservationTime(int hour) {
        this.hour = hour;
    }

    public int getHour() {
        return hour;
    }

    @Override
    public String getName() {
        return hour + ":00 - " + (hour + 1) + ":00";
    }
}
