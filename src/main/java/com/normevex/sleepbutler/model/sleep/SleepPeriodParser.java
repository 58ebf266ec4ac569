/*
 * Turns one stored sleep into a chain of staged time spans, using the body-acceleration samples
 * recorded for it. parse loads the samples, filter keeps the flagged ones keyed by their list
 * index, and parsePeriod walks those events, classifying each with getBodyType and splitting the
 * gap since the previous event into segments with stage codes 0, 1 and 2 by fixed fractions.
 * getDeepRatio supplies the stage-2 fraction and shrinks with each call, so every split depends on
 * how many came before. Results collect in periods, which getPeriods exposes after parse.
 */
package com.normevex.sleepbutler.model.sleep;

import android.util.SparseArray;

import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.BodyAccelerationDao;

import java.util.ArrayList;
import java.util.List;

public class SleepPeriodParser {
    /**
     * parse never clears this list, so calling parse twice appends a second set of segments.
     */
    private List<SleepPeriod> periods = new ArrayList<>();
    private List<BodyInfo> bodyList = new ArrayList<>();
    /**
     * Number of getDeepRatio calls so far, capped at 4; it picks the next stage-2 fraction.
     */
    private int period = 0;

    private SleepInfo sleep;

    public SleepPeriodParser(SleepInfo sleep) {
        this.sleep = sleep;
    }

    public List<SleepPeriod> getPeriods() {
        return periods;
    }

    public List<BodyInfo> getBodyList() {
        return bodyList;
    }

    public void parse() {
        List<BodyAcceleration> accelerations = loadBodyAccelerations();
        SparseArray<BodyAcceleration> array = filter(accelerations);
        parsePeriod(accelerations, array);
    }

