/*
 * Gson-mapped sign-in summary holding only data and accessors, whose fields take their values from
 * the JSON keys named in the @SerializedName annotations rather than from the field names.
 */
package com.normevex.sleepbutler.model.points;

import com.google.gson.annotations.SerializedName;

/**
 * 签到积分
 */
public class SignInPoints {

    @SerializedName("continuitySleep")
    private int dayOfSleep;

    @SerializedName("continuitySign")
    private int dayOfSignIn;

    /**
     * Keeps the server's integer flag as it arrives; no boolean view is offered here, unlike
     * SignInTaskResult.isTodaySignIn.
     */
    @SerializedName("isRecord")
    private int signIn;

    @SerializedName("totalIntetal")
    private int total;

    public int getDayOfSignIn() {
        return dayOfSignIn;
    }

    public void setDayOfSignIn(int dayOfSignIn) {
        this.dayOfSignIn = dayOfSignIn;
    }

    public int getDayOfSleep() {
        return dayOfSleep;
    }

    public void setDayOfSleep(int dayOfSleep) {
        this.dayOfSleep = dayOfSleep;
    }

    public int getSignIn() {
        return signIn;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
