/*
 * The replacement server's sleep endpoints (part of the stand-in in Server.java): the nights the
 * app uploads after a sleep, each with its stages, movements, noise levels and recordings, given
 * back to the owner's phones and family; the rank of a score among the nights held.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Sleeps {

    /**
     * The lists of an upload and the keys getCurveData answers them under.
     */
    private static final String[][] LISTS = {
            {"periods", "period"}, {"bodies", "bodies"}, {"voices", "voice"}, {"records", "record"}};

    private Sleeps() {
    }

    static void register(Server server) {
        // The nights held, oldest upload first: each the night as uploaded (with its "sleepId")
        // under "info" and its four lists under "charts", by the keys the app downloads them by.
        List<JsonObject> nights = new ArrayList<>();
        server.keep(Sleeps.class, nights);

        // The night comes as the JSON of the app's SleepInfo (without its ids) with the lists
        // appended. A night of the same user ending at the same time replaces the one held.
        server.onUser("/app/sleep/uploadSleepDate", (request, user) -> {
            if (request.json == null || !request.json.isJsonObject()) {
                return Server.fail(400, "睡眠数据为空");
            }
            JsonObject upload = request.json.getAsJsonObject();
            long userId = upload.has("userId") && upload.get("userId").getAsLong() > 0
                    ? upload.get("userId").getAsLong() : user.id;
            JsonObject info = upload.deepCopy();
            JsonObject charts = new JsonObject();
            for (String[] list : LISTS) {
                JsonElement value = info.remove(list[0]);
                charts.add(list[1], value != null && value.isJsonArray() ? value : new JsonArray());
            }
            info.addProperty("userId", userId);
            JsonObject held = find(nights, userId, info.get("endTime"));
            String sleepId = held != null ? held.getAsJsonObject("info").get("sleepId").getAsString()
                    : String.valueOf(server.store().nextId());
            info.addProperty("sleepId", sleepId);
            JsonObject night = new JsonObject();
            night.add("info", info);
            night.add("charts", charts);
            nights.remove(held);
            nights.add(night);
            return Server.ok(null);
        });

        // Asked by the owner (sync) and by the family (a member's reports), so the user is the
        // one named, not the one asking.
        server.onUser("/app/sleep/getUserSleepDate", (request, user) -> {
            long userId = request.getLong("userId", user.id);
            JsonArray list = new JsonArray();
            for (JsonObject night : nights) {
                JsonObject info = night.getAsJsonObject("info");
                if (info.get("userId").getAsLong() == userId) {
                    list.add(info);
                }
            }
            return Server.ok(list);
        });

        server.onUser("/app/sleep/getCurveData", (request, user) -> {
            long userId = request.getLong("userId", user.id);
            String sleepId = request.get("sleepId");
            for (JsonObject night : nights) {
                JsonObject info = night.getAsJsonObject("info");
                if (info.get("userId").getAsLong() == userId
                        && info.get("sleepId").getAsString().equals(sleepId)) {
                    return Server.ok(night.getAsJsonObject("charts"));
                }
            }
            return Server.fail(404, "睡眠数据不存在");
        });

        // The rank of a score among the users whose nights are held: 1 plus the number of other
        // users whose best night scored higher.
        server.onUser("/app/sleep/rank", (request, user) -> {
            int score = request.getInt("score", 0);
            Map<Long, Integer> best = new HashMap<>();
            for (JsonObject night : nights) {
                JsonObject info = night.getAsJsonObject("info");
                int nightScore = info.has("score") ? info.get("score").getAsInt() : 0;
                best.merge(info.get("userId").getAsLong(), nightScore, Math::max);
            }
            best.remove(user.id);
            int rank = 1;
            for (int other : best.values()) {
                if (other > score) {
                    rank++;
                }
            }
            return Server.ok(rank);
        });
    }

    /**
     * The night of the user ending at that time, or null.
     */
    private static JsonObject find(List<JsonObject> nights, long userId, JsonElement endTime) {
        for (JsonObject night : nights) {
            JsonObject info = night.getAsJsonObject("info");
            if (info.get("userId").getAsLong() == userId && endTime != null
                    && info.has("endTime") && info.get("endTime").getAsLong() == endTime.getAsLong()) {
                return night;
            }
        }
        return null;
    }

    /**
     * The nights a user uploaded, as getUserSleepDate gives them, each with a "charts" object
     * holding its lists as getCurveData gives them.
     */
    public static List<JsonObject> nights(Server server, long userId) {
        List<JsonObject> nights = server.kept(Sleeps.class);
        List<JsonObject> list = new ArrayList<>();
        synchronized (server.store()) {
            for (JsonObject night : nights) {
                JsonObject info = night.getAsJsonObject("info");
                if (info.get("userId").getAsLong() == userId) {
                    JsonObject copy = info.deepCopy();
                    copy.add("charts", night.getAsJsonObject("charts").deepCopy());
                    list.add(copy);
                }
            }
        }
        return list;
    }

    /**
     * The user's night that ended last, as getUserSleepDate gives it, or null.
     */
    static JsonObject lastNight(Server server, long userId) {
        List<JsonObject> nights = server.kept(Sleeps.class);
        JsonObject last = null;
        synchronized (server.store()) {
            for (JsonObject night : nights) {
                JsonObject info = night.getAsJsonObject("info");
                if (info.get("userId").getAsLong() == userId && info.has("endTime") && (last == null
                        || info.get("endTime").getAsLong() > last.get("endTime").getAsLong())) {
                    last = info;
                }
            }
            return last == null ? null : last.deepCopy();
        }
    }
}
