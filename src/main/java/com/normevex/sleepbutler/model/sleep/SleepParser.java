/*
 * Turns one stored sleep session into stage percentages, movement, snore and talk counts and a
 * score, then saves it. parse first loads the per-minute acceleration samples for the session id
 * and rejects sessions whose length or sample coverage is out of range. It then classifies the
 * large movements into numbered events and paints a per-minute array of wake, light and deep
 * values from them. It shrinks the deep runs and merges the array into SleepPeriod rows, which
 * statistics stores together with the movement rows. The voice, record and score steps run only on
 * success, and score reads fields those earlier steps set on the same SleepInfo, so the order of
 * calls matters.
 */
package com.normevex.sleepbutler.model.sleep;

import android.util.SparseArray;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.BodyAccelerationDao;
import com.normevex.sleepbutler.db.RecordInfoDao;
import com.normevex.sleepbutler.db.VoiceInfoDao;
import com.normevex.sleepbutler.model.snore.VoiceInfo;
import com.normevex.sleepbutler.tool.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SleepParser {

  private static final long MINUTE = 60 * 1000L;

  private static int spreadTimes;

  /**
   * 解析睡眠结果
   */
  public static Result<SleepInfo> parse(SleepInfo sleepInfo) {
    // A non-success code from checkError skips every later step, including save, but the code is
    // still returned in the Result.
    int code = parseBody(sleepInfo);
    if (code == Result.CODE_SUCCESS) {
      // 次数解析
      parseVoice(sleepInfo);
      // Both parse steps must run before score, which reads the voice average, snore and talk
      // fields they set.
      parseSnore(sleepInfo);
      // 计算得分
      score(sleepInfo);

      // The period and movement rows were already inserted inside statistics; this saves the
      // SleepInfo itself once all derived fields are set.
      AppDao.sleep().save(sleepInfo);
    }
    return new Result<>(code, sleepInfo);
  }

  /**
   * 错误检测
   *
   * @param sleepInfo         当前睡眠记录
   * @param bodyAccelerations 加速度集合 1分钟一个
   */
  private static int checkError(SleepInfo sleepInfo, List<BodyAcceleration> bodyAccelerations) {
    long duration = sleepInfo.getDuration();
    // Durations are in milliseconds; a session shorter than 10 minutes or longer than 24 hours is
    // rejected before the samples are checked.
    if (duration < 10 * 60 * 1000) {
      return -1;// 睡眠时长小于10分钟
    }
    if (duration > 24 * 60 * 60 * 1000) {
      return -2;// 睡眠时长大于24小时
    }
    // 加速度采样缺失超过60分钟或超过33%
    long durationMinute = duration / MINUTE;
    // One sample per minute is expected. Example: 300 minutes with 190 samples gives dif 110 > 60,
    // so -3; 90 minutes with 55 samples gives dif 35, and 35/90 ≈ 0.39 > 0.33, also -3. More
    // samples than minutes makes dif negative, which passes.
    long dif = durationMinute - bodyAccelerations.size();
    if (dif > 60 || dif / (float) durationMinute > 0.33f) {
      return -3;// 加速度记录和时长不一致
    }
    return Result.CODE_SUCCESS;
  }

  /**
   * 解析体动
   */
  private static int parseBody(SleepInfo sleepInfo) {
    // Samples keep the order the query returns them in; their list positions become SparseArray
    // keys and the base for the acceleration window in getBodyEvent.
    List<BodyAcceleration> bodyAccelerations = query(sleepInfo);
    int checkError = checkError(sleepInfo, bodyAccelerations);
    if (checkError == Result.CODE_SUCCESS) {
      SparseArray<BodyAcceleration> largeBodies = getLargeBodies(bodyAccelerations);
      // 解析结果数组
      List<BodyEvent> events = parseBodyEvent(bodyAccelerations, largeBodies, sleepInfo.getStartTime());
      int[] minutes = spread(sleepInfo, events);
      // mergePeriods runs first so that statistics can both insert the stage rows and sum their
      // durations.
      statistics(sleepInfo, events, mergePeriods(sleepInfo, minutes));
    }
    return checkError;
  }

  private static List<BodyAcceleration> query(SleepInfo sleepInfo) {
    return AppDao.bodyAcceleration().queryBuilder().where(BodyAccelerationDao.Properties.SleepId.eq(sleepInfo.getId())).list();
  }

  /**
   * 大体动: movement > 0 || large > 0 || strenuous > 0
   */
  private static SparseArray<BodyAcceleration> getLargeBodies(List<BodyAcceleration> bodyAccelerations) {
    SparseArray<BodyAcceleration> largeBodies = new SparseArray<>();
    int i = 0;
    for (BodyAcceleration bodyAcceleration : bodyAccelerations) {
      boolean isLarge = bodyAcceleration.getMovement() > 0 || bodyAcceleration.getLarge() > 0 ||
          bodyAcceleration.getStrenuous() > 0;
      if (isLarge) {
        // The key is the sample's position in the full list, so keyAt later gives back where a
        // large sample sits among all samples; keys are put in ascending order.
        largeBodies.put(i, bodyAcceleration);
      }
      i++;
    }
    return largeBodies;
  }

  private static List<BodyEvent> parseBodyEvent(List<BodyAcceleration> bodyAccelerations,
                                                SparseArray<BodyAcceleration> largeBodies, long startTime) {
    List<BodyEvent> events = new ArrayList<>();
    // fallAsleep adds the fall-asleep event and returns the position just past the body that ended
    // its scan; each remaining large body becomes one event.
    for (int i = fallAsleep(events, largeBodies, startTime); i < largeBodies.size(); i++) {
      events.add(getBodyEvent(bodyAccelerations, largeBodies, i, startTime));
    }
    return events;
  }

  /**
   * 入睡时间: 体动间隔超过阈值前的最后一次体动
   */
  private static int fallAsleep(List<BodyEvent> events, SparseArray<BodyAcceleration> largeBodies, long startTime) {
    int i = 0;
    BodyAcceleration bodyAcceleration;
    // fallSleepTime holds the last movement still counted as falling asleep, starting at the
    // session start.
    long fallSleepTime = startTime;
    for (; i < largeBodies.size(); ) {
      // i is advanced before the gap checks, so when a gap ends the scan the returned index
      // already points past that body.
      bodyAcceleration = largeBodies.valueAt(i++);
      long time = bodyAcceleration.getTime();
      int strenuous = bodyAcceleration.getStrenuous();
      int large = bodyAcceleration.getLarge();
      // Strenuous and large samples allow gaps of up to 12 and 10 minutes respectively; each
      // accepted one moves fallSleepTime forward.
      if (strenuous > 0) {
        if (time - fallSleepTime > 12 * MINUTE) {
          break;
        }
        fallSleepTime = time;
      } else if (large > 0) {
        if (time - fallSleepTime > 10 * MINUTE) {
          break;
        }
        fallSleepTime = time;
      } else {
        // 非大体动
        long dif = time - fallSleepTime;
        // Movement-only samples: a gap over 12 minutes ends the scan, a gap of 5 to 12 minutes is
        // passed over without moving fallSleepTime, and shorter gaps extend it. Example from start
        // 0: movements at 3, 9 and 16 minutes give 3 (kept), 9 (gap 6, skipped) and 16 (gap 13,
        // stop), so fall-asleep is at 3 minutes and i is 3.
        if (dif > 12 * MINUTE) {// 体动间隔大于12分钟
          break;
        }
        if (dif > 5 * MINUTE) {// 体动间隔大于5分钟
          continue;
        }
        fallSleepTime = time;
      }
    }
    // The fall-asleep event is always first and its minute index is counted from the sleep start.
    events.add(new BodyEvent(fallSleepTime, 0, AppUtils.toMinuteX(fallSleepTime, startTime)));
    return i;
  }

  /**
   * 以1分钟为单位生成睡眠阶段: 0 清醒 1 浅睡 2 深睡
   */
  private static int[] spread(SleepInfo sleepInfo, List<BodyEvent> events) {
    // Each cell is one minute from the chart start to the end time inclusive, hence the plus one;
    // every cell starts as deep sleep.
    long start = AppUtils.getChartStart(sleepInfo.getStartTime());
    long end = sleepInfo.getEndTime();
    int[] minutes = new int[AppUtils.toMinuteX(end, start) + 1];
    Arrays.fill(minutes, SleepPeriod.DEEP_SLEEP);
    // Events are painted first and the wake windows after, so a wake window overwrites light marks
    // from nearby events.
    fillBodyEvents(events, minutes);
    // 入睡前全部及入睡后3分钟为清醒
    spreadWake(minutes, events, 0, Integer.MAX_VALUE, 3);
    // 体动前1分钟到后3分钟为清醒
    spreadWake(minutes, events, 4, 1, 3);
    // 体动前1分钟到后2分钟为清醒
    spreadWake(minutes, events, 5, 1, 2);

    // Only the deep cells left after the events and wake windows are reshaped here.
    spread(minutes);
    return minutes;
  }

  private static void fillBodyEvents(List<BodyEvent> events, int[] outLine) {
    int period;
    // Events 1 to 3 mark their own minute light, and 0, 4 and 5 mark it wake; any other code is
    // skipped.
    for (BodyEvent bodyEvent : events) {
      switch (bodyEvent.getEvent()) {
        case 1:
        case 2:
        case 3:
          period = SleepPeriod.LIGHT_SLEEP;
          break;
        case 0:
        case 4:
        case 5:
          period = SleepPeriod.WAKE;
          break;
        default:
          continue;
      }
      outLine[bodyEvent.getIndex()] = period;
    }
  }

  /**
   * 将事件左侧l分钟到右侧r分钟内置为清醒
   */
  private static void spreadWake(int[] outLine, List<BodyEvent> events, int eventType, int l, int r) {
    for (BodyEvent bodyEvent : events) {
      if (bodyEvent.getEvent() == eventType) {
        int index = bodyEvent.getIndex();
        // The window runs from index-l to index+r inclusive, clipped to the array. With l =
        // Integer.MAX_VALUE the start clips to 0, so everything before the fall-asleep event also
        // becomes wake. Example: index 20 with l 1 and r 3 sets minutes 19 to 23.
        int startIndex = Math.max(index - l, 0);
        int endIndex = Math.min(index + r, outLine.length - 1);
        for (int i = startIndex; i <= endIndex; i++) {
          outLine[i] = SleepPeriod.WAKE;
        }
      }
    }
  }

  /**
   * 防止插曲现象: 两段清醒之间不超过3分钟的浅睡置为清醒
   */
  private static void smoothWakeLightWake(int[] outLine) {
    // s and e track the current light run. A run is examined only when a non-light minute ends it,
    // so a run reaching the last minute is never changed.
    int s = -1;
    int e = -1;
    for (int i = 0; i < outLine.length; i++) {
      if (outLine[i] == SleepPeriod.LIGHT_SLEEP) {
        if (s == -1) {
          s = i;
        }
        e = i;
      } else {
        // s > 0 keeps s - 1 in range, so a run starting at minute 0 is left alone. Example: W L L
        // W becomes W W W W, while W L L L L W is unchanged.
        if (s > 0 && e + 1 < outLine.length) {
          if (e - s + 1 <= 3 && outLine[s - 1] == SleepPeriod.WAKE && outLine[e + 1] == SleepPeriod.WAKE) {
            for (int j = s; j <= e; j++) {
              outLine[j] = SleepPeriod.WAKE;
            }
          }
        }
        s = -1;
        e = -1;
      }
    }
  }

  /**
   * 默认 0 清醒 2 深睡 , 1-稀疏
   */
  private static void spread(int[] outLine) {
    // After three fixed passes, only runs that were at least 10 minutes long survive: 10 becomes
    // 8, 6, then 4, while 9 becomes 7, then 5, and is then filled light.
    List<DeepPeriod> deepPeriods = findDeepPeriods(outLine);
    spread(outLine, deepPeriods);
    spread(outLine, deepPeriods);
    spread(outLine, deepPeriods);
    List<DeepPeriod> collapseDeepPeriods = filter(outLine, deepPeriods, outLine.length);
    // 深睡比例收缩到20%~26%
    float left = 0.2f + new Random().nextInt(7) * 0.01f;
    // Each pass shrinks every kept run by two minutes or removes it, so the loop ends once the
    // ratio is at or below the target or the list is empty.
    while (getDeepSleepPercent(collapseDeepPeriods, outLine.length) > left) {
      spread(outLine, collapseDeepPeriods);
    }
    // Smoothing runs after all shrinking, so the light minutes the shrinking produced are checked
    // too.
    smoothWakeLightWake(outLine);
  }

  /**
   * 将深睡变成稀睡,收缩深睡
   */
  private static void spread(int[] outLine, List<DeepPeriod> deepPeriods) {
    // 不超过5分钟的整段变为浅睡
    Iterator<DeepPeriod> iterator = deepPeriods.iterator();
    DeepPeriod current;
    while (iterator.hasNext()) {
      current = iterator.next();
      // Runs over 5 minutes give up one minute at each end to light and keep their entry; shorter
      // runs turn wholly light and are removed through the iterator. Example: run 3..12 (10
      // minutes) becomes 4..11, with minutes 3 and 12 light.
      if (current.count() > 5) {
        outLine[current.start] = SleepPeriod.LIGHT_SLEEP;
        outLine[current.end] = SleepPeriod.LIGHT_SLEEP;
        current.contract();
      } else {
        current.fillLightSleep(outLine);
        iterator.remove();
      }
    }
  }

  /**
   * 获取连续的深睡
   */
  private static List<DeepPeriod> findDeepPeriods(int[] outLine) {
    int s = -1;
    int e = -1;
    int current = 0;
    List<DeepPeriod> deepSleepPeriods = new ArrayList<>();
    // Ranges are inclusive; a run opens at the first deep minute and closes at the first non-deep
    // one.
    for (; current < outLine.length; current++) {
      if (outLine[current] == SleepPeriod.DEEP_SLEEP) {
        if (s == -1) {
          s = e = current;
        } else {
          e = current;
        }
      } else if (s != -1) {
        deepSleepPeriods.add(new DeepPeriod(s, e));
        s = e = -1;
      }
    }
    // Closes a run that reaches the last minute, whose end the loop never sees.
    if (s != -1) {
      deepSleepPeriods.add(new DeepPeriod(s, e));
    }
    return deepSleepPeriods;
  }

  /**
   * 保留最长的若干段深睡, 其余变为浅睡
   */
  private static List<DeepPeriod> filter(int[] outLine, List<DeepPeriod> deepPeriods, int duration) {
    // Sorts the caller's list in place, longest run first.
    Collections.sort(deepPeriods, (o1, o2) -> -o1.count() + o2.count());
    // 至少取5段, 深睡比例超过13/42后其余变为浅睡
    List<DeepPeriod> collapseDeepPeriods = new ArrayList<>();
    boolean full = false;
    for (DeepPeriod deepPeriod : deepPeriods) {
      if (full) {
        deepPeriod.fillLightSleep(outLine);
      } else {
        collapseDeepPeriods.add(deepPeriod);
        // Runs are kept until at least five are kept and their total exceeds the threshold share
        // of all minutes; every later, shorter run is filled light. Example: 400 minutes with runs
        // of 60, 40, 20, 10, 8 and 5 give a sum of 138 after five, and 138/400 = 0.345 > 0.3095,
        // so the 5-minute run turns light.
        if (collapseDeepPeriods.size() >= 5 && getDeepSleepPercent(collapseDeepPeriods, duration) > 0.30952382f) {
          full = true;
        }
      }
    }
    return collapseDeepPeriods;
  }

  /**
   * 获取深睡比例
   */
  private static float getDeepSleepPercent(List<DeepPeriod> deepPeriods, int duration) {
    int sum = 0;
    for (DeepPeriod deepPeriod : deepPeriods) {
      sum += deepPeriod.count();
    }
    // Uses each run's current count, so contractions already applied are reflected; duration is
    // the full array length.
    return (float) sum / duration;
  }

  /**
   * 合并结果
   */
  private static List<SleepPeriod> mergePeriods(SleepInfo sleepInfo, int[] outLine) {
    List<SleepPeriod> sleepPeriods = new ArrayList<>();
    int active = 0;
    int type = 0;
    long sleepId = sleepInfo.getId();
    long startTime = sleepInfo.getStartTime();
    for (int i = 0; i < outLine.length; i++) {
      // A minute equal to the open run's type is skipped unless it is the last one, which forces
      // the open run to close; the first run starts as type 0 at the session start. Example:
      // [0,0,1,1,2] from T gives wake T to T+2 min at i=2 and light T+2 to T+4 min at i=4.
      if (outLine[i] == type && i != outLine.length - 1) {
        continue;
      }
      // The run lasts i - active minutes, converted to milliseconds and chained so that each
      // period starts where the previous one ended.
      long endTime = startTime + MINUTE * (i - active);
      sleepPeriods.add(new SleepPeriod(sleepId, type, startTime, endTime));
      active = i;
      type = outLine[i];
      startTime = endTime;
    }
    return sleepPeriods;
  }

  /**
   * 根据体动判断是何事件
   *
   * @param start  睡眠开始时间
   * @param bodies 所有的加速度数据
   * @param i      第i个体动数据
   */
  private static BodyEvent getBodyEvent(List<BodyAcceleration> bodies, SparseArray<BodyAcceleration> largeBodies,
                                        int i, long start) {
    BodyAcceleration body = largeBodies.valueAt(i);
    // i is the position among large bodies and feeds the neighbour window; index is the position
    // among all samples and feeds the acceleration averages.
    int index = largeBodies.keyAt(i);
    // Strenuous is checked first and gives event 5; a body with no large flag can only be
    // movement-only here, and it gives event 1.
    if (body.getStrenuous() > 0) {
      return toBodyEvent(body, 5, start);
    }
    if (body.getLarge() == 0) {
      return toBodyEvent(body, 1, start);
    }
    // The window covers large-body positions i-5 through i+4, because e is exclusive. It includes
    // the body itself and counts neighbours within 5 minutes of it.
    int s = Math.max(i - 5, 0);
    int e = Math.min(i + 5, largeBodies.size());

    // 统计前后5个体动中5分钟内的大动作和动作次数
    int large = 0;
    int movement = 0;
    for (int j = s; j < e; j++) {
      BodyAcceleration b = largeBodies.valueAt(j);
      long dt = Math.abs(b.getTime() - body.getTime());
      if (dt < 5 * MINUTE) {
        if (b.getLarge() > 0) {
          large++;
        }
        if (b.getMovement() > 0) {
          movement++;
        }
      }
    }
    // With fewer than 3 large and fewer than 7 movement neighbours the body is judged below;
    // otherwise it becomes event 4.
    if (large < 3 && movement < 7) {
      s = 0;
      e = 0;
      float before = 0;
      float after = 0;
      // Averages up to 10 samples before and 10 after in the full list, skipping the body's own
      // sample. Near the ends s or e can be 0, giving NaN or infinity, but the s >= 10 && e >= 10
      // test short-circuits before those values are compared.
      int beforeIndex = Math.max(index - 10, 0);
      int afterIndex = Math.min(index + 11, bodies.size());
      for (int j = beforeIndex; j < index; j++) {
        s++;
        before += bodies.get(j).getAcceleration();
      }
      for (int j = index + 1; j < afterIndex; j++) {
        e++;
        after += bodies.get(j).getAcceleration();
      }
      before = before / s;
      after = after / e;

      // Event 3 needs a full 10 samples on both sides and a mean acceleration change over 0.0003.
      if (s >= 10 && e >= 10 && Math.abs(before - after) > 0.0003) {
        return toBodyEvent(body, 3, start);
      }

      // && binds tighter than ||, so this reads (large and movement >= 8) or (movement >= 16 and
      // slight >= 50); failing both gives event 2.
      if (body.getLarge() > 0 && body.getMovement() >= 8 || body.getMovement() >= 16 && body.getSlight() >= 50) {
        return toBodyEvent(body, 3, start);
      }
      return toBodyEvent(body, 2, start);
    } else {
      return toBodyEvent(body, 4, start);
    }
  }

  private static BodyEvent toBodyEvent(BodyAcceleration body, int event, long start) {
    long time = body.getTime();
    // The minute index counts from the start passed in, the same origin used for the fall-asleep
    // event.
    int index = AppUtils.toMinuteX(time, start);
    return new BodyEvent(time, event, index);
  }

  /**
   * 统计 体动
   */
  private static void statistics(SleepInfo sleepInfo, List<BodyEvent> bodyEvents, List<SleepPeriod> periods) {
    long sleepId = sleepInfo.getId();
    List<BodyInfo> bodyInfos = new ArrayList<>();
    int ts = 0;
    int dt = 0;
    for (BodyEvent bodyEvent : bodyEvents) {
      switch (bodyEvent.getEvent()) {
        // Event 3 adds a row and counts toward both turn-overs and body movements, event 2 adds a
        // row and counts only as a body movement, and other events are not stored.
        case 3:
          bodyInfos.add(new BodyInfo(sleepId, bodyEvent.getTime(), 3));
          ts++;
          dt++;
          break;
        case 2:
          bodyInfos.add(new BodyInfo(sleepId, bodyEvent.getTime(), 2));
          dt++;
          break;
        default:
          break;
      }
    }
    sleepInfo.setTurnOverTimes(ts);
    sleepInfo.setBodyTimes(dt);
    // Each batch is inserted in one transaction, before parse saves the SleepInfo.
    AppDao.body().insertInTx(bodyInfos);
    AppDao.period().insertInTx(periods);
    long sleep = 0;
    long wake = 0;
    long deep = 0;

    for (SleepPeriod period : periods) {
      switch (period.getPeriod()) {
        case SleepPeriod.WAKE:
          wake += period.getDuration();
          break;
        case SleepPeriod.LIGHT_SLEEP:
          sleep += period.getDuration();
          break;
        case SleepPeriod.DEEP_SLEEP:
          deep += period.getDuration();
          break;
      }
    }
    float total = sleep + wake + deep;

    // Light and deep are truncated and wake takes the remainder, so the three add up to 100.
    // Example: light 250, deep 100 and wake 50 minutes out of 400 give 62, 25 and 13. A zero total
    // makes both divisions NaN, which casts to 0, so wake becomes 100.
    int sleepPercent = (int) (sleep * 1.0f / total * 100);
    int deepPercent = (int) (deep * 1.0f / total * 100);
    int wakePercent = 100 - sleepPercent - deepPercent;

    sleepInfo.setWakeSleep(wakePercent);
    sleepInfo.setLightSleep(sleepPercent);
    sleepInfo.setDeepSleep(deepPercent);
  }

  private static void parseVoice(SleepInfo sleepInfo) {
    List<VoiceInfo> voiceInfos = AppDao.voice().queryBuilder().where(VoiceInfoDao.Properties.SleepId.eq(sleepInfo.getId())).list();
    // With no rows, voiceAverage keeps its existing value; otherwise it is the truncated integer
    // mean of getDb.
    if (voiceInfos.isEmpty()) {
      return;
    }
    long total = 0;
    for (VoiceInfo voiceInfo : voiceInfos) {
      total += voiceInfo.getDb();
    }
    sleepInfo.setVoiceAverage((int) (total / voiceInfos.size()));
  }

  private static void parseSnore(SleepInfo sleepInfo) {
    List<RecordInfo> recordInfos = AppDao.record().queryBuilder().where(RecordInfoDao.Properties.SleepId.eq(sleepInfo.getId())).list();
    // Flags and persists the selected recordings; the totals below still count every type 1 and
    // type 2 record, whatever its flag.
    activeRecords(recordInfos);
    long decibelAverage = 0;
    int snoreTimes = 0;
    int snoreDuration = 0;
    int decibelMax = 0;
    int snore = 0;
    int speakTimes = 0;
    int speakDuration = 0;
    for (RecordInfo recordInfo : recordInfos) {
      if (recordInfo.getType() == 1) {// 鼾声
        // += on an int narrows the long difference implicitly.
        snoreDuration += recordInfo.getEndTime() - recordInfo.getStartTime();
        snoreTimes += recordInfo.getTimes();
        decibelMax = Math.max(decibelMax, recordInfo.getDecibelMax());
        decibelAverage += recordInfo.getDecibelAverage();
        snore++;
      } else if (recordInfo.getType() == 2) {// 梦话
        speakDuration += recordInfo.getEndTime() - recordInfo.getStartTime();
        speakTimes++;
      }
    }
    int snoreRate = 0;
    if (snoreTimes > 0 && snoreDuration > 0) {
      // Snore times per minute of snoring, truncated. Example: 30 times over 600000 ms (10
      // minutes) gives 3.
      snoreRate = (int) (snoreTimes / (snoreDuration / 1000F / 60F));
    }
    int decibelAverageFinal = 0;
    if (snore > 0) {
      // Mean of the per-record averages over snore records only; it stays 0 when there are none.
      decibelAverageFinal = (int) (decibelAverage / snore);
    }

    sleepInfo.setSnoreTimes(snoreTimes);
    sleepInfo.setSnoreDuration(snoreDuration);
    sleepInfo.setSnoreRate(snoreRate);
    sleepInfo.setSnoreDecibelAverage(decibelAverageFinal);
    sleepInfo.setSpeakTimes(speakTimes);
    sleepInfo.setSpeakDuration(speakDuration);
  }

  /**
   * 鼾声与梦话分别标记活跃记录
   */
  private static void activeRecords(List<RecordInfo> recordInfos) {
    List<RecordInfo> snoring = new ArrayList<>();
    List<RecordInfo> speaking = new ArrayList<>();
    for (RecordInfo recordInfo : recordInfos) {
      if (recordInfo.getType() == 1) {
        snoring.add(recordInfo);
      } else if (recordInfo.getType() == 2) {
        speaking.add(recordInfo);
      }
    }
    // Snore recordings shorter than 8000 ms are not eligible, while talk recordings have no
    // minimum; each type selects its own up to five.
    active(snoring, 8000L);
    active(speaking, 0);
  }

  private static void active(List<RecordInfo> recordInfos, long duration) {
    if (recordInfos.isEmpty()) {
      return;
    }
    List<RecordInfo> infos = filterSort(recordInfos, duration);
    if (infos.isEmpty()) {
      return;
    }
    // Only the selected records are flagged and written back.
    for (RecordInfo info : infos) {
      info.setActive(true);
    }
    AppDao.record().updateInTx(infos);
  }

  /**
   * 规则如下：
   * 分组，每个小时一组，时长小于min的不参与
   * 组内排序 分贝差在6db以内时长越长越好 否则哪个声音高取哪个
   * 依次从每组轮流取，最多5条
   */
  public static List<RecordInfo> filterSort(List<RecordInfo> recordInfos, long min) {
    Map<Integer, List<RecordInfo>> recordsGroupByHour = new HashMap<>();
    Calendar calendar = Calendar.getInstance();
    for (RecordInfo recordInfo : recordInfos) {
      if (recordInfo.getEndTime() - recordInfo.getStartTime() < min) {
        continue;
      }
      // Records below min are dropped, and the rest are grouped by the hour of day of their start
      // time in the default time zone.
      calendar.setTimeInMillis(recordInfo.getStartTime());
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      List<RecordInfo> infos = recordsGroupByHour.get(hour);
      if (infos == null) {
        infos = new ArrayList<>();
        recordsGroupByHour.put(hour, infos);
      }
      infos.add(recordInfo);
    }
    // 组内排序
    Comparator<RecordInfo> comparator = (o1, o2) -> {
      // If average decibels differ by more than 6, the louder record comes first; otherwise the
      // longer one does, and at equal length the louder one. Example: 56 dB for 20 s beats 60 dB
      // for 10 s, but 70 dB beats 60 dB at any length.
      int ddb = o2.getDecibelAverage() - o1.getDecibelAverage();
      if (Math.abs(ddb) > 6) {
        return ddb;
      }
      long ddt = o2.getEndTime() - o2.getStartTime() - (o1.getEndTime() - o1.getStartTime());
      if (ddt == 0) {
        return ddb;
      }
      return ddt > 0 ? 1 : -1;
    };
    List<List<RecordInfo>> classes = new ArrayList<>();
    // Group order follows HashMap iteration order, which the map does not define.
    for (List<RecordInfo> infos : recordsGroupByHour.values()) {
      insertionSort(infos, comparator);
      classes.add(infos);
    }
    List<RecordInfo> ts = new ArrayList<>();
    int pos = 0;
    boolean stillFind;
    do {
      stillFind = false;
      for (List<RecordInfo> recordInfos2 : classes) {
        // Round-robin: pass pos takes the pos-th best record of each group and stops at five.
        // Example: group A with three records and group B with one give A0, B0, A1, A2.
        if (pos < recordInfos2.size()) {
          ts.add(recordInfos2.get(pos));
          stillFind = true;
        }
        if (ts.size() >= 5) {
          break;
        }
      }
      pos++;
    } while (stillFind && ts.size() < 5);

    return ts;
  }

  private static void insertionSort(List<RecordInfo> infos, Comparator<RecordInfo> comparator) {
    for (int i = 1; i < infos.size(); i++) {
      RecordInfo current = infos.get(i);
      int j = i - 1;
      // An element moves left only while the previous one compares strictly greater, so ties keep
      // their grouping order.
      while (j >= 0 && comparator.compare(infos.get(j), current) > 0) {
        infos.set(j + 1, infos.get(j));
        j--;
      }
      infos.set(j + 1, current);
    }
  }

  /**
   * 记分算法 解析得分
   *
   * @param sleepInfo 睡眠信息
   */
  private static void score(SleepInfo sleepInfo) {
    // Starts at 100 and subtracts fixed penalties based on fields set by the earlier steps; the
    // result is raised to 60 at the end if it falls lower.
    int score = 100;
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(sleepInfo.getStartTime());
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    // 开始时间不在11点~22点之间减3分
    if (hour >= 23 || hour <= 10) {
      score -= 3;
    }
    calendar.setTimeInMillis(sleepInfo.getEndTime());
    // 10点及以后醒来减2分
    if (calendar.get(Calendar.HOUR_OF_DAY) >= 10) {
      score -= 2;
    }

    // Stage penalties are summed in dif and capped at 20 together. Example: deep 8% (10), light
    // 91% (2) and wake 12% (5) give 17.
    int dif = 0;
    // 深睡小于5%减15分 小于10%减10分 小于15%减5分
    if (sleepInfo.getDeepSleep() < 5) {
      dif += 15;
    } else if (sleepInfo.getDeepSleep() < 10) {
      dif += 10;
    } else if (sleepInfo.getDeepSleep() < 15) {
      dif += 5;
    }
    // 浅睡超过90% 减2分
    if (sleepInfo.getLightSleep() > 90) {
      dif += 2;
    }
    // 清醒超过15% 减7分 超过10% 减5分
    if (sleepInfo.getWakeSleep() > 15) {
      dif += 7;
    } else if (sleepInfo.getWakeSleep() > 10) {
      dif += 5;
    }
    score -= Math.min(dif, 20);
    // 体动次数大于50减5分 大于20减3分
    if (sleepInfo.getBodyTimes() > 50) {
      score -= 5;
    } else if (sleepInfo.getBodyTimes() > 20) {
      score -= 3;
    }
    // 翻身次数大于2减3分
    if (sleepInfo.getTurnOverTimes() > 2) {
      score -= 3;
    }
    // 小于5小时 减12分 小于6小时 减8分 小于7小时 减4分 大于12小时减10分 大于10小时减5分
    long duration = sleepInfo.getDuration();
    long hour5 = 5 * 60 * 60 * 1000;
    long hour6 = 6 * 60 * 60 * 1000;
    long hour7 = 7 * 60 * 60 * 1000;
    long hour12 = 12 * 60 * 60 * 1000;
    long hour10 = 10 * 60 * 60 * 1000;
    if (duration < hour5) {
      score -= 12;
    } else if (duration < hour6) {
      score -= 8;
    } else if (duration < hour7) {
      score -= 4;
    } else if (duration > hour12) {
      score -= 10;
    } else if (duration > hour10) {
      score -= 5;
    }
    // 鼾声时长 每2分钟减1分 最多10分
    long snoreDuration = sleepInfo.getSnoreDuration();

    if (snoreDuration > 0) {
      // One point per started 2 minutes, capped at 10. Example: 300000 ms gives 300000 / 120000 =
      // 2, plus 1, so 3 points; any snoring costs at least 1.
      score -= Math.min(snoreDuration / (2 * MINUTE) + 1, 10);
    }
    // 打鼾次数 最多减5分
    int snoreTimes = sleepInfo.getSnoreTimes();
    if (snoreTimes > 0) {
      // One snore costs 4 points; two or more cost the cap of 5.
      score -= Math.min(snoreTimes * 4, 5);
    }
    // 梦话超过1分钟减3分
    if (sleepInfo.getSpeakDuration() > 60 * 1000) {
      score -= 3;
    }
    // 梦话次数
    if (sleepInfo.getSpeakTimes() > 0) {
      score -= 2;
    }
    // 环境音 > 55 减5分 > 45减3分
    if (sleepInfo.getVoiceAverage() > 55) {
      score -= 5;
    } else if (sleepInfo.getVoiceAverage() > 45) {
      score -= 3;
    }
    // Example: a 4-hour session (-12) with both stage penalties maxed (-20) and a voice average of
    // 60 (-5) lands at 63, still above the floor.
    score = Math.max(score, 60);
    sleepInfo.setScore(score);
  }

  /**
   * Inclusive minute range of one deep run in the per-minute array. The parser mutates it in place
   * while shrinking, and the array cells carry the actual result.
   */
  private static class DeepPeriod {
    private int start;
    private int end;

    public DeepPeriod(int start, int end) {
      this.start = start;
      this.end = end;
    }

    /**
     * 将两侧的都变成稀睡
     */
    void contract() {
      // Moves both ends inward by one; callers set the two old end cells to light first.
      start++;
      end--;
    }

    int count() {
      return end - start + 1;
    }

    void fillLightSleep(int[] outLine) {
      for (int i = start; i <= end; i++) {
        outLine[i] = SleepPeriod.LIGHT_SLEEP;
      }
    }
  }
}
