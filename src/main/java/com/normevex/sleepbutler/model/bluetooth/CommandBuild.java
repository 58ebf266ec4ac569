/*
 * Builds one outgoing frame in a buffer of exactly len bytes. The header is 'S' 'G', the 2-byte
 * total length and the code, followed by the payload, the CRC and 'E' 'D'. The caller must write
 * exactly len − 9 payload bytes before send(), so the four trailing bytes fit.
 */
package com.normevex.sleepbutler.model.bluetooth;

import com.normevex.sleepbutler.tool.AppUtils;

import java.nio.ByteBuffer;

public class CommandBuild {
    public static final byte X44 = 0x44;
    public static final byte X45 = 0x45;
    public static final byte X47 = 0x47;
    public static final byte X53 = 0x53;
    private final ByteBuffer buffer;

    public CommandBuild(int code, int len) {
        this.buffer = ByteBuffer.allocate(len);
        buffer.put(X53);
        buffer.put(X47);
        buffer.putShort((short) len);
        buffer.put((byte) code);
    }

    public CommandBuild put(int v) {
        buffer.put((byte) v);
        return this;
    }

    public CommandBuild putShort(int v) {
        buffer.putShort((short) v);
        return this;
    }

    public void putFloat(float v) {
        // Stores tenths, truncated. For example, 25.17 becomes 251.
        buffer.putShort((short) (v * 10));
    }

    public CommandBuild putString(String v) {
        for (int i = 0; i < v.length(); i++) {
            char s = v.charAt(i);
            // Writes only the low byte of each char, so characters above 0xFF lose their high
            // byte.
            buffer.put((byte) s);
        }
        return this;
    }

    public void send() {
        byte[] bytes = buffer.array();
        // The CRC covers every byte except the last four. For len 10, that is the 5 header bytes
        // and 1 payload byte, and bytes 6 to 9 then hold the CRC and the end markers.
        short crc = AppUtils.crc16(bytes, bytes.length - 4);
        buffer.putShort(crc);
        buffer.put(X45);
        buffer.put(X44);
        AppBluetooth.getInstance().send(buffer.array());
    }
}
