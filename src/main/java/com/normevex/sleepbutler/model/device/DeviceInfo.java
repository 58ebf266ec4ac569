/*
 * Holds a device bound to a user as a serializable bean with getters and setters and no checks. It
 * records the device's type code, serial, Bluetooth address, firmware version and bind time.
 */
package com.normevex.sleepbutler.model.device;

import java.io.Serializable;

/**
 * 用户绑定的设备
 */
public class DeviceInfo implements Serializable {

    /**
     * Pins the serialization version, so changing it makes previously serialized instances fail to
     * deserialize.
     */
    public static final long serialVersionUID = 1L;

    /** id（服务端的绑定记录 id） */
    private Long id;

    /** 所属用户 */
    private long userId;

    /** 设备类型（1、2：呼吸机；3：制氧机；4：高流量；10、11：睡眠贴/睡眠带） */
    private int type;

    /** 序列号 */
    private String serial;

    /** 蓝牙地址 */
    private String mac;

    /** 固件版本 */
    private String version;

    /** 绑定时间，"yyyy-MM-dd HH:mm:ss" */
    private String bindTime;

    public DeviceInfo() {
    }

    /**
     * Builds a minimal record from only the owner and serial. The id, mac, version and bindTime
     * stay null, and type stays 0, which matches none of the listed device types.
     */
    public DeviceInfo(long userId, String serial) {
        this.userId = userId;
        this.serial = serial;
    }

    /**
     * Copies each argument into its field unchecked, and the boxed id may be passed as null.
     */
    public DeviceInfo(Long id, long userId, int type, String serial, String mac, String version,
            String bindTime) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.serial = serial;
        this.mac = mac;
        this.version = version;
        this.bindTime = bindTime;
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

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }
}
