/*
 * Drives a Bluetooth oxygen device over a text protocol: command methods build '$'-terminated
 * strings and hand them to send, while onCommand decodes incoming bytes and routes each
 * '$'-separated segment to a listener callback. The three isGatt checks let the base class pick
 * the service, the read characteristic and the write characteristic by exact, case-sensitive UUID
 * string match. One instance is shared through a lazily created holder, so every caller goes
 * through the same connection state kept in the base class.
 */
package com.normevex.sleepbutler.model.breath;

import com.normevex.sleepbutler.model.bluetooth.BaseBluetooth;
import com.normevex.sleepbutler.tool.Lig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class OxygenBluetooth extends BaseBluetooth<OxygenListener> {

    /**
     * The holder class is loaded only on the first getInstance call, and the JVM's class
     * initialisation makes that single construction thread-safe without explicit locking.
     */
    private static class OxygenBluetoothHolder {
        private static final OxygenBluetooth instance = new OxygenBluetooth();
    }

    public static OxygenBluetooth getInstance() {
        return OxygenBluetoothHolder.instance;
    }

    private OxygenBluetooth() {
    }

    @Override
    public boolean isGattService(String uuid) {
        return "0000fff0-0000-1000-8000-00805f9b34fb".equals(uuid);
    }

    @Override
    public boolean isReadGattCharacter(String uuid) {
        return "0000fff1-0000-1000-8000-00805f9b34fb".equals(uuid);
    }

    @Override
    public boolean isWriteGattCharacter(String uuid) {
        return "0000fff2-0000-1000-8000-00805f9b34fb".equals(uuid);
    }

    public void getDeviceStatus() {
        String msg = "device_status$";
        send(msg);
    }

    public void setTreat(boolean open) {
        String msg = open ? "treat,on$" : "treat,off$";
        send(msg);
    }

    public void setFlow(float level) {
        // Locale.US forces a dot as decimal separator, and the pattern keeps at most one decimal
        // and drops a trailing zero: 2.0 sends "flow,2$" and 1.56 sends "flow,1.6$".
        String msg = String.format("flow,%s$", new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(level));
        send(msg);
    }

    public void setTimer(int minute) {
        // The int is printed as plain digits, so 30 sends "timer,30$".
        String msg = String.format("timer,%s$", minute);
        send(msg);
    }

    public void setDisinfect(int minute) {
        String msg = String.format("disinfect,%s$", minute);
        send(msg);
    }

    @Override
    public void onCommand(byte[] bytes) {
        // Bytes are decoded with the platform default charset, and one notification may carry
        // several '$'-terminated messages.
        String data = new String(bytes);
        onReceive(data);
    }

    private void onReceive(String data) {
        Lig.d("onReceive", data);

        // The Wi-Fi confirmation is reported and cut out before splitting, so parse never sees it
        // as a key.
        if (data.contains("BLE smtcn:ok")) {
            listen().onWifiConfigSuccess();
            data =  data.replace("BLE smtcn:ok","");
        }

        if (data.startsWith("get_para:")) {
            // Drops the nine-character "get_para:" prefix so the first segment starts with its
            // key.
            data = data.substring(9);
        }

        // Trailing empty pieces are dropped by split, so "treat,on$flow,2.5$" yields two segments
        // that call onTreatStatus(true) and then onFlowLevel(2.5f).
        String[] params = data.split("\\$");
        for (String param : params) {
            // Each segment is parsed on its own, so a malformed one (missing value, unparsable
            // number) is logged and the remaining segments still reach the listener.
            try {
                parse(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void parse(String param) {
        if (param.startsWith("R,")) {
            parseParamInfo(param);
            return;
        }

        if (param.startsWith("W,")) {
            parseWarning(param);
            return;
        }

        // Splits on either ':' or ',', so "device_status:run" and "timer,30" both put the key in
        // arr[0] and the value in arr[1]; unknown keys fall to default and are ignored.
        String[] arr = param.split("[:,]");
        switch (arr[0]) {
            case "device_info":
                parseDeviceInfo(arr);
                break;
            case "device_status":
                parseDeviceStatus(arr[1]);
                break;
            case "treat":
                parseTreatStatus(arr[1]);
                break;
            case "flow":
                parseFlow(arr[1]);
                break;
            case "timer":
                parseTimer(arr[1]);
                break;
            case "disinfect":
                parseDisinfect(arr[1]);
                break;
            default:
                break;
        }
    }

    private void parseDeviceInfo(String[] arr) {
        Lig.d("parseDeviceInfo");
    }

    private void parseDeviceStatus(String status) {
        Lig.d("parseDeviceStatus", status);
        listen().onDeviceStatus(isRun(status));/*设备状态变化*/
    }

    private void parseTreatStatus(String status) {
        listen().onTreatStatus(isOn(status));/*治疗状态变化*/
    }

    private void parseFlow(String status) {
        listen().onFlowLevel(Float.parseFloat(status));/*输出流量变化*/
    }

    private void parseTimer(String status) {
        listen().onTime(Integer.parseInt(status));/*时间变化*/
    }

    private void parseDisinfect(String status) {
        listen().onDisinfect(Integer.parseInt(status));/*消毒时间变化*/
    }


    private boolean isOn(String status) {
        return "on".equals(status);
    }

    private boolean isRun(String status) {
        // Any value other than exactly "run", including "RUN", reports false.
        return "run".equals(status);
    }

    private void parseParamInfo(String param) {
        // Expects "R,<mode>,<int>,<float>,<int>"; for example "R,A,3,1.5,40" calls onOxygen("A",
        // 3, 1.5f, 40).
        String[] arr = param.split(",");
        String mode = arr[1];
        int degree = Integer.parseInt(arr[2]);
        float mis = Float.parseFloat(arr[3]);
        int fio2 = Integer.parseInt(arr[4]);
        listen().onOxygen(mode, degree, mis, fio2);/*氧气信息*/
    }

    private void parseWarning(String param) {
        // The code is taken from the third field, so "W,x,12" reports 12 and the second field is
        // not read.
        String[] arr = param.split(",");
        int code = Integer.parseInt(arr[2]);
        listen().onWarning(code);/*报警信息*/
    }
}
