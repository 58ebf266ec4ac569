package com.normevex.sleepbutler.ui.breath;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;

import device.Bootloader;
import device.Peripheral;

/**
 * Puts a stand-in device (stubs/device) on the air of Robolectric's Bluetooth shadows: the adapter
 * is on, a scan finds the device by its advertised name, and a GATT connection to its address
 * reaches it. The app's writes on fff2 go to the device, the device's notifications come back on
 * fff1 through the app's own GATT callback; the device's firmware update service (fe59) is reached
 * the same way, and the device may drop the connection.
 */
public final class DeviceOnAir {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private DeviceOnAir() {
    }

    /**
     * The address the device advertises from, made from its serial.
     */
    public static String mac(Peripheral device) {
        String digits = device.getSerial().substring(device.getSerial().length() - 10);
        StringBuilder mac = new StringBuilder("C0");
        for (int i = 0; i < 10; i += 2) {
            mac.append(':').append(digits, i, i + 2);
        }
        return mac.toString();
    }

    /**
     * Switches the phone's Bluetooth on (no device around yet).
     */
    public static BluetoothAdapter bluetoothOn(Application app) {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /**
     * The device is switched on near the phone.
     */
    @SuppressWarnings("deprecation")
    public static void install(Application app, Peripheral device) {
        BluetoothAdapter adapter = bluetoothOn(app);
        BluetoothDevice remote = adapter.getRemoteDevice(mac(device));
        shadowOf(remote).setName(device.getName());
        shadowOf(remote).setGattConnectionInterceptor(gatt -> accept(gatt, device));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(remote, null, -60, 0));
    }

    /**
     * The device's side of a new connection: its service, and a relay in front of the app's
     * callback that hands writes to the device.
     */
    private static void accept(BluetoothGatt gatt, Peripheral device) {
        BluetoothGattService service = new BluetoothGattService(Peripheral.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(Peripheral.NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(Peripheral.WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        BluetoothGattService dfu = new BluetoothGattService(Bootloader.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic controlPoint = new BluetoothGattCharacteristic(Bootloader.CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        controlPoint.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        dfu.addCharacteristic(controlPoint);
        dfu.addCharacteristic(new BluetoothGattCharacteristic(Bootloader.PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));

        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.addDiscoverableService(dfu);
        shadow.allowCharacteristicNotification(notify);
        shadow.allowCharacteristicNotification(controlPoint);
        shadow.setGattCallback(new Relay(shadow.getGattCallback(), device, notify, controlPoint));
        // The device takes the connection.
        gatt.connect();
    }

    private static final class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final Peripheral device;
        private final BluetoothGattCharacteristic notify;
        private final BluetoothGattCharacteristic controlPoint;

        Relay(BluetoothGattCallback app, Peripheral device, BluetoothGattCharacteristic notify,
              BluetoothGattCharacteristic controlPoint) {
            this.app = app;
            this.device = device;
            this.notify = notify;
            this.controlPoint = controlPoint;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState != BluetoothProfile.STATE_CONNECTED) {
                device.disconnect();
            }
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
            if (descriptor.getCharacteristic() == notify) {
                device.connect(value -> changed(gatt, notify, value));
            } else if (descriptor.getCharacteristic() == controlPoint) {
                device.getBootloader().open(value -> changed(gatt, controlPoint, value),
                        () -> shadowOf(gatt).notifyDisconnection(gatt.getDevice().getAddress()));
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            // The update service takes a write before the phone hears that it went out, as the DFU
            // library sends the next packet from that callback.
            if (Bootloader.CONTROL_POINT.equals(characteristic.getUuid())) {
                device.getBootloader().control(value);
            } else if (Bootloader.PACKET.equals(characteristic.getUuid())) {
                device.getBootloader().packet(value);
            }
            app.onCharacteristicWrite(gatt, characteristic, status);
            if (Peripheral.WRITE.equals(characteristic.getUuid())) {
                device.write(value);
            }
        }

        @SuppressWarnings("deprecation")
        private synchronized void changed(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            app.onCharacteristicChanged(gatt, characteristic, value);
        }
    }
}
