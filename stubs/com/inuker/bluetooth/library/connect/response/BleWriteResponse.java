/*
 * Replacement for BluetoothKit's write response (com.inuker.bluetooth.library), which no
 * registry serves here. Code 0 is success.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
