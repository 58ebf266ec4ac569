/*
 * Edits the wake-up alarm and sleep-recording settings, writing each change at once. The alarm
 * changes are written through AppAlarm, and the recording flag is written to the user config. Each
 * handler re-reads the current AlarmInfo from AppAlarm, changes one field and writes it back with
 * AppAlarm.update, so handlers never hold stale copies. Two pickers offer light-awake and lazy
 * times in 5-minute steps. The clock screen is opened through an Activity Result launcher, and the
 * ringtone screen through the older startActivityForResult with request code 0. Both refresh their
 * labels when they return.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivitySleepSettingBinding;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.model.user.PickerItem;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.alarm.AlarmActivity;
import com.normevex.sleepbutler.ui.alarm.RingingActivity;
import com.normevex.sleepbutler.ui.user.OptimizedUseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SleepSettingActivity extends BaseActivity<ActivitySleepSettingBinding, SleepContract.Presenter> {
    private ActivityResultLauncher<Intent> mClockLauncher;

    @Override
    protected void onInit() {
        // The launcher is registered in onInit, before the activity is started, as
        // registerForActivityResult requires.
        mClockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onClockResult);
    }

    @Override
    protected void onInitView() {
        AlarmInfo alarm = AppAlarm.getAwakeAlarm();
        // Builds a display item from the stored minutes only to reuse the label logic; nothing is
        // written here.
        onAwakeTime(awakeItem(alarm.getLightAwake()));
        onLazyTime(awakeItem(alarm.getLazyTime()));
        // Any positive mode shows as checked; the shock listener only ever writes 2 or 0.
        mView.shock.setChecked(alarm.getMode() > 0);
        updateClock();
        updateRing(alarm);
        IUserConfig config = getUserConfig();
        mView.snore.setChecked(config.isSleepRecord());
        // Listeners are attached after the initial setChecked calls, so loading the state does not
        // trigger a write.
        mView.snore.setOnCheckedChangeListener(this::onRecordCheckedChanged);
        mView.ringLayout.setOnClickListener(this::ring);
        mView.awakeLayout.setOnClickListener(this::lightAwake);
        mView.oversleepLayout.setOnClickListener(this::oversleep);
        mView.optimizeUseLayout.setOnClickListener(this::optimizeUse);
        mView.shock.setOnCheckedChangeListener(this::onShockCheckedChanged);
    }

    private void updateClock() {
        AlarmInfo info = AppAlarm.getAwakeAlarm();
        if (info.isEnable()) {
            DecimalFormat format = new DecimalFormat();
            format.setMinimumIntegerDigits(2);
            mView.clockTime.setText(String.format("%s:%s", format.format(info.getHour()), format.format(info.getMinutes())));
        } else {
            mView.clockTime.setText(R.string.clock_disable);
        }
        // The weekday description is updated even when the alarm is disabled.
        mView.clockDescribe.setText(AppUtils.getAlarmWeeks(this, info.getWeeks()));
    }

    public void clock(View view) {
        mClockLauncher.launch(new Intent(this, AlarmActivity.class));
    }

    private void ring(View view) {
        startActivityForResult(new Intent(this, RingingActivity.class), 0);
    }

    private void lightAwake(View view) {
        AlarmInfo info = AppAlarm.getAwakeAlarm();
        List<PickerItem> items = new ArrayList<>();
        // Index 0 is the off entry with value 0.
        items.add(awakeItem(0));
        int selection = 0;
        // Adds 5, 10, 15, 20, 25 and 30 minutes at indexes 1 to 6. A stored value of 15 gives
        // selection 3. A value outside these steps leaves the picker on off.
        for (int i = 0; i < 6; ++i) {
            int minutes = 5 * (i + 1);
            PickerItem item = awakeItem(minutes);
            items.add(item);
            if (minutes == info.getLightAwake()) {
                selection = i + 1;
            }
        }
        AppPicker.create(this, items, this::setAwakeTime)
                .setTitle(R.string.select_awake_time)
                .setVisibleCount(5)
                .setSelection(selection)
                .show();
    }

    private PickerItem awakeItem(int minutes) {
        // Zero or negative minutes use the close label; otherwise the minutes are formatted into
        // awake_time.
        String name = minutes > 0 ? getString(R.string.awake_time, minutes) : getString(R.string.close);
        return new PickerItem(minutes, name);
    }

    private void setAwakeTime(PickerItem item) {
        AlarmInfo info = AppAlarm.getAwakeAlarm();
        info.setLightAwake(item.getValue());
        AppAlarm.update(info);
        onAwakeTime(item);
    }

    private void onAwakeTime(PickerItem item) {
        // A zero value shows awake_off in the row rather than the picker's close label.
        if (item.getValue() > 0) {
            mView.lightAwake.setText(item.getName());
        } else {
            mView.lightAwake.setText(R.string.awake_off);
        }
    }

    private void oversleep(View view) {
        AlarmInfo info = AppAlarm.getAwakeAlarm();
        List<PickerItem> items = new ArrayList<>();
        items.add(awakeItem(0));
        int selection = 0;
        for (int i = 0; i < 6; ++i) {
            int minutes = 5 * (i + 1);
            PickerItem item = awakeItem(minutes);
            items.add(item);
            // Same 0 to 30 minute scale as lightAwake, matched against the lazy time instead.
            if (minutes == info.getLazyTime()) {
                selection = i + 1;
            }
        }
        AppPicker.create(this, items, this::setLazyTime)
                .setTitle(R.string.select_lazy_time)
                .setVisibleCount(5)
                .setSelection(selection)
                .show();
    }

    private void setLazyTime(PickerItem item) {
        AlarmInfo info = AppAlarm.getAwakeAlarm();
        info.setLazyTime(item.getValue());
        AppAlarm.update(info);
        onLazyTime(item);
    }

    private void onLazyTime(PickerItem item) {
        if (item.getValue() > 0) {
            mView.oversleep.setText(item.getName());
        } else {
            mView.oversleep.setText(R.string.awake_off);
        }
    }

    private void optimizeUse(View view) {
        startActivity(new Intent(this, OptimizedUseActivity.class));
    }

    private void onShockCheckedChanged(CompoundButton button, boolean isChecked) {
        AlarmInfo info = AppAlarm.getAwakeAlarm();
        // Checked writes mode 2 and unchecked writes mode 0.
        info.setMode(isChecked ? 2 : 0);
        AppAlarm.update(info);
    }

    /**
     * Writes the speakers flag to the awake alarm, using the same read, modify and update steps as
     * the other handlers.
     */
    private void onSpeakersCheckedChanged(CompoundButton button, boolean isChecked) {
        AlarmInfo info = AppAlarm.getAwakeAlarm();
        info.setSpeakers(isChecked);
        AppAlarm.update(info);
    }

    private void onRecordCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the user config changes here; the alarm is untouched.
        IUserConfig config = getUserConfig();
        config.setSleepRecord(isChecked);
    }

    private void onClockResult(ActivityResult result) {
        // The clock label is refreshed only when the clock screen returns a successful result.
        if (isResultOk(result)) {
            updateClock();
        }
    }

    private void updateRing(AlarmInfo alarm) {
        // TextUtils.isEmpty treats null and "" alike, and both fall back to the ringing_1 label.
        if (TextUtils.isEmpty(alarm.getSoundName())) {
            mView.ring.setText(R.string.ringing_1);
        } else {
            mView.ring.setText(alarm.getSoundName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 0 comes from ring(); the label is refreshed from a fresh read whatever the
            // result code.
            case 0:
                AlarmInfo alarm = AppAlarm.getAwakeAlarm();
                updateRing(alarm);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showErrorMsg(int code) {
        // Codes other than -1, -2 and -3 show nothing.
        switch (code) {
            case -1:
                toast(R.string.msg_sleep_duration_too_short);
                break;
            case -2:
                toast(R.string.msg_sleep_duration_too_long);
                break;
            case -3:
                new SleepInterruptedDialog(this).show();
                break;
        }
    }
}
