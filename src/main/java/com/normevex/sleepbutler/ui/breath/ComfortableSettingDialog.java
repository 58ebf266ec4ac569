/*
 * Bottom dialog for viewing and editing a respirator's comfort settings over BreathBluetooth.
 * onCreate shows the parameters of mComfortable in a 4-column grid, registers this dialog as a
 * listener and requests the current values, which onComfort writes into items 0 to 7 by index.
 * Tapping an enabled item opens a picker; the picked value is stored in the item and enables Send,
 * and send writes every parameter with the serial. Device-status and equipment callbacks decide
 * which items are disabled; a disconnect or dismiss ends the listening.
 */
package com.normevex.sleepbutler.ui.breath;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseDialog;
import com.normevex.sleepbutler.databinding.DialogComfortSettingBinding;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.breath.BreathBluetooth;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.BreathListener;
import com.normevex.sleepbutler.model.breath.ComfortInfo;
import com.normevex.sleepbutler.model.param.ParamAdapter;
import com.normevex.sleepbutler.model.param.ParamItem;
import com.normevex.sleepbutler.model.param.ParamValue;
import com.normevex.sleepbutler.model.param.RespiratorMode;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.GridItemDecoration;
import com.normevex.sleepbutler.tool.Lig;

import java.util.List;
import java.util.Objects;

public class ComfortableSettingDialog extends BaseDialog<BreathContract.Presenter> implements BreathListener {

    private final String mSerial;
    private final RespiratorMode mComfortable;

    private final DialogComfortSettingBinding mView;

    /**
     * Shared instance; this dialog is attached to it only between onCreate and dismiss.
     */
    private final BreathBluetooth mBluetooth = BreathBluetooth.getInstance();

    public ComfortableSettingDialog(Context context, String serial, RespiratorMode comfortable,
                                    boolean isRunning, boolean hasHumidifier, boolean hasHeater) {
        super(context, R.style.PickerDialog);
        mSerial = serial;
        mComfortable = comfortable;
        this.mIsRunning = isRunning;
        this.mHumidifier = hasHumidifier;
        this.mHeaterHale = hasHeater;
        mView = DialogComfortSettingBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    private ParamAdapter mAdapter;

    private boolean mIsRunning;
    private boolean mHumidifier;
    private boolean mHeaterHale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Send stays disabled until a parameter changes, or until a failed send re-enables it.
        mView.send.setEnabled(false);
        mView.send.setOnClickListener(this::send);
        mAdapter = new ParamAdapter(mComfortable.getParams());
        updateParamEnables();
        mAdapter.setOnItemClickListener(this::onParamClick);
        mView.list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ((SimpleItemAnimator) Objects.requireNonNull(mView.list.getItemAnimator())).setSupportsChangeAnimations(false);
        GridItemDecoration.create(4).leftRight(3, 3).topBottom(0, 5).attach(mView.list);
        mView.list.setAdapter(mAdapter);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        mBluetooth.registerListener(this);
        // The listener is registered before the request, so the reply can reach onComfort.
        mBluetooth.getComfort();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes this dialog from the shared instance, so it gets no more callbacks after
        // closing.
        mBluetooth.unregisterListener(this);
    }

    private void send(View v) {
        mBluetooth.setComfort(mSerial, mComfortable.getParams());
        // After a send, the button comes back only if onSend reports a failure.
        mView.send.setEnabled(false);
    }

    private void onParamClick(View v, ParamItem item, int position) {
        if (mAdapter.isDisable(position)) {
            return;
        }
        mAdapter.setSelection(position);
        List<ParamValue> params = item.getParams(getContext());
        // Limits the picker to between 3 and 7 visible rows. For example, 2 values give 3 rows, 5
        // give 5 and 12 give 7.
        int showCount = Math.max(3, Math.min(7, params.size()));
        // Closing the picker clears the grid's selection highlight.
        AppPicker.create(getContext(), params, this::setParam)
                .setVisibleCount(showCount)
                .setTitle(item.getName())
                .setSelection(item.getPosition())
                .setLabel(item.getUnit())
                .setDismissListener(dialog -> mAdapter.selectNo())
                .setDialog(true)
                .show();
    }

    private void setParam(ParamValue paramValue) {
        ParamItem item = paramValue.getItem();
        item.setValue(paramValue.getValue());
        mAdapter.update(item);
        // updatePreheat reads item 0's value, so changing that item must re-check whether preheat
        // is disabled.
        if (item.getId() == 0) {
            updatePreheat();
        }
        mView.send.setEnabled(true);
    }

    @Override
    public void onConnectionStatus(int status) {
        if (status == AppBluetooth.CONNECTION_DISCONNECTED) {
            dismiss();
        }
    }

    @Override
    public void onComfort(ComfortInfo comfort) {
        // The mapping is by fixed index: 0 humidity level, 1 preheating, 2 warming line, 3 delay,
        // 4 expiratory release, 5 smart start/stop, 6 mask, 7 tubing. It must match the indices
        // used in updateParamEnables.
        List<ParamItem> params = mComfortable.getParams();
        params.get(0).setValue(comfort.getHumidityLevels());
        params.get(1).setValue(comfort.getPreHeating());
        params.get(2).setValue(comfort.getWarmingLine());
        params.get(3).setValue(comfort.getDelayTime());
        params.get(4).setValue(comfort.getExpiratoryRelease());
        params.get(5).setValue(comfort.getSmartStartStop());
        params.get(6).setValue(comfort.getMaskType());
        params.get(7).setValue(comfort.getTubingType());
        // Refreshes all cells, then re-checks preheat, which depends on the new item 0 value.
        mAdapter.notifyDataSetChanged();
        updatePreheat();
    }

    @Override
    public void onSend(int type, int status) {
        // reply to the comfort settings command: 1 succeeded, 2 panel locked, anything else failed
        if (type == BreathBluetooth.CMD_SET_COMFORT) {
            // A locked reply, like a success, leaves Send disabled.
            if (status == 2) {
                toast(R.string.set_param_locked);
            } else if (status == 1) {
                toast(R.string.set_param_success);
            } else {
                toast(R.string.set_param_fail);
                mView.send.setEnabled(true);
            }
        }
    }

    @Override
    public void onDeviceStatus(int status, int operation) {
        // Only operation 1 counts as running; the status argument is not used.
        mIsRunning = operation == 1;
        updateParamEnables();
    }

    @Override
    public void onExternalEquipmentStatus(boolean humidifier, boolean heater) {
        Lig.d("onExternalEquipmentStatus", humidifier, heater);
        mHumidifier = humidifier;
        mHeaterHale = heater;
        updateParamEnables();
    }

    /**
     * Item 0 needs the humidifier and item 2 needs the heater. Items 3, 6 and 7 are locked while
     * running, and item 1 is handled in updatePreheat.
     */
    private void updateParamEnables() {
        mAdapter.setDisable(0, !mHumidifier);
        mAdapter.setDisable(2, !mHeaterHale);
        mAdapter.setDisable(3, mIsRunning);
        mAdapter.setDisable(6, mIsRunning);
        mAdapter.setDisable(7, mIsRunning);
        updatePreheat();
    }

    private void updatePreheat() {
        // For example, with a humidifier and not running, level 0 disables preheat and level 2
        // enables it.
        mAdapter.setDisable(1, mIsRunning || !mHumidifier || mAdapter.getItem(0).getValue() == 0);
    }

}
