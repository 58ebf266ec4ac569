/*
 * Per-user settings record: device bindings, the last sign-in, share and article-reading times,
 * alarm ids, a sleep-record switch, a cards string and an audio-request switch. In a new instance
 * the time and device or alarm id fields start at -1, sleepRecord at true and requestAudio at
 * false, and the full constructor sets every field. It implements IUserConfig so ConfigProxy can
 * forward interface calls to it and save it after setters.
 */
package com.normevex.sleepbutler.model.user;

/**
 * 用户信息附属配置
 */
public class UserConfig implements IUserConfig {

    /**
     * Boxed so it can be null. ConfigProxy saves the record after setter calls only when this is
     * non-null.
     */
    private Long id;
    /**
     * Has no IUserConfig counterpart, so it can be changed only on the object directly, without a
     * proxy save.
     */
    private long userId;
    /**
     * 当前绑定的设备
     */
    private long bindDeviceId = -1;
    /**
     * Neither this field nor sleepDeviceId is on IUserConfig, so setting them directly does not
     * trigger a ConfigProxy save.
     */
    private long breathDeviceId = -1;
    private long sleepDeviceId = -1;
    /**
     * 上次签到时间
     */
    private long lastSignInTime = -1;
    /**
     * 上次分享时间
     */
    private long lastShareTime = -1;
    /**
     * 上次阅读文章时间
     */
    private long lastReadArticleTime = -1;
    /**
     * 叫醒闹钟对应的ID
     */
    private long wakeAlarmId = -1;
    /**
     * 哄睡闹钟对应的ID
     */
    private long sleepAlarmId = -1;
    /**
     * 是否记录睡眠
     */
    private boolean sleepRecord = true;
    /**
     * 卡片
     */
    private String cards;
    /**
     * 是否请求音频权限
     */
    private boolean requestAudio = false;

    /**
     * Leaves every field at its declared default.
     */
    public UserConfig() {
    }

    /**
     * Takes every field in declaration order and overrides all defaults.
     */
    public UserConfig(Long id, long userId, long bindDeviceId, long breathDeviceId,
            long sleepDeviceId, long lastSignInTime, long lastShareTime, long lastReadArticleTime,
            long wakeAlarmId, long sleepAlarmId, boolean sleepRecord, String cards, boolean requestAudio) {
        this.id = id;
        this.userId = userId;
        this.bindDeviceId = bindDeviceId;
        this.breathDeviceId = breathDeviceId;
        this.sleepDeviceId = sleepDeviceId;
        this.lastSignInTime = lastSignInTime;
        this.lastShareTime = lastShareTime;
        this.lastReadArticleTime = lastReadArticleTime;
        this.wakeAlarmId = wakeAlarmId;
        this.sleepAlarmId = sleepAlarmId;
        this.sleepRecord = sleepRecord;
        this.cards = cards;
        this.requestAudio = requestAudio;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setting a non-null id turns on the proxy's automatic saving for later setter calls.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public long getBindDeviceId() {
        return bindDeviceId;
    }

    @Override
    public void setBindDeviceId(long bindDeviceId) {
        this.bindDeviceId = bindDeviceId;
    }

    public long getBreathDeviceId() {
        return breathDeviceId;
    }

    public void setBreathDeviceId(long breathDeviceId) {
        this.breathDeviceId = breathDeviceId;
    }

    public long getSleepDeviceId() {
        return sleepDeviceId;
    }

    public void setSleepDeviceId(long sleepDeviceId) {
        this.sleepDeviceId = sleepDeviceId;
    }

    @Override
    public long getLastSignInTime() {
        return lastSignInTime;
    }

    @Override
    public void setLastSignInTime(long lastSignInTime) {
        this.lastSignInTime = lastSignInTime;
    }

    @Override
    public long getLastShareTime() {
        return lastShareTime;
    }

    @Override
    public void setLastShareTime(long lastShareTime) {
        this.lastShareTime = lastShareTime;
    }

    @Override
    public long getLastReadArticleTime() {
        return lastReadArticleTime;
    }

    @Override
    public void setLastReadArticleTime(long lastReadArticleTime) {
        this.lastReadArticleTime = lastReadArticleTime;
    }

    @Override
    public long getWakeAlarmId() {
        return wakeAlarmId;
    }

    @Override
    public void setWakeAlarmId(long wakeAlarmId) {
        this.wakeAlarmId = wakeAlarmId;
    }

    @Override
    public long getSleepAlarmId() {
        return sleepAlarmId;
    }

    @Override
    public void setSleepAlarmId(long sleepAlarmId) {
        this.sleepAlarmId = sleepAlarmId;
    }

    /**
     * Returns the same field as isSleepRecord. This get-form is not on IUserConfig, so it cannot
     * be reached through the proxy.
     */
    public boolean getSleepRecord() {
        return sleepRecord;
    }

    @Override
    public boolean isSleepRecord() {
        return sleepRecord;
    }

    @Override
    public void setSleepRecord(boolean sleepRecord) {
        this.sleepRecord = sleepRecord;
    }

    @Override
    public String getCards() {
        return cards;
    }

    @Override
    public void setCards(String cards) {
        // Stored as a single string, with no parsing here.
        this.cards = cards;
    }

    @Override
    public boolean isRequestAudio() {
        return requestAudio;
    }

    /**
     * Same value as isRequestAudio; only the is-form is part of IUserConfig.
     */
    public boolean getRequestAudio() {
        return requestAudio;
    }

    @Override
    public void setRequestAudio(boolean requestAudio) {
        this.requestAudio = requestAudio;
    }
}
