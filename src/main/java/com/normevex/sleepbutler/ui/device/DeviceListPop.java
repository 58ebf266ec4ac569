/*
 * A popup window lists devices in a vertical RecyclerView and shows a check mark beside the one
 * whose serial matches the current device. Tapping a row passes that device to the callback, with
 * a null first argument, and closes the popup. Above six entries, the list height is capped at six
 * 30 dp rows.
 */
package com.normevex.sleepbutler.ui.device;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.base.DialogCallback;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.DialogDeviceListBinding;
import com.normevex.sleepbutler.databinding.ItemDeviceSerialBinding;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.AppUtils;

import java.util.List;

/**
 * @Description: 设备列表
 */
public class DeviceListPop extends PopupWindow {
    private final DeviceInfo mDevice;
    private final DialogCallback<DeviceInfo> mCallback;

    public DeviceListPop(Context context, List<DeviceInfo> list, DeviceInfo device, DialogCallback<DeviceInfo> callback) {
        super(context);
        mDevice = device;
        mCallback = callback;

        DialogDeviceListBinding binding = DialogDeviceListBinding.inflate(LayoutInflater.from(context));

        SampleAdapter<DeviceInfo, ItemDeviceSerialBinding> adapter = new SampleAdapter<>(list, ItemDeviceSerialBinding.class, this::onBindDevice);
        adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<DeviceInfo>) this::onDeviceClick);
        binding.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.list.setAdapter(adapter);

        // With density 3 the cap is 30 × 6 × 3 = 540 px; six or fewer entries keep the layout's
        // own height.
        if (list.size() > 6) {
            float density = context.getResources().getDisplayMetrics().density;
            binding.list.getLayoutParams().height = (int) (30 * 6 * density);
        }

        // Being focusable and outside-touchable with a transparent background lets a touch outside
        // the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(binding.getRoot());
    }

    private void onBindDevice(ItemDeviceSerialBinding binding, DeviceInfo device, int position) {
        binding.name.setText(AppUtils.getBluetoothName(device.getSerial()));
        // Rows are matched by serial rather than by object identity, so a different DeviceInfo
        // instance of the same device is still marked.
        if (device.getSerial().equals(mDevice.getSerial())) {
            binding.select.setVisibility(View.VISIBLE);
        } else {
            binding.select.setVisibility(View.GONE);
        }
    }

    private void onDeviceClick(View v, DeviceInfo device, int position) {
        mCallback.onCallback(null, device);
        dismiss();
    }
}
