/*
 * Checks whether a received array holds a complete frame. It finds 'S' 'G', reads the big-endian
 * 2-byte total length that follows, and then requires that many bytes from the head, ending in 'E'
 * 'D'. The head index and length are left in the public fields h and len for the caller.
 */
package com.normevex.sleepbutler.model.bluetooth;

import com.normevex.sleepbutler.tool.Lig;

public class CommandParser {
    public int h = -1;
    public int len = 0;

    public boolean parse(byte[] buff) {
        for (int i = 0; i < buff.length - 1; i++) {
            // The first 'S' 'G' pair with its length bytes present decides the outcome. A pair too
            // close to the end is skipped and the scan continues.
            if (buff[i] == 'S' && buff[i + 1] == 'G') {
                h = i;
                Lig.d("Parse-head", i);
                if (buff.length >= h + 4) {
                    len = toInt(buff, h + 2);
                    Lig.d("Parse-length", len, buff.length);
                    return check(buff, h, len);
                }
            }
        }
        return false;
    }

    private int toInt(byte[] buff, int len) {
        Lig.d("toInt", buff[len], buff[len + 1], (byte) 0x52, (byte) 0x02);
        // Masks the high byte so its sign extension is dropped. For example, 0x00 0x0A gives 10
        // and 0x01 0x00 gives 256.
        return (0xff << 8 & buff[len] << 8) | (0xff & buff[len + 1]);
    }

    private boolean check(byte[] buff, int head, int len) {
        Lig.d("check", head, len, head + len, buff.length);
        if (buff.length < head + len) {
            return false;
        }
        Lig.d("end ", buff[head + len - 2], buff[head + len - 1]);
        // For head 0 and len 10, bytes 8 and 9 must be 'E' and 'D'.
        return buff[head + len - 2] == 'E' && buff[head + len - 1] == 'D';
    }
}
