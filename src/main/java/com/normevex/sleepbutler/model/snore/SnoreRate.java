/*
 * Measures snoring in a WAV recording by walking the header to find where sample data starts, then
 * reading 16-bit little-endian samples in blocks and grouping them into 640-sample periods. Each
 * period's peak amplitude is compared with an adaptive threshold rebuilt from the quietest recent
 * periods. Runs of loud periods followed by quiet ones are counted as snore events. Period and
 * event state lives in fields so it carries across blocks, and these fields are not reset between
 * calls; the getters reflect results only after parse(String) returns.
 */
package com.normevex.sleepbutler.model.snore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class SnoreRate {
    private int decibelAverage;     // 平均鼾声响度
    private int decibelMax;         // 最大鼾声响度
    private int times = 0;

    /**
     * Holds the five latest batches of 20 period peaks, which is the window the threshold is
     * rebuilt from.
     */
    private final Queue<List<Integer>> queue = new LinkedBlockingQueue<>();
    private List<Integer> seconds = new ArrayList<>();

    /**
     * Mean amplitudes of the periods that belong to counted snore events, averaged at the end of
     * parse.
     */
    private List<Long> decibels = new ArrayList<>();
    /**
     * Mean amplitudes of the current run of loud periods, which reach decibels only if the run is
     * counted.
     */
    private List<Long> tempDecibels = new ArrayList<>();

    private int max = 0;
    private int sampleCount = 0;    // 当前周期的采样数
    private int snore = 0;
    private int quiet = 0;
    private int limit = 1200;       // 判定为鼾声的振幅阈值

    private long total = 0L;
    private int tempMax = 0;

    public int getDecibelAverage() {
        return decibelAverage;
    }

    public int getDecibelMax() {
        return decibelMax;
    }

    public int getTimes() {
        return times;
    }

    public void parse(String path) {
        FileInputStream in = null;
        try {
            final int headSize;
            try (RandomAccessFile randomFile = new RandomAccessFile(path, "r")) {
                headSize = getHeadSize(randomFile);
            }
            System.out.println("headSize = " + headSize);
            in = new FileInputStream(path);
            // Reads past the header bytes so the loop below sees sample data.
            in.read(new byte[headSize]);

            byte[] bytes = new byte[32000];
            int len;
            while ((len = in.read(bytes)) != -1) {
                parse(bytes, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!decibels.isEmpty()) {
            long total = 0L;
            for (long decibel : decibels) {
                total += decibel;
            }

            // This is the mean amplitude over all committed periods, so periods of 800 and 1200
            // give 1000.
            decibelAverage = (int) (total / decibels.size());
        }

        // Converts amplitude to decibels relative to 1, e.g. 1000 gives 60. A recording without a
        // snore event keeps 0, as the log of 0 is negative infinity.
        decibelAverage = decibelAverage > 0 ? (int) (Math.log10(decibelAverage) * 20) : 0;
        decibelMax = decibelMax > 0 ? (int) (Math.log10(decibelMax) * 20) : 0;
    }

    /**
     * Each byte pair is one sample, and the period counters live in fields, so a period may span
     * two blocks.
     */
    private void parse(byte[] bytes, int len) {
        for (int i = 0; i < len; i += 2) {
            short sample = pcmToShort(bytes, i);
            int value = Math.abs(sample);
            max = Math.max(max, value);

            total += value;
            sampleCount++;
            if (sampleCount >= 640) {
                // 每640个采样构成一个周期，记录该周期的最大振幅
                seconds.add(max);

                if (seconds.size() >= 20) {
                    // 累计20个周期后，根据最近的数据更新阈值
                    queue.add(seconds);
                    if (queue.size() > 5) {
                        queue.poll();
                    }

                    // For example, if the ten lowest peaks average 300 and the window's peak is
                    // 4000, lowerAverage returns max(300, 480) = 480, and the limit becomes (int)
                    // 748.8 = 748, above the 380 floor.
                    final float lowerAverage = lowerAverage(queue);
                    limit = (int) Math.max(lowerAverage * 1.56f, 380);

                    // The old list now sits in the queue, so a new one is started rather than
                    // cleared.
                    seconds = new ArrayList<>();
                }

                // 连续13个以上周期超过阈值后，再出现4个安静周期，计为一次鼾声
                if (max > limit) {
                    tempDecibels.add(total / sampleCount);
                    tempMax = Math.max(tempMax, max);
                    snore++;
                    quiet = 0;
                } else if (snore >= 13) {
                    quiet++;
                    if (quiet >= 4) {
                        decibels.addAll(tempDecibels);
                        decibelMax = Math.max(decibelMax, tempMax);

                        times++;
                        snore = 0;
                        quiet = 0;
                    }
                } else {
                    // A loud run shorter than 13 periods is dropped together with its collected
                    // amplitudes and peak.
                    tempDecibels.clear();
                    tempMax = 0;
                    snore = 0;
                    quiet = 0;
                }

                // Resets the per-period accumulators so the next sample starts a new period.
                max = 0;
                total = 0L;
                sampleCount = 0;
            }
        }

        // 保底一次
        times = Math.max(times, 1);
    }

    private static short pcmToShort(byte[] bytes, int index) {
        // Combines two bytes as a little-endian signed value, so 0x34, 0x12 gives 0x1234 = 4660
        // and 0xFF, 0xFF gives -1.
        return (short) ((bytes[index] & 0xFF) | ((bytes[index + 1] & 0xFF) << 8));
    }

    /**
     * Pools every value in the window, sorts it ascending and averages the ten smallest, but never
     * returns less than 12% of the window's peak.
     */
    private static int lowerAverage(Queue<List<Integer>> queue) {
        final List<Integer> list = new ArrayList<>();

        int max = 0;
        for (List<Integer> element : queue) {
            for (int value : element) {
                max = Math.max(max, value);
                list.add(value);
            }
        }

        Collections.sort(list, (left, right) -> left - right);

        long temp = 0L;
        // It is called only after a batch of 20 has been queued, so min is 10 here and the
        // division below cannot be by zero.
        final int min = Math.min(10, list.size());
        for (int i = 0; i < min; i++) {
            temp += list.get(i);
        }

        return Math.max((int) (temp / min), (int) (max * 0.12f));
    }

    /**
     * Sums the RIFF id and size (8), WAVE (4), fmt id and size (8), the fmt body, each extra
     * chunk, and the data id and size. A 16-byte fmt with no extra chunks gives 44.
     */
    private static int getHeadSize(RandomAccessFile randomFile) throws IOException {
        //偏移量0
        getChunkId(randomFile);
        //读取chunksize
        getChunkSize(randomFile);
        //读取文件的格式信息resID:WAVE
        getChunkId(randomFile);
        //读取fmt区信息
        getChunkId(randomFile);
        //读取fmt区的size
        int fmtSize = getChunkSize(randomFile);
        randomFile.read(new byte[fmtSize]);

        int headSize = 8 + 4 + 8 + fmtSize;

        String resId = getChunkId(randomFile);
        headSize += 4;

        // Skips any chunks such as LIST that come before data, adding their id, size and body to
        // the offset.
        while (!resId.equals("data")) {
            int temp = getChunkSize(randomFile);
            headSize += 4;

            randomFile.read(new byte[temp]);
            headSize += temp;

            resId = getChunkId(randomFile);
            headSize += 4;
        }

        int value = getChunkSize(randomFile);
        System.out.println("_____ size = " + value);
        headSize += 4;

        return headSize;
    }

    private static int getChunkSize(RandomAccessFile randomFile) throws IOException {
        int result = 0;
        byte[] buff = new byte[4];
        randomFile.read(buff);
        for (int i = 0; i < 4; i++) {
            // Bytes are little-endian, so byte i is shifted left by 8*i bits.
            result += (buff[i] & 0x000000FF) << i * 8;
        }
        return result;
    }

    private static String getChunkId(RandomAccessFile randomFile) throws IOException {
        byte[] buff = new byte[4];
        randomFile.readFully(buff);

        final StringBuilder resID = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Each byte maps to one char, so ASCII chunk ids such as "RIFF" or "data" compare as
            // written.
            resID.append((char) buff[i]);
        }
        return resID.toString();
    }
}
