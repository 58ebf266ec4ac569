/*
 * Drives the screen for a Bluetooth oxygen device. onInit reads the device passed in the intent
 * and whether it is already connected. onLoad registers this activity as OxygenListener with the
 * OxygenBluetooth singleton, then either connects or asks the device for its status. Click and
 * picker handlers send commands (treat on/off, timer, disinfect, flow) through that singleton,
 * while the listener callbacks write reported values into the bound views. After onInit,
 * mIsRunning, mIsConnected and mDisinfectTime change only in those callbacks, not when a command
 * is sent, and they decide which labels updateView shows; the listener is removed in onDestroy.
 */
package com.normevex.sleepbutler.ui.breath;

import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityOxygeneratorBinding;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.OxygenBluetooth;
import com.normevex.sleepbutler.model.breath.OxygenListener;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.permission.FunPermissionRequest;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.picker.IPickerItem;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OxygeneratorActivity extends BaseActivity<ActivityOxygeneratorBinding, BreathContract.Presenter>
        implements OxygenListener {
    /**
     * Pads to at least two digits: 5 becomes "05", 125 stays "125".
     */
    private static final DecimalFormat TIME_FORMAT = new DecimalFormat("00");
    private final DecimalFormat FLOW_FORMAT = new DecimalFormat("00");
    private final FunPermissionRequest mPermissionRequest = new FunPermissionRequest();
    private DeviceInfo mDevice;
    private boolean mIsConnected = false;
    private boolean mIsRunning = false;
    private int mDisinfectTime = 0;

    @Override
    protected void onInit() {
        // Expects the caller to put a DeviceInfo extra under the key "device"; the same object is
        // used for isConnected and later for bind.
        mDevice = (DeviceInfo) getIntent().getSerializableExtra("device");
        mIsConnected = OxygenBluetooth.getInstance().isConnected(mDevice);
        Lig.d("mIsConnected", mIsConnected);
        // Prepared here so connect() can later request the Bluetooth permissions through this same
        // object.
        mPermissionRequest.initBluetoothRequest(this);
    }

    @Override
    protected void onInitView() {
        mView.run.setOnClickListener(this::run);
        mView.runTimingLayout.setOnClickListener(this::timeSet);
        mView.disinfectSetting.setOnClickListener(this::disinfectSet);
        mView.disinfectStateIcon.setOnClickListener(this::disinfectSet);
        mView.flowLevelLayout.setOnClickListener(this::flow);
    }

    @Override
    protected void onLoad() {
        // Registered before connecting or querying so the replies to those calls reach
        // onConnectionStatus and onDeviceStatus.
        OxygenBluetooth.getInstance().registerListener(this);
        updateConnection();
        // With the initial false and zero state this shows the start label, the stopped disinfect
        // label and zeroed readings until the device reports.
        updateView();
        if (!mIsConnected) {
            connect();
        } else {
            getDeviceStatus();
        }
    }

    private void run(View v) {
        // Sends the opposite of the last reported state; the button label flips only when
        // onTreatStatus reports the change back.
        OxygenBluetooth.getInstance().setTreat(!mIsRunning);
    }

    private void timeSet(View v) {
        // Builds 53 entries: 0 to 60 in steps of 10 (7 items), then 90 to 1440 in steps of 30 (46
        // items); 90 is shown as "01:30" and 0 as the disable text.
        List<TimerLabel> list = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            list.add(new TimerLabel(i * 10));
        }
        for (int i = 3; i <= 48; i++) {
            list.add(new TimerLabel(i * 30));
        }
        AppPicker.create(this, list, this::setTime)
                .setLabel("")
                .setVisibleCount(5)
                .setTitle(getString(R.string.time_set))
                .show();

    }

    private void setTime(TimerLabel label) {
        // The label is set right after the command is sent, without waiting for a reply from the
        // device.
        OxygenBluetooth.getInstance().setTimer(label.getTime());
        mView.runTiming.setText(label.getName());
    }

    private void disinfectSet(View v) {
        // Offers 11 values: 0, 5, then 10 to 90 in steps of 10.
        List<TimerLabel> list = new ArrayList<>();
        list.add(new TimerLabel(0));
        list.add(new TimerLabel(5));
        for (int i = 1; i < 10; i++) {
            list.add(new TimerLabel(i * 10));
        }
        AppPicker.create(this, list, this::setDisinfect)
                .setLabel("")
                .setVisibleCount(5)
                .setTitle(getString(R.string.disinfect_set))
                .show();
    }

    private void setDisinfect(TimerLabel label) {
        OxygenBluetooth.getInstance().setDisinfect(label.getTime());
        // Later onDisinfect callbacks overwrite this text with the time the device reports.
        mView.disinfectTime.setText(label.getName());
    }

    private void flow(View v) {
        // setFlow shows the chosen value with String.valueOf, so the entries read "1.0", "2.5" and
        // so on.
        List<Float> levels = new ArrayList<>();
        levels.add(1F);
        levels.add(2F);
        levels.add(2.5F);
        levels.add(3F);
        levels.add(4F);
        levels.add(5F);
        AppPicker.create(this, levels, this::setFlow)
                .setLabel(getString(R.string.level))
                .setVisibleCount(5)
                .setTitle(getString(R.string.disinfect_set))
                .show();
    }

    private void setFlow(float value) {
        mView.flowLevel.setText(getString(R.string.flow_level_s, String.valueOf(value)));
        OxygenBluetooth.getInstance().setFlow(value);
    }

    private void connect() {
        mPermissionRequest.request(new FunPermissionRequest.PermissionRequestCallback() {
            @Override
            public void onGranted() {
                // Binding runs only after the permissions are granted; on denial a message built
                // from the denial type is shown and no connection is attempted.
                AppBluetooth.getInstance().bind(mDevice, true);
            }

            @Override
            public void onDenied(int type) {
                toast(AppUtils.getDeniedMessage(type));
            }
        });
    }

    private void getDeviceStatus() {
        OxygenBluetooth.getInstance().getDeviceStatus();
    }

    private void updateConnection() {
        if (mIsConnected) {
            mView.bluetoothIcon.setImageResource(R.drawable.ic_oxy_bluetooth_connected);
        } else {
            mView.bluetoothIcon.setImageResource(R.drawable.ic_oxygen_blu_disconnect);
        }
    }

    private void updateConnection(boolean connected) {
        // Acts only on a change, so repeated identical statuses do nothing; becoming connected
        // asks the device for its status, and the icon is refreshed either way.
        if (mIsConnected != connected) {
            mIsConnected = connected;
            if (connected) {
                getDeviceStatus();
            }
            updateConnection();
        }
    }

    private void updateView() {
        Lig.d("updateView");
        if (mIsRunning) {
            mView.run.setText(R.string.oxygen_stop);
        } else {
            mView.run.setText(R.string.oxygen_start);
        }
        if (mDisinfectTime > 0) {
            mView.disinfectStateTxt.setText(R.string.disinfect_running);
        } else {
            mView.disinfectStateTxt.setText(R.string.disinfect_stoped);
        }
        // When stopped, onOxygen(null, 0, 0, 0) sets concentration and flow to "00" and the
        // running time to the disable text.
        if (!mIsRunning) {
            mView.runningTime.setText(toDisplayTime(0));
            onOxygen(null, 0, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OxygenBluetooth.getInstance().unregisterListener(this);
    }

    @Override
    public void onOxygen(String model, int concentration, float flow, int time) {
        Lig.d("onOxygen", model, concentration, flow, time);
        mView.concentration.setText(FLOW_FORMAT.format(concentration));
        mView.flow.setText(toDisplayFlow(flow));
        mView.runningTime.setText(toDisplayTime(time));
    }

    @Override
    public void onConnectionStatus(int status) {
        Lig.d("onConnectionStatus", status);
        // Statuses 1 and 4 show a loading message, 5 clears it, and 6 and 7 clear it with a toast;
        // any other status only updates the connection flag below.
        switch (status) {
            case 1:
            case 4:
                showLoadMessage(R.string.connection_connecting);
                break;
            case 5:
                loading().clear();
                break;
            case 6:
                result(R.string.connection_connect_fail);
                break;
            case 7:
                // Read before updateConnection below sets the flag false, so this toast appears
                // only if the screen still held the connected state.
                if (mIsConnected) {
                    result(R.string.connection_disconnected);
                }
                break;
        }
        // Every status other than 5 counts as disconnected.
        updateConnection(status == 5);
    }

    private void result(int message) {
        loading().clear();
        toast(message);
    }

    @Override
    public void onDeviceStatus(boolean on) {
        Lig.d("onDeviceStatus", on);
        // A device status report is handled the same way as a treatment status report.
        onTreatStatus(on);
    }

    @Override
    public void onTreatStatus(boolean on) {
        Lig.d("onTreatStatus", on);
        // XOR is true only when the reported state differs from the stored one, so the view is
        // redrawn only on a change.
        if (mIsRunning ^ on) {
            mIsRunning = on;
            updateView();
        }
    }

    @Override
    public void onFlowLevel(float flow) {
        Lig.d("onFlowLevel", flow);
        // While stopped, the flow keeps the "00" that updateView set.
        if (mIsRunning) {
            mView.flow.setText(toDisplayFlow(flow));
        }
    }

    @Override
    public void onTime(int time) {
        mView.runningTime.setText(toDisplayTime(time));
    }

    @Override
    public void onDisinfect(int time) {
        // diff is 1 only when the time crosses between zero and nonzero: 0 to 30 gives 1, 30 to 20
        // gives 0.
        int diff = ((mDisinfectTime == 0) ^ (time == 0)) ? 1 : 0;
        mDisinfectTime = time;
        // The disinfect state label is redrawn here only while treatment is stopped.
        if (!mIsRunning && diff != 0) {
            updateView();
        }
        mView.disinfectTime.setText(toDisplayTime(time));
    }

    private String toDisplayTime(int time) {
        // Zero shows the disable text instead of "00:00".
        if (time == 0) {
            return getString(R.string.disable);
        }
        // Splits into time / 60 and time % 60, each padded to two digits: 125 gives "02:05".
        return TIME_FORMAT.format(time / 60) + ":" + TIME_FORMAT.format(time % 60);
    }

    private static String toDisplayFlow(float flow) {
        // Zero shows "00"; other values use String.valueOf, so 2.5 gives "2.5" and 3 gives "3.0".
        return flow == 0 ? "00" : String.valueOf(flow);
    }

    /**
     * Picker item that holds a raw time; its name comes from the activity's toDisplayTime, which
     * is why it needs the enclosing instance.
     */
    private class TimerLabel implements IPickerItem {
        private final int time;

        public TimerLabel(int time) {
            this.time = time;
        }

        public int getTime() {
            return time;
        }

        @Override
        public String getName() {
            return toDisplayTime(time);
        }
    }
}
