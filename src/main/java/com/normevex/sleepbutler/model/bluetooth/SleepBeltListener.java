/*
 * Defines the callbacks a sleep belt connection reports back: device info, temperature and
 * humidity, stored sleep records, two forms of heart and breath readings, connection details and
 * report results.
 */
package com.normevex.sleepbutler.model.bluetooth;

import com.normevex.sleepbutler.model.sleep.SleepData;

public interface SleepBeltListener extends BluetoothListener {
    void onDeviceInfo(int version, int id, String mac, String ip, String softVerInfo);
    void onTemperatureHumidity(float temperature, float humidity);
    void onSleepData(SleepData data);
    void onHeartBreath(int[] xList, int[] indicator);
    void onHeartBreath(int HR, int BR, int bodyMotion);
    void onConnection(String mac, int rssi);
    void onCalculateReport(int result);
}
