/*
 * Stand-in for the devices' firmware update side, which can't be had here: the Secure DFU service
 * (fe59) that Nordic's DFU library (the app's UpgradeActivity and DfuService) speaks to. Its
 * control point (8ec90001) takes select, create, receipt-notification, checksum and execute
 * requests and answers each with 0x60, the request's op code, a result and its data,
 * little-endian; its packet characteristic (8ec90002) takes the bytes of the object being sent.
 * The init packet is taken as it comes: in the packages that Devices.publishFirmware builds it
 * is the new image's four version bytes. The data objects are kept and checked by CRC-32. Once a
 * data object is executed and no other is created within a second, the device restarts into the
 * new image: it keeps it as its firmware, reports its version and drops the connection.
 */
package device;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

public class Bootloader {

    public static final UUID SERVICE = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    public static final UUID CONTROL_POINT = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    public static final UUID PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");

    private static final int CREATE = 0x01, RECEIPT = 0x02, CHECKSUM = 0x03, EXECUTE = 0x04, SELECT = 0x06;
    private static final int RESPONSE = 0x60;
    private static final int COMMAND = 0x01, DATA = 0x02;
    private static final int SUCCESS = 0x01, NOT_SUPPORTED = 0x02, INVALID_PARAMETER = 0x03,
            INSUFFICIENT_RESOURCES = 0x04, NOT_PERMITTED = 0x08;
    private static final int MAX_COMMAND = 256, MAX_DATA = 4096;

    private final ScheduledExecutorService mClock = Peripheral.clock("bootloader");

    private Peripheral.Link mLink;
    private Runnable mDisconnect;
    private final ByteArrayOutputStream mCommand = new ByteArrayOutputStream();
    private final ByteArrayOutputStream mImage = new ByteArrayOutputStream();
    private int mType = 0;
    private int mObjectSize;
    private int mExecuted;
    private int mReceipt;
    private int mPackets;
    private ScheduledFuture<?> mRestart;
    private byte[] mFirmware;
    private byte[] mVersion;

    /**
     * The phone turned notifications on at the control point: answers go to link, and disconnect
     * drops the connection when the device restarts.
     */
    public synchronized void open(Peripheral.Link link, Runnable disconnect) {
        mLink = link;
        mDisconnect = disconnect;
    }

    /**
     * The image the device restarted into last, or null before any update.
     */
    public synchronized byte[] getFirmware() {
        return mFirmware;
    }

    /**
     * The version bytes that came with the image the device restarted into last, or null before
     * any update.
     */
    public synchronized byte[] getVersion() {
        return mVersion;
    }

    /**
     * One write on the packet characteristic: the next bytes of the current object.
     */
    public synchronized void packet(byte[] value) {
        ByteArrayOutputStream object = object(mType);
        if (object == null) {
            return;
        }
        object.write(value, 0, value.length);
        if (mReceipt > 0 && ++mPackets % mReceipt == 0) {
            answer(CHECKSUM, SUCCESS, checksum(object));
        }
    }

    /**
     * One request on the control point.
     */
    public synchronized void control(byte[] value) {
        ByteBuffer request = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        int opCode = request.get() & 0xff;
        try {
            switch (opCode) {
                case SELECT: {
                    int type = request.get();
                    ByteArrayOutputStream object = object(type);
                    if (object == null) {
                        answer(SELECT, INVALID_PARAMETER);
                    } else {
                        answer(SELECT, SUCCESS, ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
                                .putInt(limit(type)).put(checksum(object)).array());
                    }
                    break;
                }
                case CREATE: {
                    int type = request.get();
                    int size = request.getInt();
                    if (object(type) == null) {
                        answer(CREATE, INVALID_PARAMETER);
                    } else if (size > limit(type)) {
                        answer(CREATE, INSUFFICIENT_RESOURCES);
                    } else {
                        cancelRestart();
                        if (type == COMMAND) {
                            mCommand.reset();
                            mImage.reset();
                            mExecuted = 0;
                        } else {
                            // What was sent of an object that was not executed is dropped.
                            byte[] executed = mImage.toByteArray();
                            mImage.reset();
                            mImage.write(executed, 0, mExecuted);
                        }
                        mType = type;
                        mObjectSize = size;
                        mPackets = 0;
                        answer(CREATE, SUCCESS);
                    }
                    break;
                }
                case RECEIPT:
                    mReceipt = request.getShort() & 0xffff;
                    answer(RECEIPT, SUCCESS);
                    break;
                case CHECKSUM:
                    answer(CHECKSUM, SUCCESS, checksum(mType == DATA ? mImage : mCommand));
                    break;
                case EXECUTE:
                    if (mType == COMMAND && mCommand.size() == mObjectSize) {
                        answer(EXECUTE, SUCCESS);
                    } else if (mType == DATA && mImage.size() - mExecuted == mObjectSize) {
                        mExecuted = mImage.size();
                        answer(EXECUTE, SUCCESS);
                        mRestart = mClock.schedule(this::restart, 1, TimeUnit.SECONDS);
                    } else {
                        answer(EXECUTE, NOT_PERMITTED);
                    }
                    break;
                default:
                    answer(opCode, NOT_SUPPORTED);
                    break;
            }
        } catch (RuntimeException e) {
            // A request too short for its op code.
            answer(opCode, INVALID_PARAMETER);
        }
    }

    private void cancelRestart() {
        if (mRestart != null) {
            mRestart.cancel(false);
            mRestart = null;
        }
    }

    private void restart() {
        Runnable disconnect;
        synchronized (this) {
            mFirmware = mImage.toByteArray();
            mVersion = mCommand.toByteArray();
            mCommand.reset();
            mImage.reset();
            mType = 0;
            mExecuted = 0;
            mLink = null;
            disconnect = mDisconnect;
        }
        if (disconnect != null) {
            disconnect.run();
        }
    }

    /**
     * What an object type holds so far, or null for an unknown type.
     */
    private ByteArrayOutputStream object(int type) {
        return type == COMMAND ? mCommand : type == DATA ? mImage : null;
    }

    /**
     * The largest object of a known type.
     */
    private static int limit(int type) {
        return type == COMMAND ? MAX_COMMAND : MAX_DATA;
    }

    /**
     * The offset and the CRC-32 of what an object type holds so far.
     */
    private static byte[] checksum(ByteArrayOutputStream object) {
        CRC32 crc = new CRC32();
        crc.update(object.toByteArray());
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(object.size()).putInt((int) crc.getValue()).array();
    }

    private void answer(int opCode, int result) {
        answer(opCode, result, new byte[0]);
    }

    private void answer(int opCode, int result, byte[] data) {
        if (mLink != null) {
            mLink.notify(ByteBuffer.allocate(3 + data.length).put((byte) RESPONSE).put((byte) opCode)
                    .put((byte) result).put(data).array());
        }
    }
}
