/*
 * Callbacks for parsed oxygen device messages: implementers must handle device and treatment
 * state, while oxygen info, flow, timer and disinfect default to doing nothing and warnings
 * default to a log line.
 */
package com.normevex.sleepbutler.model.breath;

import com.normevex.sleepbutler.model.bluetooth.BluetoothListener;
import com.normevex.sleepbutler.tool.Lig;

public interface OxygenListener extends BluetoothListener {
    /*设备运行状态*/
    void onDeviceStatus(boolean run);

    /*治疗设备状态*/
    void onTreatStatus(boolean open);

    /*氧气信息*/
    default void onOxygen(String mode, int degree, float mis, int fio2) {

    }

    /*报警信息*/
    default void onWarning(int status) {
        Lig.d("onWarning", status);
    }

    /*治疗流量*/
    default void onFlowLevel(float level) {

    }

    /*时间变化*/
    default void onTime(int minutes) {

    }

    /*消毒状态变化*/
    default void onDisinfect(int minutes) {

    }
}
