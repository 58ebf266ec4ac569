/*
 * Gson model for curve data from the server. Times, pressures and flows arrive as nested lists of
 * strings, leakages as a flat list of floats, and the rest in one RightInfo block.
 */
package com.normevex.sleepbutler.model.breath;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 曲线数据
 */

public class BreathChartData {
    /**
     * SerializedName maps the JSON key cureTimes onto this field; the annotations below likewise
     * map pressure, rightInfo and flow.
     */
    @SerializedName("cureTimes")
    List<List<String>> times;

    @SerializedName("pressure")
    List<List<String>> pressures;

    /**
     * Has no annotation, so Gson reads it from the key matching the field name, leakages.
     */
    List<Float> leakages;

    @SerializedName("rightInfo")
    RightInfo rightInfo;

    @SerializedName("flow")
    List<List<String>> flows;

    public List<List<String>> getTimes() {
        return times;
    }

    public void setTimes(List<List<String>> times) {
        this.times = times;
    }

    public List<List<String>> getPressures() {
        return pressures;
    }

    public void setPressures(List<List<String>> pressures) {
        this.pressures = pressures;
    }

    public List<Float> getLeakages() {
        return leakages;
    }

    public void setLeakages(List<Float> leakages) {
        this.leakages = leakages;
    }

    public RightInfo getRightInfo() {
        return rightInfo;
    }

    public void setRightInfo(RightInfo rightInfo) {
        this.rightInfo = rightInfo;
    }

    public List<List<String>> getFlows() {
        return flows;
    }

    public void setFlows(List<List<String>> flows) {
        this.flows = flows;
    }
}
