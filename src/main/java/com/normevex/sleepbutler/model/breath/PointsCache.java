/*
 * Keeps one SynchronizedPoint per slot index, created on first request and reused afterwards for
 * the life of the cache.
 */
package com.normevex.sleepbutler.model.breath;

import com.normevex.sleepbutler.ui.breath.SynchronizedPoint;

import java.util.List;

/**
 * 维护一份实时数据的列表
 */
public class PointsCache {

    private final Object LOCK = 0;


    private final SynchronizedPoint[] values;

    /**
     * @param capacity 缓存容量
     */
    public PointsCache(int capacity) {
        values = new SynchronizedPoint[capacity];
    }

    /**
     * @param allPoints 需要新加的Point
     * @param points    所需要的Point
     * @param indexes  所需要数据的data下标
     */
    public void getEntries(List<SynchronizedPoint> points, List<SynchronizedPoint> allPoints, List<Integer> indexes) {

        // The lock makes check-and-create atomic, so two callers never create two points for one
        // slot.
        synchronized (LOCK) {
            // Indexes must lie in 0..capacity-1; a repeated index adds the same point to points
            // twice but to allPoints once, since the second pass finds it already stored.
            for (Integer index : indexes) {
                SynchronizedPoint point = values[index];
                if (point == null) {
                    point = new SynchronizedPoint(index);
                    values[index] = point;
                    allPoints.add(point);
                }

                points.add(point);
            }
        }

    }


}
