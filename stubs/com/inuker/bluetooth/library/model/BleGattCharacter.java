/*
 * Replacement for BluetoothKit's BleGattCharacter (com.inuker.bluetooth.library), which no
 * registry serves here.
 */
package com.inuker.bluetooth.library.model;

import java.util.UUID;

public class BleGattCharacter {
    private final UUID mUuid;

    public BleGattCharacter(UUID uuid) {
        mUuid = uuid;
    }

    public UUID getUuid() {
        return mUuid;
    }
}
