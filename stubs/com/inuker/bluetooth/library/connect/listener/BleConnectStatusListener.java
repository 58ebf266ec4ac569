/*
 * Replacement for BluetoothKit's BleConnectStatusListener (com.inuker.bluetooth.library), which
 * no registry serves here.
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {

    /**
     * @param status {@link com.inuker.bluetooth.library.BluetoothClient#STATUS_CONNECTED} (16) or
     *               {@link com.inuker.bluetooth.library.BluetoothClient#STATUS_DISCONNECTED} (32)
     */
    public abstract void onConnectStatusChanged(String mac, int status);
}
