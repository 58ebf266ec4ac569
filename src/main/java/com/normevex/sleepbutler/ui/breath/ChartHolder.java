/*
 * Holds chart data: two lists of SynchronizedPoint and a list of timestamps. The getters return
 * the live lists, so callers fill them in place, while setTimes replaces the times list.
 */
package com.normevex.sleepbutler.ui.breath;

import java.util.ArrayList;
import java.util.List;

public class ChartHolder {

    List<SynchronizedPoint> points = new ArrayList<>();
    List<SynchronizedPoint> nps = new ArrayList<>();
    List<Long> times = new ArrayList<>();

    public List<SynchronizedPoint> getPoints() {
        return points;
    }

    public List<SynchronizedPoint> getNps() {
        return nps;
    }

    public void setTimes(List<Long> times) {
        this.times = times;
    }

    public List<Long> getTimes() {
        return times;
    }


}