    // Splits the sleep into periods using the gaps between the filtered body movements.
    private void parsePeriod(List<BodyAcceleration> accelerations, SparseArray<BodyAcceleration> array) {
        // start is the previous event's time (the sleep start for the first event), so period
        // below is the gap being split. last is where the next segment begins and moves only when
        // segments are added, so a skipped short gap folds into the next split.
        long sleepId = sleep.getId();
        long start = sleep.getStartTime();
        long end;
        long last = start;
        // status records how the last split ended: 0 before any split, 1 after one ending in stage
        // 1, 2 after one ending in stage 2.
        int status = 0;
        BodyAcceleration last0 = null;
        int bodyType;
        for (int i = 0; i < array.size(); i++) {
            last0 = array.valueAt(i);
            long time = last0.getTime();
            long period = time - start;
            bodyType = getBodyType(accelerations, array, i);
            if (bodyType == 2 || bodyType == 3) {
                if (status == 0) {
                    // The four parts add up to the whole gap, so last lands exactly on the event.
                    // Worked: a 40 min gap with a first ratio of 0.276 gives lightRatio 0.2896,
                    // then stage 0 to 5.79 min, stage 1 to 17.38, stage 2 to 28.42 and stage 1 to
                    // 40.00.
                    if (period > 30 * 60 * 1000) {
                        float deep = getDeepRatio();
                        float lightRatio = (1 - deep) * 0.4f;
                        float light = lightRatio * period;
                        long awake = (long) (start + (1 - deep - 2 * lightRatio) * period);
                        long light2 = (long) (awake + light);
                        long light3 = (long) (light2 + deep * period);
                        long light4 = (long) (light3 + light);
                        periods.add(new SleepPeriod(sleepId, 0, last, awake));
                        periods.add(new SleepPeriod(sleepId, 1, awake, light2));
                        periods.add(new SleepPeriod(sleepId, 2, light2, light3));
                        periods.add(new SleepPeriod(sleepId, 1, light3, light4));
                        last = light4;
                        status = 1;
                    } else if (period > 60 * 1000 * 18) {
                        long awake = (long) (start + period * 0.3f);
                        long light = (long) (awake + period * 0.4f);
                        periods.add(new SleepPeriod(sleepId, 0, last, awake));
                        periods.add(new SleepPeriod(sleepId, 1, awake, light));
                        last = light;
                        status = 1;
                    }
                } else if (status == 1) {
                    if (period > 60 * 1000 * 24) {
                        float deep = getDeepRatio();
                        float lightRatio = (1 - deep) * 0.44f;
                        float light = lightRatio * period;
                        long awake = (long) (start + (1 - deep - 2 * lightRatio) * period);
                        long light2 = (long) (awake + light);
                        long light3 = (long) (light2 + deep * period);
                        long light4 = (long) (light3 + light);
                        periods.add(new SleepPeriod(sleepId, 0, last, awake));
                        periods.add(new SleepPeriod(sleepId, 1, awake, light2));
                        periods.add(new SleepPeriod(sleepId, 2, light2, light3));
                        periods.add(new SleepPeriod(sleepId, 1, light3, light4));
                        last = light4;
                        status = 1;
                    } else if (period > 60 * 1000 * 12) {
                        long awake = (long) (start + period * 0.2f);
                        long light = (long) (awake + period * 0.6f);
                        periods.add(new SleepPeriod(sleepId, 0, last, awake));
                        periods.add(new SleepPeriod(sleepId, 1, awake, light));
                        last = light;
                        status = 1;
                    }
                } else {
                    // After a stage-2 ending, a gap of up to 16 min becomes one stage-1 segment
                    // reaching 72% of the way to the event. Longer gaps become stage 1, 2, 1, with
                    // each stage-1 part (1 - deep) * 0.45 of the gap, so the split ends short of
                    // the event.
                    if (period <= 60 * 1000 * 16) {
                        long light = (long) (start + period * 0.72f);
                        periods.add(new SleepPeriod(sleepId, 1, last, light));
                        last = light;
                    } else {
                        float deep = getDeepRatio();
                        float light = (1 - deep) * 0.45f * period;
                        long light1 = (long) (start + light);
                        long deep1 = (long) (light1 + deep * period);
                        long light2 = (long) (deep1 + light);
                        periods.add(new SleepPeriod(sleepId, 1, last, light1));
                        periods.add(new SleepPeriod(sleepId, 2, light1, deep1));
                        periods.add(new SleepPeriod(sleepId, 1, deep1, light2));
                        last = light2;
                    }
                    status = 1;
                }
            } else {
                if (status == 0) {
                    // The split ends in stage 2 at start + (1 - lightRatio) * period, before the
                    // event. Below 10 min nothing is emitted, and the gap merges into the next
                    // one.
                    if (period > 25 * 60 * 1000) {
                        float deep = getDeepRatio();
                        float lightRatio = (1 - deep) * 0.42f;
                        long awake = (long) (start + (1 - deep - 2 * lightRatio) * period);
                        long light = (long) (awake + lightRatio * period);
                        long deep1 = (long) (light + deep * period);
                        periods.add(new SleepPeriod(sleepId, 0, last, awake));
                        periods.add(new SleepPeriod(sleepId, 1, awake, light));
                        periods.add(new SleepPeriod(sleepId, 2, light, deep1));
                        last = deep1;
                        status = 2;
                    } else if (period > 60 * 1000 * 10) {
                        long awake = (long) (start + period * 0.66f);
                        periods.add(new SleepPeriod(sleepId, 0, last, awake));
                        last = awake;
                        status = 2;
                    }
                } else if (status == 1) {
                    if (period > 60 * 1000 * 20) {
                        float deep = getDeepRatio();
                        float lightRatio = (1 - deep) * 0.42f;
                        long awake = (long) (start + (1 - deep - 2 * lightRatio) * period);
                        long light = (long) (awake + lightRatio * period);
                        long deep1 = (long) (light + deep * period);
                        periods.add(new SleepPeriod(sleepId, 0, last, awake));
                        periods.add(new SleepPeriod(sleepId, 1, awake, light));
                        periods.add(new SleepPeriod(sleepId, 2, light, deep1));
                        last = deep1;
                        status = 2;
                    } else if (period > 60 * 1000 * 5) {
                        long awake = (long) (start + period * 0.66f);
                        periods.add(new SleepPeriod(sleepId, 0, last, awake));
                        last = awake;
                        status = 2;
                    }
                } else {
                    // The ratio is fetched even when the threshold fails, so this call still
                    // advances the sequence. The threshold is 5 min divided by the ratio: about
                    // 18.1 min at 0.276 and 27.8 min at 0.18.
                    float deep = getDeepRatio();
                    if (period > (long) (60 * 1000 * 5 / deep)) {
                        long light = (long) (start + (1 - deep) * 0.5f * period);
                        long deep1 = (long) (light + deep * period);
                        periods.add(new SleepPeriod(sleepId, 1, last, light));
                        periods.add(new SleepPeriod(sleepId, 2, light, deep1));
                        last = deep1;
                        status = 2;
                    }
                }
            }
            // The next gap is measured from this event whether or not segments were emitted.
            start = last0.getTime();
        }
        // The list ends with a zero-length stage-0 segment at the sleep end; the span between last
        // and that end gets no segment of its own.
        if (!periods.isEmpty()) {
            end = sleep.getEndTime();
            periods.add(new SleepPeriod(sleepId, 0, end, end));
        } else {
            // This branch runs when no event produced a split. last was never moved, so it still
            // equals the sleep start, and the whole sleep is divided by fixed fractions of its
            // length.
            start = sleep.getStartTime();
            end = sleep.getEndTime();
            long period = end - start;
            // Worked: a 480 min sleep gives stage 0 to 43.2 min, stage 1 to 139.2, stage 2 to
            // 244.8 and stage 1 to 427.2, with stage 0 for the final 11%.
            if (period > 60 * 1000 * 36) {
                long awake = (long) (start + 0.09f * period);
                long light = (long) (awake + 0.2f * period);
                long deep = (long) (light + 0.22f * period);
                long rem = (long) (deep + 0.38f * period);
                periods.add(new SleepPeriod(sleepId, 0, last, awake));
                periods.add(new SleepPeriod(sleepId, 1, awake, light));
                periods.add(new SleepPeriod(sleepId, 2, light, deep));
                periods.add(new SleepPeriod(sleepId, 1, deep, rem));
                periods.add(new SleepPeriod(sleepId, 0, rem, end));
            } else if (period > 60 * 1000 * 12) {
                long awake = (long) (start + 0.12f * period);
                long light = (long) (awake + 0.72f * period);
                periods.add(new SleepPeriod(sleepId, 0, last, awake));
                periods.add(new SleepPeriod(sleepId, 1, awake, light));
                periods.add(new SleepPeriod(sleepId, 0, light, end));
            } else {
                periods.add(new SleepPeriod(sleepId, 0, start, end));
            }
        }
    }

