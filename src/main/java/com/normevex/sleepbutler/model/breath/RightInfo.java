/*
 * Plain data holder for a usage and therapy summary: each field is set and read through its own
 * accessor with no checks or derived values, so unset fields stay null or zero. Numeric readings
 * sit beside separate "Nice" strings; setting a number never updates its string or the reverse, so
 * a caller that wants both must set both.
 */
package com.normevex.sleepbutler.model.breath;

public class RightInfo {
    /**
     * Kept as text, so its format is whatever the caller stores.
     */
    private String useTime;//使用时长
    private int avgAHI;//平均AHI
    private int respiratoryRate;//呼吸率
    /**
     * Independent of respiratoryRate; no accessor links the two.
     */
    private String respiratoryRateNice;
    private int minuThroughput;//分钟吞吐量
    private String minuThroughputNice;

    private String leakageNice;//泄漏率逻辑
    private int leakageMedian;//泄漏率中值
    private String stressNice;//吸气压力逻辑
    /**
     * Stored as double while most readings here are int, so fractional pressures are kept without
     * rounding.
     */
    private double inhaleStress;//吸气压力
    private String inhaleStressNice;//吸气压力逻辑
    private double exhaleStress;//呼气压力
    private String exhaleStressNice;//呼气压力逻辑
    private String tidalVolumeNice;//潮气量逻辑
    private int tidalVolume;//潮气量


    /**
     * hi and ai are doubles while avgHi and avgAi are ints, so the averages cannot hold fractions.
     */
    private int useDay;
    private String avgUseTime;//平均数
    private int avgHi;
    private double hi;
    private int dayCount;
    private double ai;

    public String getExhaleStressNice() {
        return exhaleStressNice;
    }

    public void setExhaleStressNice(String exhaleStressNice) {
        this.exhaleStressNice = exhaleStressNice;
    }

    public double getHi() {
        return hi;
    }

    public void setHi(double hi) {
        this.hi = hi;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public String getStressNice() {
        return stressNice;
    }

    public void setStressNice(String stressNice) {
        this.stressNice = stressNice;
    }

    public String getInhaleStressNice() {
        return inhaleStressNice;
    }

    public void setInhaleStressNice(String inhaleStressNice) {
        this.inhaleStressNice = inhaleStressNice;
    }

    public int getRespiratoryRate() {
        return respiratoryRate;
    }

    public void setRespiratoryRate(int respiratoryRate) {
        this.respiratoryRate = respiratoryRate;
    }

    public int getAvgAHI() {
        return avgAHI;
    }

    public void setAvgAHI(int avgAHI) {
        this.avgAHI = avgAHI;
    }

    public double getExhaleStress() {
        return exhaleStress;
    }

    public void setExhaleStress(double exhaleStress) {
        this.exhaleStress = exhaleStress;
    }

    public int getMinuThroughput() {
        return minuThroughput;
    }

    public void setMinuThroughput(int minuThroughput) {
        this.minuThroughput = minuThroughput;
    }

    public double getAi() {
        return ai;
    }

    public void setAi(double ai) {
        this.ai = ai;
    }

    public int getTidalVolume() {
        return tidalVolume;
    }

    public void setTidalVolume(int tidalVolume) {
        this.tidalVolume = tidalVolume;
    }

    public String getMinuThroughputNice() {
        return minuThroughputNice;
    }

    public void setMinuThroughputNice(String minuThroughputNice) {
        this.minuThroughputNice = minuThroughputNice;
    }

    public String getRespiratoryRateNice() {
        return respiratoryRateNice;
    }

    public void setRespiratoryRateNice(String respiratoryRateNice) {
        this.respiratoryRateNice = respiratoryRateNice;
    }




    public String getLeakageNice() {
        return leakageNice;
    }

    public void setLeakageNice(String leakageNice) {
        this.leakageNice = leakageNice;
    }



    public int getLeakageMedian() {
        return leakageMedian;
    }

    public void setLeakageMedian(int leakageMedian) {
        this.leakageMedian = leakageMedian;
    }

    /**
     * Reads a field declared further down, which Java allows since field order does not matter to
     * methods.
     */
    public double getXhb() {
        return xhb;
    }

    public void setXhb(double xhb) {
        this.xhb = xhb;
    }

    private double xhb;

    public String getTidalVolumeNice() {
        return tidalVolumeNice;
    }

    public void setTidalVolumeNice(String tidalVolumeNice) {
        this.tidalVolumeNice = tidalVolumeNice;
    }

    public int getAvgAi() {
        return avgAi;
    }

    public void setAvgAi(int avgAi) {
        this.avgAi = avgAi;
    }

    /**
     * Declared between accessors like xhb, but still an ordinary instance field that defaults to
     * zero.
     */
    private int avgAi;
    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getAvgUseTime() {
        return avgUseTime;
    }

    public void setAvgUseTime(String avgUseTime) {
        this.avgUseTime = avgUseTime;
    }

    public int getAvgHi() {
        return avgHi;
    }

    public void setAvgHi(int avgHi) {
        this.avgHi = avgHi;
    }

    public double getInhaleStress() {
        return inhaleStress;
    }

    public void setInhaleStress(double inhaleStress) {
        this.inhaleStress = inhaleStress;
    }

    public int getUseDay() {
        return useDay;
    }

    public void setUseDay(int useDay) {
        this.useDay = useDay;
    }


}
