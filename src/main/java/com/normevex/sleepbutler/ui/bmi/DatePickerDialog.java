/*
 * A full-width dialog at the bottom of the screen with year, month and day wheels, which returns a
 * date through OnDateCallback. It works on its own copy of the initial calendar. Changing the year
 * or month goes through checkDay, which rebuilds the day wheel when the month length changes. The
 * right button reads the three wheel selections directly, so the callback's month is zero-based
 * like Calendar.MONTH, while year and day are actual values.
 */
package com.normevex.sleepbutler.ui.bmi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogDatePickerBinding;
import com.normevex.sleepbutler.picker.NumberPickerAdapter;
import com.normevex.sleepbutler.widget.AppPickerView;

import java.util.Calendar;

public class DatePickerDialog extends Dialog {

    /**
     * A private working copy, so the caller's Calendar is never modified here.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private final DialogDatePickerBinding mView;
    private final OnDateCallback mCallback;
    /**
     * The day count the day wheel currently shows; checkDay compares against it so the wheel is
     * rebuilt only when the count changes.
     */
    private int mMaxDay;

    public DatePickerDialog(Context context, Calendar initial, OnDateCallback callback) {
        super(context, R.style.PickerDialog);
        mCalendar.setTimeInMillis(initial.getTimeInMillis());
        mCallback = callback;
        mView = DialogDatePickerBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar now = Calendar.getInstance();
        // Years run from 1970 to the year seven days from now, so during the last week of a year
        // the following year is already listed. An end year Y gives Y − 1969 entries.
        now.add(Calendar.DAY_OF_MONTH, 7);
        int currentYear = now.get(Calendar.YEAR);
        int initYear = 1970;
        mMaxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        initPicker(mView.yearPicker, initYear, currentYear - initYear + 1, mCalendar.get(Calendar.YEAR) - initYear);
        // The wheel shows 1 to 12, but its index is the zero-based Calendar.MONTH, so the index
        // and the calendar month match directly.
        initPicker(mView.monthPicker, 1, 12, mCalendar.get(Calendar.MONTH));
        initPicker(mView.dayPicker, 1, mMaxDay, mCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        // keeps later year/month changes from rolling over into the next month
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);

        mView.yearPicker.setOnPickerItemSelectedListener(this::onYearItemSelected);
        mView.monthPicker.setOnPickerItemSelectedListener(this::onMonthItemSelected);
        mView.leftButton.setOnClickListener(this::left);
        mView.rightButton.setOnClickListener(this::right);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * diff is an index into the adapter, not a value: on a wheel starting at 1970, index 30
     * selects year 2000.
     */
    private void initPicker(AppPickerView picker, int initValue, int count, int diff) {
        picker.setVisibleCount(5);
        picker.setAdapter(new NumberPickerAdapter(initValue, count));
        picker.setSelection(diff);
    }

    private void onYearItemSelected(int year) {
        mCalendar.set(Calendar.YEAR, year + 1970);
        checkDay();
    }

    private void onMonthItemSelected(int month) {
        mCalendar.set(Calendar.MONTH, month);
        checkDay();
    }

    /**
     * Clamps the previous selection to the new length: day 31 (index 30) moving into a 30-day
     * month becomes min(30, 29) = 29, which is day 30.
     */
    private void checkDay() {
        int day = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mMaxDay != day) {
            int selectedDay = mView.dayPicker.getSelection();
            mView.dayPicker.setAdapter(new NumberPickerAdapter(1, day));
            mView.dayPicker.setSelection(Math.min(selectedDay, day - 1));
            mMaxDay = day;
        }
    }

    private void left(View view) {
        dismiss();
    }

    /**
     * Converts wheel indices to values: year index plus 1970, month index unchanged (zero-based),
     * and day index plus one.
     */
    private void right(View view) {
        int year = mView.yearPicker.getSelection() + 1970;
        int month = mView.monthPicker.getSelection();
        int day = mView.dayPicker.getSelection() + 1;
        mCallback.onDate(year, month, day);
        dismiss();
    }

    public interface OnDateCallback {
        void onDate(int year, int month, int day);
    }
}
