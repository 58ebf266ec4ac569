/*
 * Buffers incoming audio bytes into timestamp-named .pcm files and starts a new file once the
 * current one is more than an hour old. Each time a file is closed, through a rotation or close(),
 * a background task converts it into a .wav file with the same timestamp. Files go under the
 * user's record/pcm directory and the converted files under record/wav. The fields outputStream,
 * pcmPath and createTime always describe the current file and are shared by parse, save and
 * createOutputStream.
 */
package com.normevex.sleepbutler.model.audio;

import android.content.Context;

import com.normevex.sleepbutler.tool.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WavParser implements IRecordParser {

    /**
     * Runs the PCM-to-WAV conversions off the thread that calls parse and close.
     */
    private final ExecutorService cachedThreadPool;
    private final Context context;
    private FileOutputStream outputStream;
    private String pcmPath;
    private long createTime;
    private long userId;

    public WavParser(Context context, long userId) {
        this.cachedThreadPool = Executors.newCachedThreadPool();
        this.outputStream = null;
        this.pcmPath = null;
        this.createTime = -1L;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void parse(byte[] buffer, int readSize) {
        // start a new pcm file every hour
        if (outputStream == null || System.currentTimeMillis() - createTime > 60 * 60 * 1000) {
            save();
            createOutputStream();
            // If no file could be opened, this chunk of audio is dropped.
            if (outputStream == null) {
                return;
            }
        }
        try {
            outputStream.write(buffer, 0, readSize);
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the stream makes the next parse call rotate to a fresh file.
            outputStream = null;
        }

    }

    @Override
    public void close() {
        save();
    }

    private void save() {
        if (outputStream != null) {
            try {
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }
        if (pcmPath != null) {
            // Converts the file that was just closed, passing its own creation time so the .wav
            // name matches the .pcm name.
            cachedThreadPool.execute(new SaveTask(pcmPath, createTime));
        }
    }

    private void createOutputStream() {
        File pcm = null;
        try {
            File dir = getDir("pcm");
            // The same timestamp names the file and drives the hourly rotation check.
            createTime = System.currentTimeMillis();
            pcm = new File(dir, String.format("%s.pcm", createTime));
            pcmPath = pcm.getPath();
            outputStream = new FileOutputStream(pcm);
        } catch (IllegalStateException | FileNotFoundException e) {
            e.printStackTrace();
            // A null path keeps save() from queuing a conversion for a file that was never opened.
            pcmPath = null;
        }
    }

    private File getDir(String type) {
        File path = AppUtils.getUserDir(context, userId);
        path = AppUtils.mkdirs(path, "record");
        path = AppUtils.mkdirs(path, type);
        return path;
    }

    private class SaveTask implements Runnable {

        private final String pcmPath;
        private final long time;

        SaveTask(String pcmPath, long time) {
            this.pcmPath = pcmPath;
            this.time = time;
        }

        @Override
        public void run() {
            File dir = getDir("wav");
            File wav = new File(dir, String.format("%s.wav", time));
            // Passing false keeps the source .pcm file after the merge.
            if (!PcmToWav.mergePCMFilesToWAVFile(Collections.singletonList(pcmPath), wav.getPath(), false)) {
                System.err.println("合成失败");
            }
        }
    }

}
