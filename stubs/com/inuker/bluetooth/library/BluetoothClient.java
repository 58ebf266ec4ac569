/*
 * Replacement for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library), which no
 * registry serves here: the Bluetooth LE link to a device by MAC address on Android's own
 * BluetoothGatt (connect with retries and time-outs, discover services, MTU, notify, write,
 * connection state). Only the members this app calls. Every response comes on the main thread;
 * code 0 is success, -1 failure.
 */
package com.inuker.bluetooth.library;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

/**
 * Keeps one Link per MAC address on the main thread. Each Link owns its BluetoothGatt, runs
 * connect and then service discovery with their retries and time-outs, and sends MTU, notify and
 * write requests one at a time through a queue that moves on as GATT callbacks complete. A link
 * that fails to connect, or that drops, is removed from the map, and its status listener and
 * notify responses go with it.
 */
@SuppressLint("MissingPermission")
public class BluetoothClient {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> mLinks = new HashMap<>();

    public BluetoothClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        if (!onMain(() -> connect(mac, options, response))) {
            return;
        }
        Link link = mLinks.get(mac);
        if (link != null && link.mProfile != null) {
            response.onResponse(REQUEST_SUCCESS, link.mProfile);
            return;
        }
        if (link != null) {
            link.close();
        }
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            response.onResponse(REQUEST_FAILED, null);
            return;
        }
        link = new Link(adapter.getRemoteDevice(mac), options, response);
        mLinks.put(mac, link);
        link.connect();
    }

    public void disconnect(String mac) {
        if (!onMain(() -> disconnect(mac))) {
            return;
        }
        Link link = mLinks.remove(mac);
        if (link != null) {
            link.close();
        }
    }

    /**
     * Unlike BluetoothKit, which keeps a listener for the address whatever the link's state, this
     * drops a listener registered before connect or after the link is removed. It also stays on
     * the caller's thread and does not hop to the main thread.
     */
    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        Link link = mLinks.get(mac);
        if (link != null) {
            link.mStatusListener = listener;
        }
    }

    /**
     * Runs on the caller's thread; connect, disconnect and write are passed to the main thread,
     * but requestMtu and notify are not. A call from another thread therefore works on the link's
     * queue off the main thread, whereas BluetoothKit accepts its calls from any thread.
     */
    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        Link link = mLinks.get(mac);
        if (link == null || link.mGatt == null) {
            response.onResponse(REQUEST_FAILED, null);
            return;
        }
        link.enqueue(new Operation() {
            @Override
            boolean start(BluetoothGatt gatt) {
                return gatt.requestMtu(mtu);
            }
        }, (status, value) -> response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED, (Integer) value));
    }

    /**
     * Turns notifications on; every value the characteristic then sends reaches onNotify.
     */
    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Link link = mLinks.get(mac);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.find(service, character);
        if (characteristic == null) {
            response.onResponse(REQUEST_FAILED);
            return;
        }
        link.mNotifies.put(character, response);
        link.enqueue(new Operation() {
            @Override
            boolean start(BluetoothGatt gatt) {
                if (!gatt.setCharacteristicNotification(characteristic, true)) {
                    return false;
                }
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
                if (descriptor == null) {
                    // No client configuration to write: notifications are on already.
                    mHandler.post(() -> link.complete(BluetoothGatt.GATT_SUCCESS, null));
                    return true;
                }
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
            }
        }, (status, value) -> response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        if (!onMain(() -> write(mac, service, character, value, response))) {
            return;
        }
        Link link = mLinks.get(mac);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.find(service, character);
        if (characteristic == null) {
            response.onResponse(REQUEST_FAILED);
            return;
        }
        link.enqueue(new Operation() {
            @Override
            boolean start(BluetoothGatt gatt) {
                characteristic.setValue(value);
                return gatt.writeCharacteristic(characteristic);
            }
        }, (status, data) -> response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED));
    }

    /**
     * The links are kept on the main thread: a call from another thread is passed there (false).
     */
    private boolean onMain(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        mHandler.post(call);
        return false;
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private abstract static class Operation {
        /**
         * Takes the request's status and value; a request that can't start gets GATT_FAILURE.
         */
        Done done;

        /**
         * Starts the GATT request; false when Android refused it at once.
         */
        abstract boolean start(BluetoothGatt gatt);
    }

    private interface Done {
        void onDone(int status, Object value);
    }

    /**
     * One device's GATT link. GATT allows one request at a time, so requests wait in a queue.
     */
    private class Link extends BluetoothGattCallback {
        private final BluetoothDevice mDevice;
        private final BleConnectOptions mOptions;
        private BleConnectResponse mConnectResponse;
        private BleConnectStatusListener mStatusListener;
        private final Map<UUID, BleNotifyResponse> mNotifies = new HashMap<>();
        private final Queue<Operation> mQueue = new ArrayDeque<>();
        private Operation mCurrent;
        private BluetoothGatt mGatt;
        private BleGattProfile mProfile;
        private int mConnectTries = 0;
        private int mDiscoverTries = 0;
        private boolean mClosed = false;
        private final Runnable mConnectTimeout = this::onConnectFailed;
        private final Runnable mDiscoverTimeout = this::onDiscoverFailed;

        Link(BluetoothDevice device, BleConnectOptions options, BleConnectResponse response) {
            mDevice = device;
            mOptions = options;
            mConnectResponse = response;
        }

        void connect() {
            mConnectTries++;
            mGatt = mDevice.connectGatt(mContext, false, this, BluetoothDevice.TRANSPORT_LE);
            mHandler.postDelayed(mConnectTimeout, mOptions.getConnectTimeout());
        }

        private void onConnectFailed() {
            mHandler.removeCallbacks(mConnectTimeout);
            closeGatt();
            if (mClosed) {
                return;
            }
            if (mConnectTries <= mOptions.getConnectRetry()) {
                connect();
            } else {
                answer(REQUEST_FAILED);
            }
        }

        private void discover() {
            mDiscoverTries++;
            if (mGatt == null || !mGatt.discoverServices()) {
                onDiscoverFailed();
                return;
            }
            mHandler.postDelayed(mDiscoverTimeout, mOptions.getServiceDiscoverTimeout());
        }

        private void onDiscoverFailed() {
            mHandler.removeCallbacks(mDiscoverTimeout);
            if (mClosed) {
                return;
            }
            if (mDiscoverTries <= mOptions.getServiceDiscoverRetry()) {
                discover();
            } else {
                answer(REQUEST_FAILED);
            }
        }

        private void onDiscovered() {
            mHandler.removeCallbacks(mDiscoverTimeout);
            List<BleGattService> services = new ArrayList<>();
            for (BluetoothGattService service : mGatt.getServices()) {
                List<BleGattCharacter> characters = new ArrayList<>();
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    characters.add(new BleGattCharacter(characteristic.getUuid()));
                }
                services.add(new BleGattService(service.getUuid(), characters));
            }
            mProfile = new BleGattProfile(services);
            answer(REQUEST_SUCCESS);
        }

        private void answer(int code) {
            BleConnectResponse response = mConnectResponse;
            mConnectResponse = null;
            if (code != REQUEST_SUCCESS) {
                drop();
            }
            if (response != null) {
                response.onResponse(code, code == REQUEST_SUCCESS ? mProfile : null);
            }
        }

        BluetoothGattCharacteristic find(UUID service, UUID character) {
            BluetoothGattService gattService = mGatt == null ? null : mGatt.getService(service);
            return gattService == null ? null : gattService.getCharacteristic(character);
        }

        void enqueue(Operation operation, Done done) {
            operation.done = done;
            mQueue.add(operation);
            next();
        }

        private void next() {
            while (mCurrent == null && !mQueue.isEmpty()) {
                Operation operation = mQueue.poll();
                if (mGatt != null && operation.start(mGatt)) {
                    mCurrent = operation;
                } else {
                    operation.done.onDone(BluetoothGatt.GATT_FAILURE, null);
                }
            }
        }

        void complete(int status, Object value) {
            Operation operation = mCurrent;
            mCurrent = null;
            if (operation != null) {
                operation.done.onDone(status, value);
            }
            next();
        }

        void close() {
            mClosed = true;
            mHandler.removeCallbacks(mConnectTimeout);
            mHandler.removeCallbacks(mDiscoverTimeout);
            if (mGatt != null) {
                mGatt.disconnect();
            }
            closeGatt();
            mProfile = null;
        }

        /**
         * The link is given up: it leaves the client's links and closes.
         */
        private void drop() {
            mLinks.remove(mDevice.getAddress());
            close();
        }

        private void closeGatt() {
            if (mGatt != null) {
                mGatt.close();
                mGatt = null;
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mHandler.post(() -> {
                if (gatt != mGatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    mHandler.removeCallbacks(mConnectTimeout);
                    if (mStatusListener != null) {
                        mStatusListener.onConnectStatusChanged(mDevice.getAddress(), STATUS_CONNECTED);
                    }
                    discover();
                } else if (mConnectResponse != null) {
                    onConnectFailed();
                } else {
                    drop();
                    while (!mQueue.isEmpty()) {
                        mQueue.poll().done.onDone(BluetoothGatt.GATT_FAILURE, null);
                    }
                    if (mStatusListener != null) {
                        mStatusListener.onConnectStatusChanged(mDevice.getAddress(), STATUS_DISCONNECTED);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    onDiscovered();
                } else {
                    onDiscoverFailed();
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mHandler.post(() -> complete(status, mtu));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(() -> complete(status, null));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> complete(status, null));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            UUID service = characteristic.getService().getUuid();
            UUID character = characteristic.getUuid();
            mHandler.post(() -> {
                BleNotifyResponse response = mNotifies.get(character);
                if (response != null) {
                    response.onNotify(service, character, value);
                }
            });
        }
    }
}
