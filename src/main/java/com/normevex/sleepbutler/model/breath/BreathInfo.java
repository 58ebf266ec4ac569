/*
 * Holds one snapshot of respirator data as a plain serializable bean. It carries a mode code, a
 * timestamp and the device serial. It also carries three sample lists for pressure, flow and
 * pulse-wave amplitude, plus scalar measurements such as leak, tidal and minute ventilation,
 * breathing rate, inhale and exhale times, SpO2 and pulse rate. The BreathListener interface hands
 * instances to listeners through onBreath. Setters store exactly what they are given, so an
 * instance is filled field by field and then read, and toString prints every field for logging a
 * whole reading.
 */
package com.normevex.sleepbutler.model.breath;

import java.io.Serializable;
import java.util.List;

/**
 * 呼吸机运行信息
 */
public class BreathInfo implements Serializable {
    /**
     * Mode codes run consecutively from 0 to 14, with 255 reserved for an undefined mode, so a
     * valid code is either in 0..14 or equal to MODE_UNDEFINED.
     */
    public static final int MODE_CPAP = 0;    //CPAP
    public static final int MODE_APAP = 1;    //APAP
    public static final int MODE_APAP_SWEET = 2;   //APAPsw
    public static final int MODE_S = 3;   //S
    public static final int MODE_S_AUTO = 4;  //Sauto
    public static final int MODE_S_T = 5; //STp
    public static final int MODE_T = 6;       //T
    public static final int MODE_ASV = 7;     //ASV
    public static final int MODE_ASV_PRO = 8; //ASVPro
    public static final int MODE_SPC = 9;     //SPC
    public static final int MODE_SVAPS = 10;  //SVAPS
    public static final int MODE_HFCHILD = 11;      //HFChild
    public static final int MODE_HFADULT = 12;      //HFAdult
    public static final int MODE_HFSMART = 13;      //HFSmart
    public static final int MODE_HFCPAP = 14;      //HFCPAP
    public static final int MODE_UNDEFINED = 255;  //Undefined

    /**
     * 呼吸机运行模式
     */
    private int mode;
    /**
     * 时间戳
     */
    private long time;
    /**
     * 呼吸机序列号
     */
    private String serial;
    /**
     * 压力列表
     */
    private List<Float> pressures;
    /**
     * 流量列表
     */
    private List<Float> flows;
    /**
     * 脉搏波幅度列表
     */
    private List<Integer> ppgs;
    /**
     * 漏气率
     */
    private float airLeakage;
    /**
     * 通气量（或潮气量）
     */
    private float tidalVent;
    /**
     * 分钟通气量
     */
    private float minVent;
    /**
     * 呼吸频率
     */
    private float respRate;
    /**
     * 平均吸气时间
     */
    private float inhaleTime;
    /**
     * 平均呼气时间
     */
    private float exhaleTime;
    /**
     * 流速值
     */
    private float flowDisplay;
    /**
     * 最大自主吸气时间
     */
    private float tiMax;
    /**
     * 最小自主吸气时间
     */
    private float tiMin;
    /**
     * 流量限制百分比
     */
    private float flowLim;
    /**
     * 血氧饱和度
     */
    private float spo2Val;
    /**
     * 脉率
     */
    private float pulseRate;

    public int getMode() {
        return mode;
    }

    /**
     * Accepts any int; nothing here checks it against the MODE_ constants, so an unknown code is
     * kept as given.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public List<Float> getFlows() {
        return flows;
    }

    /**
     * Keeps the caller's list instance, so later changes to that list show up through getFlows and
     * toString; setPressures and setPpgs behave the same way.
     */
    public void setFlows(List<Float> flows) {
        this.flows = flows;
    }

    public List<Float> getPressures() {
        return pressures;
    }

    public void setPressures(List<Float> pressures) {
        this.pressures = pressures;
    }

    /**
     * Pulse-wave amplitudes are Integer samples, unlike the Float pressure and flow lists.
     */
    public List<Integer> getPpgs() {
        return ppgs;
    }

    public void setPpgs(List<Integer> ppgs) {
        this.ppgs = ppgs;
    }

    /**
     * Scalar fields that are never set stay at 0.0, so a reader cannot tell an unset value from a
     * measured zero.
     */
    public float getAirLeakage() {
        return airLeakage;
    }

    public void setAirLeakage(float airLeakage) {
        this.airLeakage = airLeakage;
    }

    public float getTidalVent() {
        return tidalVent;
    }

    public void setTidalVent(float tidalVent) {
        this.tidalVent = tidalVent;
    }

    public float getMinVent() {
        return minVent;
    }

    public void setMinVent(float minVent) {
        this.minVent = minVent;
    }

    public float getRespRate() {
        return respRate;
    }

    public void setRespRate(float respRate) {
        this.respRate = respRate;
    }

    public float getInhaleTime() {
        return inhaleTime;
    }

    public void setInhaleTime(float inhaleTime) {
        this.inhaleTime = inhaleTime;
    }

    public float getExhaleTime() {
        return exhaleTime;
    }

    public void setExhaleTime(float exhaleTime) {
        this.exhaleTime = exhaleTime;
    }

    public float getFlowDisplay() {
        return flowDisplay;
    }

    public void setFlowDisplay(float flowDisplay) {
        this.flowDisplay = flowDisplay;
    }

    public float getTiMax() {
        return tiMax;
    }

    public void setTiMax(float tiMax) {
        this.tiMax = tiMax;
    }

    public float getTiMin() {
        return tiMin;
    }

    public void setTiMin(float tiMin) {
        this.tiMin = tiMin;
    }

    public float getFlowLim() {
        return flowLim;
    }

    public void setFlowLim(float flowLim) {
        this.flowLim = flowLim;
    }

    public float getSpo2Val() {
        return spo2Val;
    }

    public void setSpo2Val(float spo2Val) {
        this.spo2Val = spo2Val;
    }

    public float getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(float pulseRate) {
        this.pulseRate = pulseRate;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so a null list shows as null and a long sample
        // list is written out in full; flows are printed before pressures, which differs from the
        // field order.
        return "BreathInfo{" +
                "mode=" + mode +
                ", time=" + time +
                ", serial='" + serial + '\'' +
                ", flows=" + flows +
                ", pressures=" + pressures +
                ", ppgs=" + ppgs +
                ", airLeakage=" + airLeakage +
                ", tidalVent=" + tidalVent +
                ", minVent=" + minVent +
                ", respRate=" + respRate +
                ", inhaleTime=" + inhaleTime +
                ", exhaleTime=" + exhaleTime +
                ", flowDisplay=" + flowDisplay +
                ", tiMax=" + tiMax +
                ", tiMin=" + tiMin +
                ", flowLim=" + flowLim +
                ", spo2Val=" + spo2Val +
                ", pulseRate=" + pulseRate +
                '}';
    }
}
