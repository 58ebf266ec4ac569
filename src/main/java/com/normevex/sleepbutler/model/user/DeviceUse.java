/*
 * Remembers the serial of the device a user used last for one device type. The id is left null by
 * the no-argument constructor and is whatever the full constructor is given, so it can still be
 * null when built either way.
 */
package com.normevex.sleepbutler.model.user;

/**
 * 用户最近使用的设备：每种设备类型记一个序列号
 */
public class DeviceUse {

    /** id */
    private Long id;

    /** 所属用户 */
    private long userId;

    /** 设备类型 */
    private int type;

    /** 设备序列号 */
    private String serial;

    public DeviceUse() {
    }

    public DeviceUse(Long id, long userId, int type, String serial) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.serial = serial;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
