/*
 * Shows scanned BLE devices in a list, one row per MAC, with name, MAC and signal strength; the
 * connect flag switches each row's button text to the connect label.
 */
package com.normevex.sleepbutler.model.bluetooth;

import com.clj.fastble.data.BleDevice;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemBluetoothBinding;

import java.util.List;

public class BtDeviceAdapter extends SampleAdapter<BleDevice, ItemBluetoothBinding> {

    private boolean connect;

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    @Override
    public synchronized void add(BleDevice bleDevice) {
        List<BleDevice> list = getList();
        for (BleDevice item : list) {
            if (item.getMac().equals(bleDevice.getMac())) {
                return;
            }
        }
        int size = list.size();
        list.add(bleDevice);
        notifyItemInserted(size);
    }

    public void clear() {
        getList().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItem(ItemBluetoothBinding binding, BleDevice item, int pos) {
        BleDevice data = getItem(pos);
        binding.name.setText(data.getName());
        binding.mac.setText(data.getMac());
        binding.signalIntensity.setText(String.format("信号强度：%s", data.getRssi()));
        if (connect){
            binding.function.setText(R.string.function_connect);
        }
    }
}
