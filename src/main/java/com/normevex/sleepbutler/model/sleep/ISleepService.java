/*
 * Defines the sleep-session service: registering record parsers and snore callbacks, starting,
 * extending and stopping a sleep, starting recording, and querying ringing and earlier-sleep
 * state.
 */
package com.normevex.sleepbutler.model.sleep;

import com.normevex.sleepbutler.model.audio.IRecordParser;

public interface ISleepService {
    void addRecordParser(IRecordParser parser);

    void removeRecordParser(IRecordParser parser);

    void startSleep(SleepInfo sleepInfo);

    void sleepMore();

    void stopSleep();

    void startRecord();

    boolean isSleepingBefore();

    boolean isRinging();

    void getSnoreAndSpeakTimes();

    void addSnoreCallback(ISleepCallback callback);

    void removeSnoreCallback(ISleepCallback callback);
}
