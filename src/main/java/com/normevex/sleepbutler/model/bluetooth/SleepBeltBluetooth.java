/*
 * Builds fixed 20-byte command frames for a sleep belt over Bluetooth and decodes the belt's reply
 * frames into listener callbacks. Each static command method starts a CommandBuild with its
 * command id, appends payload bytes and hands the finished frame to the shared AppBluetooth
 * sender. Replies arrive through onCommand, which checks the EB 60 header and switches on the
 * command byte at index 3. For synced history it splits the frame into 14-byte records for
 * parseFlashData. The single instance is created lazily through a holder class and answers the
 * GATT service and characteristic checks by exact UUID string match.
 */
package com.normevex.sleepbutler.model.bluetooth;

import com.clj.fastble.utils.HexUtil;
import com.normevex.sleepbutler.model.sleep.SleepData;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * 腰带通讯指令
 *
 * 发送协议<br/>
 * 起始符(0xEB:1, 0x60:1) + 命令ID(1) + 指令(n) + 结束符(0x00, 0x0A)
 *
 * 命令ID：01主机
 */
public class SleepBeltBluetooth extends BaseBluetooth<SleepBeltListener> {

    /**
     * The JVM initializes this holder only on the first getInstance call, so the instance is built
     * once and only when first needed.
     */
    private static final class SleepBeltCommandHolder {
        private static final SleepBeltBluetooth instance = new SleepBeltBluetooth();
    }

    public static SleepBeltBluetooth getInstance() {
        return SleepBeltCommandHolder.instance;
    }

    /**
     * Command ids are sent in frame byte 3, and replies are matched on the same byte in onCommand.
     */
    public static final int SYNC_TIME = 0x01;
    public static final int AUTO_MONITOR = 0x02;
    public static final int GET_TEMPERATURE_HUMIDITY = 0x03;
    public static final int GET_BATTERY_AND_ERROR = 0x04;
    public static final int SLEEP = 0x05;
    public static final int GET_UP = 0x06;
    public static final int ENTER_MONITOR = 0x07;
    public static final int EXIT_MONITOR = 0x08;
    public static final int ENTER_REAL_TIME_MONITORING = 0x09;
    public static final int EXIT_REAL_TIME_MONITORING = 0x0A;
    public static final int SYNC_DATA = 0x0B;
    public static final int GET_HEART_BREATH = 0x0C;

    /**
     * Sends the current local time as six one-byte fields: the year as an offset from 2000, the
     * month shifted from Calendar's zero-based months to 1 through 12, then day, hour, minute and
     * second.
     */
    public static void syncTime() {
        final Calendar calendar = Calendar.getInstance();
        build(SYNC_TIME)
                .write(calendar.get(Calendar.YEAR) - 2000)
                .write(calendar.get(Calendar.MONTH) + 1)
                .write(calendar.get(Calendar.DAY_OF_MONTH))
                .write(calendar.get(Calendar.HOUR_OF_DAY))
                .write(calendar.get(Calendar.MINUTE))
                .write(calendar.get(Calendar.SECOND))
                .send();
    }

    public static void autoMonitor(int sh, int sm, int eh, int em) {
        autoMonitor(true, sh, sm, eh, em);
    }

    public static void stopAutoMonitor() {
        autoMonitor(false, 0, 0, 0, 0);
    }

    /**
     * The payload is eight bytes: a mode flag (0x01 for on, 0x02 for off rather than 0x00), start
     * hour and minute, two zero bytes, end hour and minute, then one zero byte. stopAutoMonitor
     * sends all times as zero.
     */
    public static void autoMonitor(boolean on, int sh, int sm, int eh, int em) {
        build(AUTO_MONITOR)
                .write(on ? 0x01 : 0x02)
                .write(sh)
                .write(sm)
                .write(0x00)
                .write(0x00)
                .write(eh)
                .write(em)
                .write(0x00)
                .send();
    }

    public static void getTemperatureHumidity() {
        build(GET_TEMPERATURE_HUMIDITY).send();
    }

    /**
     * Each flag becomes one byte, 0x01 to request that item and 0x00 otherwise.
     */
    public static void getBatteryAndError(boolean battery, boolean error, boolean version) {
        build(GET_BATTERY_AND_ERROR)
                .write(battery ? 0x01 : 0x00)
                .write(error ? 0x01 : 0x00)
                .write(version ? 0x01 : 0x00)
                .send();
    }

    public static void startSleep(){
        sleep(true);
    }

    public static void sleep(boolean on) {
        build(SLEEP).write(on ? 0x01 : 0x00).send();
    }

    public static void getup() {
        getup(true);
    }

    public static void getup(boolean on) {
        build(GET_UP).write(on ? 0x01 : 0x00).send();
    }

    public static void enterMonitor() {
        enterMonitor(true);
    }

    public static void enterMonitor(boolean on) {
        build(ENTER_MONITOR).write(on ? 0x01 : 0x00).send();
    }

