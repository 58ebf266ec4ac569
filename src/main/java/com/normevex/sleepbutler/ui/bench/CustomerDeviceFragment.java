/*
 * One step screen with three buttons that work as a single choice of device type, plus a
 * serial-number field that check validates.
 */
package com.normevex.sleepbutler.ui.bench;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.FragmentCustomerDeviceBinding;
import com.normevex.sleepbutler.model.bench.BenchContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.RemindException;

public class CustomerDeviceFragment extends CustomerAddStepFragment<BenchContract.Presenter> {

    private FragmentCustomerDeviceBinding mView;

    /**
     * Device type picked by the buttons: 0 respirator, 1 high flow, 2 sleep tape; it starts at 0
     * to match the respirator button preselected in onCreateView.
     */
    private int mType = 0;

    public CustomerDeviceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentCustomerDeviceBinding.inflate(inflater);
        mView.respirator.setOnClickListener(this::respirator);
        mView.highFlow.setOnClickListener(this::highFlow);
        mView.sleepTape.setOnClickListener(this::sleepTape);
        mView.respirator.setSelected(true);
        return mView.getRoot();
    }

    /**
     * Each handler sets mType and clears the other two buttons, so exactly one stays selected; a
     * new button must be cleared in every handler.
     */
    private void respirator(View v) {
        mType = 0;
        v.setSelected(true);
        mView.highFlow.setSelected(false);
        mView.sleepTape.setSelected(false);
    }

    private void highFlow(View v) {
        mType = 1;
        v.setSelected(true);
        mView.respirator.setSelected(false);
        mView.sleepTape.setSelected(false);
    }

    private void sleepTape(View v) {
        mType = 2;
        v.setSelected(true);
        mView.respirator.setSelected(false);
        mView.highFlow.setSelected(false);
    }

    @Override
    public boolean check() {
        try {
            // A failed check arrives as RemindException, whose reminds are toasted before
            // returning false; mType is only logged, not validated.
            String serial = AppUtils.check(R.string.hint_serial_number, mView.serial);

            Lig.d("check", mType, serial);
            return true;
        } catch (RemindException e) {
            toast(e.getReminds());
            return false;
        }
    }
}
