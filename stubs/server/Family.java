/*
 * The replacement server's family endpoints (part of the stand-in in Server.java): a user adds
 * other users of the server as members by their phone number and the SMS code sent to it, and
 * sees their details. A member's sleep nights are answered by Sleeps for the member's id.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Family {

    private Family() {
    }

    /**
     * One member of a user's family: the relation's id, the owner, the member and the label the
     * owner gave.
     */
    private static final class Relation {
        final int id;
        final long userId;
        final long sonUserId;
        final String relationship;

        Relation(int id, long userId, long sonUserId, String relationship) {
            this.id = id;
            this.userId = userId;
            this.sonUserId = sonUserId;
            this.relationship = relationship;
        }
    }

    static void register(Server server) {
        Store store = server.store();
        List<Relation> relations = new ArrayList<>();

        // Success means the phone may be added: it is another user of the server, not yet a
        // member of the asking user's family.
        server.onUser("/app/family/isMember", (request, user) -> {
            Store.User member = addable(store, relations, user, request.get("phone"));
            return member != null ? Server.ok(null) : Server.fail(500, "该成员未注册或已添加");
        });

        // The SMS code passes as in login: when it has the form the service sends, four digits.
        server.onUser("/app/family/add", (request, user) -> {
            String code = request.get("code");
            if (code == null || !code.matches("\\d{4}")) {
                return Server.fail(400, "验证码错误");
            }
            Store.User member = addable(store, relations, user, request.get("phone"));
            if (member == null) {
                return Server.fail(500, "该成员未注册或已添加");
            }
            Relation relation = new Relation((int) store.nextId(), user.id, member.id,
                    request.get("type"));
            relations.add(relation);
            return Server.ok(toJson(server, relation, member));
        });

        server.onUser("/app/family/list", (request, user) -> {
            List<JsonObject> members = new ArrayList<>();
            for (Relation relation : relations) {
                Store.User member = store.user(relation.sonUserId);
                if (relation.userId == user.id && member != null) {
                    members.add(toJson(server, relation, member));
                }
            }
            return Server.ok(members);
        });

        // The detail of one member of the asking user's family (FamilyMemberDetail).
        server.onUser("/app/family/detail", (request, user) -> {
            long sonUserId = request.getLong("userId", -1);
            Store.User member = store.user(sonUserId);
            if (member == null || relationOf(relations, user.id, sonUserId) == null) {
                return Server.fail(404, "成员不存在");
            }
            JsonObject detail = new JsonObject();
            String name = Server.text(member.info, "nickName");
            if (name == null) {
                name = Server.text(member.info, "mobile");
            }
            detail.addProperty("name", name != null ? name : "");
            // The sleep card: the member's latest night.
            JsonObject night = Sleeps.lastNight(server, member.id);
            if (night != null) {
                long endTime = night.get("endTime").getAsLong();
                JsonObject sleep = new JsonObject();
                sleep.addProperty("date", Server.format(endTime).substring(0, 10));
                sleep.addProperty("score", night.has("score") ? night.get("score").getAsInt() : 0);
                sleep.addProperty("useTime", night.has("duration") ? night.get("duration").getAsLong() : 0);
                detail.add("sleepData", sleep);
                detail.addProperty("lastUseTime", Server.format(endTime));
            }
            // The respirator card: the latest therapy day of the member's respirators, or none.
            JsonObject deviceData = new JsonObject();
            deviceData.add("report", null);
            for (String serial : Devices.serials(server, member.id, 1, 2)) {
                JsonObject report = Breath.latestDay(server, serial);
                if (report != null) {
                    deviceData.add("score", report.get("score"));
                    deviceData.add("report", report);
                }
            }
            detail.add("deviceData", deviceData);
            return Server.ok(detail);
        });

        server.onUser("/app/family/del", (request, user) -> {
            long sonUserId = request.getLong("sonUserId", -1);
            Relation relation = relationOf(relations, user.id, sonUserId);
            if (relation == null) {
                return Server.fail(404, "成员不存在");
            }
            relations.remove(relation);
            return Server.ok(1);
        });
    }

    /**
     * The user of this phone when the owner may add them, else null.
     */
    private static Store.User addable(Store store, List<Relation> relations, Store.User owner, String phone) {
        Store.User member = phone == null ? null : store.userOfPhone(phone);
        if (member == null || member.id == owner.id || relationOf(relations, owner.id, member.id) != null) {
            return null;
        }
        return member;
    }

    private static Relation relationOf(List<Relation> relations, long userId, long sonUserId) {
        for (Relation relation : relations) {
            if (relation.userId == userId && relation.sonUserId == sonUserId) {
                return relation;
            }
        }
        return null;
    }

    /**
     * A member as the app reads it (FamilyMember).
     */
    private static JsonObject toJson(Server server, Relation relation, Store.User member) {
        JsonObject json = new JsonObject();
        json.addProperty("id", relation.id);
        json.addProperty("sonUserId", member.id);
        json.addProperty("relationship", relation.relationship);
        json.addProperty("sex", member.info.get("sex").getAsInt());
        json.addProperty("photoUrl", Server.text(member.info, "photo"));
        json.addProperty("lastUseDevice", Devices.lastUsed(server, member.id));
        JsonObject night = Sleeps.lastNight(server, member.id);
        if (night != null) {
            json.addProperty("lastUseTime", Server.format(night.get("endTime").getAsLong()));
        }
        return json;
    }
}
