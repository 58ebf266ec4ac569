/*
 * Lists the current user's devices in a two-column grid, reloading on start and on
 * pull-to-refresh. An optional "tag" extra limits the list by device type. The menu opens
 * DeviceAddActivity, and a tap opens DeviceActivity. Successful bind or unbind events reload the
 * list or drop an item and set mDataChanged, which finish turns into RESULT_OK for the caller.
 * Whenever the list ends up empty, the no-devices view replaces the refresh layout.
 */
package com.normevex.sleepbutler.ui.device;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.ActivityMyDevicesBinding;
import com.normevex.sleepbutler.databinding.ItemDeviceBinding;
import com.normevex.sleepbutler.model.device.BindResult;
import com.normevex.sleepbutler.model.device.DeviceContract;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.GridItemDecoration;
import com.normevex.sleepbutler.tool.ListMultiListener;

import java.util.ArrayList;
import java.util.List;

import pers.lic.mvp.api.IListener;

public class MyDevicesActivity extends BaseActivity<ActivityMyDevicesBinding, DeviceContract.Presenter> {
    private SampleAdapter<DeviceInfo, ItemDeviceBinding> mDeviceAdapter;
    
    private final int REQUEST_ADD = 1;
    private final int REQUEST_UNBIND = 2;

    private boolean mDataChanged = false;

    /**
     * 0 shows every device, 1 keeps type 1 only, and 2 keeps types 10 and 11; other values also
     * show everything.
     */
    private int mTag = 0;

    @Override
    protected void onInit() {
        setMenu(R.drawable.ic_menu_add_device);

        mTag = getIntent().getIntExtra("tag", 0);
    }

    @Override
    protected void onInitView() {
        RefreshLayout refreshLayout = mView.refreshLayout;
        refreshLayout.setOnMultiListener(mMultiListener);
        refreshLayout.setHeaderHeight(40);

        mDeviceAdapter = new SampleAdapter<>(ItemDeviceBinding.class, this::onBindDevice);
        mDeviceAdapter.setOnItemClickListener(this::onDeviceClick);

        mView.list.setLayoutManager(new GridLayoutManager(this, 2));
        mView.list.addItemDecoration(GridItemDecoration.topBottom(2, 24));
        mView.list.setAdapter(mDeviceAdapter);
    }

    protected void onBindDevice(ItemDeviceBinding binding, DeviceInfo device, int position) {
        Context context = binding.getRoot().getContext();

        binding.icon.setImageResource(AppUtils.getDeviceIcon(device.getSerial()));
        binding.name.setText(AppUtils.getDeviceName(context, device.getType()));
        binding.version.setText(getString(R.string.version_s, device.getVersion()));
    }

    @Override
    protected void onLoad() {
        update();
    }

    private void update() {
        mPresenter.getDevices(getCurrentUser().getId());
    }

    @Override
    public void finish() {
        // The caller receives RESULT_OK only if a bind or unbind succeeded while this screen was
        // open; otherwise the result is left unset.
        if (mDataChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    public void onDeviceClick(View v, DeviceInfo data, int position) {
        Intent intent = new Intent(this, DeviceActivity.class);
        intent.putExtra("device", data);
        startActivityForResult(intent, REQUEST_UNBIND);
    }

    @Override
    protected void onMenu(View v) {
        startActivityForResult(new Intent(this, DeviceAddActivity.class), REQUEST_ADD);
    }

    private final ListMultiListener mMultiListener = new ListMultiListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            update();
        }
    };

    @IListener(DeviceContract.View.class)
    public void onDevices(Result<List<DeviceInfo>> data) {
        // The refresh animation is closed after a 1000 ms delay whether the request succeeded or
        // not.
        mView.refreshLayout.finishRefresh(1000);

        if (data.success()) {
            List<DeviceInfo> list = filter(data.getData());
            if (list == null || list.isEmpty()) {
                emptyDevices();
            } else {
                showDeviceList();
                mDeviceAdapter.setList(list);
            }
        } else if (data.getCode() == -1) {
            emptyDevices();
        } else {
            toast(R.string.error_get_devices);
        }
    }

    @IListener(Views.class)
    public void onDeviceBind(BindResult data) {
        if (data.success()) {
            mDataChanged = true;
            update();
        }
    }

    @IListener(Views.class)
    public void onDeviceUnbind(BindResult data) {
        if (data.success()) {
            mDataChanged = true;
            DeviceInfo device = data.getData();
            // The removal compares ids with equals, so it depends on the returned device carrying
            // the same id as the listed item; no reload is made.
            mDeviceAdapter.remove(device.getId(), (id, item) -> id.equals(item.getId()));
            if (mDeviceAdapter.getItemCount() == 0) {
                emptyDevices();
            }
        }
    }

    /**
     * The tag filters build new lists and leave the server list unchanged; with tag 0 the original
     * list, even if null, is returned for the caller's null check.
     */
    private List<DeviceInfo> filter(List<DeviceInfo> list) {
        if (mTag == 1) {
            List<DeviceInfo> pureList = new ArrayList<>();
            for (DeviceInfo device : list) {
                if (device.getType() == 1) {
                    pureList.add(device);
                }
            }
            return pureList;
        } else if (mTag == 2) {
            List<DeviceInfo> pureList = new ArrayList<>();
            for (DeviceInfo device : list) {
                if (device.getType() == 10 ||
                        device.getType() == 11) {
                    pureList.add(device);
                }
            }
            return pureList;
        } else {
            return list;
        }
    }

    private void showDeviceList() {
        mView.noDevices.setVisibility(View.GONE);
        mView.refreshLayout.setVisibility(View.VISIBLE);
    }

    private void emptyDevices() {
        mView.noDevices.setVisibility(View.VISIBLE);
        mView.refreshLayout.setVisibility(View.GONE);
    }
}
