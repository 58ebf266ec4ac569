/*
 * Replacement for FastBle's BleScanCallback (com.clj.fastble), which no registry serves here.
 * Every call comes on the main thread.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /**
     * Each device that matches the scan rule, once per scan.
     */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
