/*
 * The replacement server's device endpoints (part of the stand-in in Server.java): bindings of
 * devices to users, and the firmware the vendor publishes for each device type.
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Devices {

    /**
     * One firmware release of a device type: its version and the path its file is served under.
     */
    private static final class Firmware {
        final String version;
        final String file;

        Firmware(String version, String file) {
            this.version = version;
            this.file = file;
        }
    }

    /**
     * What the area keeps: every binding (the app's DeviceInfo) and the newest firmware per type.
     */
    private static final class State {
        final List<JsonObject> bindings = new ArrayList<>();
        final Map<Integer, Firmware> firmware = new HashMap<>();
    }

    private Devices() {
    }

    static void register(Server server) {
        Store store = server.store();
        State state = new State();
        server.keep(Devices.class, state);

        server.onUser("/app/deviceManage/bindDevice", (request, user) -> {
            String serial = request.get("deviceSerial");
            int type = typeOf(serial);
            if (type == 0) {
                return Server.fail(400, "序列号无效");
            }
            JsonObject bound = find(state, serial);
            if (bound != null) {
                return bound.get("userId").getAsLong() == user.id
                        ? Server.fail(500, "该设备已绑定")
                        : Server.fail(501, "该设备已被其他用户绑定");
            }
            JsonObject device = new JsonObject();
            device.addProperty("id", store.nextId());
            device.addProperty("userId", user.id);
            device.addProperty("type", type);
            device.addProperty("serial", serial);
            device.addProperty("mac", request.get("mac"));
            device.addProperty("version", request.get("version"));
            device.addProperty("bindTime", Server.now());
            state.bindings.add(device);
            return Server.ok(device);
        });

        server.onUser("/app/deviceManage/delBindDevice", (request, user) -> {
            JsonObject bound = find(state, request.get("serial"));
            if (bound == null || bound.get("userId").getAsLong() != request.getLong("userId", -1)) {
                return Server.fail(404, "未绑定该设备");
            }
            state.bindings.remove(bound);
            return Server.ok(null);
        });

        server.onUser("/app/deviceManage/list", (request, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject device : state.bindings) {
                if (device.get("userId").getAsLong() == user.id) {
                    list.add(device);
                }
            }
            return Server.ok(list);
        });

        server.onUser("/app/deviceManage/updateDev", (request, user) -> {
            JsonObject bound = find(state, request.get("deviceSerial"));
            if (bound == null || bound.get("userId").getAsLong() != user.id) {
                return Server.fail(404, "未绑定该设备");
            }
            if (request.get("mac") != null) {
                bound.addProperty("mac", request.get("mac"));
            }
            if (request.get("version") != null) {
                bound.addProperty("version", request.get("version"));
            }
            return Server.ok(null);
        });

        // Unwrapped: code and msg beside the newest version and its download address.
        server.on("/app/deviceManage/compareVersion", request -> {
            Firmware newest = state.firmware.get(request.getInt("type", 0));
            JsonObject result = Server.result(200, "");
            if (newest != null && compare(newest.version, request.get("version")) > 0) {
                result.addProperty("version", newest.version);
                result.addProperty("url", request.baseUrl + newest.file);
            } else {
                result.addProperty("msg", "已是最新版本");
            }
            return result;
        });
    }

    /**
     * Publishes a firmware for a device type: what the vendor does when a new firmware is out. The
     * image goes out in a DFU package (manifest, init packet, application image) whose init packet
     * is the version in four bytes (1.1.0 is 1, 1, 0, 0), which a device reports once it runs the
     * image. Returns the package.
     */
    public static byte[] publishFirmware(Server server, int type, String version, String name, byte[] image) throws IOException {
        byte[] init = new byte[4];
        String[] parts = version.split("\\.");
        for (int i = 0; i < Math.min(parts.length, init.length); i++) {
            init[i] = (byte) Integer.parseInt(parts[i]);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write("{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}"
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("app.dat"));
            zip.write(init);
            zip.putNextEntry(new ZipEntry("app.bin"));
            zip.write(image);
        }
        byte[] firmware = bytes.toByteArray();
        State state = server.kept(Devices.class);
        synchronized (server.store()) {
            state.firmware.put(type, new Firmware(version, server.store().putFile(name, firmware)));
        }
        return firmware;
    }

    /**
     * The serials a user has bound, of the given types.
     */
    public static List<String> serials(Server server, long userId, int... types) {
        State state = server.kept(Devices.class);
        List<String> serials = new ArrayList<>();
        synchronized (server.store()) {
            for (JsonObject device : state.bindings) {
                int type = device.get("type").getAsInt();
                if (device.get("userId").getAsLong() == userId && java.util.Arrays.stream(types).anyMatch(t -> t == type)) {
                    serials.add(device.get("serial").getAsString());
                }
            }
        }
        return serials;
    }

    /**
     * The type of the device a user used last: the respirator of the latest therapy day, else the
     * device bound last; 0 (unknown) when none is bound.
     */
    static int lastUsed(Server server, long userId) {
        State state = server.kept(Devices.class);
        int type = 0;
        String latest = "";
        synchronized (server.store()) {
            for (JsonObject device : state.bindings) {
                if (device.get("userId").getAsLong() != userId) {
                    continue;
                }
                JsonObject day = Breath.latestDay(server, device.get("serial").getAsString());
                String used = day == null ? "" : day.get("useDate").getAsString();
                if (latest.isEmpty() || used.compareTo(latest) > 0) {
                    type = device.get("type").getAsInt();
                    latest = used;
                }
            }
        }
        return type;
    }

    private static JsonObject find(State state, String serial) {
        for (JsonObject device : state.bindings) {
            if (device.get("serial").getAsString().equals(serial)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Device type from the serial, by the rule the app reads it with (AppUtils): 28 characters, a
     * product code A101/A111 (respirators 1, 2), A201 (oxygen 3), A301 (high-flow 4), A401 (sleep
     * tape 10), A411 (sleep belt 11); 0 for anything else.
     */
    static int typeOf(String serial) {
        if (serial == null || !serial.matches("[A-Z]\\d{3}[A-Z0-9]{13}\\d{11}")) {
            return 0;
        }
        switch (serial.substring(0, 4)) {
            case "A101":
                return 1;
            case "A111":
                return 2;
            case "A201":
                return 3;
            case "A301":
                return 4;
            case "A401":
                return 10;
            case "A411":
                return 11;
            default:
                return 0;
        }
    }

    /**
     * Compares versions part by part ("1.2.10" > "1.2.9"); a missing version is the oldest.
     */
    private static int compare(String a, String b) {
        if (b == null || b.isEmpty()) {
            return 1;
        }
        String[] pa = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] pb = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length && !pa[i].isEmpty() ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length && !pb[i].isEmpty() ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
