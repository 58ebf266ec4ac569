/*
 * The getter and setter pairs of user settings reachable through ConfigProxy. Once the config has
 * an id, calling any method here whose name starts with set triggers a database save.
 */
package com.normevex.sleepbutler.model.user;

public interface IUserConfig {

    void setBindDeviceId(long deviceId);

    long getBindDeviceId();

    void setLastSignInTime(long time);

    long getLastSignInTime();

    void setLastShareTime(long time);

    long getLastShareTime();

    void setLastReadArticleTime(long time);

    long getLastReadArticleTime();

    void setWakeAlarmId(long id);

    long getWakeAlarmId();

    void setSleepAlarmId(long id);

    long getSleepAlarmId();

    void setSleepRecord(boolean record);

    boolean isSleepRecord();

    void setCards(String cards);

    String getCards();

    void setRequestAudio(boolean requestAudio);

    boolean isRequestAudio();
}