    /**
     * This is public but stateful. It returns 0.276, 0.252, 0.228 and 0.204 on the first four
     * calls and 0.18 after that, so an extra call shifts every later split. The floor of 0.18 also
     * keeps the status-2 threshold division away from zero.
     */
    public float getDeepRatio() {
        int p = period;
        period = Math.min(p + 1, 4);
        return 0.18f + 0.024f * (4 - p);
    }

    /**
     * Type 3 means strenuous and type 0 means no large motion. Type 2 means large or movement
     * flags cluster nearby; otherwise the acceleration averages below decide.
     */
    private int getBodyType(List<BodyAcceleration> accelerations, SparseArray<BodyAcceleration> array, int i) {
        BodyAcceleration last = array.valueAt(i);
        if (last.getStrenuous() > 0) {
            return 3;
        }

        if (last.getLarge() == 0) {
            return 0;
        }

        int large = 0, movement = 0;

        // Neighbours run from i-5 up to but not including i+5 and count only if they are within 5
        // min. The event itself is included, so large starts at 1.
        for (int j = Math.max(i - 5, 0); j < Math.min(i + 5, array.size()); j++) {
            BodyAcceleration a = array.valueAt(j);
            if (Math.abs(a.getTime() - last.getTime()) < 5 * 60 * 1000) {
                if (a.getLarge() > 0) {
                    large++;
                }

                if (a.getMovement() > 0) {
                    movement++;
                }
            }
        }

        if (large >= 3 || movement >= 7) {
            return 2;
        }

        // keyAt gives this event's position in the unfiltered list, because filter used list
        // indices as keys.
        int index = array.keyAt(i);
        float avg0 = 0, avg1 = 0;
        int start0 = Math.max(index - 10, 0);
        int num0 = index - start0;
        for (int j = start0; j < index; j++) {
            avg0 += accelerations.get(j).getAcceleration();
        }
        avg0 /= num0;

        int start1 = index + 1;
        int end1 = Math.min(index + 10, accelerations.size());
        int num1 = end1 - start1;
        for (int j = start1; j < end1; j++) {
            avg1 += accelerations.get(j).getAcceleration();
        }
        avg1 /= num1;

        if (num0 > 10 && num1 > 10 && (Math.abs(avg0 - avg1) > 0.0003)) {
            return 1;
        }
        return 0;
    }

    /**
     * No ordering is requested here; parsePeriod treats the list order as time order when it
     * measures gaps.
     */
    private List<BodyAcceleration> loadBodyAccelerations() {
        long sleepId = sleep.getId();
        return AppDao.bodyAcceleration().queryBuilder()
                .where(BodyAccelerationDao.Properties.SleepId.eq(sleepId))
                .list();
    }

    /**
     * Indices go in ascending, so the SparseArray iterates in list order. An entry is kept if any
     * one of its three flags is positive.
     */
    private SparseArray<BodyAcceleration> filter(List<BodyAcceleration> accelerations) {
        SparseArray<BodyAcceleration> array = new SparseArray<>();
        for (int i = 0, size = accelerations.size(); i < size; i++) {
            BodyAcceleration acceleration = accelerations.get(i);
            if (acceleration.getMovement() > 0 || acceleration.getLarge() > 0 || acceleration.getStrenuous() > 0) {
                array.put(i, acceleration);
            }
        }
        return array;
    }

}
