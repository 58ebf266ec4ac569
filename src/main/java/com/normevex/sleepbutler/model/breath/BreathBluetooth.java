/*
 * Speaks a byte-framed command protocol with the respirator over one Bluetooth GATT service.
 * Outgoing requests are built through the inherited command and send helpers, writing fields in
 * the exact order the device expects. Incoming frames arrive in onCommand, which routes on the
 * command byte to a parser. Each parser wraps the frame in a CommandBuffer, calls begin, then
 * reads fields strictly in sequence, so the read order is the frame layout. Parsed results go to
 * the BreathListener from listen(), though some frames are only logged; all callers share the
 * single instance from getInstance.
 */
package com.normevex.sleepbutler.model.breath;

import com.normevex.sleepbutler.model.bluetooth.BaseBluetooth;
import com.normevex.sleepbutler.model.bluetooth.CommandBuffer;
import com.normevex.sleepbutler.model.bluetooth.CommandBuild;
import com.normevex.sleepbutler.model.param.ParamItem;
import com.normevex.sleepbutler.model.param.RespiratorMode;
import com.normevex.sleepbutler.tool.Lig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 呼吸机蓝牙
 */

public class BreathBluetooth extends BaseBluetooth<BreathListener> {

    /**
     * onCommand matches incoming frames against the same codes the send methods use; for example,
     * CMD_PARAMS both requests the configuration and selects its parser.
     */
    public static final byte CMD_REALTIME_PARAS = 0x00;
    public static final byte CMD_EVENT = 0x01;
    public static final byte CMD_ERROR = 0x02;
    public static final byte CMD_PARAMS = 0x03;
    public static final byte CMD_COMFORT = 0x04;
    public static final byte CMD_ACK = 0x05;
    public static final byte CMD_DEVICE_STATUS = 0x06;
    public static final byte CMD_SEND_ERROR = -0x01;
    public static final byte CMD_SYNC_TIME = -0x56;
    public static final byte CMD_START = -0x5A;
    public static final byte CMD_STOP = -0x59;
    public static final byte CMD_SET_PARAM = -0x58;
    public static final byte CMD_SET_COMFORT = -0x57;

    public static final byte CMD_GET_WIFI_STATUS = -0x5F;
    public static final byte CMD_GET_4G_STATUS = -0x5E;
    public static final byte CMD_GET_EXTERNAL_STATUS = 0x0a;
    /**
     * Same value as CMD_DEVICE_STATUS, so a device status request and its report share one code,
     * and onCommand handles both through the CMD_DEVICE_STATUS case.
     */
    public static final byte CMD_GET_DEVICE_STATUS = 0x06;


    /**
     * Samples per waveform in a realtime frame: onBreath reads this many pressures, this many
     * flows and this many PPG values.
     */
    public static final int BREATH_COUNT = 25;

    /**
     * Holder idiom: the JVM creates the instance once, when getInstance first touches this class,
     * with no explicit locking.
     */
    private static class BreathBluetoothHolder {
        private static final BreathBluetooth instance = new BreathBluetooth();
    }

    public static BreathBluetooth getInstance() {
        return BreathBluetoothHolder.instance;
    }

    /**
     * Private so that the instance from getInstance is the only one.
     */
    private BreathBluetooth() {
    }


