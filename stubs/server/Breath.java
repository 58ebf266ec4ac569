/*
 * The replacement server's respirator endpoints (part of the stand-in in Server.java). The
 * respirator, not the app, sends its nights: each comes in whole through the intake
 * POST /intake/breath, a JSON body {"serialId", "mode", "softVersion", "start" (ms, a whole
 * second), "press" and "flow" (one text of 25 comma-separated samples a second), "leak" (L/min a
 * second), "events" ([{"event" 1..6, "timestamp" ms, "duration" s}])}. The app's endpoints answer
 * from those nights: the days of a serial, a day's report (computed here), its time span, the
 * samples of given seconds, and the latest day.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class Breath {

    /**
     * Event codes counted in the AHI (obstructive, central apnea, hypopnea) and in the AI.
     */
    private static final int OBSTRUCTIVE = 1, CENTRAL = 2, HYPOPNEA = 3;

    /**
     * One night as the device sent it.
     */
    private static final class Night {
        final String serial;
        final String mode;
        final String softVersion;
        final long start;
        final List<String> press = new ArrayList<>();
        final List<String> flow = new ArrayList<>();
        final List<Float> leak = new ArrayList<>();
        final JsonArray events;
        final long received = System.currentTimeMillis();

        Night(JsonObject json) {
            serial = json.get("serialId").getAsString();
            mode = json.has("mode") ? json.get("mode").getAsString() : "";
            softVersion = json.has("softVersion") ? json.get("softVersion").getAsString() : "";
            start = json.get("start").getAsLong() / 1000 * 1000;
            for (JsonElement e : json.getAsJsonArray("press")) {
                press.add(e.getAsString());
            }
            for (JsonElement e : json.getAsJsonArray("flow")) {
                flow.add(e.getAsString());
            }
            if (json.has("leak")) {
                for (JsonElement e : json.getAsJsonArray("leak")) {
                    leak.add(e.getAsFloat());
                }
            }
            events = json.has("events") ? json.getAsJsonArray("events") : new JsonArray();
            if (press.isEmpty() || press.size() != flow.size()) {
                throw new IllegalArgumentException("press and flow must hold the same seconds");
            }
        }

        long end() {
            return start + (press.size() - 1) * 1000L;
        }
    }

    private Breath() {
    }

    /**
     * The report of the latest day of a serial's therapy, or null when none came in.
     */
    public static JsonObject latestDay(Server server, String serial) {
        Map<String, List<Night>> nights = server.kept(Breath.class);
        synchronized (server.store()) {
            TreeMap<String, List<Night>> days = days(nights, serial);
            return days.isEmpty() ? null : detail(days.size(), days.lastKey(), days.lastEntry().getValue());
        }
    }

    static void register(Server server) {
        // The nights of each serial, in the order they came.
        Map<String, List<Night>> nights = new HashMap<>();
        server.keep(Breath.class, nights);

        server.on("/intake/breath", request -> {
            if (request.json == null || !request.json.isJsonObject()) {
                return Server.fail(400, "无数据");
            }
            Night night;
            try {
                night = new Night(request.json.getAsJsonObject());
            } catch (RuntimeException e) {
                return Server.fail(400, "数据无效");
            }
            nights.computeIfAbsent(night.serial, k -> new ArrayList<>()).add(night);
            return Server.ok(null);
        });

        server.onUser("/app/breath/listForSerialRecord", (request, user) -> {
            List<JsonObject> list = new ArrayList<>();
            int id = 1;
            for (Map.Entry<String, List<Night>> day : days(nights, request.get("serialId")).entrySet()) {
                list.add(detail(id++, day.getKey(), day.getValue()));
            }
            return Server.ok(list);
        });

        server.onUser("/app/breath/getUserLateRecord", (request, user) -> {
            TreeMap<String, List<Night>> days = days(nights, request.get("serialId"));
            if (days.isEmpty()) {
                return Server.fail(-1, "暂无治疗数据");
            }
            return Server.ok(detail(days.size(), days.lastKey(), days.lastEntry().getValue()));
        });

        server.onUser("/app/breath/getUserCureDetail", (request, user) -> {
            TreeMap<String, List<Night>> days = days(nights, request.get("serialId"));
            String date = request.get("time");
            List<Night> day = days.get(date);
            if (day == null) {
                return Server.fail(-1, "暂无治疗数据");
            }
            JsonObject detail = detail(days.headMap(date).size() + 1, date, day);
            JsonArray events = new JsonArray();
            for (Night night : day) {
                events.addAll(night.events);
            }
            JsonObject report = new JsonObject();
            report.add("cureEvent", events);
            report.add("useDetail", detail);
            report.add("except", excepts(detail));
            return Server.ok(report);
        });

        server.onUser("/app/breath/getUseTime", (request, user) -> {
            List<Night> day = days(nights, request.get("serialId")).get(request.get("date"));
            if (day == null) {
                return Server.fail(-1, "暂无治疗数据");
            }
            long start = Long.MAX_VALUE, end = Long.MIN_VALUE;
            for (Night night : day) {
                start = Math.min(start, night.start);
                end = Math.max(end, night.end());
            }
            JsonObject time = new JsonObject();
            time.addProperty("start", Server.format(start));
            time.addProperty("end", Server.format(end));
            return Server.ok(time);
        });

        // The samples of the asked seconds that a night holds, in time order; seconds without
        // therapy are left out.
        server.onUser("/app/breath/listForCureDateByTime", (request, user) -> {
            List<Night> list = nights.getOrDefault(request.get("serialId"), new ArrayList<>());
            TreeMap<Long, Night> asked = new TreeMap<>();
            for (String text : request.fields.getOrDefault("time", new ArrayList<>())) {
                long time = parse(text);
                for (Night night : list) {
                    if (time >= night.start && time <= night.end()) {
                        asked.put(time, night);
                        break;
                    }
                }
            }
            JsonArray times = new JsonArray(), press = new JsonArray(), flow = new JsonArray();
            for (Map.Entry<Long, Night> entry : asked.entrySet()) {
                int second = (int) ((entry.getKey() - entry.getValue().start) / 1000);
                times.add(Server.format(entry.getKey()));
                press.add(entry.getValue().press.get(second));
                flow.add(entry.getValue().flow.get(second));
            }
            JsonObject charts = new JsonObject();
            charts.add("time", times);
            charts.add("press", press);
            charts.add("flow", flow);
            return Server.ok(charts);
        });
    }

    /**
     * A serial's nights by the date therapy started (yyyy-MM-dd), oldest first.
     */
    private static TreeMap<String, List<Night>> days(Map<String, List<Night>> nights, String serial) {
        TreeMap<String, List<Night>> days = new TreeMap<>();
        for (Night night : nights.getOrDefault(serial, new ArrayList<>())) {
            days.computeIfAbsent(Server.format(night.start).substring(0, 10), k -> new ArrayList<>()).add(night);
        }
        return days;
    }

    /**
     * A day's summary: hours of use, mean and 95th-centile pressure, mean leak, AHI and AI per hour
     * of use, a score out of 100 and a verdict by AHI.
     */
    private static JsonObject detail(int id, String date, List<Night> day) {
        int seconds = 0;
        int apneas = 0, hypopneas = 0;
        double leakSum = 0;
        int leakCount = 0;
        List<Float> pressures = new ArrayList<>();
        Night last = day.get(day.size() - 1);
        for (Night night : day) {
            seconds += night.press.size();
            for (String second : night.press) {
                for (String value : second.split(",")) {
                    pressures.add(Float.parseFloat(value));
                }
            }
            for (float leak : night.leak) {
                leakSum += leak;
                leakCount++;
            }
            for (JsonElement e : night.events) {
                int event = e.getAsJsonObject().get("event").getAsInt();
                if (event == OBSTRUCTIVE || event == CENTRAL) {
                    apneas++;
                } else if (event == HYPOPNEA) {
                    hypopneas++;
                }
            }
        }
        pressures.sort(Float::compare);
        double pressSum = 0;
        for (float p : pressures) {
            pressSum += p;
        }
        double hours = seconds / 3600.0;
        double ahi = (apneas + hypopneas) / hours;
        double leak = leakCount == 0 ? 0 : leakSum / leakCount;
        int score = (int) Math.round(100 - Math.min(40, ahi * 2) - Math.max(0, Math.min(20, leak - 24))
                - Math.max(0, (4 - hours) * 10));

        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        detail.addProperty("serialId", last.serial);
        detail.addProperty("useDate", date);
        detail.addProperty("avgHour", round(hours));
        detail.addProperty("avgPress", round(pressSum / pressures.size()));
        detail.addProperty("pressP95", round(pressures.get((int) Math.ceil(pressures.size() * 0.95) - 1)));
        detail.addProperty("avgAhi", round(ahi));
        detail.addProperty("avgAi", round(apneas / hours));
        detail.addProperty("avgLeakAge", round(leak));
        detail.addProperty("score", Math.max(0, Math.min(100, score)));
        detail.addProperty("diagnosis", ahi < 5 ? "治疗效果良好，请继续坚持"
                : ahi < 15 ? "仍有轻度呼吸暂停，建议坚持治疗"
                : ahi < 30 ? "仍有中度呼吸暂停，建议咨询医生调整参数" : "仍有重度呼吸暂停，请尽快就医");
        detail.addProperty("mode", last.mode);
        detail.addProperty("softVersion", last.softVersion);
        detail.addProperty("updateTime", Server.format(last.received));
        return detail;
    }

    /**
     * The four readings explained on the report's index page: leak, AHI, mean and P95 pressure.
     */
    private static JsonArray excepts(JsonObject detail) {
        JsonArray list = new JsonArray();
        list.add(except(1, detail.get("avgLeakAge").getAsString(), "0-24 L/min",
                "面罩与面部之间漏出的气量，漏气大会影响治疗效果", "调整面罩松紧，选择合适尺寸的面罩"));
        list.add(except(2, detail.get("avgAhi").getAsString(), "0-5 次/小时",
                "每小时呼吸暂停和低通气的次数", "坚持每晚使用，必要时请医生调整压力"));
        list.add(except(3, detail.get("avgPress").getAsString(), "4-20 cmH2O",
                "治疗期间呼吸机输出压力的平均值", "压力过高感到不适时可开启呼气压力释放"));
        list.add(except(4, detail.get("pressP95").getAsString(), "4-20 cmH2O",
                "95%的治疗时间内压力不超过该值", "P95持续偏高请咨询医生"));
        return list;
    }

    private static JsonObject except(int type, String data, String consult, String explain, String improve) {
        JsonObject except = new JsonObject();
        except.addProperty("exceptName", type);
        except.addProperty("data", data);
        except.addProperty("consult", consult);
        except.addProperty("explain", explain);
        except.addProperty("improve", improve);
        return except;
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static long parse(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
