/*
 * Immutable time span of a breath event in milliseconds. The start is the event timestamp, and the
 * end adds the event's duration treated as seconds. Example: a duration of 12.5 gives end = start
 * + 12500, with any fraction of a millisecond truncated by the cast.
 */
package com.normevex.sleepbutler.model.chart;

import com.normevex.sleepbutler.model.breath.BreathEvent;

public class EventRange {
  private final BreathEvent event;
  private final long start;
  private final long end;

  public EventRange(BreathEvent event) {
    this.event = event;
    start = event.getTimestamp();
    end = start + (long) (event.getDuration() * 1000);
  }

  public BreathEvent event() {
    return event;
  }

  public long start() {
    return start;
  }

  public long end() {
    return end;
  }
}
