/*
 * Classifies a 16 kHz 16-bit mono PCM stream as snoring, speech or other, and saves the snoring
 * and speech parts as WAV records. parse queues a copy of each chunk as a SnoreParser on a
 * single-thread executor. Each task appends the chunk to shared buffers, classifies a 3.5 s window
 * with SnoreRecognizer and passes the first 2 s of that window to result. result opens, extends or
 * closes a SnoreWriter, which writes raw PCM and, once closed, converts it to WAV and inserts a
 * RecordInfo on a four-thread pool. onStart prepares the model before parsing, and close stops
 * analysis and ends the open recording.
 */
package com.normevex.sleepbutler.model.snore;

import android.content.Context;

import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.audio.IRecordParser;
import com.normevex.sleepbutler.model.audio.PcmToWav;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.DefaultInterface;
import com.normevex.sleepbutler.tool.Lig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打鼾/说话录音解析器
 */
@SuppressWarnings("JavadocReference")
public class SnoreRecorder implements IRecordParser {
    /**
     * 注意：每次修改后要更新两个版本号！
     */
    private static final String KWS_VERSION_NAME = "v2.9";
    /**
     * Compared with the version stored in AppConfig by checkInit; when the stored value is lower,
     * the model files are copied again from assets.
     */
    private static final int KWS_VERSION = 58;
    /**
     * 用户打鼾/说话次数
     */
    private int snoreTimes, speakTimes;

    private OnSnoreListener onSnoreListener = DefaultInterface.create(OnSnoreListener.class);

    /**
     * Receives running totals: onSnore and onSpeak get the count after it is increased, once per
     * recording that SnoreWriter.firstConfirmation confirms.
     */
    public interface OnSnoreListener {
        void onSnore(int num);

        void onSpeak(int num);
    }

    /**
     * 打鼾解析任务线程池，串行执行
     */
    private ExecutorService snoreThreadPool = Executors.newSingleThreadExecutor();
    /**
     * 录音文件后处理线程池
     */
    private ExecutorService cachedThreadPool = Executors.newFixedThreadPool(4);
    /**
     * 打鼾数据写入文件
     */
    private SnoreWriter writer;

    private final Context context;
    private final long userId;
    /**
     * 睡眠编号，当前睡眠过程记录id，每次睡眠不同
     */
    private long sleepId;
    /**
     * 停止标识
     */
    private boolean stop;
    /**
     * 测试模式，不写入录音文件
     */
    private boolean test;
    /**
     * 当前字节流时间戳
     */
    private long time;

    /**
     * 模型输入字节数
     * <p>
     * 16000采样、16位单声道，每秒32000字节
     */
    private final int AUDIO_SIZE = 112000; // 3.5秒
    /**
     * 原始数据缓存
     */
    private final byte[] originalBuffer = new byte[AUDIO_SIZE * 4];
    /**
     * 音频数据缓存
     */
    private final byte[] buffer = new byte[AUDIO_SIZE * 4];
    /**
     * 模型输入值
     */
    private final byte[] input = new byte[AUDIO_SIZE];
    /**
     * 缓存中已写入数据的长度
     */
    private int limit = 0;
    /**
     * 说话检测帧起点
     */
    private int speakIndex = 0;

    /**
     * Number of OTHER frames already passed to the writer since snoring or speech stopped; any
     * snore or speech frame resets it, and so does ending the recording.
     */
    private int delay = 0;
    /**
     * 总类别数
     */
    private static final int TYPE_NUMBER = 5;
    /**
     * 其他类别
     */
    private final int TYPE_OTHER = 0;
    /**
     * 打鼾类别
     */
    private final int TYPE_SNORE = 1;

    /**
     * 说话类别
     */
    private final int TYPE_SPEAK = 2;
    /**
     * 写入锁
     */
    private final Object WRITE_LOCK = new Object();


    /**
     * 静音阈值，幅值低于此值视为静音
     */
    final int NOISE_VALUE = 120;
    /**
     * 连续静音采样数达到此值视为一段声音结束
     */
    final int NOISE_MIN_LEN = 160;
    /**
     * 一段声音可判定为打鼾的最小采样数
     */
    final int SNORE_MIN_LEN = 8000;
    /**
     * 一段声音可判定为打鼾的最小峰值
     */
    final int SNORE_MIN_VALUE = 1200;
    /**
     * 声音状态 0：不确定 1：打鼾 2：说话
     */
    private int voiceType = 0;

