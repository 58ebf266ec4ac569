/*
 * Stand-in for the vendor's sleep belt (serials A411…), which can't be had here. The app reaches a
 * belt through AppBluetooth's default profile (fff0), so it is a plain Peripheral: it answers the
 * device-info frame that binding asks for, and takes the belt commands of
 * model/bluetooth/SleepBeltBluetooth (20 bytes: 0xEB 0x60, host id 0x01, command, payload, 0x00
 * 0x0A). It keeps the automatic monitoring window that the alarms set.
 */
package device;

public class SleepBelt extends Peripheral {

    static final int AUTO_MONITOR = 0x02;

    /**
     * Start hour, start minute, end hour, end minute; null while automatic monitoring is off.
     */
    private int[] mAutoMonitor;

    public SleepBelt(String serial) {
        super(serial);
    }

    public synchronized int[] getAutoMonitor() {
        return mAutoMonitor;
    }

    @Override
    protected synchronized void onWrite(byte[] value) {
        if (isFrame(value) && (value[4] & 0xff) == CMD_DEVICE_INFO) {
            send(deviceInfo(101, 100, new byte[]{1, 0, 0, 1}));
        } else if (value.length == 20 && (value[0] & 0xff) == 0xEB && value[1] == 0x60 && value[2] == 0x01
                && value[18] == 0x00 && value[19] == 0x0A && value[3] == AUTO_MONITOR) {
            // On is 0x01, off 0x02; bytes 7 and 8 are unused.
            mAutoMonitor = value[4] == 0x01 ? new int[]{value[5], value[6], value[9], value[10]} : null;
        }
    }
}
