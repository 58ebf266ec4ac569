/*
 * Replacement of the app's server, which can't be had here: a small working server on the JDK's
 * HTTP server and Gson, answering the endpoints the app reaches (Api.BASE_URL + "/app/...") from
 * what it keeps. Every answer is the envelope {"code", "msg", "data"} unless the app reads the
 * object unwrapped; code 200 is success. The "token" header names the user.
 *
 * Start: see README (port 8080, or the system property server.port, or the first argument).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {

    /**
     * Code of an answer to a request without a valid token.
     */
    public static final int CODE_TOKEN_EXPIRED = 401;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * One endpoint: builds the answer from the request.
     */
    interface Endpoint {
        Object answer(Request request) throws IOException;
    }

    /**
     * One endpoint for a signed-in user: builds the answer from the request and its user.
     */
    interface UserEndpoint {
        Object answer(Request request, Store.User user) throws IOException;
    }

    private final HttpServer mHttp;
    private final Store mStore = new Store();
    private final Map<String, Endpoint> mEndpoints = new HashMap<>();
    /**
     * What each area keeps, by the area's class: put while the areas register, only read after.
     */
    private final Map<Class<?>, Object> mAreas = new HashMap<>();

    private Server(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mHttp.createContext("/", this::handle);
        mHttp.setExecutor(Executors.newCachedThreadPool());
        Users.register(this);
        Sleeps.register(this);
        Devices.register(this);
        Family.register(this);
        Mall.register(this);
        Breath.register(this);
        Advices.register(this);
        Bmi.register(this);
    }

    /**
     * Starts a server on this machine's loopback address; port 0 takes a free one.
     */
    public static Server start(int port) throws IOException {
        Server server = new Server(port);
        server.mHttp.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Server server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8080")));
        System.out.println("Server on " + server.getUrl()
                + "  (run the app with -Dsleepbutler.server=" + server.getUrl()
                + " -Dsleepbutler.express=" + server.getUrl() + ")");
    }

    public void stop() {
        mHttp.stop(0);
    }

    public int getPort() {
        return mHttp.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public Store store() {
        return mStore;
    }

    void on(String path, Endpoint endpoint) {
        mEndpoints.put(path, endpoint);
    }

    /**
     * Registers an endpoint for a signed-in user; a request without one is answered
     * CODE_TOKEN_EXPIRED.
     */
    void onUser(String path, UserEndpoint endpoint) {
        on(path, request -> request.user == null
                ? fail(CODE_TOKEN_EXPIRED, "登录已过期")
                : endpoint.answer(request, request.user));
    }

    /**
     * Keeps what an area holds, for the area's public methods to find by this server.
     */
    void keep(Class<?> area, Object state) {
        mAreas.put(area, state);
    }

    @SuppressWarnings("unchecked")
    <T> T kept(Class<?> area) {
        return (T) mAreas.get(area);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(this, exchange);
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (path.startsWith("/files/")) {
                body = mStore.file(path.substring("/files/".length()));
                type = "application/octet-stream";
            } else {
                Endpoint endpoint = mEndpoints.get(path);
                if (endpoint == null) {
                    body = null;
                } else {
                    Object answer;
                    synchronized (mStore) {
                        answer = endpoint.answer(request);
                    }
                    body = (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer))
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * The envelope of a success.
     */
    static JsonObject ok(Object data) {
        JsonObject result = result(200, "");
        result.add("data", GSON.toJsonTree(data));
        return result;
    }

    /**
     * The envelope of a refusal, with no data.
     */
    static JsonObject fail(int code, String msg) {
        return result(code, msg);
    }

    static JsonObject result(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    /**
     * A time as the app reads it, "yyyy-MM-dd HH:mm:ss".
     */
    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time));
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    /**
     * A member of a JSON object as text; null when absent or JSON null.
     */
    static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * One request: its query, form or multipart fields, uploaded files, JSON body and user.
     */
    static class Request {
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, List<byte[]>> files = new LinkedHashMap<>();
        final String baseUrl;
        final Store.User user;
        JsonElement json;

        Request(Server server, HttpExchange exchange) throws IOException {
            String host = exchange.getRequestHeaders().getFirst("Host");
            baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + server.getPort());
            parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
            } else if (type != null && type.startsWith("application/json")) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
            user = server.mStore.userOfToken(exchange.getRequestHeaders().getFirst("token"));
        }

        String get(String name) {
            List<String> values = fields.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        long getLong(String name, long defaultValue) {
            String value = get(name);
            return value == null || value.isEmpty() ? defaultValue : Long.parseLong(value);
        }

        int getInt(String name, int defaultValue) {
            String value = get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        List<byte[]> files(String name) {
            return files.getOrDefault(name, new ArrayList<>());
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        private static String decode(String text) {
            // The app sends some form values unescaped, so a lone '%' is taken as it stands.
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (IllegalArgumentException | IOException e) {
                return text;
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            if (boundary.startsWith("\"")) {
                boundary = boundary.substring(1, boundary.length() - 1);
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, partStart);
                if (next < 0 || partStart >= body.length) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                String name = attribute(headers, "name");
                if (attribute(headers, "filename") != null) {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
                } else if (name != null) {
                    fields.computeIfAbsent(name, k -> new ArrayList<>())
                            .add(new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static String attribute(String headers, String name) {
            String key = " " + name + "=\"";
            int index = headers.indexOf(key);
            if (index < 0) {
                key = ";" + name + "=\"";
                index = headers.indexOf(key);
            }
            if (index < 0) {
                return null;
            }
            int from = index + key.length();
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
