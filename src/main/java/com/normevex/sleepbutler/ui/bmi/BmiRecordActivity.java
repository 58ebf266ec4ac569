/*
 * Records a weight for a chosen date and time. mCalendar starts at the current moment and changes
 * only through DatePickerDialog and TimePickerDialog, while mWeight changes through an AppPicker
 * list. save copies the current user, builds a BmiInfo from mCalendar and mWeight, and sends both
 * to the presenter. onBmiSaved then updates the current user and closes with RESULT_OK, or shows
 * an error toast and leaves the screen open.
 */
package com.normevex.sleepbutler.ui.bmi;

import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityBmiRecordBinding;
import com.normevex.sleepbutler.model.bmi.BmiContract;
import com.normevex.sleepbutler.model.bmi.BmiInfo;
import com.normevex.sleepbutler.model.bmi.WeightItem;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pers.lic.mvp.api.IListener;

public class BmiRecordActivity extends BaseActivity<ActivityBmiRecordBinding, BmiContract.Presenter> {

    private Calendar mCalendar;
    private int mWeight = 0;

    @Override
    protected void onInit() {
        mCalendar = Calendar.getInstance();
    }

    @Override
    protected void onInitView() {
        // One format string yields both labels: the first ten characters are the date, and
        // everything after the space at index 10 is the HH:mm time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String string = format.format(mCalendar.getTimeInMillis());
        mView.date.setText(string.substring(0, 10));
        mView.time.setText(string.substring(11));
        mWeight = getCurrentUser().getWeight();
        // A zero weight is replaced with 65 when getSex() is 0 and with 50 otherwise.
        if (mWeight == 0) {
            mWeight = getCurrentUser().getSex() == 0 ? 65 : 50;
        }
        mView.weight.setText(String.format("%s kg", AppUtils.getWeight(mWeight)));
    }

    public void changeDate(View view) {
        new DatePickerDialog(this, mCalendar, (year, month, day) -> {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DAY_OF_MONTH, day);
            // The calendar is updated first and the label is derived from it, so the display
            // matches what save will use.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String s = format.format(mCalendar.getTimeInMillis());
            mView.date.setText(s);
        }).show();
    }

    public void changeTime(View view) {
        new TimePickerDialog(this, mCalendar, (hour, minute) -> {
            // the picker yields 0-23
            mCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mCalendar.set(Calendar.MINUTE, minute);
            // Pads each number to two digits, so hour 7 and minute 5 show as 07:05.
            DecimalFormat format = new DecimalFormat();
            format.setMinimumIntegerDigits(2);
            String time = String.format("%s:%s", format.format(hour), format.format(minute));
            mView.time.setText(time);
        }).show();
    }

    public void changeWeight(View view) {
        int weight = mWeight;
        if (weight <= 0) {
            weight = getCurrentUser().getSex() == 0 ? 65 : 50;
        }
        // Offers weights 1 to 150 kg, where the list index is the weight minus one, so 65 is
        // selected at index 64.
        List<WeightItem> items = new ArrayList<>(150);
        for (int i = 1; i <= 150; i++) {
            items.add(new WeightItem(i));
        }
        AppPicker.create(this, items, this::setWeight)
                .setVisibleCount(5)
                .setLabel("kg")
                .setTitle(R.string.select_weight)
                .setSelection(weight - 1)
                .show();
    }

    private void setWeight(WeightItem item) {
        mWeight = item.getWeight();
        mView.weight.setText(String.format("%s kg", AppUtils.getWeight(mWeight)));
    }

    public void save(View view) {
        UserInfo user = newUser();
        user.setPhoto(null);
        user.setWeight(mWeight);
        BmiInfo bmiInfo = new BmiInfo();
        bmiInfo.setUserId(user.getId());
        // Seconds and milliseconds are whatever mCalendar held when the activity opened, because
        // the pickers set only year, month, day, hour and minute.
        bmiInfo.setDate(mCalendar.getTimeInMillis());
        bmiInfo.setWeight(mWeight);
        bmiInfo.setHeight(user.getHeight());
        mPresenter.saveBmi(user, bmiInfo);
    }

    /**
     * Cloning leaves the live current user unchanged until saving succeeds. With no user, or if
     * cloning throws, an empty UserInfo is used instead.
     */
    private UserInfo newUser() {
        try {
            UserInfo user = getApp().getCurrentUser();
            if (user != null) {
                return (UserInfo) user.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new UserInfo();
    }

    @IListener(BmiContract.View.class)
    public void onBmiSaved(Result<BmiInfo> result) {
        if (result.success()) {
            BmiInfo bmiInfo = result.getData();
            UserInfo user = getCurrentUser();
            user.setWeight((int) bmiInfo.getWeight());
            getApp().update(user);
            // Tells the caller to reload before this screen closes.
            setResult(RESULT_OK);
            finish();
        } else {
            toast(R.string.error_save_weight);
        }
    }
}
