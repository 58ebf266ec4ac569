/*
 * Keeps the app's single Bluetooth LE link: it binds one device, finds it by a scan on names
 * derived from its serial or connects straight to its MAC, discovers the service and
 * characteristics chosen by a per-type protocol handler, and enables notifications. Status changes
 * go to registered listeners and, because the constructor registers this instance too, are relayed
 * to the current handler's listeners. Outgoing commands pass through SendTask, which writes one at
 * a time with pauses and resends commands that need confirmation until one arrives. Incoming
 * notifications are parsed on one worker thread into frames and dispatched either here or to the
 * handler.
 */
package com.normevex.sleepbutler.model.bluetooth;

import android.content.Context;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.normevex.sleepbutler.model.breath.BreathBluetooth;
import com.normevex.sleepbutler.model.breath.OxygenBluetooth;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.device.DevicePresenter;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.Listeners;
import com.normevex.sleepbutler.tool.Utils;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public final class AppBluetooth implements BluetoothListener {
    /**
     * Connection states published through onConnectionStatus; getStatus returns the last value
     * stored by updateStatus or reset by unbind.
     */
    public static final int CONNECTION_NO_DEVICE = 0;
    public static final int CONNECTION_SCAN = 1;
    public static final int CONNECTION_CONNECTING = 4;
    public static final int CONNECTION_CONNECTED = 5;
    public static final int CONNECTION_CONNECT_FAIL = 6;
    public static final int CONNECTION_DISCONNECTED = 7;


    /**
     * Error codes stored in error by connectFail and write; getError returns the most recent one,
     * and no code here sets it back to ERROR_NO.
     */
    public static final int ERROR_NO = 0;
    public static final int ERROR_CONNECT = -1;
    public static final int ERROR_SERVICE_NOT_FIND = -2;
    public static final int ERROR_OPEN_NOTIFY = -3;
    public static final int ERROR_SEND = -4;
    public static final boolean CHECK_CRC = false;
    /**
     * Frame marker bytes: a frame starts with X53 X47 and ends with X45 X44.
     */
    public static final byte X53 = 0x53, X47 = 0x47, X44 = 0x44, X45 = 0x45;
    public static final byte CMD_GET_DEVICE_INFO = (byte) 0xa0;
    public static final byte CMD_PREPARE_CONFIG_WIFI = (byte) 0xab;
    /**
     * Reply treated as Wi-Fi configuration success; onReceive matches it byte for byte before any
     * framing, so it never enters the frame buffer.
     */
    private static final byte[] BLU_OK = "BLE smtcn:ok".getBytes();
    /**
     * Set by init, which must run before any connect, write or disconnect, since those calls use
     * this client.
     */
    private static BluetoothClient client;
    private final Listeners<BluetoothListener> listeners;
    /**
     * Protocol handler for the bound device type, chosen by resetBluetooth; it decides which GATT
     * UUIDs are used and receives every frame except device info.
     */
    private IBluetooth bluetooth;

    {
        bluetooth = null;
    }

    /**
     * Bound device; null until bind and again after unbind.
     */
    private DeviceInfo device;
    /**
     * Filled by findService from the handler's matches and used by notify and write on the current
     * connection.
     */
    private UUID serviceUuid;
    private UUID notifyUuid;
    private UUID writeUuid;
    private final SendTask mSendTask = new SendTask();
    /**
     * One thread, so received chunks are parsed one at a time in arrival order, which the shared
     * frame buffer relies on.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();

    public static void init(Context context) {
        client = new BluetoothClient(context);
    }

    private static final AppBluetooth sInstance = new AppBluetooth();
    private int status = CONNECTION_NO_DEVICE;
    private int error = ERROR_NO;

    /**
     * Adding itself means events broadcast via listen() also reach the forwarding methods below.
     */
    private AppBluetooth() {
        listeners = Listeners.listeners(BluetoothListener.class);
        listeners.add(this);
    }

    public void registerListener(BluetoothListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(BluetoothListener listener) {
        listeners.remove(listener);
    }

    private BluetoothListener listen() {
        return listeners.listen();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Device identity uses isSameDevice, so a matching serial or MAC is enough.
     */
    public boolean isConnected(DeviceInfo device) {
        return status == CONNECTION_CONNECTED && isSameDevice(device, this.device);
    }

    public boolean isBind(DeviceInfo device) {
        return isSameDevice(device, this.device);
    }

    /**
     * For a bound device whose type changed, the stored copy is replaced and the protocol handler
     * re-chosen; the connection itself is left as is.
     */
    public void check(DeviceInfo device) {
        if (isSameDevice(device, this.device) && device.getType() != this.device.getType()) {
            this.device = device;
            resetBluetooth();
        }
    }

    private boolean isConnected() {
        return status == CONNECTION_CONNECTED;
    }

    public int getError() {
        return error;
    }


    /**
     * Holds received bytes not yet cut into frames; position marks the end of buffered data, and
     * only onReceive on the pool thread touches it.
     */
    ByteBuffer buffer = ByteBuffer.allocate(512);

    public static AppBluetooth getInstance() {
        return sInstance;
    }

    /**
     * Registered per MAC in openNotify; only a disconnect of the currently bound MAC changes
     * status, so late events from an earlier device are ignored.
     */
    private final BleConnectStatusListener statusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            Lig.d("onConnectStatusChanged", mac, status);
            // 32: disconnected
            if (status == 32 && device != null && Objects.equals(mac, device.getMac())) {
                updateStatus(CONNECTION_DISCONNECTED);
            }
        }
    };

    /**
     * A different device first tears down the old link. The handler is re-chosen even for the same
     * device, and a new connection starts only from an idle, failed or disconnected state;
     * otherwise the current status is re-sent so callers learn it. Example: binding while
     * CONNECTING just broadcasts CONNECTING again.
     */
    public void bind(DeviceInfo device, boolean scan) {
        if (!isSameDevice(device, this.device)) {
            unbind();
        }
        this.device = device;
        resetBluetooth();
        if (status == CONNECTION_NO_DEVICE || status == CONNECTION_CONNECT_FAIL || status == CONNECTION_DISCONNECTED) {
            connect(scan);
        } else {
            updateStatus(status);
        }
    }

    /**
     * Cancels a running scan and disconnects a connected or connecting device. Status is reset
     * without notifying listeners.
     */
    public void unbind() {
        if (status == CONNECTION_SCAN) {
            BleManager.getInstance().cancelScan();
        }
        if (device != null && (isConnected() || status == CONNECTION_CONNECTING)) {
            client.disconnect(device.getMac());
        }
        status = CONNECTION_NO_DEVICE;
        device = null;
    }

    /**
     * Requires device to be set. Types 1 and 2 share the breath handler, 3 uses the oxygen
     * handler, and any other type gets a fresh DefBluetooth.
     */
    private void resetBluetooth() {
        switch (device.getType()) {
            case 1:
            case 2:
                bluetooth = BreathBluetooth.getInstance();
                break;
            case 3:
                bluetooth = OxygenBluetooth.getInstance();
                break;
            default:
                bluetooth = new DefBluetooth();
        }
    }

    /**
     * Reads the fields in this fixed order, clears the pending device-info request via onConfirm
     * so SendTask stops resending it, then broadcasts serial and version.
     */
    private void onDeviceInfo(byte[] cmd) {
        CommandBuffer buffer = new CommandBuffer(cmd);
        buffer.begin();
        int command = buffer.get();
        long firmware = buffer.getInt();
        String serial = buffer.getSerial();
        long hardware = buffer.getInt();
        String version = buffer.getSoftVersion();
        long reserve = buffer.getInt();
        Lig.d("onDeviceInfo", command, firmware, serial, hardware, version, reserve);
        onConfirm(CMD_GET_DEVICE_INFO);
        listen().onDeviceInfo(serial, version);
    }

    public void getDeviceInfo() {
        send(CMD_GET_DEVICE_INFO);
    }

    public void prepareWifiConfig() {
        send(CMD_PREPARE_CONFIG_WIFI);
    }

    /**
     * Sent as a text command; success is reported when the plain BLU_OK reply comes back.
     */
    public void wifiConfig(String ssid, String pwd) {
        send("!%!%:ssid:" + ssid + ",pwd:" + pwd + ",");
    }

    /**
     * Builds a command with size 9 through CommandBuild, the same path BaseBluetooth.send(int)
     * takes.
     */
    private void send(int cmd) {
        new CommandBuild(cmd, 9).send();
    }

    public void send(byte[] cmd) {
        mSendTask.execute(new Command(cmd));
    }

    public void send(String command) {
        mSendTask.execute(new Command(command));
    }

    public void send(int id, String command) {
        mSendTask.execute(new Command(id, command));
    }

    public void onConfirm(int cmd) {
        mSendTask.confirm(cmd);
    }

    /**
     * Reassembles frames from notification chunks: data is appended to buffer, then complete
     * frames are cut from the front one by one, so one chunk can yield several frames and one
     * frame can span chunks.
     */
    private void onReceive(byte[] data) {
        Lig.d("onReceive", Utils.toHexString(data));
        if (isBleOk(data)) {
            listen().onWifiConfigSuccess();
            return;
        }
        // If the chunk would overflow 512 bytes, keep only the tail from the first header whose
        // remainder plus the chunk fits, else rewind drops all buffered bytes. Example: 500
        // buffered, 20 incoming, header at 10 gives 490 + 20 = 510, which fits.
        if (buffer.position() + data.length > buffer.capacity()) {
            int index = -1;
            for (int i = 0; i < buffer.position() - 1; i++) {
                if (buffer.get(i) == X53 && buffer.get(i + 1) == X47 && buffer.position() - i + data.length <= buffer.capacity()) {
                    index = i;
                    break;
                }
            }
            if (index > 0) {
                removeBefore(buffer, index);
            } else {
                buffer.rewind();
            }
        }
        buffer.put(data);
        boolean retry;
        do {
            int index = 0;
            short length = 0;
            boolean find = false;
            // Looks for a header whose length field, a big-endian short after the two marker
            // bytes, describes a frame fully buffered and ending in X45 X44; the first such header
            // wins. Example: 53 47 00 09 plus five bytes ending 45 44 is a 9-byte frame.
            for (int i = 0; i < buffer.position() - 1; i++) {
                if (buffer.get(i) == X53 && buffer.get(i + 1) == X47) {
                    if (buffer.position() >= i + 4) {
                        length = buffer.getShort(i + 2);
                        if (check(buffer, i, length)) {
                            find = true;
                            index = i;
                            break;
                        }
                    }
                    index = i;
                }
            }
            // Repeat after each extracted frame, since the buffer may already hold the next one.
            retry = find;
            if (find) {
                byte[] cmd = new byte[length];
                System.arraycopy(buffer.array(), index, cmd, 0, length);
                // Drops the frame and any bytes before it, shifting the rest to the start.
                removeBefore(buffer, index + length);
                boolean crc = checkCrc(cmd);
                if (crc) {
                    // Byte 4, right after header and length, is the command ID; device-info
                    // replies are handled here, all others go to the handler.
                    if (cmd[0x04] == CMD_GET_DEVICE_INFO) {
                        onDeviceInfo(cmd);
                    } else {
                        bluetooth.onCommand(cmd);
                    }
                } else {
                    Lig.d("CRC Error", Utils.toHexString(cmd));
                }
            }
        } while (retry);
    }

    private boolean isBleOk(byte[] data) {
        if (data.length == BLU_OK.length) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] != BLU_OK[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Rejects lengths of 4 or less, negative shorts included, and frames that run past the
     * buffered data, then requires the trailer at the frame's end.
     */
    private boolean check(ByteBuffer buffer, int index, int length) {
        if (length <= 0x04 || index + length > buffer.position()) {
            return false;
        }
        if (buffer.get(index + length - 2) == X45 && buffer.get(index + length - 1) == X44) {
            return true;
        }
        return false;
    }

    private boolean checkCrc(byte[] cmd) {
        return true;
    }

    /**
     * Moves bytes from index up to position to the start and sets position to their count; an
     * index equal to position empties the buffer.
     */
    private void removeBefore(ByteBuffer buffer, int index) {
        int index2 = 0;
        for (int i = index; i < buffer.position(); i++, index2++) {
            buffer.put(index2, buffer.get(i));
        }
        buffer.position(index2);
    }

    /**
     * Prefers the path the caller asked for when its key is present (scan needs a serial, direct
     * connect a MAC), falls back to the other, and fails only when both are empty.
     */
    private void connect(boolean scan) {
        if (scan && !TextUtils.isEmpty(device.getSerial())) {
            scan();
        } else if (!scan && !TextUtils.isEmpty(device.getMac())) {
            connectDevice();
        } else if (!TextUtils.isEmpty(device.getSerial())) {
            scan();
        } else if (!TextUtils.isEmpty(device.getMac())) {
            connectDevice();
        } else {
            updateStatus(CONNECTION_CONNECT_FAIL);
        }
    }

    private void scan() {
        updateStatus(CONNECTION_SCAN);
        String serial = device.getSerial();
        String name = AppUtils.getBluetoothName(serial);
        String name_old = AppUtils.getBluetoothName_Old(serial);
        // Accepts either name form derived from the serial and stops after 8 seconds.
        BleScanRuleConfig rule = new BleScanRuleConfig.Builder()
                .setDeviceName(true, name, name_old)   // 只扫描指定广播名的设备
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(8000)        // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(rule);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Lig.d("onScanStarted");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                String bleName = bleDevice.getName();
                // The first advertiser with a matching name is taken; a changed MAC is saved to
                // the device record before connecting.
                if ((name.equals(bleName)) || (name_old.equals(bleName))) {
                    if (!Objects.equals(device.getMac(), bleDevice.getMac())) {
                        device.setMac(bleDevice.getMac());
                        new DevicePresenter().updateDevice(device);
                    }
                    BleManager.getInstance().cancelScan();
                    connectDevice();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Status is still SCAN only when nothing matched, because a match moves it to
                // CONNECTING before the scan ends.
                if (status == CONNECTION_SCAN) {
                    connectFail(ERROR_CONNECT);
                }
            }
        });
    }

    private void connectDevice() {
        Lig.d("connectDevice", device.getMac());
        updateStatus(CONNECTION_CONNECTING);
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)   // 连接如果失败重试3次
                .setConnectTimeout(3000)   // 连接超时时间
                .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                .setServiceDiscoverTimeout(2000)  // 发现服务超时时间
                .build();
        // Captures the device so a late callback for a replaced device is recognised; a successful
        // connection to it is closed instead of used.
        DeviceInfo target = device;
        client.connect(device.getMac(), options, (code, data) -> {
            if (isSameDevice(target, device)) {
                onConnectResponse(code, data);
            } else if (code == 0) {
                client.disconnect(target.getMac());
            }
        });
    }

    /**
     * Success leads to findService and openNotify; any failure records an error and sets
     * CONNECT_FAIL.
     */
    private void onConnectResponse(int code, BleGattProfile data) {
        Lig.d("on connect Response", code);
        if (code == 0) {
            if (findService(data)) {
                openNotify();
            } else {
                connectFail(ERROR_SERVICE_NOT_FIND);
            }
        } else {
            connectFail(ERROR_CONNECT);
        }
    }

    /**
     * Asks the handler which UUIDs to use; service and characteristics are matched independently
     * across all services, later matches overwrite earlier ones, and all three must be found.
     */
    private boolean findService(BleGattProfile data) {
        for (BleGattService service : data.getServices()) {
            if (bluetooth.isGattService(service.getUUID().toString())) {
                serviceUuid = service.getUUID();
            }
            for (BleGattCharacter character : service.getCharacters()) {
                if (bluetooth.isReadGattCharacter(character.getUuid().toString())) {
                    notifyUuid = character.getUuid();
                }
                if (bluetooth.isWriteGattCharacter(character.getUuid().toString())) {
                    writeUuid = character.getUuid();
                }
            }
        }
        return serviceUuid != null && notifyUuid != null && writeUuid != null;
    }

    /**
     * Watches for disconnects, asks for a 512-byte MTU whose result is only logged, and enables
     * notifications; status becomes CONNECTED only once the notify request succeeds, and each
     * non-empty notification goes to the pool.
     */
    private void openNotify() {
        String mac = device.getMac();
        client.registerConnectStatusListener(mac, statusListener);
        client.requestMtu(mac, 512, (code, data) -> Lig.d("requestMtu", code, data));
        client.notify(mac, serviceUuid, notifyUuid, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] data) {
                if (data != null && data.length > 0) {
                    pool.execute(new MyReceiver(data));
                }
            }

            @Override
            public void onResponse(int code) {
                Lig.d("On Notify Response", code);
                if (code == 0) {
                    updateStatus(CONNECTION_CONNECTED);
                } else {
                    connectFail(ERROR_OPEN_NOTIFY);
                }
            }
        });
    }

    /**
     * Does nothing unless CONNECTED. A failed write records ERROR_SEND and broadcasts the code;
     * success is only logged.
     */
    public void write(byte[] data) {
        if (isConnected()) {
            client.write(device.getMac(), serviceUuid, writeUuid, data, code -> {
                Lig.d("On write response", code);
                if (code != 0) {
                    error = ERROR_SEND;
                    listen().onSendError(code);
                }
            });
        }
    }

    /**
     * Events broadcast here are passed on to the current handler's listeners, which needs
     * bluetooth set by bind.
     */
    @Override
    public void onConnectionStatus(int connection) {
        bluetooth.listen().onConnectionStatus(connection);
    }

    @Override
    public void onDeviceInfo(String serial, String version) {
        bluetooth.listen().onDeviceInfo(serial, version);
    }

    @Override
    public void onWifiConfigSuccess() {
        bluetooth.listen().onWifiConfigSuccess();
    }

    @Override
    public void onSendError(int code) {
        bluetooth.listen().onSendError(code);
    }

    @Override
    public void onSend(int cmd, int code) {
        bluetooth.listen().onSend(cmd, code);
    }

    /**
     * Serialises outgoing commands on one thread: each execute queues a command and schedules one
     * run, and each run writes at most one. New commands go first; one needing confirmation moves
     * to the confirm queue and schedules another run, so it is rewritten once new commands run
     * out, until confirm removes it by ID.
     */
    private class SendTask implements Runnable {
        private final Object LOCK = new Object();
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private final Queue<Command> confirm = new LinkedBlockingDeque<>();
        private final Queue<Command> commands = new LinkedBlockingDeque<>();
        private long lastCommandTime = -1L;

        public void execute(Command command) {
            synchronized (LOCK) {
                commands.add(command);
            }
            executor.execute(this);
        }

        /**
         * Removes every waiting command with this ID.
         */
        public void confirm(int command) {
            Lig.d("confirm", command);
            synchronized (LOCK) {
                for (Iterator<Command> iterator = confirm.iterator(); iterator.hasNext(); ) {
                    Command item = iterator.next();
                    if (item.getId() == command) {
                        iterator.remove();
                    }
                }
            }
        }

        @Override
        public void run() {
            Command command = getCommand();
            if (command == null) {
                return;
            }
            Lig.d("send", System.currentTimeMillis() - lastCommandTime, Utils.toHexString(command.getCommand()));
            lastCommandTime = System.currentTimeMillis();
            write(command.getCommand());
            // Pause after each write: 300 ms normally, 500 ms when retry() returns 1, and 800 ms
            // for larger values.
            int sleep = 300;
            int retry = command.retry();
            if (retry > 0) {
                sleep = 300 + (retry == 1 ? 200 : 500);
                Lig.d("retry", command.getId(), retry);
            }
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs under LOCK so the queue move and rescheduling happen atomically with execute and
         * confirm.
         */
        private Command getCommand() {
            synchronized (LOCK) {
                Command command = poll();
                if (command != null && command.needConfirm()) {
                    confirm.add(command);
                    executor.execute(this);
                }
                return command;
            }
        }

        /**
         * Called with LOCK held; new commands come before those awaiting confirmation.
         */
        private Command poll() {
            if (!commands.isEmpty()) {
                return commands.poll();
            } else if (!confirm.isEmpty()) {
                return confirm.poll();
            }
            return null;
        }
    }

    private void connectFail(int error) {
        this.error = error;
        updateStatus(CONNECTION_CONNECT_FAIL);
    }

    /**
     * Stores and broadcasts every change, repeats of the same status included.
     */
    private void updateStatus(int status) {
        this.status = status;
        listen().onConnectionStatus(status);
    }

    /**
     * Null on either side never matches. Otherwise equal objects, a shared serial or a shared MAC
     * count as the same; two devices whose serials are both null therefore match.
     */
    private boolean isSameDevice(DeviceInfo device, DeviceInfo device1) {
        if (device == null || device1 == null) {
            return false;
        }
        if (Objects.equals(device, device1)) {
            return true;
        }
        if (!Objects.equals(device.getSerial(), device1.getSerial())
                && !Objects.equals(device.getMac(), device1.getMac())) {
            return false;
        }
        return true;
    }

    /**
     * Requires SG, an optional capital letter, '-' or '_', optionally three digits, then eight
     * digits, e.g. SG-12345678 or SGA_12312345678.
     */
    public static boolean isDeviceSupport(String serial) {
        return serial.matches("SG[A-Z]?[-_](\\d{3})?\\d{8}");
    }

    private class MyReceiver implements Runnable {
        private final byte[] data;

        public MyReceiver(byte[] data) {
            this.data = data;
        }

        @Override
        public void run() {
            onReceive(data);
        }
    }

    /**
     * Fallback handler for unknown types: it matches fixed service, notify and write UUIDs and
     * ignores received frames.
     */
    private static class DefBluetooth extends BaseBluetooth<BluetoothListener> {
        @Override
        public void onCommand(byte[] cmd) {

        }

        @Override
        public boolean isGattService(String uuid) {
            return "0000fff0-0000-1000-8000-00805f9b34fb".equals(uuid);
        }

        @Override
        public boolean isReadGattCharacter(String uuid) {
            return "0000fff1-0000-1000-8000-00805f9b34fb".equals(uuid);
        }

        @Override
        public boolean isWriteGattCharacter(String uuid) {
            return "0000fff2-0000-1000-8000-00805f9b34fb".equals(uuid);
        }
    }
}
