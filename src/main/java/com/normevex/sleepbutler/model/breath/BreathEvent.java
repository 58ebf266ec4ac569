/*
 * Describes one breathing event during treatment by its type, timestamp and duration. It is
 * serializable and has value equality over all three fields.
 */
package com.normevex.sleepbutler.model.breath;

import java.io.Serializable;
import java.util.Objects;

/**
 * 治疗中的呼吸事件
 */
public class BreathEvent implements Serializable {
    /**
     * 事件类型，从 1 开始
     */
    private int event;
    private long timestamp;
    /**
     * 持续时间（秒）
     */
    private float duration;

    public int getEvent() {
        return event;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BreathEvent)) {
            return false;
        }
        BreathEvent that = (BreathEvent) o;
        // Compares duration with Float.compare, so two NaN durations count as equal and 0.0
        // differs from -0.0. This matches the boxed Float hashing in hashCode.
        return event == that.event && timestamp == that.timestamp
                && Float.compare(duration, that.duration) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(event, timestamp, duration);
    }
}
