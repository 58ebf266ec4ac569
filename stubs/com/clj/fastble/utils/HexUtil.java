/*
 * Replacement for FastBle's HexUtil (com.clj.fastble), which no registry serves here.
 */
package com.clj.fastble.utils;

public class HexUtil {

    /**
     * Two lower-case hex digits a byte, separated by a space when addSpace is set.
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
            if (addSpace) {
                sb.append(' ');
            }
        }
        return sb.toString().trim();
    }
}
