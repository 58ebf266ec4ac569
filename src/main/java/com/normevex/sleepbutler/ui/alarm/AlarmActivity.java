/*
 * Edits two alarms: an awake alarm and a sleep reminder. Each has an on/off switch, hour and
 * minute wheels, and a row of weekday toggles. onInitView loads both alarms and fills the views,
 * and every user change sets mIsChanged. save copies the view state back into the alarms, stores
 * them, starts or stops automatic belt monitoring, and schedules the sleep alarm. finish is
 * overridden so that leaving with unsaved changes first asks whether to save, while save clears
 * the flag before finishing so that path closes directly.
 */
package com.normevex.sleepbutler.ui.alarm;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.databinding.ActivityAlarmBinding;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.bluetooth.SleepBeltBluetooth;
import com.normevex.sleepbutler.model.user.PickerItem;
import com.normevex.sleepbutler.model.user.UserContract;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.widget.AppPickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmActivity extends BaseActivity<ActivityAlarmBinding, UserContract.Presenter> {

    private final Handler mHandler = new Handler();

    private AlarmInfo mSleepAlarm;

    /**
     * Set by any switch, wheel, weekday or light-awake change. It decides both whether save writes
     * anything and whether finish asks for confirmation.
     */
    private boolean mIsChanged = false;

    @Override
    protected void onInit() {
        setMenuButton(R.string.save);
    }

    @Override
    protected void onInitView() {
        AlarmInfo alarmAwake = AppAlarm.getAwakeAlarm();
        mSleepAlarm = AppAlarm.getSleepAlarm();

        Calendar calendar = Calendar.getInstance();
        // A disabled alarm gets the current time so its wheels open on now. For example, at 07:45
        // the wheels show 07 and 45.
        if (!alarmAwake.isEnable()) {
            alarmAwake.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            alarmAwake.setMinutes(calendar.get(Calendar.MINUTE));
        }

        if (!mSleepAlarm.isEnable()) {
            mSleepAlarm.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            mSleepAlarm.setMinutes(calendar.get(Calendar.MINUTE));
        }

        setAwakeEnable(alarmAwake.isEnable());
        // This also initialises mLightAwake, which save later reads, from the stored light-awake
        // minutes.
        onAwakeTime(awakeItem(alarmAwake.getLightAwake()));

        mView.sleepRemind.setSelected(mSleepAlarm.isEnable());
        // Switch states are set before their listeners are attached, so the initial values do not
        // mark the screen as changed.
        mView.awakeSwitch.setChecked(alarmAwake.isEnable());
        mView.awakeSwitch.setOnCheckedChangeListener(this::onAwakeCheckedChanged);
        mView.sleepSwitch.setChecked(mSleepAlarm.isEnable());
        mView.sleepSwitch.setOnCheckedChangeListener(this::onSleepCheckedChanged);

        AppPickerView.OnPickerItemSelectedListener listener
                = this::onWheelChanged;
        // A wheel position is the value itself: position 0 shows 00, and an hour of 23 selects
        // position 23.
        setupWheel(mView.awakeHour, 24, alarmAwake.getHour(), listener);
        setupWheel(mView.awakeMinute, 60, alarmAwake.getMinutes(), listener);

        setupWheel(mView.sleepHour, 24, mSleepAlarm.getHour(), listener);
        setupWheel(mView.sleepMinute, 60, mSleepAlarm.getMinutes(), listener);

        View.OnClickListener weekListener = this::onWeekClick;
        setListener(mView.awakeWeek, alarmAwake, weekListener);
        setListener(mView.sleepWeek, mSleepAlarm, weekListener);
    }

    private void setupWheel(AppPickerView picker, int count, int position,
                            AppPickerView.OnPickerItemSelectedListener listener) {
        picker.setAdapter(new ClockNumberPickerAdapter(count));
        picker.setVisibleCount(3);
        picker.setOnPickerItemSelectedListener(listener);
        picker.setSelection(position);
    }

    private void setAwakeEnable(boolean enable) {
        mView.awakeClock.setSelected(enable);
    }

    @Override
    protected void onMenu(View view) {
        save();
    }

    public void changeRinging(View view) {
        if (mView.awakeSwitch.isChecked()) {
            // The picker only opens while the awake alarm is on. onActivityResult only passes the
            // result to super.
            startActivityForResult(new Intent(this, RingingActivity.class), 0);
        }
    }

    public void changeAwake(View view) {
        // The light-awake time can only be picked while the awake alarm is on.
        if (!mView.awakeSwitch.isChecked()) return;
        mIsChanged = true;

        List<PickerItem> items = new ArrayList<>();
        int index = 0, selection = 0;
        // Item 0 is the off option, and items 1 to 6 hold 5, 10, 15, 20, 25 and 30 minutes.
        items.add(awakeItem(0));
        for (int i = 0; i < 6; i++, index++) {
            items.add(awakeItem((i + 1) * 5));
            // Maps the current value to its item. For 15 minutes, i = 2 and index = 2, so
            // selection = 3, the fourth item. Any value not in the list, including 0, keeps
            // selection at 0.
            if (((i + 1) * 5) == mLightAwake.getValue()) selection = index + 1;
        }

        AppPicker.create(this, items, this::onAwakeTime)
                .setTitle(R.string.select_awake_time).setVisibleCount(5)
                .setSelection(selection).show();
    }

    private void onAwakeTime(PickerItem picker) {
        // Holds the chosen light-awake item until save writes its value.
        mLightAwake = picker;
    }

    private PickerItem mLightAwake;

    private PickerItem awakeItem(int minutes) {
        // Zero minutes shows the close text, and any positive count uses the awake_time format.
        String text = minutes > 0 ? getString(R.string.awake_time, minutes) : getString(R.string.close);
        return new PickerItem(minutes, text);
    }

    public void save() {
        // With nothing changed, the overridden finish skips its dialog and closes at once.
        if (!mIsChanged) {
            finish();
            return;
        }
        // Cleared before the finish call below so the overridden finish does not prompt again.
        mIsChanged = false;

        AlarmInfo alarmAwake = AppAlarm.getAwakeAlarm();

        alarmAwake.setEnable(mView.awakeSwitch.isChecked());
        // Wheel positions map directly to hour and minute values.
        alarmAwake.setHour(mView.awakeHour.getSelection());
        alarmAwake.setMinutes(mView.awakeMinute.getSelection());
        // The weekday toggles are packed into a bit mask by getDays.
        alarmAwake.setWeeks(getDays(mView.awakeWeek));
        alarmAwake.setLightAwake(mLightAwake.getValue());

        mSleepAlarm.setEnable(mView.sleepSwitch.isChecked());
        mSleepAlarm.setHour(mView.sleepHour.getSelection());
        mSleepAlarm.setMinutes(mView.sleepMinute.getSelection());
        mSleepAlarm.setWeeks(getDays(mView.sleepWeek));

        AppAlarm.update(alarmAwake);
        AppAlarm.update(mSleepAlarm);

        // Automatic monitoring runs from the sleep time to the awake time, but only when both
        // alarms are on; otherwise it is stopped.
        if (mSleepAlarm.isEnable() && alarmAwake.isEnable()) {
            SleepBeltBluetooth.autoMonitor(mSleepAlarm.getHour(), mSleepAlarm.getMinutes(),
                    alarmAwake.getHour(), alarmAwake.getMinutes());
        } else {
            SleepBeltBluetooth.stopAutoMonitor();
        }
        // Called whether or not the sleep alarm is enabled.
        AppAlarm.startSleepAlarm(this, mSleepAlarm);

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Bit i is set when child i is selected. With the first and third children selected, the mask
     * is 1 | 4 = 5.
     */
    private int getDays(ViewGroup parent) {
        int result = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).isSelected()) {
                result = result | (1 << i);
            }
        }
        return result;
    }

    @Override
    public void finish() {
        // The right button saves and finishes. The left button discards the changes by calling the
        // base finish directly, which skips this check.
        if (mIsChanged) {
            new ConfirmDialog<>(this)
                    .setTip(R.string.tip).setMessage(R.string.msg_alarm_changed)
                    .setRight(R.string.ok, (dialog, view, value) -> save())
                    .setLeft(R.string.cancel, (dialog, view, value) -> super.finish())
                    .show();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static class ClockNumberPickerAdapter implements AppPickerView.PickerAdapter<String> {

        /**
         * Two minimum integer digits pad single digits, so index 7 becomes "07".
         */
        private final DecimalFormat format = new DecimalFormat();
        private final int count;

        public ClockNumberPickerAdapter(int count) {
            this.count = count;
            format.setMinimumIntegerDigits(2);
        }

        @Override
        public String getItem(int index) {
            return format.format(index);
        }

        @Override
        public int count() {
            return count;
        }
    }

    /**
     * The inverse of getDays: child i starts selected when bit i of the stored weeks is set. Every
     * child gets the same click listener.
     */
    private void setListener(ViewGroup layout, AlarmInfo alarm, View.OnClickListener listener) {
        int weeks = alarm.getWeeks();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            view.setSelected((weeks & (1 << i)) != 0);
            view.setOnClickListener(listener);
        }
    }

    private void onAwakeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setAwakeEnable(isChecked);
        mIsChanged = true;
    }

    private void onSleepCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mView.sleepRemind.setSelected(isChecked);
        mIsChanged = true;

        // 判断是否开启通知
        if (isChecked && !AppUtils.isNotify(this, "com.normevex.sleepbutler.sleep.remind")) {
            new ConfirmDialog<>(this, "com.normevex.sleepbutler.sleep.remind")
                    .setTip(R.string.tip).setMessage(R.string.msg_sleep_remind_auth)
                    .setRight(R.string.go_to_authorize, this::requestNotify)
                    .show();
        }
    }

    /**
     * 开启通知
     */
    private void requestNotify(ConfirmDialog<String> dialog, View view, String value) {
        AppUtils.requestNotify(this, 0);
    }

    private void onWheelChanged(int newIndex) {
        mIsChanged = true;
    }

    public void onWeekClick(View view) {
        // Each tap toggles one weekday, and the mask is only read back in save.
        view.setSelected(!view.isSelected());
        mIsChanged = true;
    }
}
