/*
 * A full-width dialog at the bottom of the screen with hour and minute wheels, which returns the
 * picked time through OnTimeCallback. Both wheels start at zero, so each selection index is the
 * value itself: hours 0–23 and minutes 0–59. The initial calendar is copied and read only to
 * choose the starting selections.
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
import com.normevex.sleepbutler.databinding.DialogTimePickerBinding;
import com.normevex.sleepbutler.picker.NumberPickerAdapter;
import com.normevex.sleepbutler.widget.AppPickerView;

import java.util.Calendar;

public class TimePickerDialog extends Dialog {

    /**
     * A copy of the caller's calendar, read only to preselect the wheels.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private final DialogTimePickerBinding mView;
    private final OnTimeCallback mCallback;

    public TimePickerDialog(Context context, Calendar initial, OnTimeCallback callback) {
        super(context, R.style.PickerDialog);
        mCalendar.setTimeInMillis(initial.getTimeInMillis());
        mCallback = callback;
        mView = DialogTimePickerBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPicker(mView.hourPicker, 24, mCalendar.get(Calendar.HOUR_OF_DAY));
        initPicker(mView.minutePicker, 60, mCalendar.get(Calendar.MINUTE));

        mView.leftButton.setOnClickListener(this::left);
        mView.rightButton.setOnClickListener(this::right);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * Adapter values start at 0, so selecting index diff shows the value diff; for example,
     * HOUR_OF_DAY 14 selects 14.
     */
    private void initPicker(AppPickerView picker, int count, int diff) {
        picker.setVisibleCount(5);
        picker.setAdapter(new NumberPickerAdapter(0, count));
        picker.setSelection(diff);
    }

    private void left(View view) {
        dismiss();
    }

    /**
     * The left button only dismisses; only this path calls onTime, and it does so before
     * dismissing.
     */
    private void right(View view) {
        int hour = mView.hourPicker.getSelection();
        int minutes = mView.minutePicker.getSelection();
        mCallback.onTime(hour, minutes);
        dismiss();
    }

    /**
     * The hour is given in 24-hour form.
     */
    public interface OnTimeCallback {
        void onTime(int hour, int minute);
    }
}
