/*
 * Bottom dialog that reads, edits and writes the parameters of a respirator mode through the
 * BreathBluetooth singleton. onCreate shows the current mode's ParamItems in a 4-column grid,
 * registers as BreathListener and requests the device's values, which arrive in onParam. Tapping a
 * parameter opens a picker whose entries are marked invalid by the ModeRelative limits for the
 * mode. A chosen value is stored in the ParamItem and passed through Relator so that dependent
 * parameters follow. The send button stays disabled until the mode or a value changes, turns off
 * after each send, and is enabled again by a later edit or a failed reply.
 */
package com.normevex.sleepbutler.ui.breath;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseDialog;
import com.normevex.sleepbutler.databinding.DialogParamSettingBinding;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.breath.BreathBluetooth;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.BreathListener;
import com.normevex.sleepbutler.model.param.ModeRelative;
import com.normevex.sleepbutler.model.param.ParamAdapter;
import com.normevex.sleepbutler.model.param.ParamItem;
import com.normevex.sleepbutler.model.param.ParamLimit;
import com.normevex.sleepbutler.model.param.ParamRelator;
import com.normevex.sleepbutler.model.param.ParamValue;
import com.normevex.sleepbutler.model.param.RespiratorMode;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.picker.ListPickerAdapter;
import com.normevex.sleepbutler.tool.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ParamSettingDialog extends BaseDialog<BreathContract.Presenter> implements BreathListener {
    private final DialogParamSettingBinding mView;
    /**
     * Kept as passed in; RespiratorModeDialog offers these modes and onParam searches them.
     */
    private final List<RespiratorMode> mModes;
    /**
     * One ModeRelative per supported mode, filled in onCreate; onParamClick and Relator use the
     * entries whose getMode matches the current mode code.
     */
    private final List<ModeRelative> mRelatives = new ArrayList<>();
    private final BreathBluetooth mBluetooth = BreathBluetooth.getInstance();
    private final String mSerial;
    private RespiratorMode mMode;
    private ParamAdapter mAdapter;

    public ParamSettingDialog(Context context, String serial, List<RespiratorMode> modes, RespiratorMode mode) {
        super(context, R.style.PickerDialog);
        mSerial = serial;
        mModes = modes;
        mMode = mode;
        mView = DialogParamSettingBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any click or relate call, because both walk mRelatives.
        initRelatives();
        mView.mode.setText(mMode.getName());
        // Nothing can be sent until the user changes the mode or a value.
        mView.send.setEnabled(false);
        mView.send.setOnClickListener(this::send);
        mView.modeLayout.setOnClickListener(this::changeMode);
        mAdapter = new ParamAdapter(mMode.getParams());
        mAdapter.setOnItemClickListener(this::onParamClick);
        mView.list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ((SimpleItemAnimator) Objects.requireNonNull(mView.list.getItemAnimator())).setSupportsChangeAnimations(false);
        GridItemDecoration.create(4)
                .leftRight(3, 3)
                .topBottom(0, 5)
                .attach(mView.list);
        mView.list.setAdapter(mAdapter);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog across the screen width and pins it to the bottom.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        mBluetooth.registerListener(this);
        // The listener is registered first so the reply reaches onParam.
        mBluetooth.getParams();
    }

    private void initRelatives() {
        mRelatives.add(ModeRelative.CPAP());
        mRelatives.add(ModeRelative.APAP());
        mRelatives.add(ModeRelative.APAP_SWEET());
        mRelatives.add(ModeRelative.S());
        mRelatives.add(ModeRelative.S_AUTO());
        mRelatives.add(ModeRelative.S_T());
        mRelatives.add(ModeRelative.T());
        mRelatives.add(ModeRelative.SPC());
        mRelatives.add(ModeRelative.ASV());
        mRelatives.add(ModeRelative.ASV_Pro());
        mRelatives.add(ModeRelative.SVAPS());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Paired with the registration in onCreate so a closed dialog no longer receives
        // callbacks.
        mBluetooth.unregisterListener(this);
    }

    private void send(View v) {
        mBluetooth.setParams(mSerial, mMode, mMode.getParams());
        // Stays disabled until a reply reports failure or the user edits again.
        mView.send.setEnabled(false);
    }

    private void changeMode(View v) {
        new RespiratorModeDialog(getContext(), mModes, mMode, this::onMode).show();

    }

    private void onMode(RespiratorMode mode) {
        mMode = mode;
        mView.mode.setText(mMode.getName());
        // Shows the new mode's own ParamItem values; nothing is read from the device here.
        mAdapter.setList(mMode.getParams());
        mView.send.setEnabled(true);
    }

    private void onParamClick(View v, ParamItem param, int position) {
        mAdapter.setSelection(position);
        int mode = mMode.getMode();
        Relator relator = new Relator(mode);
        List<ParamLimit> limits = new ArrayList<>();
        for (ModeRelative relative : mRelatives) {
            if (relative.getMode() == mode) {
                // Only the first matching mode is used; with no match, limits stays empty and no
                // picker entry is marked invalid.
                limits = relative.getParamLimit(relator, param.getId());
                break;
            }
        }
        List<ParamValue> list = param.getParams(getContext());
        // Clamps the visible rows to between 3 and 7: 2 values show 3 rows, 5 show 5, 10 show 7.
        int visible = Math.max(3, Math.min(7, list.size()));
        // Closing the picker clears the highlighted grid cell, whether or not a value was chosen.
        AppPicker.create(getContext(), this::setParam)
                .setAdapter(new PickerItemAdapter(list, limits))
                .setVisibleCount(visible)
                .setTitle(param.getName())
                .setSelection(param.getPosition())
                .setLabel(param.getUnit())
                .setDismissListener(dialog -> mAdapter.selectNo())
                .setDialog(true)
                .show();
    }

    private void setParam(ParamValue param) {
        ParamItem item = param.getItem();
        item.setValue(param.getValue());
        // notify starts false; Relator makes it true if any ModeRelative reports that related
        // parameters changed, then passes it to the adapter.
        new Relator(mMode.getMode()).relate(item, false);
        mView.send.setEnabled(true);
    }

    @Override
    public void onConnectionStatus(int status) {
        if (status == AppBluetooth.CONNECTION_DISCONNECTED) {
            dismiss();
        }
    }

    @Override
    public void onParam(int mode, List<Float> params) {
        try {
            // An unknown mode code falls back to the first mode in the list.
            mMode = getMode(mode);
            mView.mode.setText(mMode.getName());
            mAdapter.setList(mMode.getParams());
            for (ParamItem item : mMode.getParams()) {
                // Values are indexed by each item's id, so params needs an entry for every id; an
                // out-of-range id throws, is caught below, and leaves the remaining items
                // unchanged.
                item.setValue(params.get(item.getId()));
            }
            // Redraws all rows because the values were written into the items after setList.
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RespiratorMode getMode(int mode) {
        for (RespiratorMode item : mModes) {
            if (item.getMode() == mode) {
                return item;
            }
        }
        // An empty mModes list makes this throw.
        return mModes.get(0);
    }

    @Override
    public void onSend(int command, int status) {
        // Only replies to the set-parameter command are handled. Status 2 means locked and 1 means
        // success; anything else re-enables send so the user can retry.
        if (command == BreathBluetooth.CMD_SET_PARAM) {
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

    private static final class PickerItemAdapter extends ListPickerAdapter<ParamValue> {
        private final List<ParamLimit> limits;

        public PickerItemAdapter(List<ParamValue> list, List<ParamLimit> limits) {
            super(list);
            this.limits = limits;
        }

        @Override
        public boolean isInvalid(int i) {
            // A value is invalid when any limit rejects it; an empty limits list accepts every
            // value.
            float value = getItem(i).getValue();
            for (ParamLimit limit : limits) {
                if (limit.isLimit(value)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * ParamRelator bound to one mode code; ModeRelative calls back into it to read other
     * parameters in the grid and to report changes.
     */
    private class Relator implements ParamRelator {
        private final int mode;

        public Relator(int mode) {
            this.mode = mode;
        }

        public void relate(ParamItem src, boolean notify) {
            for (ModeRelative relative : mRelatives) {
                if (relative.getMode() == mode) {
                    // Every matching relative runs, and any true result forces notify on.
                    notify |= relative.relate(this, src);
                }
            }
            mAdapter.updateParam(src, notify);
        }

        @Override
        public ParamItem getParam(int id) {
            // Reads from the adapter, so relations see the items currently displayed.
            return mAdapter.getParam(id);
        }

        @Override
        public void notifyRelated(ParamItem param) {
            // Each related change is related again with notify on, so one edit can cascade through
            // dependent parameters.
            relate(param, true);
        }
    }
}
