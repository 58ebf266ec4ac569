/*
 * Stand-in for the vendor's Bluetooth LE devices (respirator, oxygen concentrator, sleep belt),
 * which can't be had here: the peripheral side of the link. A device offers one service (fff0)
 * with a notify characteristic (fff1) and a write characteristic (fff2), takes the phone's writes
 * and answers with notifications; its firmware is updated through its Bootloader (Secure DFU
 * service fe59). What carries the bytes (a radio, or Robolectric's Bluetooth shadows in the
 * tests) hands writes to write() and gives the device a Link while notifications are on.
 */
package device;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class Peripheral {

    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    /**
     * Frames start with 'S' 'G', a big-endian short with the whole length, the command, the
     * payload, a CRC-16/MODBUS of everything before it, and end with 'E' 'D'.
     */
    static final byte HEAD_1 = 0x53, HEAD_2 = 0x47, END_1 = 0x45, END_2 = 0x44;

    static final int CMD_DEVICE_INFO = 0xa0;

    /**
     * What carries the device's notifications to the phone connected to it.
     */
    public interface Link {
        void notify(byte[] value);
    }

    protected final String serial;
    private final Bootloader mBootloader = new Bootloader();
    private Link mLink;
    private volatile boolean mAnswering = true;

    protected Peripheral(String serial) {
        this.serial = serial;
    }

    public String getSerial() {
        return serial;
    }

    public Bootloader getBootloader() {
        return mBootloader;
    }

    /**
     * The advertised name: "SG", the product letter, "_" and the serial's last 11 digits.
     */
    public String getName() {
        return "SG" + serial.charAt(0) + "_" + serial.substring(serial.length() - 11);
    }

    /**
     * The phone turned notifications on: from now on the device may send.
     */
    public void connect(Link link) {
        synchronized (this) {
            mLink = link;
        }
        onConnected();
    }

    public void disconnect() {
        synchronized (this) {
            if (mLink == null) {
                return;
            }
            mLink = null;
        }
        onDisconnected();
    }

    public synchronized boolean isConnected() {
        return mLink != null;
    }

    /**
     * A device that stops answering still takes writes but sends nothing back.
     */
    public void setAnswering(boolean answering) {
        mAnswering = answering;
    }

    /**
     * One write of the phone on the write characteristic.
     */
    public final void write(byte[] value) {
        if (value != null && value.length > 0) {
            onWrite(value);
        }
    }

    protected abstract void onWrite(byte[] value);

    protected void onConnected() {
    }

    protected void onDisconnected() {
    }

    protected void send(byte[] value) {
        Link link;
        synchronized (this) {
            link = mLink;
        }
        if (link != null && mAnswering) {
            link.notify(value);
        }
    }

    /**
     * The answer to the phone's device-info request (0xa0): the command again, the firmware, the
     * serial in 28 ASCII bytes, the hardware, four version bytes and a reserved int.
     */
    protected byte[] deviceInfo(int firmware, int hardware, byte[] version) {
        return frame(CMD_DEVICE_INFO, new Payload().put(CMD_DEVICE_INFO).putInt(firmware).serial().putInt(hardware)
                .put(version(version)).putInt(0).bytes());
    }

    /**
     * The four version bytes of the image the device runs: those of the last update, or the
     * factory's.
     */
    protected byte[] version(byte[] factory) {
        byte[] updated = mBootloader.getVersion();
        return updated != null ? updated : factory;
    }

    /**
     * A whole frame around the command and payload.
     */
    static byte[] frame(int command, byte[] payload) {
        int length = 5 + payload.length + 4;
        ByteBuffer buffer = ByteBuffer.allocate(length);
        buffer.put(HEAD_1).put(HEAD_2).putShort((short) length).put((byte) command).put(payload);
        buffer.putShort((short) crc16(buffer.array(), length - 4));
        buffer.put(END_1).put(END_2);
        return buffer.array();
    }

    /**
     * True for a whole frame: head, length, end and CRC all agree.
     */
    static boolean isFrame(byte[] value) {
        if (value.length < 9 || value[0] != HEAD_1 || value[1] != HEAD_2) {
            return false;
        }
        int length = ((value[2] & 0xff) << 8) | (value[3] & 0xff);
        if (length != value.length || value[length - 2] != END_1 || value[length - 1] != END_2) {
            return false;
        }
        int crc = ((value[length - 4] & 0xff) << 8) | (value[length - 3] & 0xff);
        return crc == crc16(value, length - 4);
    }

    /**
     * CRC-16/MODBUS (reflected 0xA001, start 0xFFFF) of the first len bytes.
     */
    static int crc16(byte[] bytes, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= bytes[i] & 0xff;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * A single daemon thread named name, for a device's timed work.
     */
    static ScheduledExecutorService clock(String name) {
        return Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * A frame's payload, big-endian.
     */
    protected final class Payload {
        private final ByteBuffer buffer = ByteBuffer.allocate(512);

        Payload put(int value) {
            buffer.put((byte) value);
            return this;
        }

        Payload put(byte[] values) {
            buffer.put(values);
            return this;
        }

        Payload putShort(int value) {
            buffer.putShort((short) value);
            return this;
        }

        Payload putInt(long value) {
            buffer.putInt((int) value);
            return this;
        }

        /**
         * The serial in 28 ASCII bytes.
         */
        Payload serial() {
            byte[] bytes = new byte[28];
            byte[] text = serial.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(text, 0, bytes, 0, Math.min(text.length, bytes.length));
            buffer.put(bytes);
            return this;
        }

        byte[] bytes() {
            byte[] bytes = new byte[buffer.position()];
            System.arraycopy(buffer.array(), 0, bytes, 0, bytes.length);
            return bytes;
        }
    }
}
