/*
 * Reads fields in order from a received frame through one ByteBuffer cursor. begin() skips the
 * 5-byte header that CommandBuild writes: two marker bytes, a 2-byte length and a code byte. Each
 * getter then advances past its field in big-endian order.
 */
package com.normevex.sleepbutler.model.bluetooth;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

public class CommandBuffer {
    private final ByteBuffer buffer;

    public CommandBuffer(byte[] val) {
        this.buffer = ByteBuffer.wrap(val);
    }

    public void begin() {
        ((Buffer) buffer).position(5);
    }

    public int position() {
        return buffer.position();
    }

    public int getShort() {
        return buffer.getShort();
    }

    public int get() {
        return buffer.get();
    }

    public long getInt() {
        return buffer.getInt();
    }

    /**
     * Signed short in tenths. For example, bytes 0x00 0xFB give 251, which becomes 25.1.
     */
    public float getFloat() {
        return buffer.getShort() / 10f;
    }

    /**
     * Same as getFloat but in hundredths, so 251 becomes 2.51.
     */
    public float getDouble() {
        return buffer.getShort() / 100f;
    }

    /**
     * Reads a fixed 28 bytes, so any padding bytes stay in the string.
     */
    public String getSerial() {
        byte[] buff = new byte[28];
        buffer.get(buff);
        return new String(buff, StandardCharsets.US_ASCII);
    }

    public String getSoftVersion() {
        int a = Byte.toUnsignedInt(buffer.get());
        int b = Byte.toUnsignedInt(buffer.get());
        int c = Byte.toUnsignedInt(buffer.get());
        int d = Byte.toUnsignedInt(buffer.get());
        return a + "." + b + "." + c + "." + new DecimalFormat("000").format(d);
    }
}
