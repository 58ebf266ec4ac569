/*
 * Turns each PCM chunk into one loudness value on a 0–120 scale and uses it in two ways. It sends
 * a throttled live value to OnVoiceListener, and it buffers values that onMonitor summarises into
 * a VoiceInfo row (capped average, minimum and maximum) for the current sleepId. parse feeds both
 * paths, and onMonitor empties the buffer on each call. close clears both buffers and the
 * throttle, so a new session starts fresh.
 */
package com.normevex.sleepbutler.model.snore;

import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.audio.IRecordParser;
import com.normevex.sleepbutler.model.sleep.ISleepMonitor;
import com.normevex.sleepbutler.tool.DefaultInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析环境音
 */
public class VoiceParser implements IRecordParser, ISleepMonitor {
    /**
     * 声音值:dB
     */
    private final List<Integer> voices = new ArrayList<>();
    /**
     * Values collected since the last listener update; they are averaged and cleared at most once
     * per 100 ms.
     */
    private final List<Integer> tempVoices = new ArrayList<>();
    private OnVoiceListener onVoiceListener;
    private long sleepId;
    /**
     * Time of the last listener update; -1 makes the first value after construction or close
     * trigger an update.
     */
    private long tempUpdateTime;

    public interface OnVoiceListener {
        void onVoice(int value);
    }

    public VoiceParser() {
        onVoiceListener = DefaultInterface.create(OnVoiceListener.class);
        sleepId = 0;
        tempUpdateTime = -1;
    }

    public void setSleepId(long sleepId) {
        this.sleepId = sleepId;
    }

    public void setOnVoiceListener(OnVoiceListener onVoiceListener) {
        this.onVoiceListener = onVoiceListener;
    }

    @Override
    public void parse(byte[] data, int len) {
        int value = pcmToDb(data, len);
        // Values of 0 or below, such as those from a silent or empty chunk, are not recorded.
        if (value > 0) {
            update(value);
            tempUpdate(value);
        }
    }

    @Override
    public void onMonitor(long time) {
        // voices is locked here and in update, so adding and summarising do not interleave.
        synchronized (voices) {
            if (voices.isEmpty()) return;
            long sum = voices.get(0);
            int min = voices.get(0);
            int max = voices.get(0);
            for (int i = 1; i < voices.size(); i++) {
                int temp = voices.get(i);
                min = Math.min(min, temp);
                max = Math.max(max, temp);
                sum += temp;
            }
            // Integer average capped at 90: values 60, 80 and 100 give 80. min and max are stored
            // without the cap.
            int val = (int) Math.min(sum / voices.size(), 90);
            VoiceInfo info = new VoiceInfo();
            info.setSleepId(sleepId);
            info.setTime(time);
            info.setDb(val);
            info.setMin(min);
            info.setMax(max);
            AppDao.voice().insert(info);
            voices.clear();
        }
    }

    private void update(int value) {
        synchronized (voices) {
            voices.add(value);
        }
    }

    private void tempUpdate(int value) {
        long time = System.currentTimeMillis();
        tempVoices.add(value);
        // With tempUpdateTime at -1 the first call always updates; later values are batched until
        // more than 100 ms have passed.
        if (time - tempUpdateTime > 100) {
            long sum = 0;
            for (Integer temp : tempVoices) sum += temp;
            int val = (int) Math.min(sum / tempVoices.size(), 90);
            tempUpdateTime = time;
            tempVoices.clear();
            if (val >= 0) {
                updateVoice(val);
            }
        }
    }

    @Override
    public void onStart() {
        // NOP
    }

    @Override
    public void close() {
        voices.clear();
        tempUpdateTime = -1;
        tempVoices.clear();
    }

    private void updateVoice(int value) {
        onVoiceListener.onVoice(value);
    }

    private int pcmToDb(byte[] pcmValue, int len) {
        List<Short> list = new ArrayList<>();
        // Decodes len / 2 little-endian samples, and an odd trailing byte is ignored. The dB
        // result is then scaled by 120 / 90, so 60 dB becomes 80.
        for (int i = 0; i < len / 2; i++) {
            int index = i * 2;
            short value = pcmToShort(pcmValue, index);
            list.add(value);
        }
        // 0~120
        return getPcmDB(list) * 120 / 90;
    }

    /**
     * 计算pcm数据的分贝值
     * 计算公式：平均幅值的对数值 * 系数(20) = 分贝（db）
     *
     * @param pcm_datas pcm采样值
     * @return 分贝（db）
     */
    int getPcmDB(List<Short> pcm_datas) {
        double sum = 0;
        for (int j = 0; j < pcm_datas.size(); j++) {
            sum = sum + Math.abs(pcm_datas.get(j));
        }
        // Mean absolute amplitude: a mean of 1000 gives 20 * log10(1000) = 60. An empty list gives
        // NaN, which fails the > 0 test and yields 0. A mean below 1 gives a negative result,
        // which parse skips.
        double dbCount = sum / pcm_datas.size();
        int db = 0;
        if (dbCount > 0) {
            db = (int) (20.0f * Math.log10(dbCount));
        } else {
            db = 0;
        }
        return db;
    }

    private short pcmToShort(byte[] data, int index) {
        return (short) ((data[index + 1] & 0xff) << 8 | (data[index] & 0xff));
    }
}
