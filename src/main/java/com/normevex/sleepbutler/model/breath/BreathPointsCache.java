/*
 * Keeps one shared sample object per whole second of breathing data and fills those objects in the
 * background. Callers pass timestamps in milliseconds to getEntries or getEntries4. Each time is
 * cut down to its second, and the cached Point25 for that second is reused, or created and queued
 * on the inner PointsTask. The task runs batches on one worker thread: it takes the pending
 * points, sorts them by time, fills what it can from the local database, asks the web API for the
 * rest and saves what comes back. Returned wrappers share the Point25 objects, so their values
 * appear later as the worker sets them.
 */
package com.normevex.sleepbutler.model.breath;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.BreathDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BreathPointsCache {
    /**
     * Guards cache; the worker also takes this monitor when it matches database rows back to
     * cached points.
     */
    private final Object LOCK = 0;
    private final PointsTask task = new PointsTask();
    /**
     * Keyed by second-aligned millisecond time; entries are only added here, so each second is
     * queued for loading at most once per cache instance.
     */
    private final HashMap<Long, Point25> cache = new HashMap<>();
    private final String serial;
    private final BreathDatabase database;

    public BreathPointsCache(Context context, String serial, String user) {
        this.serial = serial;
        database = new BreathDatabase(context, serial, user);
    }

    /**
     * Returns one BreathPoint per input time, in input order; for 12345 ms the key is 12000 and
     * the sample index is 345 / 40 = 8, so within a second the index runs from 0 to 24.
     */
    public List<BreathPoint> getEntries(List<Long> times) {
        synchronized (LOCK) {
            List<BreathPoint> entries = new ArrayList<>();
            for (long time : times) {
                long seconds = time % 1000;
                long key = time - seconds;
                // samples inside a second are 40 ms apart
                int index = (int) (seconds / 40);
                Point25 point = cache.get(key);
                if (point == null) {
                    point = new Point25(key);
                    cache.put(key, point);
                    // Only a newly created point is queued, so repeated requests for the same
                    // second do not trigger another load.
                    task.execute(point);
                }
                entries.add(new BreathPoint(point, time, index));
            }
            return entries;
        }
    }

    /**
     * Like getEntries, but groups up to four consecutive seconds per time and stops at the first
     * second past end; with time 5300 and end 7000 the keys are 5000, 6000 and 7000, then 8000
     * ends the loop, so the Point4 holds three points, and a time whose own second is past end
     * gets an empty list.
     */
    public List<Point4> getEntries4(List<Long> times, long end) {
        synchronized (LOCK) {
            List<Point4> entries = new ArrayList<>();
            for (long time : times) {
                long keyTime = time - time % 1000;
                List<Point25> points = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    long key = keyTime + i * 1000;
                    if (key <= end) {
                        Point25 point = cache.get(key);
                        if (point == null) {
                            point = new Point25(key);
                            cache.put(key, point);
                            task.execute(point);
                        }
                        points.add(point);
                    } else {
                        break;
                    }
                }
                entries.add(new Point4(points, time));
            }
            return entries;
        }
    }

    /**
     * Single-worker loader: execute adds to a pending list, the running flag keeps at most one run
     * submitted to the executor, and each run resubmits itself when it ends if more points arrived
     * meanwhile.
     */
    private class PointsTask implements Runnable {
        private final Object LOCK = new Object();
        private final Object RUNNING_LOCK = new Object();
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        /**
         * Replaced, not cleared, by getPoints, so execute never adds to a batch the worker is
         * processing.
         */
        private List<Point25> points = new ArrayList<>();
        private boolean running = false;

        public void execute(Point25 point) {
            synchronized (LOCK) {
                points.add(point);
            }
            checkRunning(false);
        }

        @Override
        public void run() {
            List<Point25> points = getPoints();
            try {
                if (!points.isEmpty()) {
                    // Sorting by time is required by success, whose matching walks the points
                    // forward only.
                    sort(points);
                    requestDatabasePoints(points);
                    requestWebPoints(points);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                checkRunning(true);
            }
        }

        /**
         * Called with false from execute and with true when a run ends; only the ending run clears
         * the flag, so a call from execute during a run just leaves the new point for the next
         * run.
         */
        private synchronized void checkRunning(boolean finish) {
            synchronized (RUNNING_LOCK) {
                if (finish) {
                    running = false;
                }
                if (!running && !points.isEmpty()) {
                    running = true;
                    executor.execute(this);
                }
            }
        }

        /**
         * Looks up stored rows for the batch times and matches each row through the cache map
         * rather than the batch list; a row with an empty pressure or flow string marks the point
         * null, otherwise both strings are parsed into float arrays.
         */
        private void requestDatabasePoints(List<Point25> points) {
            List<Long> times = new ArrayList<>(points.size());
            for (Point25 point : points) {
                times.add(point.getTime());
            }
            List<Point25Text> texts = database.query(times);
            for (Point25Text text : texts) {
                Point25 point;
                synchronized (BreathPointsCache.this.LOCK) {
                    point = cache.get(text.getTime());
                }
                if (point != null) {
                    if (TextUtils.isEmpty(text.getPressures()) || TextUtils.isEmpty(text.getFlows())) {
                        point.setNull();
                    } else {
                        point.setValues(toValues(text.getPressures()), toValues(text.getFlows()));
                    }
                }
            }
        }

        /**
         * Asks the server only for points the database left uninitialized, using this cache's
         * serial.
         */
        private void requestWebPoints(List<Point25> points) {
            List<Long> times = new ArrayList<>(points.size());
            for (Point25 point : points) {
                if (point.isUninitialized()) {
                    times.add(point.getTime());
                }
            }
            Result<BreathCharts> result = Api.getInstance().getBreathCharts_sync(serial, times);
            // On a null or failed result, unanswered points still become null below, but nothing
            // is written, so a later cache over the same database asks the server for them again.
            boolean succeeded = result != null && result.success();
            if (succeeded) {
                success(result.getData(), points);
            }
            List<Point25Text> nullTexts = new ArrayList<>();
            // Whatever the server did not return becomes null. After a successful request it is
            // also stored as an empty row, so later loads answer it from the database.
            for (Point25 point : points) {
                if (point.isUninitialized()) {
                    point.setNull();
                    nullTexts.add(new Point25Text(point.getTime()));
                }
            }
            if (succeeded && !nullTexts.isEmpty()) {
                database.insert(nullTexts);
            }
        }

        /**
         * Swaps in a fresh list under the pending lock and returns the old one, so the worker
         * alone owns the batch.
         */
        private List<Point25> getPoints() {
            synchronized (LOCK) {
                List<Point25> list = points;
                points = new ArrayList<>();
                return list;
            }
        }

        /**
         * The server sends parallel lists, so times.get(i) pairs with pressures.get(i) and
         * flows.get(i); every parsed time becomes a database row, whether or not a point in the
         * batch matches it.
         */
        private void success(BreathCharts charts, List<Point25> points) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            List<String> times = charts.getTime();
            List<String> pressures = charts.getPress();
            List<String> flows = charts.getFlow();
            List<Point25Text> texts = new ArrayList<>();
            try {
                // j only moves forward, so matching relies on the server times being ascending
                // like the sorted points; after a time finds no match j stays at the end, and
                // later times are still stored but fill no point.
                for (int i = 0, j = 0; i < times.size(); i++) {
                    Date date = sdf.parse(times.get(i));
                    if (date != null) {
                        long time = date.getTime();
                        String p = pressures.get(i);
                        String f = flows.get(i);
                        texts.add(new Point25Text(time, p, f));
                        for (; j < points.size(); j++) {
                            Point25 point = points.get(j);
                            if (point.getTime() == time) {
                                point.setValues(toValues(pressures.get(i)), toValues(flows.get(i)));
                                break;
                            }
                        }
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!texts.isEmpty()) {
                database.insert(texts);
            }
        }

        private void sort(List<Point25> points) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(points, Comparator.comparingLong(Point25::getTime));
            } else {
                // Compares by the sign of the difference instead of casting it to int, which could
                // overflow for times far apart.
                Collections.sort(points, (o1, o2) -> {
                    long diff = o1.getTime() - o2.getTime();
                    if (diff > 0) {
                        return 1;
                    } else if (diff < 0) {
                        return -1;
                    } else {
                        return 0;
                    }
                });
            }
        }

        /**
         * Splits a comma-separated list, so "1.5,2,3" becomes {1.5, 2.0, 3.0}; a malformed number
         * throws NumberFormatException, which reaches the catch in run.
         */
        private float[] toValues(String values) {
            String[] bt = values.split(",");
            float[] t = new float[bt.length];
            for (int i = 0; i < bt.length; i++) {
                t[i] = Float.parseFloat(bt[i]);
            }
            return t;
        }
    }
}
