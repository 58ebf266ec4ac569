/*
 * Receives snore, speech, body-movement and voice-level readings, with a body overload that also
 * carries max and min values.
 */
package com.normevex.sleepbutler.model.sleep;

public interface ISleepCallback {
    void onSnore(int snore);

    void onSpeak(int speak);

    void onBody(int body);

    void onBody(int body, float bodyMax, float bodyMin);

    void onVoice(int db);
}
