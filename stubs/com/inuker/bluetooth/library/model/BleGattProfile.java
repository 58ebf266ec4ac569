/*
 * Replacement for BluetoothKit's BleGattProfile (com.inuker.bluetooth.library), which no
 * registry serves here: the services a connected device offers.
 */
package com.inuker.bluetooth.library.model;

import java.util.List;

public class BleGattProfile {
    private final List<BleGattService> mServices;

    public BleGattProfile(List<BleGattService> services) {
        mServices = services;
    }

    public List<BleGattService> getServices() {
        return mServices;
    }
}