    /**
     * The no-argument exit wrappers also pass true, so they send flag 0x01 just like the enter
     * commands; only the command id differs.
     */
    public static void exitMonitor() {
        exitMonitor(true);
    }

    public static void exitMonitor(boolean on) {
        build(EXIT_MONITOR).write(on ? 0x01 : 0x00).send();
    }

    public static void startRealTimeMonitoring() {
        enterRealTimeMonitoring(true);
    }

    public static void enterRealTimeMonitoring(boolean on) {
        build(ENTER_REAL_TIME_MONITORING).write(on ? 0x01 : 0x00).send();
    }

    public static void stopRealTimeMonitoring() {
        exitRealTimeMonitoring(true);
    }

    public static void exitRealTimeMonitoring(boolean on) {
        build(EXIT_REAL_TIME_MONITORING).write(on ? 0x01 : 0x00).send();
    }

    public static void syncData() {
        build(SYNC_DATA).send();
    }

    public static void getHeartBreath(){
        build(GET_HEART_BREATH).send();
    }

    /**
     * Each call starts a fresh frame, so commands never share buffer state.
     */
    private static CommandBuild build(int command) {
        return new CommandBuild(command);
    }

    /**
     * Frame layout: bytes 0-1 are the header EB 60, byte 2 is host id 0x01, byte 3 is the command,
     * the payload starts at byte 4, and bytes 18-19 hold the terminator 00 0A; unused payload
     * bytes stay zero. The payload therefore fits in 14 bytes (indices 4 to 17). A fifteenth write
     * lands in the terminator slot and is overwritten by send, and a write past index 19 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final class CommandBuild {
        private final byte[] bytes = new byte[20];
        private int index = 4;

        public CommandBuild(int command) {
            bytes[0] =  (byte) 0xEB;
            bytes[1] =  0x60;
            bytes[2] = 0x01;
            bytes[3] = (byte) command;
        }

        public CommandBuild write(int b) {
            // Only the low 8 bits are kept, so 0x1FF is written as 0xFF.
            return write((byte) b);
        }

        public CommandBuild write(byte b) {
            bytes[index++] = b;
            return this;
        }

        /**
         * Writes at an absolute position and moves the append cursor just past it, so later write
         * calls continue from there.
         */
        public CommandBuild write(int index, byte b) {
            bytes[index] = b;
            this.index = index + 1;
            return this;
        }

