/*
 * Two-level cache of Point25 by timestamp: a strong LruCache holds recent points, and points it
 * evicts for space move into an access-ordered map of soft references the garbage collector may
 * clear. Lookups try the strong level first and then the soft one, without moving a soft hit back.
 * Explicit removal takes a point from whichever level holds it and does not copy it to the soft
 * level.
 */
package com.normevex.sleepbutler.model.breath;

import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 维护一份实时数据的列表，包括内存缓存
 */
public class PointCache {

    /**
     * With a budget of 8*1024*1024 and 200 units per entry, about 41,943 points stay strongly held
     * before eviction starts.
     */
    private final LruCache<Long, Point25> sHardPointsCache = new LruCache<Long, Point25>(8 * 1024 * 1024) {
        @Override
        protected void entryRemoved(boolean evicted, Long key, Point25 oldValue, Point25 newValue) {
            // 仅被淘汰的数据转入软引用缓存，主动删除的不保留
            if (evicted) {
                synchronized (sSoftPointCache) {
                    sSoftPointCache.put(key, new SoftReference<>(oldValue));
                }
            }
        }

        @Override
        protected int sizeOf(Long key, Point25 value) {
            return 8 * 25;
        }

    };

    /**
     * Access order makes get reorder entries, so every read is a structural change and is done
     * under this map's lock; the eldest entry is dropped once the map passes 800 entries.
     */
    private final LinkedHashMap<Long, SoftReference<Point25>> sSoftPointCache = new LinkedHashMap<Long, SoftReference<Point25>>(6 * 200, 0.75f, true) {
        @Override
        public SoftReference<Point25> put(Long key, SoftReference<Point25> value) {
            return super.put(key, value);
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, SoftReference<Point25>> eldest) {
            return size() > 4 * 200;
        }
    };

    public boolean putPoint(long time, Point25 point) {
        synchronized (sHardPointsCache) {
            sHardPointsCache.put(time, point);
        }
        return true;
    }

    public Point25 getPoint(long time) {
        Point25 point;
        synchronized (sHardPointsCache) {
            point = sHardPointsCache.get(time);
            if (point != null) {
                return point;
            }
        }

        synchronized (sSoftPointCache) {
            SoftReference<Point25> reference = sSoftPointCache.get(time);
            if (reference != null) {
                point = reference.get();
                if (point == null) {
                    // A cleared reference is pruned here and the caller gets null.
                    sSoftPointCache.remove(time);
                }
                return point;
            }
        }

        return null;
    }

    public Point25 removePoint(long time) {
        // A direct remove reports evicted as false, so entryRemoved does not push the point into
        // the soft level.
        Point25 point = sHardPointsCache.remove(time);

        if (point == null) {
            SoftReference<Point25> reference;
            synchronized (sSoftPointCache) {
                reference = sSoftPointCache.remove(time);
            }
            if (reference != null) {
                point = reference.get();
            }
        }
        return point;
    }

    public void deletePoint(long time){
        if (sHardPointsCache.remove(time) == null) {
            synchronized (sSoftPointCache) {
                sSoftPointCache.remove(time);
            }
        }
    }

    public void destroy() {
        // evictAll reports each entry as evicted, which copies them into the soft map, so the soft
        // map must be cleared after it to leave both levels empty.
        sHardPointsCache.evictAll();
        synchronized (sSoftPointCache) {
            sSoftPointCache.clear();
        }
    }
}
