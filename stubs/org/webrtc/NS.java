/*
 * Plain stand-in for WebRTC's native noise suppressor (org.webrtc.NS), which can't be had here.
 * It gates quiet samples of 16-bit little-endian PCM to silence instead of running WebRTC's
 * suppression.
 */
package org.webrtc;

public class NS {

    /**
     * Samples whose magnitude stays below this are taken as noise.
     */
    private static final int NOISE_FLOOR = 300;

    public static byte[] suppress(byte[] pcm) {
        byte[] out = pcm.clone();
        for (int i = 0; i + 1 < out.length; i += 2) {
            int sample = (short) ((out[i] & 0xff) | (out[i + 1] << 8));
            if (Math.abs(sample) < NOISE_FLOOR) {
                out[i] = 0;
                out[i + 1] = 0;
            }
        }
        return out;
    }
}