    public SnoreRecorder(final Context context, final long userId) {
        this.context = context;
        this.userId = userId;
    }

    /**
     * 重置
     *
     * @param sleepId 本次睡眠编号
     */
    public void reset(long sleepId) {
        Lig.d("+++reset", sleepId);
        // Stored for the RecordInfo rows that SnoreWriter.run writes later; the counters restart
        // so listeners see counts for this sleep only.
        this.sleepId = sleepId;
        snoreTimes = 0;
        speakTimes = 0;
    }

    /**
     * 设置打鼾监听器
     *
     * @param onSnoreListener 监听器
     */
    public void setOnSnoreListener(OnSnoreListener onSnoreListener) {
        this.onSnoreListener = onSnoreListener;
    }

    /**
     * 设置测试模式
     *
     * @param test 测试模式值
     */
    public void setTest(boolean test) {
        this.test = test;
    }

    /**
     * 开始录音解析
     */
    @Override
    public void onStart() {
        // 初始化停止
        stop = false;
        // 初始化检测模型
        checkInit();
    }

    /**
     * Counts recordings confirmed as snoring since the last reset, not individual frames.
     */
    @SuppressWarnings("unused")
    public int getSnoreTimes() {
        return snoreTimes;
    }

    @SuppressWarnings("unused")
    public int getSpeakTimes() {
        return speakTimes;
    }

