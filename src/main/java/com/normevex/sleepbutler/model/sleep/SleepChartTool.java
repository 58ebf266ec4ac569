/*
 * Converts sleep records into MPAndroidChart entries. For most charts, x is a minute offset from
 * AppUtils.getChartStart(startTime); the snore chart uses a second offset instead. Sleep periods
 * become either stepped bar points or a smoothed line. The line is thinned by filter and then has
 * its narrow peaks lowered by checkDown. Voice, snore and body data become their own series.
 * intelligentDiagnosis turns eight evaluation scores into a combined Chinese text report.
 */
package com.normevex.sleepbutler.model.sleep;

import com.github.mikephil.charting.data.Entry;
import com.normevex.sleepbutler.model.snore.VoiceInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.CubicBezierSleepChart;

import java.util.ArrayList;
import java.util.List;

public class SleepChartTool {
    /**
     * CubicBezierSleepChart.CUBIC_BEZIER selects the line form; otherwise the bar form is used.
     */
    static public List<Entry> getSleepChart(List<SleepPeriod> periods, long startTime, long endTime) {
        if (CubicBezierSleepChart.CUBIC_BEZIER) {
            return getSleepLineChart(periods, startTime, endTime);
        }else {
            return getSleepBarChart(periods, startTime, endTime);
        }
    }

