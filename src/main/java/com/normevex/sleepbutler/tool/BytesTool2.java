/*
 * Reads and writes primitives at a byte offset using two byte orders. The plain readers for float,
 * int, double and long, together with longToBytes, put the most significant byte first. The
 * readers suffixed 1, the short helpers and the remaining writers put the lowest byte first.
 * Callers must pair a reader with a writer of the same order, and every reader assumes the bytes
 * it needs exist after the offset.
 */
package com.normevex.sleepbutler.tool;

public class BytesTool2 {
    //  * @param bytes 待转bytes
    // * @param start 从哪个起点开始
    //*高字节在前低字节在后 (BigEndian)  * 高字节在后低字节在前 (LittleEndian)
    public static float bytesToFloat(byte[] bytes, int start) {
        //高字节在前低字节在后 (BigEndian)
        int r0 = bytes[0 + start] << 24 & 0xff000000;
        // Each mask strips the sign extension from promoting a byte to int, e.g. byte 0x80 in r1
        // yields 0x800000.
        int r1 = bytes[1 + start] << 16 & 0xff0000;
        int r2 = bytes[2 + start] << 8 & 0xff00;
        int r3 = bytes[3 + start] << 0 & 0xff;
        return Float.intBitsToFloat(r0 | r1 | r2 | r3);
    }

    public static int bytesToInt(byte[] bytes, int offset) {
        return ((((bytes[offset + 0] & 0xff) << 24)
                | ((bytes[offset + 1] & 0xff) << 16)
                | ((bytes[offset + 2] & 0xff) << 8)
                | ((bytes[offset + 3] & 0xff) << 0)));
    }

    public static double bytesToDouble(byte[] bytes, int offset) {
        long r = 0;
        for (int i = 7; i >= 0; i--) {
            // i = 7 lands in the lowest byte, so bytes[offset] becomes the most significant.
            r |= ((long) (bytes[offset + i] & 0xff)) << 8 * (7 - i);
        }
        return Double.longBitsToDouble(r);
    }

    public static long bytesToLong(byte[] b, int start) {
        long r = 0;
        for (int i = 0; i < 8; i++) {
            // Shifting before each OR makes the first byte end up highest.
            r <<= 8;
            r |= (b[start + i] & 0xff);
        }
        return r;
    }

    public static short bytesToShort(byte[] bytes, int offset) {
        final int mask = 0xff;
        int r0 = bytes[offset + 0] & mask;
        // Low byte first, so 0xFF followed by 0x7F gives 0x7FFF.
        int r1 = (bytes[offset + 1] << 8) & 0xff00;
        return (short) (r0 | r1);
    }

    public static String bytesToString(byte[] src, int offset, int length) {
        length = checkEffectiveLength(src, offset, length);
        // Decodes with the platform default charset and stops at the first zero byte within
        // length.
        return new String(src, offset, length);
    }

    /**
     * Counts bytes up to the first zero or up to defLength, e.g. {'a','b',0,'c'} with 4 gives 2;
     * if the range runs past the array, it returns 0 rather than the count so far.
     */
    public static int checkEffectiveLength(byte[] src, int start, int defLength) {
        int length;
        for (length = 0; length < defLength; length++) {
            try {
                if ((src[start + length] & 0xff) == 0)
                    break;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return length;
    }

    public static byte[] hexStringToByteArray(String s) {
        try {
            // Null or empty input gives an empty array.
            if (s != null && s.length() >  0) {
                byte[] buf = new byte[s.length() / 2];
                for (int i = 0; i < s.length(); i += 2) {
                    // Each pair of characters is one byte, e.g. "0aFF" gives {0x0A, 0xFF}; an odd
                    // length or a non-hex pair throws, and the catch then returns an empty array.
                    String temp = s.substring(i, i + 2);
                    buf[i / 2] = (byte) Integer.parseInt(temp, 16);
                }
                return buf;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
        return new byte[0];
    }

    public static byte[] longToBytes(long values) {
        byte[] buffer = new byte[8];
        for (int i = 0; i < 8; i++) {
            // offset runs 56, 48, down to 0, so the highest byte is written first.
            int offset = 64 - (i + 1) * 8;
            buffer[i] = (byte) ((values >> offset) & 0xff);
        }
        return buffer;
    }

    public static byte[] doubleToBytes(double d) {
        // Raw bits keep NaN payloads unchanged; bytes are written lowest first, matching
        // bytesToDouble1 but not bytesToDouble.
        long value = Double.doubleToRawLongBits(d);
        byte[] byteRet = new byte[8];
        for (int i = 0; i < 8; i++) {
            byteRet[i] = (byte) ((value >> 8 * i) & 0xff);
        }
        return byteRet;
    }

    public static double bytesToDouble1(byte[] input, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= ((long) (input[offset + i] & 0xff)) << (8 * i);
        }
        return Double.longBitsToDouble(value);
    }

    public static int bytesToInt1(byte[] bytes, int offset) {
        return ((((bytes[offset + 3] & 0xff) << 24)
                | ((bytes[offset + 2] & 0xff) << 16)
                | ((bytes[offset + 1] & 0xff) << 8)
                | ((bytes[offset + 0] & 0xff) << 0)));
    }

    public static byte[] getByteArray(float value) {
        int floatBit = Float.floatToIntBits(value);
        // Gives the same little-endian layout as floatToBytes.
        return intToBytes(floatBit);
    }

    public static byte[] floatToBytes(float f) {
        int s = Float.floatToIntBits(f);
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Builds the bytes in big-endian order; the loop below reverses them, e.g. 1.0f
            // (0x3F800000) ends as {0, 0, 0x80, 0x3F}.
            b[i] = (byte) (s >> (24 - i * 8));
        }
        byte[] m_Byte = new byte[4];
        System.arraycopy(b, 0, m_Byte, 0, 4);
        for (int i = 0; i < m_Byte.length / 2; ++i) {
            byte temp = m_Byte[i];
            m_Byte[i] = m_Byte[m_Byte.length - i - 1];
            m_Byte[m_Byte.length - i - 1] = temp;
        }
        return m_Byte;
    }

    public static float bytesToFloat1(byte[] bytes, int offset) {
        int r0 = bytes[0 + offset] & 0xff;
        int r1 = (bytes[1 + offset] << 8) & 0xff00;
        int r2= (bytes[2 + offset] << 16) & 0xff0000;
        int r3 = (bytes[3 + offset] << 24) & 0xff000000;
        return Float.intBitsToFloat(r0 | r1 | r2 | r3);
    }

    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        // The arithmetic shift fills the upper bits with the sign, but the byte cast keeps only
        // the low 8 bits, so 0x80000000 still gives 0x80.
        bytes[3] = (byte) ((0xFF000000 & value) >> 24);
        bytes[2] = (byte) ((0xFF0000 & value) >> 16);
        bytes[1] = (byte) ((value & 0xFF00) >> 8);
        bytes[0] = (byte) (value & 0xFF);
        return bytes;
    }

    public static byte[] shortToBytes(short value) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (value & 0xFF);
        bytes[1] = (byte) ((value & 0xFF00) >> 8);
        return bytes;
    }

}
