/*
 * The replacement server's sign-in and account endpoints (part of the stand-in in Server.java).
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;

final class Users {

    private Users() {
    }

    static void register(Server server) {
        Store store = server.store();

        // The SMS service that sent the code can't be had, so a code passes when it has the form
        // the service sends: four digits. The first login of a phone number creates its user.
        server.on("/app/login/verifySmsCode", request -> {
            String phone = request.get("phone");
            String code = request.get("code");
            if (phone == null || phone.isEmpty()) {
                return Server.fail(400, "手机号为空");
            }
            if (code == null || !code.matches("\\d{4}")) {
                return Server.fail(500, "验证码错误");
            }
            Store.User user = store.userOfPhone(phone);
            if (user == null) {
                user = store.addUser(phone);
            }
            JsonObject result = Server.result(200, "");
            result.addProperty("token", store.newToken(user));
            result.add("data", user.toJson());
            return result;
        });

        server.onUser("/app/user/updateUserInfo", (request, user) -> {
            copy(request, "nickName", user.info, "nickName");
            copy(request, "birthday", user.info, "birthday");
            copy(request, "mobile", user.info, "mobile");
            copy(request, "addr", user.info, "address");
            for (String key : new String[]{"sex", "height", "weight"}) {
                if (request.get(key) != null) {
                    user.info.addProperty(key, request.getInt(key, 0));
                }
            }
            List<byte[]> photos = request.files("uploadFile");
            if (!photos.isEmpty()) {
                user.info.addProperty("photo", request.baseUrl + store.putFile("photo.jpg", photos.get(0)));
            }
            return Server.ok(user.toJson());
        });

        // "Log off" deletes the account.
        server.onUser("/app/user/logout", (request, user) -> {
            store.removeUser(user);
            return Server.result(200, "账号已注销");
        });

        server.onUser("/app/user/getUserTotalIntegral", (request, user) -> {
            JsonObject points = new JsonObject();
            points.addProperty("totalIntegral", user.points);
            return Server.ok(points);
        });

        server.on("/app/version/compareVersion", request -> {
            JsonObject release = store.release().deepCopy();
            if (release.has("file")) {
                release.addProperty("link", request.baseUrl + release.remove("file").getAsString());
            }
            return Server.ok(release);
        });
    }

    private static void copy(Server.Request request, String name, JsonObject info, String key) {
        String value = request.get(name);
        if (value != null) {
            info.addProperty(key, value);
        }
    }
}
