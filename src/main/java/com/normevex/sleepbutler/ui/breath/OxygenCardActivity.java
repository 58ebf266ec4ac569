/*
 * Card screen for one device, passed in as a serializable "device" extra. It shows the version and
 * the bind date, and sets up three function tiles that open the breath report (with the serial),
 * the live monitor and the upgrade screen (both with the device). When the screen is destroyed, it
 * unbinds the OxygenBluetooth instance.
 */
package com.normevex.sleepbutler.ui.breath;

import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityOxygenCardBinding;
import com.normevex.sleepbutler.databinding.ItemDeviceFunctionBinding;
import com.normevex.sleepbutler.model.breath.OxygenBluetooth;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.ui.device.UpgradeActivity;

public class OxygenCardActivity extends BaseActivity<ActivityOxygenCardBinding, SleepContract.Presenter> {

    private DeviceInfo mDevice;

    @Override
    protected void onInit() {
        // onInitView reads mDevice with no null check, so the "device" extra must be set when
        // launching.
        mDevice = (DeviceInfo) getIntent().getSerializableExtra("device");
    }

    @Override
    protected void onInitView() {
        mView.version.setText(mDevice.getVersion());
        mView.bindTime.setText(formatBindTime(mDevice.getBindTime()));
        initFunction(mView.report, R.string.fun_respirator_report, R.string.describe_respirator_report, R.drawable.img_light_yellow, R.drawable.ic_device_report, this::report);
        initFunction(mView.monitor, R.string.fun_respirator_monitor, R.string.describe_respirator_monitor, R.drawable.img_light_blue, R.drawable.ic_device_monitor, this::monitor);
        initFunction(mView.upgrade, R.string.fun_respirator_upgrade, R.string.describe_respirator_upgrade, R.drawable.img_light_purple, R.drawable.ic_device_upgrade, this::upgrade);
    }

    private String formatBindTime(String time) {
        // Keeps the first 10 characters of a longer value. For example, a 19-character timestamp
        // is cut to 10 characters, while null or shorter values are returned unchanged.
        return time != null && time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * name is passed to setText(int), so it must be a string resource id, like describe.
     */
    private void initFunction(ItemDeviceFunctionBinding binding, int name, @StringRes int describe, @DrawableRes int color, @DrawableRes int icon, View.OnClickListener onClick) {
        binding.name.setText(name);
        binding.describe.setText(describe);
        binding.color.setImageResource(color);
        binding.icon.setImageResource(icon);
        binding.getRoot().setOnClickListener(onClick);
    }

    private void report(View v) {
        Intent intent = new Intent(this, BreathReportActivity.class);
        // BreathReportActivity reads this extra under the same "serial" key in its onInit.
        intent.putExtra("serial", mDevice.getSerial());
        startActivity(intent);
    }

    private void monitor(View v) {
        Intent intent = new Intent(this, OxygeneratorActivity.class);
        intent.putExtra("device", mDevice);
        startActivity(intent);
    }

    private void upgrade(View v) {
        Intent intent = new Intent(this, UpgradeActivity.class);
        intent.putExtra("device", mDevice);
        intent.putExtra("version", "v1.2.3");
        intent.putExtra("url", "test.com");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds after the superclass teardown, each time this screen is destroyed.
        OxygenBluetooth.getInstance().unbind();
    }
}