        /**
         * The terminator is set last, so it fills the final two bytes however many payload bytes
         * were written.
         */
        public void send() {
            bytes[18] = 0x00;
            bytes[19] = 0x0A;
            AppBluetooth.getInstance().send(bytes);
        }
    }

    @Override
    public boolean isGattService(String uuid) {
        // Matching uses String.equals, so the UUID must arrive in exactly this lowercase form.
        return "6e400001-b5a3-f393-e0a9-e50e24dcca9e".equals(uuid);
    }

    @Override
    public boolean isReadGattCharacter(String uuid) {
        return "6e400002-b5a3-f393-e0a9-e50e24dcca9e".equals(uuid);
    }

    @Override
    public boolean isWriteGattCharacter(String uuid) {
        return "6e400003-b5a3-f393-e0a9-e50e24dcca9e".equals(uuid);
    }

    @Override
    public void onCommand(byte[] data) {
        // Frames shorter than 20 bytes are dropped before any index is read. Byte 2 is not
        // checked, and replies are dispatched on byte 3.
        if (data == null || data.length < 20) {
            return;
        }

        if (data[0] == (byte) 0xEB) {
            if (data[1] == (byte) 0x60) {
                // A reply with command byte 0x01 is decoded as device information. The IP and the
                // 13-character ASCII software version are read only when the frame is long enough;
                // otherwise they stay empty strings.
                if (data[3] == (byte) 0x01) {
                    final int hardVersion = data[4] & 0xff;
                    String ip = "";
                    if (data.length > 27) {
                        ip = (data[16] & 0xff) + "." + (data[17] & 0xff) + "." + (data[18] & 0xff) + "." + (data[19] & 0xff);
                    }
                    String softVerInfo = "";
                    if (data.length > 33) {
                        byte[] v = new byte[13];
                        System.arraycopy(data, 20, v, 0, 13);
                        softVerInfo = new String(v, StandardCharsets.US_ASCII);
                    }

                    byte[] mac = new byte[6];
                    System.arraycopy(data, 11, mac, 0, 6);
                    // The hex pairs come back separated by spaces; the spaces become colons and
                    // the letters are upper-cased, giving six colon-separated upper-case pairs.
                    final String macAddress = HexUtil.formatHexString(mac, true).replaceAll(" ", ":").toUpperCase();
                    // This reads bytes 6-9 big-endian: bytes 00 00 01 02 give 1*256 + 2 = 258.
                    // Masking with 0xff stops negative bytes from sign-extending.
                    int deviceId = ((data[6] & 0xff) << 24) + ((data[7] & 0xff) << 16) + ((data[8] & 0xff) << 8) + (data[9] & 0xff);

                    listen().onDeviceInfo(hardVersion, deviceId, macAddress, ip, softVerInfo);

                } else if (data[3] == SleepBeltBluetooth.GET_TEMPERATURE_HUMIDITY) {
                    // Byte 4 is the whole part and byte 5 the hundredths, so 25 and 40 give 25.40;
                    // humidity uses bytes 6 and 7 the same way.
                    final float temperature = data[4] + data[5] / 100.0f;
                    final float humidity = data[6] + data[7] / 100.0f;
                    listen().onTemperatureHumidity(temperature, humidity);

                } else if (data[3] == SleepBeltBluetooth.SYNC_DATA) {
                    // Zero in all of bytes 4-6 means the belt has no stored records.
                    if ((data[4] & 0xff) == 0 && (data[5] & 0xff) == 0 && (data[6] & 0xff) == 0) {
                        //没有数据
                        return;
                    }

                    // Records are 14 bytes long and start at byte 4, with one trailing byte left
                    // out. A 20-byte frame gives (20-5)/14 = 1 record at bytes 4-17, and a 33-byte
                    // frame gives 2 records, at 4-17 and 18-31.
                    final int count = (data.length - 5) / 14;
                    for (int i = 0; i < count; i++) {
                        final byte[] dt = new byte[14];
                        System.arraycopy(data, i * 14 + 4, dt, 0, 14);
                        parseFlashData(dt);
                    }

                } else if (data[3] == SleepBeltBluetooth.ENTER_REAL_TIME_MONITORING) {
                    // Only a 65-byte frame is accepted: five 16-bit big-endian indicators in bytes
                    // 4-13, then 25 16-bit big-endian samples in bytes 14-63.
                    if (data.length != 65) {
                        return;
                    }
                    final int[] xList = new int[25];
                    final int[] indicator = new int[5];
                    for (int i = 0; i < 5; i++) {
                        final int offset = 4 + i * 2;
                        indicator[i] = ((data[offset] & 0xff) << 8) + (data[offset + 1] & 0xff);
                    }

                    for (int i = 0; i < 25; i++) {
                        final int offset = 14 + i * 2;
                        xList[i] = ((data[offset] & 0xff) << 8) + (data[offset + 1] & 0xff);
                    }
                    listen().onHeartBreath(xList, indicator);

                } else if (data[3] == SleepBeltBluetooth.GET_HEART_BREATH) {
                    // Each value is a single byte passed to the int overload of onHeartBreath.
                    final byte heartRate = data[4];//心率
                    final byte breathRate = data[5];//呼吸率
                    final byte bodyMotion= data[6];//体动
                    listen().onHeartBreath(heartRate, breathRate, bodyMotion);

                }
            }
        }
    }

    /**
     * 解析Flash数据
     * 数据结构（每项1Byte）：
     * 时间：年(加2000) 月 日 时 分 秒
     * 温度
     * 湿度
     * 心率
     * 呼吸率
     * 体动
     * 下床标志
     * 打呼噜
     * 睡眠中断
     *
     * @param data 待解析数据
     */
    private void parseFlashData(byte[] data) {
        // Anything but a full 14-byte record is rejected, so the fixed indices 0-13 below are
        // always in range.
        if (data.length != 14) {
            return;
        }

        // Records with minute, second and temperature all zero are treated as empty slots and
        // skipped.
        if ((data[4] & 0xff) == 0 && (data[5] & 0xff) == 0 && (data[6] & 0xff) == 0) {
            //无效数据
            return;
        }

        final SleepData sleepData = new SleepData();
        final int year = (data[0] & 0xff) + 2000;
        final byte month = data[1];
        final byte day = data[2];
        final byte hour = data[3];
        final byte minute = data[4];
        final byte second = data[5];
        final Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so the stored month 1-12 is shifted down by one.
        cal.set(year, month - 1, day, hour, minute, second);

        final byte temperature = data[6];
        final byte humidity = data[7];
        final byte heartRate = data[8];
        final byte breathRate = data[9];
        final byte bodyMotionIntensity = data[10];
        final byte getupFlag = data[11];
        final byte snoreFlag = data[12];
        final byte breatheStopFlag = data[13];

        // The fields are read as local time in the default time zone, and the result is whole
        // seconds since the epoch, narrowed to int.
        sleepData.setTime((int) (cal.getTimeInMillis() / 1000));

        // Masking with 0xff stores each byte as 0-255 rather than as a negative value.
        sleepData.setTemperature(temperature & 0xff);
        sleepData.setHumidity(humidity & 0xff);

        sleepData.setHeartRate(heartRate & 0xff);
        sleepData.setBreathRate(breathRate & 0xff);

        sleepData.setBodyMotion(bodyMotionIntensity & 0xff);
        sleepData.setGetupFlag(getupFlag & 0xff);
        sleepData.setSnore(snoreFlag & 0xff);
        sleepData.setBreatheStop(breatheStopFlag & 0xff);

        listen().onSleepData(sleepData);
    }
}
