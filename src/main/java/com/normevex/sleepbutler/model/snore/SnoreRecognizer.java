/*
 * Wraps the native SnoreLib classifier in a lazily created singleton whose state is held in static
 * fields shared by all callers. process returns 0 until init runs and again after release. It
 * reports the detected type only when the score reaches 0.93.
 */
package com.normevex.sleepbutler.model.snore;

import org.quarovo.Result;
import org.quarovo.SnoreLib;

public final class SnoreRecognizer {
    private static boolean sInit;

    private static Result sResult;

    public static SnoreRecognizer getInstance() {
        return SingletonInner.sInstance;
    }

    private SnoreRecognizer() {
    }

    public boolean isInited() {
        return sInit;
    }

    public void init(String appId, String key, int threshold) {
        // 参数初始化
        SnoreLib.init(appId, key, threshold);
        sResult = new Result();

        sInit = true;
    }

    public int process(byte[] array) {
        int result = 0;
        if (sInit) {
            SnoreLib.process(sResult, array);
            if (sResult.score >= 0.93f) {
                result = sResult.type;
            }
        }

        return result;
    }

    public void release() {
        SnoreLib.release();
        sResult = null;
        sInit = false;
    }

    private static class SingletonInner {
        private static final SnoreRecognizer sInstance = new SnoreRecognizer();
    }
}
