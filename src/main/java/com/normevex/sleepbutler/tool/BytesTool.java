/*
 * Converts numbers to and from little-endian byte arrays, with the lowest byte at index 0.
 */
package com.normevex.sleepbutler.tool;

public class BytesTool {
    public static byte[] toBytes(int src) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // i << 3 equals i * 8, so 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
            b[i] = (byte) ((src >> (i << 3)) & 0xFF);   //把src右移到低八位，通过0xFF获取低八位
        }
        return b;
    }

    public static byte[] toBytes(long src) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) ((src >> (i << 3)) & 0xFF);
        }
        return b;
    }

    public static int toInt(byte[] b) {
        // Missing high bytes count as zero, e.g. {0x01} gives 1 and an empty array gives 0.
        int res = 0;
        for (int i = 0; i < b.length; i++) {
            res |= (b[i] & 0xFF) << (i << 3);
        }
        return res;
    }

    public static long toLong(byte[] b) {
        long res = 0;
        for (int i = 0; i < b.length; i++) {
            res |= (long) (b[i] & 0xFF) << (i << 3);
        }
        return res;
    }

    public static byte[] toBytes(short src) {
        byte[] b = new byte[2];
        for (int i = 0; i < 2; i++) {
            b[i] = (byte) ((src >> (i << 3)) & 0xFF);
        }
        return b;
    }

    /**
     * Writes the char's 16-bit code unit, low byte first.
     */
    public static byte[] toByte(char src) {
        return toBytes((short) src);
    }

    public static short toShort(byte[] b) {
        return toShort(b, 0);
    }

    public static short toShort(byte[] b, int offset) {
        // The compound |= narrows back to short, so {0xFF, 0xFF} reads as -1; at least offset + 2
        // bytes must exist.
        short res = 0;
        for (int i = 0; i < 2; i++) {
            res |= (b[offset + i] & 0xFF) << (i << 3);
        }
        return res;
    }

    public static char toChar(byte[] b, int offset) {
        return (char) toShort(b, offset);
    }
}
