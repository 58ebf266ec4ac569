/*
 * Plain holder for a device's comfort settings, tied to a serial, a mode and a time, with a getter
 * and setter per field and no logic. Most settings are ints, while expiratoryRelease is a float
 * and time and unitTime are longs.
 */
package com.normevex.sleepbutler.model.breath;

public class ComfortInfo {

    private String   serial;
    private int      mode;
    private long         time;
    private int      humidityLevels;//加湿等级
    private int      preHeating;//加热管预加热
    /**
     * The field starts with a capital letter while its accessors use warmingLine, so any mapper
     * that reads field names sees WarmingLine, not warmingLine.
     */
    private int      WarmingLine;//输氧管加热
    private int      delayTime;//延时时长
    private float      expiratoryRelease;//呼吸释放
    private int      smartStartStop;//智能启停
    private int      maskType;//面罩类型
    private int      tubingType;//管道类型
    private long             unitTime;//单位时间


    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getHumidityLevels() {
        return humidityLevels;
    }

    public void setHumidityLevels(int humidityLevels) {
        this.humidityLevels = humidityLevels;
    }

    public int getPreHeating() {
        return preHeating;
    }

    public void setPreHeating(int preHeating) {
        this.preHeating = preHeating;
    }

    public int getWarmingLine() {
        return WarmingLine;
    }

    public void setWarmingLine(int warmingLine) {
        // No this. is needed because the parameter differs from the field in case.
        WarmingLine = warmingLine;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public float getExpiratoryRelease() {
        return expiratoryRelease;
    }

    public void setExpiratoryRelease(float expiratoryRelease) {
        this.expiratoryRelease = expiratoryRelease;
    }

    public int getSmartStartStop() {
        return smartStartStop;
    }

    public void setSmartStartStop(int smartStartStop) {
        this.smartStartStop = smartStartStop;
    }

    public int getMaskType() {
        return maskType;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    public int getTubingType() {
        return tubingType;
    }

    public void setTubingType(int tubingType) {
        this.tubingType = tubingType;
    }

    public long getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(long unitTime) {
        this.unitTime = unitTime;
    }
}
