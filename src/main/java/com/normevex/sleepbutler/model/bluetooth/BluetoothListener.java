/*
 * Callbacks from the Bluetooth link: implementers must handle status changes; other events default
 * to doing nothing.
 */
package com.normevex.sleepbutler.model.bluetooth;

public interface BluetoothListener {
    void onConnectionStatus(int status);

    default void onDeviceInfo(String serial, String version) {
    }

    default void onWifiConfigSuccess() {
    }

    default void onSendError(int code) {
    }

    default void onSend(int cmd, int code) {
    }
}
