/*
 * Shows and edits the wake alarm and sleep-recording settings, and starts a sleep session. Each
 * edit follows the same path: read the wake alarm from AppAlarm, change one field, save it with
 * AppAlarm.update, then refresh the matching label. The clock label is refreshed in three cases:
 * when the screen loads, when the alarm screen returns OK, and when AppAlarm reports a change to
 * its registered listener. When the sleep screen returns code 200, its data is passed back and
 * this activity finishes; any other code is shown to the user as an error.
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
import com.normevex.sleepbutler.databinding.ActivitySleepCardBinding;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.model.user.PickerItem;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.alarm.AlarmActivity;
import com.normevex.sleepbutler.ui.alarm.RingingActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SleepCardActivity extends BaseActivity<ActivitySleepCardBinding,
        SleepContract.Presenter> implements AppAlarm.OnAlarmChangeListener {

    /**
     * Both launchers are created in onInit because registerForActivityResult only works before the
     * activity is started, so they cannot be created later inside a click handler.
     */
    private ActivityResultLauncher<Intent> mClockLauncher;
    private ActivityResultLauncher<Intent> mSleepLauncher;

    @Override
    protected void onInit() {
        mClockLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onClockResult);
        mSleepLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onSleepResult);
        // This registration lets the clock label follow wake-alarm changes made elsewhere. It is
        // undone in onDestroy so the AppAlarm singleton does not keep holding this activity.
        AppAlarm.getInstance().registerAlarmChangeListener(this);
    }

    @Override
    protected void onInitView() {
        // Every control is filled from the stored alarm before any change listener is attached.
        // That way the initial setChecked calls do not write back through AppAlarm.update.
        AlarmInfo awake = AppAlarm.getAwakeAlarm();
        onAwakeTime(awakeItem(awake.getLightAwake()));
        onLazyTime(awakeItem(awake.getLazyTime()));
        // Vibration counts as on for any mode above 0. Toggling the switch only ever stores 2 (on)
        // or 0 (off).
        mView.shock.setChecked(awake.getMode() > 0);
        updateClock();
        updateRing(awake);

        IUserConfig config = getUserConfig();
        mView.snore.setChecked(config.isSleepRecord());
        mView.snore.setOnCheckedChangeListener(this::onRecordCheckedChanged);

        mView.ringLayout.setOnClickListener(this::ring);
        mView.awakeLayout.setOnClickListener(this::lightAwake);
        mView.oversleepLayout.setOnClickListener(this::oversleep);
        mView.shock.setOnCheckedChangeListener(this::onShockCheckedChanged);
    }

    @Override
    protected void onLoad() {
        // If the caller passes "sleep" set to true, the sleep session starts straight away, the
        // same as tapping the button. The null view is fine because sleep() never reads it.
        boolean sleep = getIntent().getBooleanExtra("sleep", false);
        if (sleep) sleep(null);
    }

    private void updateClock() {
        AlarmInfo alarm = AppAlarm.getAwakeAlarm();
        updateClock(alarm);
    }

    /**
     * Minutes and hours are each padded to at least two digits, so hour 7 and minute 5 show as
     * "07:05". A disabled alarm shows the disabled text instead of a time, but the weekday
     * description is set either way.
     */
    private void updateClock(AlarmInfo alarm) {
        Lig.d("updateClock", alarm.getHour(), alarm.getMinutes());
        if (alarm.isEnable()) {
            DecimalFormat df = new DecimalFormat();
            df.setMinimumIntegerDigits(2);
            String hour = df.format(alarm.getHour());
            String minute = df.format(alarm.getMinutes());
            mView.clockTime.setText(String.format("%s:%s", hour, minute));
        } else {
            mView.clockTime.setText(R.string.clock_disable);
        }
        mView.clockDescribe.setText(AppUtils.getAlarmWeeks(this, alarm.getWeeks()));
    }

    public void clock(View v) {
        mClockLauncher.launch(new Intent(this, AlarmActivity.class));
    }

    private void ring(View v) {
        // This uses the older request-code API rather than a launcher. onActivityResult refreshes
        // the ring label for request code 0 whatever result code comes back.
        startActivityForResult(new Intent(this, RingingActivity.class), 0);
    }

    private void lightAwake(View v) {
        // The picker list puts "close" (value 0) at index 0, then values 5, 10, …, 30 at indices 1
        // to 6. So the index of a match equals the loop counter; for example, a stored value of 15
        // selects index 3.
        AlarmInfo awake = AppAlarm.getAwakeAlarm();
        int selection = 0;
        List<PickerItem> history = new ArrayList<>();
        history.add(awakeItem(0));
        // i is incremented inside the body, so the loop runs six times with i going 1 to 6. A
        // stored value not in this set leaves the selection on "close".
        for (int i = 0; i < 6; ) {
            int second = 5 * (++i);
            history.add(awakeItem(second));
            if (second == awake.getLightAwake()) selection = i;
        }
        AppPicker.create(this, history, this::setAwakeTime)
                .setTitle(R.string.select_awake_time)
                .setVisibleCount(5)
                .setSelection(selection)
                .show();
    }

    private PickerItem awakeItem(int value) {
        // Any value of zero or less becomes the "close" entry. Positive values are formatted into
        // the awake_time string.
        String name = value > 0 ? getString(R.string.awake_time, value) : getString(R.string.close);
        return new PickerItem(value, name);
    }

    private void setAwakeTime(PickerItem item) {
        AlarmInfo awake = AppAlarm.getAwakeAlarm();
        awake.setLightAwake(item.getValue());
        AppAlarm.update(awake);
        onAwakeTime(item);
    }

    private void onAwakeTime(PickerItem item) {
        // The display text and the stored value come from the same item. A zero value shows the
        // "off" text rather than the item's "close" name.
        if (item.getValue() > 0) {
            mView.lightAwake.setText(item.getName());
        } else {
            mView.lightAwake.setText(R.string.awake_off);
        }
    }

    /**
     * Builds the same 0 to 30 list as lightAwake, but reads and writes the lazy time instead of
     * the light-awake time.
     */
    private void oversleep(View v) {
        AlarmInfo awake = AppAlarm.getAwakeAlarm();
        int selection = 0;
        List<PickerItem> history = new ArrayList<>();
        history.add(awakeItem(0));
        for (int i = 0; i < 6; ) {
            int second = 5 * (++i);
            history.add(awakeItem(second));
            if (second == awake.getLazyTime()) selection = i;
        }
        AppPicker.create(this, history, this::setLazyTime)
                .setTitle(R.string.select_lazy_time)
                .setVisibleCount(5)
                .setSelection(selection)
                .show();
    }

    private void setLazyTime(PickerItem item) {
        AlarmInfo awake = AppAlarm.getAwakeAlarm();
        awake.setLazyTime(item.getValue());
        AppAlarm.update(awake);
        onLazyTime(item);
    }

    private void onLazyTime(PickerItem item) {
        if (item.getValue() > 0) {
            mView.oversleep.setText(item.getName());
        } else {
            mView.oversleep.setText(R.string.awake_off);
        }
    }

    private void onShockCheckedChanged(CompoundButton button, boolean isChecked) {
        AlarmInfo awake = AppAlarm.getAwakeAlarm();
        // The checked state is stored as mode 2 and unchecked as mode 0. This matches the mode > 0
        // test used when the view is set up.
        awake.setMode(isChecked ? 2 : 0);
        AppAlarm.update(awake);
    }

    private void onSpeakersCheckedChanged(CompoundButton button, boolean isChecked) {
        AlarmInfo awake = AppAlarm.getAwakeAlarm();
        awake.setSpeakers(isChecked);
        AppAlarm.update(awake);
    }

    private void onRecordCheckedChanged(CompoundButton button, boolean isChecked) {
        IUserConfig config = getUserConfig();
        config.setSleepRecord(isChecked);
    }

    public void sleep(View v) {
        mSleepLauncher.launch(new Intent(this, SleepActivity.class));
    }

    private void onClockResult(ActivityResult result) {
        // The label is refreshed only when isResultOk accepts the result; a cancelled alarm screen
        // leaves it unchanged.
        if (isResultOk(result)) updateClock();
    }

    private void updateRing(AlarmInfo alarm) {
        // An empty or null sound name falls back to the first built-in ringing string.
        if (TextUtils.isEmpty(alarm.getSoundName())) {
            mView.ring.setText(R.string.ringing_1);
        } else {
            mView.ring.setText(alarm.getSoundName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppAlarm.getInstance().unregisterAlarmChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ring label is refreshed before calling super, so the change shows even if the base
        // class handles the result as well.
        if (requestCode == 0) {
            AlarmInfo alarm = AppAlarm.getAwakeAlarm();
            updateRing(alarm);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onSleepResult(ActivityResult result) {
        Intent data = result.getData();
        if (isResultOk(result) && data != null) {
            // A result with no "code" extra is treated as -3, which opens the interrupted-sleep
            // dialog.
            int code = data.getIntExtra("code", -3);
            if (code == 200) {
                // A successful session returns the sleep screen's data unchanged to whoever
                // started this activity.
                setResult(RESULT_OK, data);
                finish();
            } else {
                showErrorMsg(code);
            }
        }
    }

    private void showErrorMsg(int code) {
        // -2 means too long, -1 means too short and -3 means interrupted. Any other code shows
        // nothing.
        switch (code) {
            case -2:
                toast(R.string.msg_sleep_duration_too_long);
                break;
            case -1:
                toast(R.string.msg_sleep_duration_too_short);
                break;
            case -3:
                new SleepInterruptedDialog(this).show();
                break;
        }
    }

    @Override
    public void onWakeAlarmChanged(AlarmInfo alarm) {
        updateClock(alarm);
    }
}
