/*
 * Stand-in for the vendor's respirator (serials A101…, A111…), which can't be had here: a plain
 * device that answers the app's frames (model/bluetooth, model/breath/BreathBluetooth) with the
 * frames the app parses: device info, status, Wi-Fi and 4G status, attached humidifier and
 * heated tube, therapy parameters, comfort settings, start and stop, clock, Wi-Fi set-up. While
 * it treats it breathes a steady simulated patient, sends one realtime frame a second, and keeps
 * the night; when therapy stops and it has joined a Wi-Fi network it uploads the night to the
 * vendor server's intake (System property "sleepbutler.server", as the app, + /intake/breath).
 */
package device;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Respirator extends Peripheral {

    static final int CMD_REALTIME = 0x00;
    static final int CMD_PARAMS = 0x03;
    static final int CMD_COMFORT = 0x04;
    static final int CMD_STATUS = 0x06;
    static final int CMD_EXTERNAL = 0x0a;
    static final int CMD_WIFI_STATUS = 0xa1;
    static final int CMD_4G_STATUS = 0xa2;
    static final int CMD_START = 0xa6;
    static final int CMD_STOP = 0xa7;
    static final int CMD_SET_PARAM = 0xa8;
    static final int CMD_SET_COMFORT = 0xa9;
    static final int CMD_SYNC_TIME = 0xaa;
    static final int CMD_PREPARE_WIFI = 0xab;

    public static final int STANDBY = 0;
    public static final int TREATING = 1;

    /**
     * Answers to start, stop and clock: 0 done, 1 not done.
     */
    private static final int DONE = 0, NOT_DONE = 1;
    /**
     * Answers to settings: 1 taken, 2 locked while treating, 0 refused.
     */
    private static final int SET_OK = 1, SET_LOCKED = 2, SET_REFUSED = 0;

    /**
     * What a Wi-Fi set-up that joined the network notifies, as it stands.
     */
    private static final byte[] WIFI_OK = "BLE smtcn:ok".getBytes(StandardCharsets.US_ASCII);
    private static final String WIFI_CONFIG = "!%!%:ssid:";

    /**
     * Parameter slots sent as whole numbers; the others as tenths.
     */
    private static final int[] INT_PARAMS = {16, 17, 19, 20};
    /**
     * The range the device takes for each of the 21 parameter slots; 0 in a slot means "not
     * given" and keeps the value held.
     */
    private static final float[][] PARAM_RANGES = {
            {4, 20}, {4, 20}, {4, 20}, {4, 20}, {2, 25}, {4, 30}, {4, 30}, {2, 25}, {2, 25}, {2, 25},
            {0, 10}, {0, 10}, {0, 26}, {0.3f, 4}, {0.3f, 4}, {0.3f, 4}, {1, 5}, {1, 5}, {5, 50},
            {100, 2000}, {150, 900}};
    /**
     * Comfort settings in frame order: humidity level, preheat, tube heating, delay, breath
     * release, smart start, mask type, tubing type.
     */
    private static final int[][] COMFORT_RANGES = {{0, 7}, {0, 1}, {15, 35}, {0, 50}, {0, 3}, {0, 1}, {0, 3}, {0, 1}};
    /**
     * Delay, mask type and tubing type can't change during therapy.
     */
    private static final int[] COMFORT_LOCKED = {3, 6, 7};

    private final byte[] mVersion = {1, 0, 2, 3};
    private final float[] mParams = {8, 4, 10, 4, 4, 10, 20, 4, 4, 15, 3, 3, 15, 1.2f, 2, 0.3f, 3, 3, 15, 500, 300};
    private final int[] mComfort = {3, 0, 15, 0, 1, 0, 1, 0};
    private final String mServer;
    private final ScheduledExecutorService mClock = Peripheral.clock("respirator");

    private int mMode = 0;
    private int mStatus = STANDBY;
    private boolean mWifiPrepared = false;
    private String mSsid = null;
    private long mClockOffset = 0;
    private Night mNight;
    private ScheduledFuture<?> mTicks;

    public Respirator(String serial) {
        super(serial);
        mServer = System.getProperty("sleepbutler.server", "https://app.vendor.example:9999");
    }

    public synchronized int getStatus() {
        return mStatus;
    }

    public synchronized int getMode() {
        return mMode;
    }

    public synchronized float getParam(int slot) {
        return mParams[slot];
    }

    public synchronized int getComfort(int index) {
        return mComfort[index];
    }

    /**
     * The Wi-Fi network the device joined, or null.
     */
    public synchronized String getSsid() {
        return mSsid;
    }

    @Override
    protected void onWrite(byte[] value) {
        String text = new String(value, StandardCharsets.UTF_8);
        if (text.startsWith(WIFI_CONFIG)) {
            joinWifi(text);
        } else if (isFrame(value)) {
            onFrame(value[4] & 0xff, ByteBuffer.wrap(value, 5, value.length - 9));
        }
    }

    private synchronized void onFrame(int command, ByteBuffer payload) {
        switch (command) {
            case CMD_DEVICE_INFO:
                send(deviceInfo(102, 200, mVersion));
                break;
            case CMD_STATUS:
                sendStatus();
                break;
            case CMD_WIFI_STATUS:
                send(frame(CMD_WIFI_STATUS, new Payload().put(mMode).putInt(now()).put(mSsid != null ? 1 : 0).bytes()));
                break;
            case CMD_4G_STATUS:
                send(frame(CMD_4G_STATUS, new Payload().put(mMode).putInt(now()).put(0).bytes()));
                break;
            case CMD_EXTERNAL:
                // The humidifier (1) and the heated tube (1) are always attached.
                send(frame(CMD_EXTERNAL, new Payload().put(mMode).serial().put(1).put(1).putInt(0).bytes()));
                break;
            case CMD_PARAMS:
                sendParams();
                break;
            case CMD_COMFORT:
                sendComfort();
                break;
            case CMD_START:
                answer(CMD_START, start() ? DONE : NOT_DONE);
                break;
            case CMD_STOP:
                answer(CMD_STOP, stop() ? DONE : NOT_DONE);
                break;
            case CMD_SET_PARAM:
                answer(CMD_SET_PARAM, setParams(payload));
                break;
            case CMD_SET_COMFORT:
                answer(CMD_SET_COMFORT, setComfort(payload));
                break;
            case CMD_SYNC_TIME:
                answer(CMD_SYNC_TIME, syncTime(payload) ? DONE : NOT_DONE);
                break;
            case CMD_PREPARE_WIFI:
                mWifiPrepared = true;
                break;
            default:
                break;
        }
    }

    private void answer(int command, int result) {
        send(frame(command, new Payload().put(mMode).putInt(now()).put(result).bytes()));
    }

    private void sendStatus() {
        send(frame(CMD_STATUS, new Payload().put(mMode).serial().put(mStatus).bytes()));
    }

    private void sendParams() {
        Payload payload = new Payload().put(mMode).serial().putInt(now()).put(version(mVersion));
        for (int i = 0; i < mParams.length; i++) {
            payload.putShort(isInt(i) ? Math.round(mParams[i]) : Math.round(mParams[i] * 10));
        }
        send(frame(CMD_PARAMS, payload.putInt(0).bytes()));
    }

    private void sendComfort() {
        Payload payload = new Payload().put(mMode).serial();
        for (int value : mComfort) {
            payload.putShort(value);
        }
        send(frame(CMD_COMFORT, payload.putInt(now()).bytes()));
    }

    /**
     * Mode, then the 21 slots, then the serial the settings are meant for.
     */
    private int setParams(ByteBuffer payload) {
        if (payload.remaining() != 1 + 21 * 2 + 28) {
            return SET_REFUSED;
        }
        int mode = payload.get();
        float[] values = new float[21];
        for (int i = 0; i < values.length; i++) {
            short raw = payload.getShort();
            values[i] = isInt(i) ? raw : raw / 10f;
        }
        if (!serial.equals(readSerial(payload)) || mode < 0 || mode > 14) {
            return SET_REFUSED;
        }
        for (int i = 0; i < values.length; i++) {
            if (values[i] != 0 && (values[i] < PARAM_RANGES[i][0] || values[i] > PARAM_RANGES[i][1])) {
                return SET_REFUSED;
            }
        }
        mMode = mode;
        for (int i = 0; i < values.length; i++) {
            if (values[i] != 0) {
                mParams[i] = values[i];
            }
        }
        return SET_OK;
    }

    /**
     * A zero byte, the eight settings, then the serial.
     */
    private int setComfort(ByteBuffer payload) {
        if (payload.remaining() != 1 + 8 * 2 + 28) {
            return SET_REFUSED;
        }
        payload.get();
        int[] values = new int[8];
        for (int i = 0; i < values.length; i++) {
            values[i] = payload.getShort();
        }
        if (!serial.equals(readSerial(payload))) {
            return SET_REFUSED;
        }
        for (int i = 0; i < values.length; i++) {
            if (values[i] < COMFORT_RANGES[i][0] || values[i] > COMFORT_RANGES[i][1]) {
                return SET_REFUSED;
            }
        }
        if (mStatus == TREATING) {
            for (int i : COMFORT_LOCKED) {
                if (values[i] != mComfort[i]) {
                    return SET_LOCKED;
                }
            }
        }
        System.arraycopy(values, 0, mComfort, 0, values.length);
        return SET_OK;
    }

    /**
     * A zero byte, then year, month, day, hour, minute, second as shorts, in the phone's zone.
     */
    private boolean syncTime(ByteBuffer payload) {
        if (payload.remaining() != 13) {
            return false;
        }
        payload.get();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(payload.getShort(), payload.getShort() - 1, payload.getShort(), payload.getShort(),
                payload.getShort(), payload.getShort());
        mClockOffset = calendar.getTimeInMillis() - System.currentTimeMillis();
        return true;
    }

    /**
     * The start key, on the device or from the app: therapy starts from standby.
     */
    public synchronized boolean start() {
        if (mStatus != STANDBY) {
            return false;
        }
        mStatus = TREATING;
        mNight = new Night(clock() / 1000 * 1000);
        mTicks = mClock.scheduleAtFixedRate(this::tick, 1000, 1000, TimeUnit.MILLISECONDS);
        sendStatus();
        return true;
    }

    /**
     * The stop key: therapy ends, and the night goes to the server when the device is on Wi-Fi.
     */
    public synchronized boolean stop() {
        if (mStatus != TREATING) {
            return false;
        }
        mStatus = STANDBY;
        mTicks.cancel(false);
        Night night = mNight;
        mNight = null;
        sendStatus();
        if (mSsid != null && night.seconds() > 0) {
            JsonObject record = night.toJson();
            mClock.execute(() -> upload(record));
        }
        return true;
    }

    /**
     * One second of therapy: 25 samples of pressure and flow, kept for the night and sent live.
     */
    private synchronized void tick() {
        if (mStatus != TREATING) {
            return;
        }
        long second = mNight.start + mNight.seconds() * 1000L;
        float[] pressures = new float[25];
        float[] flows = new float[25];
        for (int i = 0; i < 25; i++) {
            double t = (second - mNight.start) / 1000.0 + i * 0.04;
            flows[i] = flow(t);
            pressures[i] = pressure(t);
        }
        float leak = (float) (18 + 4 * Math.sin((second - mNight.start) / 60000.0));
        mNight.add(pressures, flows, leak);

        Payload payload = new Payload().put(mMode).putInt(second / 1000).serial();
        for (float p : pressures) {
            payload.putShort(Math.round(p * 100));
        }
        for (float f : flows) {
            payload.putShort(Math.round(f * 100));
        }
        for (int i = 0; i < 25; i++) {
            payload.putShort((int) Math.round(500 + 400 * Math.sin(2 * Math.PI * ((second / 1000.0) + i * 0.04))));
        }
        float rate = 15;
        float tidal = 480;
        float[] values = {leak, tidal, tidal * rate / 1000f, rate, 1.6f, 2.4f, flows[24], mParams[14], mParams[15], 0, 97, 68};
        for (float v : values) {
            payload.putShort(Math.round(v * 10));
        }
        send(frame(CMD_REALTIME, payload.bytes()));
    }

    /**
     * The simulated patient breathes 15 times a minute: 1.6 s in, 2.4 s out, in L/min.
     */
    private static float flow(double t) {
        double phase = (t % 4.0) / 4.0;
        return (float) (phase < 0.4 ? 32 * Math.sin(Math.PI * phase / 0.4) : -28 * Math.sin(Math.PI * (phase - 0.4) / 0.6));
    }

    /**
     * The pressure the mode sets: CPAP the set pressure, APAP the lowest, bi-level modes the
     * inspiratory pressure breathing in and the expiratory one breathing out.
     */
    private float pressure(double t) {
        boolean inhale = (t % 4.0) / 4.0 < 0.4;
        float base;
        if (mMode == 0) {
            base = mParams[0];
        } else if (mMode <= 2) {
            base = mParams[1];
        } else {
            base = inhale ? mParams[5] : mParams[7];
        }
        return base + (float) (0.2 * Math.sin(2 * Math.PI * t / 4.0));
    }

    /**
     * "!%!%:ssid:<name>,pwd:<password>," after a prepare frame. The device joins a network with a
     * name of 1 to 32 bytes and no password or one of 8 to 63 characters; otherwise it stays
     * silent.
     */
    private synchronized void joinWifi(String text) {
        int pwd = text.lastIndexOf(",pwd:");
        if (!mWifiPrepared || pwd < 0 || !text.endsWith(",")) {
            return;
        }
        mWifiPrepared = false;
        String ssid = text.substring(WIFI_CONFIG.length(), pwd);
        String password = text.substring(pwd + ",pwd:".length(), text.length() - 1);
        int ssidBytes = ssid.getBytes(StandardCharsets.UTF_8).length;
        if (ssidBytes < 1 || ssidBytes > 32 || (!password.isEmpty() && (password.length() < 8 || password.length() > 63))) {
            return;
        }
        mSsid = ssid;
        send(WIFI_OK);
    }

    private void upload(JsonObject record) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mServer + "/intake/breath").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(record.toString().getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            // No server reachable: the night stays on the device.
            e.printStackTrace();
        }
    }

    private long clock() {
        return System.currentTimeMillis() + mClockOffset;
    }

    private int now() {
        return (int) (clock() / 1000);
    }

    private static boolean isInt(int slot) {
        for (int i : INT_PARAMS) {
            if (i == slot) {
                return true;
            }
        }
        return false;
    }

    private static String readSerial(ByteBuffer payload) {
        byte[] bytes = new byte[28];
        payload.get(bytes);
        return new String(bytes, StandardCharsets.US_ASCII).trim();
    }

    /**
     * One night of therapy as the device keeps it: a pressure and a flow text of 25 samples and a
     * leak for every second from start on.
     */
    private final class Night {
        final long start;
        final JsonArray press = new JsonArray();
        final JsonArray flow = new JsonArray();
        final JsonArray leak = new JsonArray();
        final String mode = modeName(mMode);

        Night(long start) {
            this.start = start;
        }

        int seconds() {
            return press.size();
        }

        void add(float[] pressures, float[] flows, float leakage) {
            press.add(join(pressures));
            flow.add(join(flows));
            leak.add(Math.round(leakage * 10) / 10f);
        }

        JsonObject toJson() {
            JsonObject record = new JsonObject();
            record.addProperty("serialId", serial);
            record.addProperty("mode", mode);
            byte[] version = version(mVersion);
            record.addProperty("softVersion", version[0] + "." + version[1] + "." + version[2] + "."
                    + String.format(Locale.ROOT, "%03d", version[3]));
            record.addProperty("start", start);
            record.add("press", press);
            record.add("flow", flow);
            record.add("leak", leak);
            record.add("events", new JsonArray());
            return record;
        }

        private String join(float[] values) {
            StringBuilder sb = new StringBuilder();
            for (float v : values) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(String.format(Locale.ROOT, "%.2f", v));
            }
            return sb.toString();
        }
    }

    private static String modeName(int mode) {
        String[] names = {"CPAP", "APAP", "APAPSWEET", "S", "S-auto", "S/T", "T", "ASV", "ASV Pro", "SPC", "SVAPS"};
        return mode >= 0 && mode < names.length ? names[mode] : String.valueOf(mode);
    }
}
