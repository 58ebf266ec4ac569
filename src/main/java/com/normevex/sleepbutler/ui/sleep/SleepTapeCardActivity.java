/*
 * Shows the details of one device passed in the "device" intent extra, with three function rows
 * that open other screens. onInit reads the device and onInitView fills the version and the
 * trimmed bind time. It also binds each row through initFunction with its text, colour, icon and
 * click handler. The handlers start the breath report with the device serial, the monitor screen
 * with the whole device, and the upgrade screen with the device plus fixed version and url extras.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.content.Intent;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivitySleepTapeCardBinding;
import com.normevex.sleepbutler.databinding.ItemDeviceFunctionBinding;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.ui.breath.BreathReportActivity;
import com.normevex.sleepbutler.ui.breath.OxygeneratorActivity;
import com.normevex.sleepbutler.ui.device.UpgradeActivity;

public class SleepTapeCardActivity extends BaseActivity<ActivitySleepTapeCardBinding, SleepContract.Presenter> {
    /**
     * Set from the intent in onInit and read by every later method; a missing extra leaves it
     * null.
     */
    private DeviceInfo mDevice;

    @Override
    protected void onInit() {
        Intent i = getIntent();
        mDevice = (DeviceInfo) i.getSerializableExtra("device");
    }

    @Override
    protected void onInitView() {
        // Relies on onInit having run first to set mDevice.
        mView.version.setText(mDevice.getVersion());
        mView.bindTime.setText(formatBindTime(mDevice.getBindTime()));
        initFunction(mView.report,
                R.string.fun_respirator_report,
                R.string.describe_respirator_report,
                R.drawable.img_light_yellow,
                R.drawable.ic_device_report,
                this::report);
        initFunction(mView.monitor,
                R.string.fun_respirator_monitor,
                R.string.describe_respirator_monitor,
                R.drawable.img_light_blue,
                R.drawable.ic_device_monitor,
                this::monitor);
        initFunction(mView.upgrade,
                R.string.fun_respirator_upgrade,
                R.string.describe_respirator_upgrade,
                R.drawable.img_light_purple,
                R.drawable.ic_device_upgrade,
                this::upgrade);
    }

    private String formatBindTime(String time) {
        // Keeps the first 10 characters, so a 19-character timestamp becomes 10; null or short
        // strings are returned unchanged.
        if (time != null && time.length() > 10) {
            return time.substring(0, 10);
        }
        return time;
    }

    /**
     * name and describe are string resources, color and icon are drawable resources, and the
     * listener goes on the row's root view.
     */
    private void initFunction(ItemDeviceFunctionBinding holder, int name, int describe, int color, int icon, View.OnClickListener l) {
        holder.name.setText(name);
        holder.describe.setText(describe);
        holder.color.setImageResource(color);
        holder.icon.setImageResource(icon);
        holder.getRoot().setOnClickListener(l);
    }

    private void report(View view) {
        Intent i = new Intent(this, BreathReportActivity.class);
        // The report screen gets only the serial, while the other two screens get the whole
        // serializable device.
        i.putExtra("serial", mDevice.getSerial());
        startActivity(i);
    }

    private void monitor(View view) {
        Intent i = new Intent(this, OxygeneratorActivity.class);
        i.putExtra("device", mDevice);
        startActivity(i);
    }

    private void upgrade(View view) {
        Intent i = new Intent(this, UpgradeActivity.class);
        i.putExtra("device", mDevice);
        i.putExtra("version", "v1.2.3");
        i.putExtra("url", "test.com");
        startActivity(i);
    }
}
