/*
 * Aggregates a list of Point25 samples under one timestamp and gives extremes across only the
 * points that hold data. Every isNull call on a member can block up to eight seconds while that
 * point is still unfilled, so these methods may be slow on fresh points.
 */
package com.normevex.sleepbutler.model.breath;

import java.util.List;

/**
 * 一组Point25
 */
public class Point4 {
    private final List<Point25> points;
    private final long time;

    public Point4(List<Point25> points, long time) {
        this.points = points;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns true for an empty list, and stops at the first point that has data.
     */
    public boolean isNull() {
        for (Point25 point:points){
            if (!point.isNull()){
                return false;
            }
        }
        return true;
    }

    /**可能为null*/
    public Float getPressureMax() {
        // Stays null when the list is empty or every point is empty; with per-point maxima 10 and
        // 12 plus one empty point, 12 is returned.
        Float max = null;
        for (Point25 point : points) {
            if (point.isNull()) {
                continue;
            }

            float tmp = point.getPressureMax();
            if (max == null || tmp > max) {
                max = tmp;
            }
        }

        return max;
    }

    /**可能为null*/
    public Float getPressureMin() {
        // Same skipping rule as the maximum, keeping the smallest per-point minimum.
        Float min = null;
        for (Point25 point : points) {
            if (point.isNull()) {
                continue;
            }

            float tmp = point.getPressureMin();
            if (min == null || tmp < min) {
                min = tmp;
            }
        }
        return min;
    }

    /**可能为null*/
    public Float getFlowMax() {
        Float max = null;
        for (Point25 point : points) {
            if (point.isNull()) {
                continue;
            }

            float tmp = point.getFlowMax();
            if (max == null || tmp > max) {
                max = tmp;
            }
        }
        return max;
    }

    /**可能为null*/
    public Float getFlowMin() {
        Float min = null;
        for (Point25 point : points) {
            if (point.isNull()) {
                continue;
            }

            float tmp = point.getFlowMin();
            if (min == null || tmp < min) {
                min = tmp;
            }
        }
        return min;
    }

}
