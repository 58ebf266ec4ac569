/*
 * Pairs a timestamp with pressure and flow data as text; the one-argument constructor leaves both
 * strings null and nothing sets them later.
 */
package com.normevex.sleepbutler.model.breath;

public class Point25Text {
    private final long time;

    private String pressures;
    private String flows;

    public Point25Text(long time) {
        this.time = time;
    }

    public Point25Text(long time, String pressures, String flows) {
        this.time = time;
        this.pressures = pressures;
        this.flows = flows;
    }

    public long getTime() {
        return time;
    }

    public String getPressures() {
        return pressures;
    }

    public String getFlows() {
        return flows;
    }
}
