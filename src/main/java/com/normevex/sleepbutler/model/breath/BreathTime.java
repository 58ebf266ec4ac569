/*
 * Holds a day's treatment start and end as unparsed strings, exposed through getters only.
 */
package com.normevex.sleepbutler.model.breath;

/**
 * 一天的治疗起止时间，"yyyy-MM-dd HH:mm:ss"
 */
public class BreathTime {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
