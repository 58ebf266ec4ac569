/*
 * The replacement server's weight and BMI endpoints (part of the stand-in in Server.java): each
 * user's records as the app saves them, stamped with the server's time.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Bmi {

    private Bmi() {
    }

    static void register(Server server) {
        // The records of each user id, oldest first.
        Map<Long, JsonArray> records = new HashMap<>();

        server.onUser("/app/user/saveBmiInfo", (request, user) -> {
            String height = request.get("height");
            String weight = request.get("weight");
            if (height == null || weight == null) {
                return Server.fail(400, "身高体重为空");
            }
            Date now = new Date();
            JsonObject record = new JsonObject();
            record.addProperty("userId", user.id);
            record.addProperty("height", Float.parseFloat(height));
            record.addProperty("weight", Float.parseFloat(weight));
            if (request.get("bmi") != null) {
                record.addProperty("bmi", Float.parseFloat(request.get("bmi")));
            }
            record.addProperty("date", now.getTime());
            record.addProperty("createTime", Server.format(now.getTime()));
            record.addProperty("recordDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now));
            records.computeIfAbsent(user.id, id -> new JsonArray()).add(record);
            return Server.ok(null);
        });

        // The app takes the last record as the latest, so an empty history is answered as "none"
        // (code -1) rather than an empty success.
        server.onUser("/app/user/bmiList", (request, user) -> {
            JsonArray list = records.get(user.id);
            if (list == null || list.isEmpty()) {
                JsonObject none = Server.fail(-1, "暂无记录");
                none.add("data", new JsonArray());
                return none;
            }
            return Server.ok(list);
        });
    }
}
