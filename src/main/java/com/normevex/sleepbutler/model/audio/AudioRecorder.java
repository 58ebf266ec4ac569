package com.normevex.sleepbutler.model.audio;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 录音：从麦克风读取 16000 Hz、16 位单声道的 PCM，在自己的线程上交给每个解析器
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Bytes handed to the parsers per read: 640 samples, i.e. 40 ms.
     */
    private static final int READ_SIZE = 1280;

    /**
     * Parsers may be added or removed from other threads while the recording thread iterates.
     */
    private final CopyOnWriteArrayList<IRecordParser> parsers = new CopyOnWriteArrayList<>();
    private volatile boolean recording = false;
    private volatile Thread recordThread;

    /**
     * Adding a parser that is already in the list does nothing, so it never gets a buffer twice.
     */
    public void addRecordParser(IRecordParser parser) {
        parsers.addIfAbsent(parser);
    }

    public void removeRecordParser(IRecordParser parser) {
        parsers.remove(parser);
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Starts the recording thread. Calling it again while recording does nothing.
     */
    public synchronized void startRecord() {
        if (recording) {
            return;
        }
        recording = true;
        final Thread previous = recordThread;
        recordThread = new Thread(() -> {
            awaitThread(previous);
            record();
        }, TAG);
        recordThread.start();
    }

    private static void awaitThread(Thread previous) {
        if (previous == null) {
            return;
        }
        try {
            previous.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private synchronized void finishRecord() {
        if (recordThread == Thread.currentThread()) {
            recording = false;
        }
    }

    /**
     * The recording thread ends after its current read and then closes the parsers.
     */
    public synchronized void stopRecord() {
        recording = false;
    }

    @SuppressLint("MissingPermission")
    private void record() {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL,
                    ENCODING, Math.max(minSize, READ_SIZE) * 2);
        } catch (IllegalArgumentException | SecurityException e) {
            Log.e(TAG, "cannot create AudioRecord", e);
            finishRecord();
            return;
        }
        // Without the microphone permission, or with the microphone busy, the recorder is not
        // initialised and nothing is recorded.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "AudioRecord not initialized");
            audioRecord.release();
            finishRecord();
            return;
        }

        for (IRecordParser parser : parsers) {
            parser.onStart();
        }
        byte[] buffer = new byte[READ_SIZE];
        audioRecord.startRecording();
        while (recording && recordThread == Thread.currentThread()) {
            int read = audioRecord.read(buffer, 0, buffer.length);
            if (read < 0) {
                Log.e(TAG, "read error " + read);
                break;
            }
            if (read > 0) {
                for (IRecordParser parser : parsers) {
                    parser.parse(buffer, read);
                }
            }
        }
        audioRecord.stop();
        audioRecord.release();
        finishRecord();

        for (IRecordParser parser : parsers) {
            parser.close();
        }
    }
}
