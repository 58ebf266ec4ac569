/*
 * The replacement server's complaints and suggestions ("idea") endpoints (part of the stand-in in
 * Server.java): each user's complaints with their photos, kept as the app sends them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Advices {

    private Advices() {
    }

    /**
     * One complaint: its owner and the object the app reads (AdviceInfo).
     */
    private static final class Advice {
        final long userId;
        final JsonObject info;

        Advice(long userId, JsonObject info) {
            this.userId = userId;
            this.info = info;
        }
    }

    static void register(Server server) {
        Store store = server.store();
        List<Advice> advices = new ArrayList<>();

        // A new complaint waits for the support staff: status 0, no handler and no result yet.
        server.onUser("/app/idea/question", (request, user) -> {
            String content = request.get("content");
            if (Server.empty(content)) {
                return Server.fail(400, "问题描述为空");
            }
            long id = store.nextId();
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.addProperty("userName", request.get("userName"));
            info.addProperty("userPhone", request.get("userPhone"));
            info.addProperty("ideaType", request.getInt("ideaType", 0));
            info.addProperty("content", content);
            info.addProperty("createTime", Server.format(request.getLong("createTime", System.currentTimeMillis())));
            info.addProperty("status", 0);
            JsonArray images = new JsonArray();
            for (byte[] photo : request.files("uploadFile")) {
                JsonObject image = new JsonObject();
                image.addProperty("imgPath", request.baseUrl + store.putFile("advice.jpg", photo));
                images.add(image);
            }
            info.add("images", images);
            advices.add(new Advice(user.id, info));
            return Server.ok((int) id);
        });

        server.onUser("/app/idea/list", (request, user) -> {
            JsonArray list = new JsonArray();
            for (Advice advice : advices) {
                if (advice.userId == user.id) {
                    list.add(advice.info);
                }
            }
            return Server.ok(list);
        });

        server.onUser("/app/idea/remove", (request, user) -> {
            long id = request.getLong("id", -1);
            boolean removed = advices.removeIf(advice -> advice.userId == user.id
                    && advice.info.get("id").getAsLong() == id);
            return removed ? Server.ok(null) : Server.fail(404, "反馈不存在");
        });
    }
}
