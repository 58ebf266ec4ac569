/*
 * Replacement for BluetoothKit's MTU response (com.inuker.bluetooth.library), which no registry
 * serves here. Code 0 is success; data is the MTU now in use.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleMtuResponse {
    void onResponse(int code, Integer data);
}
