/*
 * Holds one stage stretch of a sleep session: its stage code, its start time, its length in
 * milliseconds and the id of the sleep it belongs to. compareTo orders instances by start time.
 * The parser writes only codes 0, 1 and 2, which WAKE, LIGHT_SLEEP and DEEP_SLEEP name.
 */
package com.normevex.sleepbutler.model.sleep;

import com.normevex.sleepbutler.base.GsonIgnore;

import java.io.Serializable;

public class SleepPeriod implements Serializable, Comparable<SleepPeriod> {

  public static final int WAKE = 0;
  public static final int REM = 0x1;
  public static final int NON_REM_1 = 0x2;
  public static final int NON_REM_2 = 0x3;
  public static final int NON_REM_3 = 0x4;
  public static final int NON_REM_4 = 0x5;


  /**
   * These share values with REM and NON_REM_1, so a stored 1 or 2 reads as either name.
   */
  public static final int LIGHT_SLEEP = REM;
  public static final int DEEP_SLEEP = NON_REM_1;

  public static SleepPeriod wake(long sleepId, long time) {
    return new SleepPeriod(sleepId, time, WAKE);
  }

  public static SleepPeriod rem(long sleepId, long time) {
    return new SleepPeriod(sleepId, time, REM);
  }

  /**
   * Adds 1 to the stage number: stage 1 stores NON_REM_1 (2), and stage 4 stores NON_REM_4 (5).
   */
  public static SleepPeriod nonRem(long sleepId, long time, int period) {
    return new SleepPeriod(sleepId, time, period + 1);
  }

  public static SleepPeriod lightSleep(long sleepId, long time) {
    return new SleepPeriod(sleepId, time, LIGHT_SLEEP);
  }

  public static SleepPeriod deepSleep(long sleepId, long time) {
    return new SleepPeriod(sleepId, time, DEEP_SLEEP);
  }

  public static final long serialVersionUID = 1L;

  @GsonIgnore
  private Long id;
  @GsonIgnore
  private long sleepId;
  /**
   * 0 清醒 1 浅睡(REM) 2 深睡
   */
  private int period;
  /**
   * 开始时间
   */
  private long time;
  /**
   * 持续时间 ms
   */
  private int duration;

  public SleepPeriod(Long id, long sleepId, int period, long time, int duration) {
    this.id = id;
    this.sleepId = sleepId;
    this.period = period;
    this.time = time;
    this.duration = duration;
  }

  public SleepPeriod() {
  }

  public SleepPeriod(int period, long time) {
    this.period = period;
    this.time = time;
  }

  /**
   * The two three-argument constructors differ only in where the int sits, so the static argument
   * types decide which one runs; the factories pass (long, long, int).
   */
  public SleepPeriod(long sleepId, long time, int period) {
    this.sleepId = sleepId;
    this.time = time;
    this.period = period;
  }

  public SleepPeriod(long sleepId, int type, long startTime) {
    this.sleepId = sleepId;
    this.period = type;
    this.time = startTime;
  }

  public SleepPeriod(long sleepId, int type, long startTime, long endTime) {
    this.sleepId = sleepId;
    this.period = type;
    this.time = startTime;
    // End minus start is narrowed to int milliseconds, which holds up to about 24 days.
    this.duration = (int) (endTime - startTime);
  }

  public long getTime() {
    return time;
  }

  public void setPeriod(int period) {
    this.period = period;
  }

  public int getPeriod() {
    return period;
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public long getSleepId() {
    return this.sleepId;
  }

  public void setSleepId(long sleepId) {
    this.sleepId = sleepId;
  }

  public int getDuration() {
    return this.duration;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  @Override
  public int compareTo(SleepPeriod o) {
    // Compares start times only; periods with the same start compare equal.
    return Long.compare(time, o.time);
  }
}