    /**
     * 初始化打鼾检测模型
     */
    private void checkInit() {
        // When the recognizer is already initialized, this returns at once: the executors are not
        // replaced and the model files are not checked.
        if (SnoreRecognizer.getInstance().isInited()) return;
        // 打鼾解析任务线程池
        snoreThreadPool = Executors.newSingleThreadExecutor();
        // 录音文件后处理线程池
        cachedThreadPool = Executors.newFixedThreadPool(4);

        AppConfig appConfig = new AppConfig(context);
        int version = appConfig.getKwsVersion();
        Lig.d("version", version);
        File dir = context.getDir("ncnn", Context.MODE_PRIVATE);
        File bin = new File(dir, "cnn_kws.bin");
        File param = new File(dir, "cnn_kws.param");
        // Model files are copied again when the stored version is older than KWS_VERSION or either
        // file is missing from the private ncnn directory.
        if (version < KWS_VERSION || !bin.exists() || !param.exists()) {
            try {
                Lig.d("Update ncnn >>>>>>", KWS_VERSION_NAME);
                copy("ncnn/cnn_kws.bin", bin);
                copy("ncnn/cnn_kws.param", param);
                // Saved only after both copies finish without IOException, so a failed copy is
                // retried on the next checkInit.
                appConfig.editor().setKwsVersion(KWS_VERSION).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // TYPE_NUMBER (5) is the number of model output classes; transform2_5 maps these five
            // outputs to the three detection types.
            SnoreRecognizer.getInstance().init(param.getPath(), bin.getPath(), TYPE_NUMBER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates target if needed and streams the asset into it in 1 KB chunks; FileOutputStream
     * opens without append, so earlier content is replaced.
     */
    private void copy(String src, File target) throws IOException {
        if (!target.exists() && !target.createNewFile()) {
            Lig.d("Create File fail: " + target.getPath());
        }
        InputStream is = context.getAssets().open(src);
        OutputStream os = new FileOutputStream(target);
        byte[] buffer = new byte[1024];
        int l;
        while ((l = is.read(buffer)) != -1) os.write(buffer, 0, l);
        os.flush();
        os.close();
    }

    @Override
    public void parse(final byte[] data, final int len) {
        // The queued task gets its own copy of the first len bytes, so later changes to data do
        // not affect it.
        byte[] b = new byte[len];
        System.arraycopy(data, 0, b, 0, len);
        // The single-thread executor runs SnoreParser tasks in arrival order, so the shared
        // buffers, limit, speakIndex and voiceType are used by one task at a time.
        snoreThreadPool.execute(new SnoreParser(b));
    }

    /**
     * 6.数据写入文件
     */
    @SuppressWarnings("UnusedReturnValue")
    private class SnoreWriter implements Runnable {
        private final int type;
        private FileOutputStream fos;
        private final long startTime;
        private final File dir;
        private File file;
        /**
         * Count of valid frames; the recording is announced on the second and kept only when there
         * are at least two.
         */
        private int times;
        /**
         * Set once firstConfirmation has returned true.
         */
        private boolean confirm;

        /**
         * 无效帧变有效帧时存储
         */
        private byte[] temp;
        /**
         * 无效帧计数器
         */
        private int invalid;

        @SuppressWarnings("ResultOfMethodCallIgnored")
        public SnoreWriter(int type, long startTime) {
            this.type = type;
            this.fos = null;
            this.file = null;
            this.times = 0;
            this.confirm = false;
            this.temp = null;
            this.invalid = 0;
            this.startTime = startTime;
            // 硬盘目录下自动创建相应文件夹
            File user_dir = AppUtils.getUserDir(context, userId);
            File record_dir = AppUtils.mkdirs(user_dir, "record");
            // Snoring goes to record/snore under the user directory, and any other type goes to
            // record/speak.
            dir = AppUtils.mkdirs(record_dir, type == TYPE_SNORE ? "snore" : "speak");
            try {
                // 创建对应文件名录音文件
                file = new File(dir, String.valueOf(startTime));
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * 有效帧超过1次时确认，只确认一次
         *
         * @return 本次是否为首次确认
         */
        public boolean firstConfirmation() {
            // times > 1 means the second valid frame has been written: with two valid writes this
            // returns true once, and every later call returns false.
            if (!confirm && times > 1) {
                confirm = true;
                return true;
            }
            return false;
        }

        /**
         * 数据源写入文件流
         *
         * @param src   当前读取的数据数组
         * @param start 开始位置
         * @param size  数据长度
         * @param valid 有效数据帧标识位：false 即使写入文件也不会统计
         */
        public void write(byte[] src, int start, int size, boolean valid) {
            // In test mode nothing is written, but valid frames are still counted, so confirmation
            // and listener calls behave the same.
            if (test) {
                if (valid) times++;
                return;
            }
            if (fos != null) {
                try {
                    if (valid) {
                        times++;
                        // A held invalid frame is written before the valid one, so the file stays
                        // continuous in time.
                        if (temp != null) {
                            fos.write(temp, 0, temp.length);
                            temp = null;
                        }
                        invalid = 0;
                    } else {
                        // 从第二个连续无效帧起缓存数据，出现有效帧时补写
                        if (invalid++ > 0) {
                            // Only the latest held frame is kept; each new invalid frame replaces
                            // it, so at most one held frame is written back when a valid frame
                            // arrives.
                            temp = new byte[size];
                            System.arraycopy(src, start, temp, 0, size);
                            return;
                        }
                    }
                    fos.write(src, start, size);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public void close() {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (test) {
                Lig.d("close", times < 2 ? "舍弃" : "保存");
            } else {
                // Outside test mode, the WAV conversion and database insert in run happen on
                // cachedThreadPool, so the parsing thread is not blocked.
                cachedThreadPool.execute(this);
            }
        }

        @Override
        public void run() {
            try {
                // 文件不存在或者无数据直接返回
                if (file == null || !file.exists() || file.length() == 0) return;
                // Recordings with fewer than two valid frames are deleted instead of being saved
                // as WAV.
                if (times < 2) {
                    if (file != null && !file.delete()) {
                        System.err.println("Delete bad snore pcm file fail!");
                    }
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(file.getPath());
                // 16000采样 16位单声道，每毫秒32字节
                long endTime = startTime + file.length() / 32;
                File wav = new File(dir, String.format("%s-%s.wav", startTime, endTime));
                // The PCM file is passed as a one-element list, and the WAV name carries both the
                // start and end times.
                if (PcmToWav.mergePCMFilesToWAVFile(list, wav.getPath(), true)) {
                    RecordInfo info = new RecordInfo();
                    info.setType(type);
                    info.setUserId(userId);
                    info.setSleepId(sleepId);
                    info.setPath(wav.getPath());
                    info.setStartTime(startTime);
                    info.setEndTime(endTime);
                    // Only snoring records get an average decibel value, a maximum and a count
                    // from SnoreRate, which reads the finished WAV.
                    if (type == TYPE_SNORE) {
                        SnoreRate snoreRate = new SnoreRate();
                        snoreRate.parse(wav.getPath());
                        info.setDecibelAverage(snoreRate.getDecibelAverage());
                        info.setDecibelMax(snoreRate.getDecibelMax());
                        info.setTimes(snoreRate.getTimes());
                    }
                    AppDao.record().insert(info);
                } else {
                    System.err.println("Merge pcm files to wav file fail!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打鼾分析流程：
     * 1.缓存数据并记录时间戳
     * 2.模型识别声音类型
     * 3.检测打鼾
     * 4.按峰值过滤识别结果
     * 5.结果判断
     * 6.数据写入文件
     * 7.清理缓冲区
     */
    private class SnoreParser implements Runnable {
        private final byte[] src;

        public SnoreParser(byte[] src) {this.src = src;}

        @Override
        public void run() {
            // Tasks still queued when close sets stop return here without touching the buffers.
            if (stop) return;
            // Order matters: the chunk is appended before the window test, and the buffers are
            // shifted only after speakIndex has advanced.
            copyData();
            check();
            checkBuffer();
        }

        /**
         * 1.获取时间戳
         * 2.数据分别缓存至原始和处理后的字节数组缓存
         */
        private void copyData() {
            // time is the wall-clock time at which the end of the buffered data arrived; result
            // uses it to back-date a new recording.
            time = System.currentTimeMillis();
            // Both buffers receive the same bytes at offset limit; result writes from
            // originalBuffer, while the model and peak checks read buffer.
            System.arraycopy(src, 0, originalBuffer, limit, src.length);
            System.arraycopy(src, 0, buffer, limit, src.length);
            limit += src.length;
        }

        /**
         * 3.检测打鼾
         */
        private boolean checkSnore(int index) {
            // Walks the window two bytes per sample. A segment starts at the first sample whose
            // amplitude is at least NOISE_VALUE; noise records its byte offset, and quiet and max
            // are reset. The local limit counts the segment's samples, including quiet ones until
            // quiet reaches NOISE_MIN_LEN.
            int end = index + AUDIO_SIZE;
            int quiet = 0;
            int noise = 0;
            int limit = 0;
            int max = 0;
            for (int i = index; i < end; i += 2) {
                short value = pcmToShort(buffer, i);
                if (Math.abs(value) < NOISE_VALUE) {
                    // 能量值低于NOISE_VALUE判定静默
                    if (++quiet >= NOISE_MIN_LEN) {
                        // At exactly NOISE_MIN_LEN quiet samples the segment ends. For example,
                        // 8001 samples with a peak of 1500 go to check, while 8000 samples or a
                        // peak of 1200 do not. The byte span passed on is i + 2 - noise.
                        if (quiet == NOISE_MIN_LEN) {
                            // 连续静音达到NOISE_MIN_LEN，一段声音结束
                            // 长度与峰值符合打鼾时交给模型确认
                            if (limit > SNORE_MIN_LEN && limit <= AUDIO_SIZE && max > SNORE_MIN_VALUE && check(buffer, noise, i + 2 - noise))
                                return true;
                            // A segment that fails is dropped, and the next loud sample starts a
                            // new one.
                            limit = 0;
                        }
                    } else {
                        // 短暂静音仍计入声音长度
                        limit++;
                    }
                } else {
                    if (limit++ == 0) {
                        noise = i;
                        quiet = 0;
                        max = 0;
                    }
                    // max takes the signed value, so only positive samples raise the peak.
                    max = Math.max(max, value);
                }
            }
            return false;
        }

        /**
         * 将一段声音居中补零后送入模型，判断是否为打鼾
         */
        private boolean check(byte[] data, int start, int size) {
            // Segments longer than the model input are rejected.
            if (size > AUDIO_SIZE) return false;
            int padding = (AUDIO_SIZE - size) / 2;
            // Padding is rounded down to an even byte count so that samples stay aligned: size
            // 40002 gives (112000 - 40002) / 2 = 35999, rounded to 35998.
            padding = padding - padding % 2;
            // 字节数组全零
            Arrays.fill(input, (byte) 0);
            // 将声音片段居中放入模型输入
            System.arraycopy(data, start, input, padding, size);
            // Only raw model output 1 counts as snoring here; transform2_5 is not applied.
            return SnoreRecognizer.getInstance().process(input) == 1;
        }

        /**
         * 2.识别当前窗口的声音类型
         */
        private void check() {
            // Runs at most once per chunk. When at least AUDIO_SIZE bytes lie past speakIndex, the
            // 3.5 s window there is classified and its first 64000 bytes (2 s) go to result, so
            // windows overlap by 1.5 s and advance 2 s at a time.
            if (!stop && limit - speakIndex >= AUDIO_SIZE) {
                System.arraycopy(buffer, speakIndex, input, 0, AUDIO_SIZE);
                int tr = SnoreRecognizer.getInstance().process(input);
                // The raw output is first mapped to OTHER, SNORE or SPEAK; then a snore or speech
                // result whose peak in input is too small is changed to OTHER.
                int type = checkNoise(transform2_5(tr));
                Lig.d("type", tr, type);
                if (type == TYPE_SNORE) {
                    result(TYPE_SNORE, speakIndex, 64000, false);
                } else if (type == TYPE_SPEAK) {
                    result(TYPE_SPEAK, speakIndex, 64000, false);
                } else {
                    result(TYPE_OTHER, speakIndex, 64000, true);
                }
                speakIndex += 64000;
            }
        }

        /**
         * 4.按峰值过滤识别结果
         */
        private int checkNoise(int type) {
            if (type == TYPE_SNORE) {
                // 打鼾峰值不超过400视为其他
                if (!checkMax(input, 400)) return TYPE_OTHER;
            } else if (type == TYPE_SPEAK) {
                // 说话峰值不超过300视为其他
                if (!checkMax(input, 300)) return TYPE_OTHER;
            }
            return type;
        }

        private boolean checkMax(byte[] data, int max) {
            // Returns whether the largest signed sample in data is above max; because maxValue
            // starts at 0, negative samples never raise it.
            int maxValue = 0;
            for (int i = 0; i < data.length; i += 2) {
                short value = pcmToShort(data, i);
                maxValue = Math.max(maxValue, value);
            }
            return maxValue > max;
        }

        /**
         * 备用检测：模型未识别为打鼾或说话时，再按声音长度和峰值检测打鼾
         */
        @SuppressWarnings("unused")
        private void check2() {
            // Differs from check in two ways: it uses the raw model output directly, and when that
            // output is neither 1 nor 2 it falls back to checkSnore on the same window.
            if (!stop && limit - speakIndex >= AUDIO_SIZE) {
                System.arraycopy(buffer, speakIndex, input, 0, AUDIO_SIZE);
                int tr = SnoreRecognizer.getInstance().process(input);
                if (tr == TYPE_SNORE) {
                    result(TYPE_SNORE, speakIndex, 64000, false);
                } else if (tr == TYPE_SPEAK) {
                    result(TYPE_SPEAK, speakIndex, 64000, false);
                } else if (checkSnore(speakIndex)) {
                    result(TYPE_SNORE, speakIndex, 64000, true);
                } else {
                    result(TYPE_OTHER, speakIndex, 64000, true);
                }
                speakIndex += 64000;
            }
        }

        /**
         * 5.结果判断
         *
         * @param type   检测类型值
         * @param from   字节流起点
         * @param size   帧处理长度
         * @param effect 有效帧标识
         */
        private void result(int type, int from, int size, boolean effect) {
            // Ignored after close, so no new writer is opened once endWrite has been queued.
            if (stop) return;
            if (type == TYPE_SNORE) {
                // 上次检测结果
                if (voiceType != type) {
                    endWrite();
                    voiceType = type;
                }
                // writer is read and replaced under WRITE_LOCK, the same lock endWrite takes.
                synchronized (WRITE_LOCK) {
                    if (writer == null) {
                        // 根据缓存位置推算片段起始时间
                        long st = time - (limit - from) / 32;
                        writer = new SnoreWriter(TYPE_SNORE, st);
                    }
                    writer.write(originalBuffer, from, size, true);
                    // 首次确认时通知监听器
                    if (writer.firstConfirmation()) {
                        // The counter rises once per recording, on its second valid frame.
                        onSnoreListener.onSnore(++snoreTimes);
                    }
                    delay = 0;
                }
            } else if (type == TYPE_SPEAK) {
                // 上次检测结果
                if (voiceType != type) {
                    endWrite();
                    voiceType = type;
                }
                synchronized (WRITE_LOCK) {
                    if (writer == null) {
                        // 根据缓存位置推算片段起始时间
                        long st = time - (limit - from) / 32;
                        writer = new SnoreWriter(TYPE_SPEAK, st);
                    }
                    writer.write(originalBuffer, from, size, true);
                    // 首次确认时通知监听器
                    if (writer.firstConfirmation()) {
                        onSnoreListener.onSpeak(++speakTimes);
                    }
                    delay = 0;
                }
            } else {
                // 打鼾/说话结束后继续写入若干帧再结束写入
                if (voiceType != type) {
                    // Passes up to 4 s after snoring and 2 s after speech to the writer. A snore or
                    // speech result during this delay resets delay and continues the same file,
                    // because voiceType is unchanged.
                    if ((voiceType == TYPE_SNORE && delay < 2) || (voiceType == TYPE_SPEAK && delay < 1)) {
                        delay++;
                        if (writer != null) {
                            writer.write(originalBuffer, from, size, false);
                        }
                    } else {
                        // After the allowed frames, the file is closed and voiceType becomes
                        // OTHER. Further OTHER frames then skip this branch, and a later snore or
                        // speech frame starts a new file.
                        endWrite();
                        voiceType = type;
                        delay = 0;
                    }
                }
            }
        }

        /**
         * 7.清理缓冲区
         */
        private void checkBuffer() {
            // Once speakIndex passes 224000, the second half of each 448000-byte buffer moves to
            // the front and both indices drop by 224000; positions stay consistent and room is
            // freed for new chunks.
            if (speakIndex > AUDIO_SIZE * 2) {
                System.arraycopy(originalBuffer, AUDIO_SIZE * 2, originalBuffer, 0, AUDIO_SIZE * 2);
                System.arraycopy(buffer, AUDIO_SIZE * 2, buffer, 0, AUDIO_SIZE * 2);
                speakIndex -= AUDIO_SIZE * 2;
                limit -= AUDIO_SIZE * 2;
            }
        }

        /**
         * Reads a little-endian signed 16-bit sample from two bytes at index.
         */
        private short pcmToShort(byte[] data, int index) {
            return (short) ((data[index + 1] & 0xff) << 8 | (data[index] & 0xff));
        }

        /**
         * 模型输出映射为检测类型
         *
         * @param type 模型输出值
         * @return 检测类型
         */
        private int transform2_5(int type) {
            // Model outputs 1 and 4 mean snoring and 3 means speech; 0, 2 and any other value map
            // to OTHER.
            switch (type) {
                case 1:
                case 4:
                    return 1;
                case 3:
                    return 2;
                case 0:
                case 2:
                default:
                    return 0;
            }
        }

        /**
         * 模型输出映射为检测类型
         *
         * @param type 模型输出值
         * @return 检测类型
         */
        @SuppressWarnings("unused")
        private int transform(int type) {
            // Same as transform2_5, except that output 4 maps to OTHER.
            switch (type) {
                case 1:
                    return 1;
                case 3:
                    return 2;
                case 0:
                case 2:
                default:
                    return 0;
            }
        }
    }

    /**
     * Closing hands the file to SnoreWriter.run on the post-processing pool; clearing writer makes
     * the next snore or speech frame open a new file.
     */
    private void endWrite() {
        synchronized (WRITE_LOCK) {
            if (writer != null) {
                writer.close();
                writer = null;
            }
        }
    }

    @Override
    public void close() {
        stop = true;
        // endWrite is queued on the parsing executor, so it runs after every task already queued;
        // those tasks return early because stop is set.
        snoreThreadPool.execute(this::endWrite);
        // 不释放识别模型
    }
}
