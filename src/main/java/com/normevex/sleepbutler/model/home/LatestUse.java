/*
 * Summary of a user's recent activity: a sleep flag plus one serial per device kind, where each
 * device flag comes from its serial being non-null.
 */
package com.normevex.sleepbutler.model.home;

public class LatestUse {

    /**
     * Stored explicitly and false until set, unlike the device flags.
     */
    private boolean isSleep = false;
    private String breathSerial;
    private String highFlowSerial;
    private String oxygenFlowSerial;

    public boolean isSleep() {
        return isSleep;
    }

    public void setSleep(boolean sleep) {
        isSleep = sleep;
    }

    /**
     * No separate flag is kept; setting the serial back to null clears it.
     */
    public boolean isBreath() {
        return breathSerial != null;
    }

    public String getBreathSerial() {
        return breathSerial;
    }

    public void setBreathSerial(String breathSerial) {
        this.breathSerial = breathSerial;
    }

    public boolean isHighFlow() {
        return highFlowSerial != null;
    }

    public String getHighFlowSerial() {
        return highFlowSerial;
    }

    public void setHighFlowSerial(String highFlowSerial) {
        this.highFlowSerial = highFlowSerial;
    }

    public boolean isOxygen() {
        return oxygenFlowSerial != null;
    }

    public String getOxygenFlowSerial() {
        return oxygenFlowSerial;
    }

    public void setOxygenFlowSerial(String oxygenFlowSerial) {
        this.oxygenFlowSerial = oxygenFlowSerial;
    }
}
