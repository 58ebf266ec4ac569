/*
 * One step of a shipment's track, read by Gson from the keys in @SerializedName; a missing
 * AcceptTime or AcceptStation reads as null, and a missing Action as 0.
 */
package com.normevex.sleepbutler.api.bird;

import com.google.gson.annotations.SerializedName;

/**
 * 一条物流轨迹
 */
public class Trace {
    @SerializedName("AcceptTime")
    private String acceptTime;
    @SerializedName("AcceptStation")
    private String acceptStation;
    /**
     * 轨迹状态编码，如 3 或 301 为签收
     */
    @SerializedName("Action")
    private int action;

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public int getAction() {
        return action;
    }
}
