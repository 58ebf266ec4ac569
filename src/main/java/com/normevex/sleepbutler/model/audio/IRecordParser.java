package com.normevex.sleepbutler.model.audio;

/**
 * Receives the microphone's PCM (16000 Hz, 16-bit, mono) from {@link AudioRecorder}, on the
 * recorder's thread.
 */
public interface IRecordParser {

    /**
     * Called once when recording starts, before the first buffer.
     */
    void onStart();

    /**
     * One buffer of PCM. Only the first readSize bytes are valid, and the array is reused after
     * this returns.
     */
    void parse(byte[] buffer, int readSize);

    /**
     * Called once when recording stops, after the last buffer.
     */
    void close();
}
