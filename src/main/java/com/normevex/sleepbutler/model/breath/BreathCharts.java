/*
 * Exposes treatment curves through getters only, with no setters or checks. Each list is null
 * unless it gets filled. Items of press, flow and ppg are strings that callers must split on
 * commas, while leak and airFeak carry one float per item.
 */
package com.normevex.sleepbutler.model.breath;

import java.util.List;

/**
 * 治疗曲线：与 time 一一对应的压力、流量等列表，每项是以逗号分隔的一秒内的采样（25 个）
 */
public class BreathCharts {
    private List<String> time;
    private List<String> press;
    private List<String> flow;
    private List<String> ppg;
    private List<Float> leak;
    private List<Float> airFeak;

    public List<String> getTime() {
        return time;
    }

    public List<String> getPress() {
        return press;
    }

    public List<String> getFlow() {
        return flow;
    }

    public List<String> getPpg() {
        return ppg;
    }

    public List<Float> getLeak() {
        return leak;
    }

    public List<Float> getAirFeak() {
        return airFeak;
    }
}
