/*
 * Binds device rows, showing each device's type as a readable name, and marks one position as
 * selected.
 */
package com.normevex.sleepbutler.model.bench;

import android.content.Context;

import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemCustomerDeviceBinding;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.AppUtils;

public class CustomerDeviceAdapter extends SampleAdapter<DeviceInfo, ItemCustomerDeviceBinding> {
    /**
     * Starts at position 1, so the second row is selected before any call to setSelection.
     */
    private int selection;

    {
        selection = 1;
    }

    public void setSelection(int selection) {
        // Both the old row and the new row are redrawn, so the old one loses its selected state
        // and the new one gains it.
        notifyItemChanged(this.selection);
        this.selection = selection;
        notifyItemChanged(selection);
    }

    @Override
    protected void onBindItem(ItemCustomerDeviceBinding binding, DeviceInfo data, int position) {
        Context context = binding.getRoot().getContext();
        binding.name.setText(AppUtils.getDeviceName(context, data.getType()));
        binding.getRoot().setSelected(position == selection);
    }
}