    /**
     * Each period adds two points with y = period, at its start minute and its end minute, so each
     * period draws a flat step. Null, empty or out-of-order input yields an empty list.
     */
    static public List<Entry> getSleepBarChart(List<SleepPeriod> periods, long startTime, long endTime) {
        if (isInvalid(periods)) return new ArrayList<>();

        long chartStart = AppUtils.getChartStart(startTime);
        long chartEnd = AppUtils.toMinuteX(endTime, chartStart);

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < periods.size(); ++i) {
            SleepPeriod point = periods.get(i);
            int itemStart = AppUtils.toMinuteX(point.getTime(), chartStart);
            int itemEnd = AppUtils.toMinuteX(point.getTime() + point.getDuration(), chartStart);
            entries.add(new Entry(itemStart, point.getPeriod()));
            entries.add(new Entry(itemEnd, point.getPeriod()));
        }
        return entries;
    }

    /**
     * The first period contributes only y 0 points, at -itemEnd and itemEnd. Each later period
     * contributes a point at its midpoint minute with y = period, except the last, which gets
     * special handling to close the curve.
     */
    static public List<Entry> getSleepLineChart(List<SleepPeriod> periods, long startTime, long endTime) {
        if (isInvalid(periods)) return new ArrayList<>();

        List<Entry> entries = new ArrayList<>();

        long chartStart = AppUtils.getChartStart(startTime);
        long chartEnd = AppUtils.toMinuteX(endTime, chartStart);

        // This is in milliseconds. checkDown compares peak widths against it.
        long duration = endTime - startTime;

        for (int i = 0; i < periods.size(); ++i) {
            SleepPeriod point = periods.get(i);
            float itemStart = AppUtils.toMinuteX(point.getTime(), chartStart);
            float itemEnd = AppUtils.toMinuteX(point.getTime() + point.getDuration(), chartStart);
            float xPercent = (itemStart + itemEnd) / 2;
            if (i == 0) {
                entries.add(new Entry(-itemEnd, 0));
                entries.add(new Entry(itemEnd, 0));
            } else {
                // If the last midpoint falls before chartEnd, a 0 period starts at its own start
                // and falls to a point mirrored the same distance past chartEnd. Any other period
                // value falls to 0 exactly at chartEnd.
                if (i == periods.size() - 1 && xPercent < chartEnd) {
                    if (point.getPeriod() == 0) {
                        entries.add(new Entry(itemStart, point.getPeriod()));
                        entries.add(new Entry(chartEnd + (chartEnd - xPercent), 0));
                    } else {
                        entries.add(new Entry(xPercent, point.getPeriod()));
                        entries.add(new Entry(chartEnd, 0));
                    }
                } else {
                    entries.add(new Entry(xPercent, point.getPeriod()));
                }
            }
        }
        // Filtering runs first, so checkDown judges peak widths between the points that remain.
        List<Entry> filtered = filter(entries);
        checkDown(filtered, duration);
        return  filtered;
    }

    /**
     * Times must strictly increase. Since previousTime starts at 0, a first time of 0 or less also
     * makes the list invalid.
     */
    static private boolean isInvalid(List<SleepPeriod> periods) {
        if (periods == null || periods.isEmpty()) {
            return true;
        }

        long previousTime = 0;
        for (SleepPeriod point : periods) {
            long time = point.getTime();
            if (time <= previousTime) {
                return true;
            } else {
                previousTime = point.getTime();
            }
        }

        return false;
    }

    // Flattens short peaks relative to the whole sleep duration
    static private void checkDown(List<Entry> entries, long duration) {
        // i advances inside the body, so each interior entry is tested once as `current`.
        for (int i = 1; i < entries.size() -1; ) {
            Entry previous = entries.get(i - 1);
            Entry current = entries.get(i++);
            Entry next = entries.get(i);

            if (current.getY() > previous.getY() && current.getY() > next.getY()) {
                // The x span is in minutes, so it is converted to ms to get a share of the sleep.
                // For example, neighbours 20 min apart in an 8 h sleep give 1,200,000 / 28,800,000
                // ≈ 0.042 < 0.064, and the peak drops by 0.875.
                long groupDuration = (long)((next.getX() - previous.getX()) * 60 * 1000);
                float percent = (float) groupDuration / duration;
                if (percent < 0.064f) {
                    current.setY(current.getY() - 0.875f);
                } else if (percent < 0.096f) {
                    current.setY(current.getY() - 0.75f);
                } else if (percent < 0.128f) {
                    current.setY(current.getY() - 0.5f);
                }
            }
        }
    }

    // Drops points lying strictly between their neighbours
    static private List<Entry> filter(List<Entry> entries) {
        // Keeps the first and last points. An interior point is dropped when it lies strictly
        // between its original neighbours, so y values 0, 1, 2, 3 keep only 0 and 3. Peaks,
        // troughs and points equal to a neighbour stay.
        List<Entry> filtered = new ArrayList<>();
        for (int i = 0; i < entries.size(); ++i) {
            Entry point = entries.get(i);
            if (i > 0 && i < entries.size() - 1) {
                float previous = entries.get(i - 1).getY();
                float current = point.getY();
                float next = entries.get(i + 1).getY();
                if (current > previous && current < next) {
                    continue;
                }else if (current > next && current < previous) {
                    continue;
                }
                filtered.add(point);
            }else {
                filtered.add(point);
            }
        }

        return filtered;
    }

    private boolean shouldSkip(List<SleepPeriod> points, SleepPeriod point, int i) {
        if (i > 0 && i < points.size() - 1 && point.getPeriod() == 1) {
            SleepPeriod last = points.get(i - 1);
            SleepPeriod next = points.get(i + 1);
            return (last.getPeriod() == 0 && next.getPeriod() == 2) ||( last.getPeriod() == 2 && next.getPeriod() == 0);
        }
        return false;
    }

    static public List<Entry> getVoiceChart(List<VoiceInfo> voices, long startTime, long endTime) {
        long chartStart = AppUtils.getChartStart(startTime);
        long chartEnd = AppUtils.toMinuteX(endTime, chartStart);

        List<Entry> entries = new ArrayList<>();
        // With no voices, the chart is a flat zero line from 0 to chartEnd.
        if (AppUtils.isEmpty(voices)) {
            entries.add(new Entry(0, 0));
            entries.add(new Entry(chartEnd, 0));
        }else {
            for (VoiceInfo voice : voices) {
                float itemStart = AppUtils.toMinuteX(voice.getTime(), chartStart);
                // This is true only for the first voice. It starts the line at x 0 with that
                // voice's dB.
                if (entries.isEmpty() && itemStart > 0) {
                    entries.add(new Entry(0, voice.getDb()));
                }
                entries.add(new Entry(itemStart, voice.getDb()));
            }

            Entry end = entries.get(entries.size() - 1);
            // The last dB level is carried out to chartEnd.
            if (end.getX() < chartEnd) {
                entries.add(new Entry(chartEnd, end.getY()));
            }
        }

        return entries;
    }

    static public List<Entry> getSnoreChart(List<RecordInfo> records, long startTime, long endTime) {
        long chartStart = AppUtils.getChartStart(startTime);

        List<Entry> entries = new ArrayList<>();


        for(RecordInfo info:records) {
            // Uses seconds rather than minutes. Each record marks its start and end at y 1.
            float start = AppUtils.toSecondX(info.getStartTime(), chartStart);
            float end = AppUtils.toSecondX(info.getEndTime(), chartStart);
            entries.add(new Entry(start,1));
            entries.add(new Entry(end,1));

        }
        return entries;
    }
        /**
         * Each body event becomes a one-minute spike: 0 at x-0.5, 1 at x, and 0 at x+0.5. The line
         * is padded with zeros from 0 and out to chartEnd. For example, events at 10 and 20 with
         * chartEnd 60 give (0,0) (9.5,0) (10,1) (10.5,0) (19.5,0) (20,1) (20.5,0) (60,0).
         */
        static public List<Entry> getBodyChart(List<BodyInfo> bodies, long startTime, long endTime) {
        long chartStart = AppUtils.getChartStart(startTime);
        long chartEnd = AppUtils.toMinuteX(endTime, chartStart);

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < bodies.size(); ++i) {
            BodyInfo item = bodies.get(i);
            int bodyX = AppUtils.toMinuteX(item.getTime(), chartStart);
            if (i == 0) {
                if (bodyX > 0) {
                    entries.add(new Entry(0, 0));
                    entries.add(new Entry(bodyX - 0.5f, 0));
                }
            }else {
                entries.add(new Entry(bodyX - 0.5f, 0));
            }
            entries.add(new Entry(bodyX, 1));
            if (i == bodies.size() - 1) {
                if (bodyX < chartEnd) {
                    entries.add(new Entry(bodyX + 0.5f, 0));
                    entries.add(new Entry(chartEnd, 0));
                }
            }else {
                entries.add(new Entry(bodyX + 0.5f, 0));
            }
        }

        if (entries.isEmpty()) {
            entries.add(new Entry(0, 0));
            entries.add(new Entry(chartEnd, 0));
        }

        return entries;
    }

    /**
     * Builds three sections from scores read by position, where a negative score means worse. The
     * first covers bedtime and sleep amount, the second quality, and the third stability plus
     * snoring. The list needs at least eight entries.
     */
    static public String intelligentDiagnosis(List<SleepEvaluate> sleepEvaluates ) {
        String sleepDetailReport = "";
        String sleepEfficient = "";
        String sleepDepth = "";

        int[] evaluates = new int[sleepEvaluates.size()];
        for(int i = 0; i< sleepEvaluates.size(); i++) {
            evaluates[i] = sleepEvaluates.get(i).getEvaluate();
        }

        int sleepBedTime = evaluates[0];
        int sleepDeprived = evaluates[1];
        int sleepGetupTime = evaluates[2];
        int sleepInDeep = evaluates[3];
        int sleepInLightly = evaluates[4];
        int sleepOverNight = evaluates[5];
        int sleepWake = evaluates[6];
        int sleepSnore = evaluates[7];


        // When both scores are negative, a sum below -2 picks the more severe wording. For
        // example, -2 and -1 sum to -3.
        if (sleepBedTime < 0 && sleepDeprived<0) {
            if (sleepBedTime + sleepDeprived < -2 ) {
                sleepDetailReport += "您的睡眠缺乏严重,可能对记忆力造成影响，请注意休息时间，保持充足的睡眠。";
            }else {
                sleepDetailReport += "您的睡觉时间偏晚，睡眠不够充分，请合理规划作息时间。";
            }
        }else if (sleepBedTime < 0) {
            sleepDetailReport += "您的睡觉时间偏晚，早睡早起相对来说有益健康。";
        }else if (sleepDeprived < 0) {
            sleepDetailReport += "您的睡眠不够充分，请保持充足的睡眠。";
        }else {
            sleepDetailReport += "您的作息比较规律，睡眠时间比较充分，对记忆力有帮助";
        }


        if (sleepGetupTime < 0 && sleepInDeep<0 && sleepInLightly < 0) {
            if (sleepGetupTime + sleepInDeep + sleepInLightly < -4 ) {
                sleepEfficient += "您的睡眠质量比较差，非常容易影响您的精神和体力恢复。";
            }else {
                sleepEfficient += "您的睡眠质量不太好，可能会影响精神的体力的恢复。";
            }
        }else if (sleepInDeep>=0&& sleepInLightly>=0) {
            if (sleepGetupTime < 0) {
                sleepEfficient += "您的入睡速度比较慢，睡眠前请忽玩手机过久或做其他影响睡眠的事情。";
            }else {
                sleepEfficient += "您的睡眠质量比较好，对于体力恢复很有帮助。";
            }
        }else {
            sleepEfficient += "您的睡眠质量有待改善，可能会影响精神状态和体力恢复。";
        }


        if (sleepOverNight < 0 && sleepWake < 0) {
            if (sleepOverNight + sleepWake < -2 ) {
                sleepDepth += "您夜里醒来和翻身的次数较多，睡眠非常不稳定。";
            }else {
                sleepDepth += "您夜里醒来和翻身的次数较多，睡眠不太稳定。";
            }
        }else if (sleepOverNight < 0) {
            sleepDepth += "您夜里醒来的时间较长，睡眠不太稳定。";
        }else if (sleepWake < 0) {
            sleepDepth += "您睡眠过程中翻身的次数较多，影响睡眠的稳定性。";
        }else {
            sleepDepth += "您的睡眠比较安稳，这对提升精神力和保持专注力都有所帮助。";
        }



        // A snore score of -1 or -2 appends a snoring sentence; any other value adds nothing.
        if (sleepSnore == -1) {
            sleepDepth += "您的睡眠过程中有打鼾的现象，请合理改善作息习惯，避免加重打鼾症状。";
        } else if (sleepSnore == -2) {
            sleepDepth += "您睡眠时打鼾现象比较严重，请合理改善作息习惯或及时就医。";
        }
        return sleepDetailReport + sleepEfficient + sleepDepth;
    }


}
