/*
 * Replacement for BluetoothKit's BleNotifyResponse (com.inuker.bluetooth.library), which no
 * registry serves here: onResponse tells whether notifications are on (0 is success), onNotify
 * brings each value the device sends.
 */
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse extends BleWriteResponse {
    void onNotify(UUID service, UUID character, byte[] value);
}
