/*
 * Declares what a device profile supplies: string tests for the GATT service and the read and
 * write characteristics, a listener, and a handler for received command bytes.
 */
package com.normevex.sleepbutler.model.bluetooth;

public interface IBluetooth {
    boolean isGattService(String val);

    boolean isReadGattCharacter(String val);

    boolean isWriteGattCharacter(String val);

    BluetoothListener listen();

    void onCommand(byte[] cmd);
}