    @Override
    public boolean isGattService(String uuid) {
        // equals is case-sensitive, so the reported uuid must arrive in exactly this lowercase
        // form to match; the two characteristic checks below work the same way.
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

    /**
     * 同步时间
     */
    public void syncTime() {
        // Calendar.MONTH counts from 0, hence the +1: March is 2 and is sent as 3. After a leading
        // zero byte, the six fields go out as shorts, from year down to second.
        final Calendar calendar = Calendar.getInstance();
        command(CMD_SYNC_TIME, 22)
                .put(0)
                .putShort(calendar.get(Calendar.YEAR))
                .putShort(calendar.get(Calendar.MONTH) + 1)
                .putShort(calendar.get(Calendar.DAY_OF_MONTH))
                .putShort(calendar.get(Calendar.HOUR_OF_DAY))
                .putShort(calendar.get(Calendar.MINUTE))
                .putShort(calendar.get(Calendar.SECOND))
                .send();
    }

    public void getWifiStatus() {
        send(CMD_GET_WIFI_STATUS);
    }

    public void get4gStatus() {
        send(CMD_GET_4G_STATUS);
    }

    public void getDeviceStatus() {
        send(CMD_GET_DEVICE_STATUS);
    }

    public void getExternalEquipmentStatus() {
        // Unlike the bare send requests above, this one carries a single zero byte after the code.
        command(CMD_GET_EXTERNAL_STATUS, 10)
                .put(0)
                .send();
    }

    /**
     * 获取配置信息
     */
    public void getParams() {
        send(CMD_PARAMS);
    }

    public void getComfort() {
        send(CMD_COMFORT);
    }

    public void start() {
        send(CMD_START);
    }

    public void stop() {
        send(CMD_STOP);
    }


    public void setParams(String serial, RespiratorMode respiratorMode, List<ParamItem> paramItems) {
        // Slots are indexed by item id, so every id must be 0 to 20 or this throws
        // ArrayIndexOutOfBoundsException; if two items share an id, the later one wins.
        ParamItem[] raws = new ParamItem[21];
        for (ParamItem paramItem : paramItems) {
            raws[paramItem.getId()] = paramItem;
        }

        // Frame layout: the mode byte, then all 21 slots in id order, then the serial. onParams
        // reads the same slots back using the same isIntParam rule.
        CommandBuild build = command(CMD_SET_PARAM, 80).put(respiratorMode.getMode());
        for (int i = 0; i < 21; i++) {
            ParamItem paramItem = raws[i];
            // A slot with no item is written as a short zero.
            if (paramItem == null) {
                build.putShort(0);
            } else {
                // Integer params are truncated toward zero by the cast, so 7.9 becomes 7; all
                // other params go out as floats.
                if (ParamItem.isIntParam(i)) {
                    build.putShort((int) paramItem.getValue());
                } else {
                    build.putFloat(paramItem.getValue());
                }
            }
        }
        build.putString(serial);
        build.send();
    }


    public void setComfort(String serial, List<ParamItem> paramItems) {
        // Unlike setParams, items are written in list order with no id mapping, each truncated to
        // an int and sent as a short. The caller's list order therefore defines the frame.
        CommandBuild build = command(CMD_SET_COMFORT, 54).put(0);
        for (ParamItem paramItem : paramItems) {
            Lig.d("#param", paramItem.getValue());
            build.putShort((int) paramItem.getValue());
        }
        build.putString(serial);
        build.send();
    }

    @Override
    public void onCommand(byte[] data) {
        // The command byte sits at index 4, so a frame shorter than five bytes throws
        // ArrayIndexOutOfBoundsException.
        byte command = data[4];
        Lig.d("onCommand", command);
        switch (command) {
            case CMD_REALTIME_PARAS:
                onBreath(data);
                break;
            case CMD_EVENT:
                onEvent(data);
                break;
            case CMD_ERROR:
                onError(data);
                break;
            case CMD_PARAMS:
                onParams(data);
                break;
            case CMD_COMFORT:
                onComfort(data);
                break;
            case CMD_ACK:
                onAck(data);
                break;
            case CMD_DEVICE_STATUS:
                onDeviceStatus(data);
                break;
            case CMD_GET_WIFI_STATUS:
                onWifiStatus(data);
                break;
            case CMD_GET_4G_STATUS:
                on4gStatus(data);
                break;
            case CMD_GET_EXTERNAL_STATUS:
                onExternalEquipmentStatus(data);
                break;
            case CMD_START:
            case CMD_STOP:
            case CMD_SET_PARAM:
            case CMD_SET_COMFORT:
            case CMD_SYNC_TIME:
                onCommandSet(command, data);
                break;
            case CMD_SEND_ERROR:
                onSendError(data);
                break;
            // Frames with an unknown code are dropped silently.
            default:
                break;
        }
    }

    /**
     * 数据列表
     *
     * @param data data
     */
    private void onBreath(byte[] data) {
        // A realtime frame holds mode, a timestamp and the serial, then three blocks of
        // BREATH_COUNT samples, then twelve floats. Changing any read shifts every field after it.
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        final int mode = commandBuffer.get();
        final long time = commandBuffer.getInt();
        final String serial = commandBuffer.getSerial();

        List<Float> pressures = new ArrayList<>();
        for (int i = 0; i < BREATH_COUNT; i++) {
            pressures.add(commandBuffer.getDouble());
        }

        List<Float> flows = new ArrayList<>();
        for (int i = 0; i < BREATH_COUNT; i++) {
            flows.add(commandBuffer.getDouble());
        }

        List<Integer> ppgs = new ArrayList<>();
        for (int i = 0; i < BREATH_COUNT; i++) {
            ppgs.add(commandBuffer.getShort());
        }

        final float airLeakage = commandBuffer.getFloat();
        final float tidalVent = commandBuffer.getFloat();
        final float minVent = commandBuffer.getFloat();
        final float respRate = commandBuffer.getFloat();
        final float inhaleTime = commandBuffer.getFloat();
        final float exhaleTime = commandBuffer.getFloat();
        final float flowDisplay = commandBuffer.getFloat();
        final float tiMax = commandBuffer.getFloat();
        final float tiMin = commandBuffer.getFloat();
        final float flowLim = commandBuffer.getFloat();
        final float spo2Val = commandBuffer.getFloat();
        final float pulseRate = commandBuffer.getFloat();

        // This is the only parser that builds a BreathInfo; it is delivered whole through
        // listen().onBreath.
        BreathInfo info = new BreathInfo();
        info.setMode(mode);
        info.setTime(time);
        info.setSerial(serial);
        info.setFlows(flows);
        info.setPressures(pressures);
        info.setPpgs(ppgs);

        info.setAirLeakage(airLeakage);
        info.setTidalVent(tidalVent);
        info.setMinVent(minVent);
        info.setRespRate(respRate);
        info.setInhaleTime(inhaleTime);
        info.setExhaleTime(exhaleTime);
        info.setFlowDisplay(flowDisplay);
        info.setTiMax(tiMax);
        info.setTiMin(tiMin);
        info.setFlowLim(flowLim);
        info.setSpo2Val(spo2Val);
        info.setPulseRate(pulseRate);

        listen().onBreath(info);
    }

    /**
     * 事件列表
     *
     * @param data data
     */
    private void onEvent(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        final int mode = commandBuffer.get();
        final long time = commandBuffer.getInt();
        final String serial = commandBuffer.getSerial();
        final long eventTime = commandBuffer.getInt();
        final int eventCode = commandBuffer.get();
        final long param = commandBuffer.getInt();

        // Event values are only logged; no listener is told about them.
        Lig.d("onEvent", mode, time, serial, eventTime, eventCode, param);
    }

    /**
     * 系统错误
     *
     * @param data data
     */
    private void onError(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        final int mode = commandBuffer.get();
        final String serial = commandBuffer.getSerial();
        final int errorCode = commandBuffer.getShort();

        // Error frames, like event frames, are parsed and logged only.
        Lig.d("onError", mode, serial, errorCode);
    }

    /**
     * 配置信息
     *
     * @param data data
     */
    private void onParams(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        final int mode = commandBuffer.get();
        final String serial = commandBuffer.getSerial();
        // The field order differs from onBreath: here the serial comes before the timestamp and is
        // followed by a software version string.
        final long time = commandBuffer.getInt();
        final String softVersion = commandBuffer.getSoftVersion();

        List<Float> mBytes = new ArrayList<>();
        // Uses the same 21 slots and isIntParam rule as setParams, with integer values widened to
        // float so one list holds every slot. The trailing study-times count is read but only
        // logged.
        for (int i = 0; i < 21; i++) {
            if (ParamItem.isIntParam(i)) {
                mBytes.add((float) commandBuffer.getShort());
            } else {
                mBytes.add(commandBuffer.getFloat());
            }
        }
        long mStudyTimes = commandBuffer.getInt();

        Lig.d("onParams", mode, serial, softVersion, time, mStudyTimes, mBytes);

        listen().onParam(mode, mBytes);

    }

    /**
     * 保湿信息
     *
     * @param data data
     */
    private void onComfort(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();

        // The eight comfort settings are read as shorts in a fixed order, followed by a four-byte
        // unit time.
        ComfortInfo comfortInfo = new ComfortInfo();


        int mode = commandBuffer.get();
        comfortInfo.setMode(mode);
        final String serial = commandBuffer.getSerial();
        comfortInfo.setSerial(serial);

        int humidityLevels = commandBuffer.getShort();
        comfortInfo.setHumidityLevels(humidityLevels);
        int preHeating = commandBuffer.getShort();
        comfortInfo.setPreHeating(preHeating);
        int warmingLine = commandBuffer.getShort();
        comfortInfo.setWarmingLine(warmingLine);
        int delayTime = commandBuffer.getShort();
        comfortInfo.setDelayTime(delayTime);
        int expiratoryRelease = commandBuffer.getShort();
        comfortInfo.setExpiratoryRelease(expiratoryRelease);
        int smartStartStop = commandBuffer.getShort();
        comfortInfo.setSmartStartStop(smartStartStop);
        int maskType = commandBuffer.getShort();
        comfortInfo.setMaskType(maskType);
        int tubingType = commandBuffer.getShort();
        comfortInfo.setTubingType(tubingType);

        long time = commandBuffer.getInt();
        comfortInfo.setUnitTime(time);

        listen().onComfort(comfortInfo);
    }

    /**
     * 确认
     *
     * @param data data
     */
    private void onAck(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        // The acknowledged command, the serial and the result are parsed and logged only.
        final int command = commandBuffer.get();
        final String serial = commandBuffer.getSerial();
        final int result = commandBuffer.get();
        Lig.d("onAck", command, serial, result);
    }

    /**
     * 设备状态
     *
     * @param data data
     */
    private void onDeviceStatus(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        final int mode = commandBuffer.get();
        final String serial = commandBuffer.getSerial();
        int status = commandBuffer.get();
        Lig.d("onDeviceStatus", mode, serial, status);

        listen().onDeviceStatus(mode, status);
    }

    /**
     * 外接设备状态
     *
     * @param data data
     */
    private void onExternalEquipmentStatus(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        final int mode = commandBuffer.get();
        final String serial = commandBuffer.getSerial();
        int battery = commandBuffer.get();
        int status = commandBuffer.get();
        final long timer = commandBuffer.getInt();

        Lig.d("onExternalEquipmentStatus", mode, serial, battery, status, timer);

        // Only a value of exactly 1 becomes true; 0 or any other value becomes false.
        listen().onExternalEquipmentStatus(battery == 1, status == 1);
    }

    /**
     * wifi状态
     *
     * @param data data
     */
    private void onWifiStatus(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        // Wifi and 4G status frames carry no serial: just mode, time and one status byte.
        int mode = commandBuffer.get();
        long time = commandBuffer.getInt();
        int status = commandBuffer.get();
        Lig.d("onWifiStatus", mode, time, status);

        listen().onWifiStatus(status);
    }

    /**
     * 4g状态
     *
     * @param data data
     */
    private void on4gStatus(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        int mode = commandBuffer.get();
        long time = commandBuffer.getInt();
        int status = commandBuffer.get();
        Lig.d("onWifiStatus", mode, time, status);

        listen().on4gStatus(status);
    }

    /**
     * 命令设置结果
     *
     * @param command 命令
     * @param data    data
     */
    private void onCommandSet(int command, byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        int mode = commandBuffer.get();
        long time = commandBuffer.getInt();
        int result = commandBuffer.get();
        Lig.d("onCommandSet", mode, time, result);

        // Passes the original command code and the device's result byte to the inherited onSend.
        this.onSend(command, result);
    }

    /**
     * 通知呼吸机，app端发送指令的结果
     *
     * @param data data
     */
    private void onSendError(byte[] data) {
        CommandBuffer commandBuffer = new CommandBuffer(data);
        commandBuffer.begin();
        // Reads just one result byte, which is only logged.
        int result = commandBuffer.get();
        Lig.d("onSendError", result);
    }
}
