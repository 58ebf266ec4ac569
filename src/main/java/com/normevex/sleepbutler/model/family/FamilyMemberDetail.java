/*
 * Plain data holders for one family member's details: a name, the last used device and time, a
 * label, a diagnosis, a DeviceData with a score and a MemberRespirator report, and a MemberSleep
 * summary. Each property is a field with a getter and setter and no validation. Unset strings stay
 * null, unset numbers stay 0, and setters keep the very object passed in. The toString methods
 * join the fields into debugging text, and each nested object appears through its own toString.
 */
package com.normevex.sleepbutler.model.family;

import androidx.annotation.NonNull;

/**
 * Returned by FamilyModel.getFamilyMember inside a Result and passed by the presenter to the
 * view's onFamilyMember.
 */
public class FamilyMemberDetail {
    private String name;
    private String lastUseDevice;
    /**
     * Kept as raw text. Nothing here parses or checks its format, so callers decide how to show
     * it.
     */
    private String lastUseTime;
    /**
     * May be null when unset, so code reading getDeviceData().getReport() must check both levels.
     */
    private DeviceData deviceData;
    private String label;
    private String diagnosis;
    /**
     * Sleep summary for the member; null until set.
     */
    private MemberSleep sleepData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastUseDevice() {
        return lastUseDevice;
    }

    public void setLastUseDevice(String lastUseDevice) {
        this.lastUseDevice = lastUseDevice;
    }

    public String getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(String lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public DeviceData getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(DeviceData deviceData) {
        this.deviceData = deviceData;
    }

    public void setSleepData(MemberSleep sleepData) {
        this.sleepData = sleepData;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public MemberSleep getSleepData() {
        return sleepData;
    }

    @NonNull
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, but numbers and nested objects are not. So a
        // null name prints as 'null', while a null sleepData prints as null.
        return "FamilyMemberDetail{" +
                "name='" + name + '\'' +
                ", lastUseDevice='" + lastUseDevice + '\'' +
                ", lastUseTime='" + lastUseTime + '\'' +
                ", deviceData=" + deviceData +
                ", label='" + label + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", sleepData=" + sleepData +
                '}';
    }

    /**
     * Unlike the String scores in DeviceData and MemberRespirator, score and useTime here are
     * ints, so a missing value reads as 0 rather than null.
     */
    public static class MemberSleep {
        private String date;
        private int score;
        private int useTime;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        @Override
        public String toString() {
            return "MemberSleep{" +
                    "date='" + date + '\'' +
                    ", score=" + score +
                    ", useTime=" + useTime +
                    '}';
        }
    }

    /**
     * Device report held by DeviceData.report: floats for averages, a String score, and text
     * fields for dates, diagnosis, mode and software version.
     */
    public static class MemberRespirator {
        private int id;
        private String serialId;
        private String useDate;
        /**
         * Stored as a String, so comparing or averaging scores needs parsing by the caller; null
         * when unset.
         */
        private String score;
        /**
         * The float averages default to 0.0 when never set, which cannot be told apart from a real
         * zero reading.
         */
        private float avgAhi;
        private float avgAi;
        private float avgHour;
        private float avgLeakAge;
        private float avgPress;
        private float pressP95;
        /**
         * Kept as text like useDate, with no date type or time zone applied.
         */
        private String updateTime;
        private String diagnosis;
        private String mode;
        private String softVersion;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        public String getUseDate() {
            return useDate;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public float getAvgAhi() {
            return avgAhi;
        }

        public void setAvgAhi(float avgAhi) {
            this.avgAhi = avgAhi;
        }

        public float getAvgAi() {
            return avgAi;
        }

        public void setAvgAi(float avgAi) {
            this.avgAi = avgAi;
        }

        public float getAvgHour() {
            return avgHour;
        }

        public void setAvgHour(float avgHour) {
            this.avgHour = avgHour;
        }

        public float getAvgLeakAge() {
            return avgLeakAge;
        }

        public void setAvgLeakAge(float avgLeakAge) {
            this.avgLeakAge = avgLeakAge;
        }

        public float getAvgPress() {
            return avgPress;
        }

        public void setAvgPress(float avgPress) {
            this.avgPress = avgPress;
        }

        public float getPressP95() {
            return pressP95;
        }

        public void setPressP95(float pressP95) {
            this.pressP95 = pressP95;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getSoftVersion() {
            return softVersion;
        }

        public void setSoftVersion(String softVersion) {
            this.softVersion = softVersion;
        }

        @NonNull
        @Override
        public String toString() {
            // Same quoting as the outer toString: text fields in single quotes, floats printed as
            // Java renders them, e.g. 0.0 when unset.
            return "MemberRespirator{" +
                    "id=" + id +
                    ", serialId='" + serialId + '\'' +
                    ", useDate='" + useDate + '\'' +
                    ", score='" + score + '\'' +
                    ", avgAhi=" + avgAhi +
                    ", avgAi=" + avgAi +
                    ", avgHour=" + avgHour +
                    ", avgLeakAge=" + avgLeakAge +
                    ", avgPress=" + avgPress +
                    ", pressP95=" + pressP95 +
                    ", updateTime='" + updateTime + '\'' +
                    ", diagnosis='" + diagnosis + '\'' +
                    ", mode='" + mode + '\'' +
                    ", softVersion='" + softVersion + '\'' +
                    '}';
        }
    }

    /**
     * Pairs a String score with a MemberRespirator report. It defines no toString, so
     * FamilyMemberDetail.toString prints it in the default Object form.
     */
    public static final class DeviceData {
        private String score;
        private MemberRespirator report;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Returns the stored report or null; check it before reading nested getters.
         */
        public MemberRespirator getReport() {
            return report;
        }

        public void setReport(MemberRespirator report) {
            this.report = report;
        }
    }
}
