package com.normevex.sleepbutler.model.breath;

import com.normevex.sleepbutler.model.bluetooth.BluetoothListener;

import java.util.List;

/**
 * Every callback is a default no-op, so an implementer overrides only the events it needs.
 */
public interface BreathListener extends BluetoothListener {

    // Device running status
    int RUNNING_GETTING = -1; //fetching latest status
    /**
     * Status values for onDeviceStatus. RUNNING_GETTING is -1, so it never collides with the
     * states 0 to 3.
     */
    int RUNNING_STANDBY = 0;  //standby
    int RUNNING_TREATING = 1; //treating
    int RUNNING_PREHEATING = 2; //preheating
    int RUNNING_COOLING = 3; //cooling

    /**
     * Real time parameters updated
     */
    default void onParam(int type, List<Float> params) {
    }

    /**
     * comfort features updated
     */
    default void onComfort(ComfortInfo info) {
    }

    /**
     * Realtime data updated
     */
    default void onBreath(BreathInfo info) {
    }

    /**
     * respirator update device status
     */
    default void onDeviceStatus(int status, int msgId) {
    }

    /**
     * respirator update wifi status
     */
    default void onWifiStatus(int status) {
    }

    /**
     * respirator update external equipment status
     */
    default void onExternalEquipmentStatus(boolean online, boolean isCharging) {
    }

    /**
     * respirator update signal status
     */
    default void on4gStatus(int status) {
    }
}
