/*
 * Result of the instant courier tracking query, filled by Gson through the @SerializedName keys
 * and read through getters only. A key missing from the response leaves its field at the Java
 * default, false for Success and null for the strings and Traces, so getTraces can return null.
 */
package com.normevex.sleepbutler.api.bird;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 快递鸟即时查询的结果
 */
public class ExpressBirdResult {
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Reason")
    private String reason;
    /**
     * 物流状态：0 暂无轨迹, 1 已揽收, 2 在途中, 3 签收, 4 问题件
     */
    @SerializedName("State")
    private String state;
    @SerializedName("StateEx")
    private String stateEx;
    @SerializedName("LogisticCode")
    private String logisticCode;
    @SerializedName("Traces")
    private List<Trace> traces;

    public boolean isSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }

    public String getState() {
        return state;
    }

    public String getStateEx() {
        return stateEx;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public List<Trace> getTraces() {
        return traces;
    }
}
