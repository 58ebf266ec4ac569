/*
 * What the replacement server keeps: its users with their tokens, uploaded files, and the data
 * only another party makes (app releases), seeded from stubs/server/seed.json, whose other keys
 * it hands to the areas. In memory, for the life of the server.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class User {
        public final long id;
        public final JsonObject info = new JsonObject();
        public int points = 0;

        User(long id, String mobile) {
            this.id = id;
            info.addProperty("id", id);
            info.addProperty("mobile", mobile);
            info.addProperty("sex", 0);
            info.addProperty("height", 0);
            info.addProperty("weight", 0);
        }

        /**
         * The user as the app reads it, with the points total.
         */
        JsonObject toJson() {
            JsonObject json = info.deepCopy();
            json.addProperty("userTotalIntegral", points);
            return json;
        }
    }

    private final Map<Long, User> mUsers = new LinkedHashMap<>();
    private final Map<String, Long> mTokens = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private long mNextId = 1;
    private JsonObject mSeed = new JsonObject();
    private JsonObject mRelease = new JsonObject();

    /**
     * The seed data, stubs/server/seed.json of the working directory unless "server.seed" names it.
     */
    static final Path SEED = Paths.get(System.getProperty("server.seed", "stubs/server/seed.json"));

    Store() {
        if (Files.exists(SEED)) {
            try {
                mSeed = JsonParser.parseString(Files.readString(SEED, StandardCharsets.UTF_8)).getAsJsonObject();
                mRelease = mSeed.getAsJsonObject("release");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The seed's object under a top-level key, or null when the seed has none.
     */
    JsonObject seed(String key) {
        return mSeed.getAsJsonObject(key);
    }

    synchronized long nextId() {
        return mNextId++;
    }

    public synchronized User userOfPhone(String mobile) {
        for (User user : mUsers.values()) {
            if (mobile.equals(user.info.get("mobile").getAsString())) {
                return user;
            }
        }
        return null;
    }

    public synchronized User user(long id) {
        return mUsers.get(id);
    }

    synchronized User addUser(String mobile) {
        User user = new User(nextId(), mobile);
        mUsers.put(user.id, user);
        return user;
    }

    /**
     * Deletes the account and every token of it.
     */
    synchronized void removeUser(User user) {
        mUsers.remove(user.id);
        Iterator<Map.Entry<String, Long>> tokens = mTokens.entrySet().iterator();
        while (tokens.hasNext()) {
            if (tokens.next().getValue() == user.id) {
                tokens.remove();
            }
        }
    }

    synchronized String newToken(User user) {
        String token = UUID.randomUUID().toString();
        mTokens.put(token, user.id);
        return token;
    }

    synchronized User userOfToken(String token) {
        Long id = token == null ? null : mTokens.get(token);
        return id == null ? null : mUsers.get(id);
    }

    /**
     * Keeps a file and gives the path it is served under.
     */
    public synchronized String putFile(String name, byte[] data) {
        String id = nextId() + "-" + name;
        mFiles.put(id, data);
        return "/files/" + id;
    }

    synchronized byte[] file(String id) {
        return mFiles.get(id);
    }

    synchronized JsonObject release() {
        return mRelease;
    }

    /**
     * Publishes an app release: what the vendor does when a new version is out.
     */
    public synchronized void publishRelease(String version, String minVersion, String explain, byte[] apk) {
        mRelease = new JsonObject();
        mRelease.addProperty("version", version);
        mRelease.addProperty("minVersion", minVersion);
        mRelease.addProperty("updateExplain", explain);
        mRelease.addProperty("strategy", 0);
        mRelease.addProperty("file", putFile("app-" + version + ".apk", apk));
    }
}
