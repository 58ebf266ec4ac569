/*
 * Sends Wi‑Fi credentials to a BLE device on its own thread and reports progress steps and one
 * final result code to a listener on the main thread. run() presets a timeout result, starts
 * connect(), then blocks on LOCK until result() wakes it or 60 s pass, and finally disconnects and
 * posts the result. Each library callback starts the next step: onConnection, connectService,
 * requestMTU, the notify response in onResponse, send, and finally onNotify, which reads the
 * device's reply. Every failure, and a success reply, goes through result(). When mIsCheck is
 * true, most failures call retry() instead and a status query is sent instead of the credentials.
 */
package com.normevex.sleepbutler.model.bluetooth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.normevex.sleepbutler.tool.DefaultInterface;
import com.normevex.sleepbutler.tool.Lig;

import java.util.List;
import java.util.UUID;

public class BtWiFiConfigTask extends Thread implements BleNotifyResponse {
    private static final boolean CHECK_WIFI = false;
    private final String mSsid;
    private final String mPassword;
    /**
     * Shared by every task and created lazily by getClient, so all instances use one client.
     */
    private static BluetoothClient sClient;
    private final BluetoothClient mClient;
    private String mMac;
    private final int WHAT_PROGRESS = 0;
    private final int WHAT_COMPLETE = 1;
    private final int WHAT_RECONNECT = 2;
    private final int WHAT_CHECK = 3;
    public static final int PROGRESS_CONNECTING = 1;
    public static final int PROGRESS_GET_SERVICE = 2;
    public static final int PROGRESS_OPEN_NOTIFY = 3;
    public static final int PROGRESS_SEND = 4;
    public static final int PROGRESS_CONNECTING_WIFI = 5;
    private final Object LOCK = new Object();
    /**
     * Static, so every instance shares it. run() resets it before connecting and complete() posts
     * whatever value it holds when the wait ends.
     */
    private static int mResult;
    /**
     * Bound to the main looper, so listener calls, delayed status checks and the reconnects posted
     * by retry() all run on the main thread rather than on this thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this::handleMessage);
    private OnWifiConfigListener mListener = DefaultInterface.create(OnWifiConfigListener.class);
    private boolean mIsCheck = false;
    /**
     * Counts retry() calls. The value is read before it is incremented, so 20 reconnects are
     * allowed and the 21st call reports CHECK_ERROR.
     */
    private int mRetryTimes = 0;
    /**
     * Counts "Disconnected" replies. The first 16 each schedule another status query and the 17th
     * reports NET_ERROR.
     */
    private int mNetRetryTimes = 0;
    private UUID mService;
    /**
     * Two device layouts are supported: this service has separate notify and write
     * characteristics, while the one below uses a single characteristic for both.
     */
    private static final String UUID_BY_SERVER_3432 = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_BY_READ_3432 = "0000fff1-0000-1000-8000-00805f9b34fb";
    private static final String UUID_BY_WRITE_3432 = "0000fff2-0000-1000-8000-00805f9b34fb";

    private static final String UUID_BY_SERVER_7697 = "000018aa-0000-1000-8000-00805f9b34fb";
    private static final String UUID_BY_READ_WRITE_7697 = "00002aaa-0000-1000-8000-00805f9b34fb";

    private UUID mCharacterRead;
    private UUID mCharacterWrite;
    /**
     * Set by cancel() so that no progress or completion message reaches the listener afterwards.
     */
    private boolean mStop = false;
    /**
     * Lets waitForResult skip the wait when result() ran before the thread reached it, because a
     * notify() sent before wait() would otherwise be lost.
     */
    private boolean mHasResult = false;

    public BtWiFiConfigTask(Context context, String mac, String ssid, String password) {
        mClient = getClient(context);
        this.mMac = mac;
        mSsid = ssid;
        mPassword = password;
    }

    public static final class Result {
        public static final int TIMEOUT_ERROR = -1;
        public static final int SUCCESS = 1;
        public static final int UNKNOWN_ERROR = 0;
        public static final int CONNECT_ERROR = -2;
        public static final int SERVICE_NOT_FIND_ERROR = -3;
        public static final int OPEN_NOTIFY_ERROR = -4;
        public static final int SEND_ERROR = -5;
        public static final int CHECK_ERROR = -6;
        public static final int NET_ERROR = -7;
    }

    public interface OnWifiConfigListener {
        void onProgress(int step);

        void onComplete(int result);
    }

    public void setOnWifiConfigListener(OnWifiConfigListener listener) {
        this.mListener = listener;
    }

    /**
     * mStop is set before result() so that the woken thread's complete() does not post a
     * completion. The interrupt also ends the wait if the notify has not arrived.
     */
    public void cancel() {
        try {
            mStop = true;
            result(Result.UNKNOWN_ERROR);
            interrupt();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private long startTime = 0;

    @Override
    public void run() {
        startTime = System.currentTimeMillis();
        // Reported if nothing calls result() within 60 s.
        synchronized (LOCK) {
            mResult = Result.TIMEOUT_ERROR;
        }
        connect();
        waitForResult();
        complete();
    }

    private void waitForResult() {
        synchronized (LOCK) {
            try {
                // An interrupt from cancel ends the wait early. A result that arrived before this
                // point skips the wait.
                if (!mHasResult) {
                    LOCK.wait(60 * 1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * close() clears the handler queue first, so progress messages not yet delivered are dropped
     * and only the completion message posted afterwards reaches the listener.
     */
    private void complete() {
        close();
        Lig.d("complete", System.currentTimeMillis() - startTime);
        if (!mStop) {
            mHandler.obtainMessage(WHAT_COMPLETE, mResult, 0).sendToTarget();
        }
    }

    private void close() {
        // Also removes any delayed connect from retry() and any pending status query, so nothing
        // restarts the exchange after the task has ended.
        mHandler.removeCallbacksAndMessages(null);
        mClient.disconnect(mMac);
    }

    private void connect() {
        Lig.d("connect device");
        if (!mIsCheck) {
            notifyProgressChanged(PROGRESS_CONNECTING);
        }
        // Up to 3 connect attempts of 20 s each and 3 service discovery attempts of 10 s each.
        // Together these can exceed the 60 s wait in run(), in which case TIMEOUT_ERROR is
        // reported.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)
                .setConnectTimeout(20000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(10000)
                .build();
        mClient.connect(mMac, options, this::onConnection);
    }

    private void onConnection(int code, BleGattProfile data) {
        Lig.d("onConnection", code);
        // A code of 0 means success here and in every other library callback this class handles.
        if (code == 0) {
            connectService(data);
        } else if (mIsCheck) {
            retry();
        } else {
            result(Result.CONNECT_ERROR);
        }
    }

    /**
     * Only the run thread waits on LOCK, so notify() is enough. A later call before run() reads
     * mResult overwrites the earlier value.
     */
    private void result(int result) {
        synchronized (LOCK) {
            mResult = result;
            mHasResult = true;
            LOCK.notify();
        }
    }

    private void notifyProgressChanged(int step) {
        if (!mStop) {
            mHandler.obtainMessage(WHAT_PROGRESS, step, 0).sendToTarget();
        }
    }

    /**
     * Disconnects, then reconnects 200 ms later through the main-thread handler, restarting the
     * whole chain from connect().
     */
    private void retry() {
        if (mRetryTimes++ < 20) {
            mClient.disconnect(mMac);
            mHandler.postDelayed(this::connect, 200);
        } else {
            result(Result.CHECK_ERROR);
        }
    }

    private void connectService(BleGattProfile data) {
        Lig.d("connectService");
        if (!mIsCheck) {
            notifyProgressChanged(PROGRESS_GET_SERVICE);
        }
        boolean isReadFind = false;
        boolean isServerFind = false;
        boolean isWriteFind = false;
        List<BleGattService> findServices = data.getServices();
        Lig.d("services.size()", findServices.size());
        // Outside check mode an empty list falls through the loop with every flag still false and
        // ends as SERVICE_NOT_FIND_ERROR.
        if (findServices.isEmpty() && mIsCheck) {
            retry();
            return;
        }
        // UUIDs are compared by their string form, ignoring case. The first service of either
        // layout ends the loop, even if its characteristics are missing.
        for (BleGattService service : findServices) {
            Lig.d("service", service.getUUID());
            if (service.getUUID().toString().equalsIgnoreCase(UUID_BY_SERVER_3432)) {
                mService = service.getUUID();
                isServerFind = true;
                List<BleGattCharacter> characters = service.getCharacters();
                for (BleGattCharacter chara : characters) {
                    if (chara.getUuid().toString().equalsIgnoreCase(UUID_BY_READ_3432)) {
                        isReadFind = true;
                        mCharacterRead = chara.getUuid();
                    } else if (chara.getUuid().toString().equalsIgnoreCase(UUID_BY_WRITE_3432)) {
                        isWriteFind = true;
                        mCharacterWrite = chara.getUuid();
                    }
                }
                break;
            } else if (service.getUUID().toString().equalsIgnoreCase(UUID_BY_SERVER_7697)) {
                mService = service.getUUID();
                isServerFind = true;
                List<BleGattCharacter> characters = service.getCharacters();
                for (BleGattCharacter chara : characters) {
                    if (chara.getUuid().toString().equalsIgnoreCase(UUID_BY_READ_WRITE_7697)) {
                        isReadFind = true;
                        isWriteFind = true;
                        mCharacterRead = chara.getUuid();
                        mCharacterWrite = chara.getUuid();
                        break;
                    }
                }
                break;
            }
        }

        // All three flags are needed. For example, finding the fff0 service without its write
        // characteristic leads to SERVICE_NOT_FIND_ERROR, or to a retry in check mode.
        if (isServerFind && isWriteFind && isReadFind) {
            requestMTU();
        } else if (mIsCheck) {
            retry();
        } else {
            result(Result.SERVICE_NOT_FIND_ERROR);
        }
    }

    private void requestMTU() {
        // Asks for a 64-byte MTU before enabling notifications, so one write can carry more than
        // the default 20-byte payload. A failure here is reported as SERVICE_NOT_FIND_ERROR.
        mClient.requestMtu(mMac, 64, (code, data) -> {
            if (code == 0) {
                Lig.d("Request MTU success,MTU = ", data);
                if (!mIsCheck) {
                    notifyProgressChanged(PROGRESS_OPEN_NOTIFY);
                }
                // Passes this task as the notify listener: onResponse receives the outcome of
                // enabling notifications and onNotify receives the device's replies.
                mClient.notify(mMac, mService, mCharacterRead, this);
            } else {
                Lig.d("Request MTU failed");
                if (mIsCheck) {
                    retry();
                } else {
                    result(Result.SERVICE_NOT_FIND_ERROR);
                }
            }
        });
    }

    /**
     * Runs once notifications on the read characteristic are enabled, which is what lets the
     * device's reply to the following write be received.
     */
    @Override
    public void onResponse(int code) {
        if (code == 0) {
            if (!mIsCheck) {
                notifyProgressChanged(PROGRESS_SEND);
            }
            Lig.d("REQUEST_SUCCESS", mIsCheck);
            if (mIsCheck) {
                Lig.d("send B>>");
                send("!#!#ConState,");
            } else {
                Lig.d("send A>>");
                // For example, ssid "home" and password "abc" give "!%!%:ssid:home,pwd:abc,".
                // Commas inside either value are sent unchanged.
                send("!%!%:ssid:" + mSsid + ",pwd:" + mPassword + ",");
            }
        } else {
            if (mIsCheck) {
                retry();
            } else {
                result(Result.OPEN_NOTIFY_ERROR);
            }
        }
    }

    private void send(String msg) {
        // getBytes() with no argument encodes with the platform default charset.
        mClient.write(mMac, mService, mCharacterWrite, msg.getBytes(), this::onSendResponse);
    }

    /**
     * A successful write does nothing here, because the outcome arrives later through onNotify. A
     * failed status query is sent again after 500 ms.
     */
    private void onSendResponse(int code) {
        Lig.d("onResponse", code);
        if (code != 0) {
            if (mIsCheck) {
                Lig.d("re send");
                mHandler.sendEmptyMessageDelayed(WHAT_CHECK, 500);
            } else {
                result(Result.SEND_ERROR);
            }
        }
    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        // Ignores notifications from any characteristic other than the chosen read one.
        if (service.equals(mService) && character.equals(mCharacterRead)) {
            String data = new String(value);
            Lig.d("onNotify", data);
            // Success is either a reply containing "BLE smtcn:ok" or a reply that is exactly
            // "Connected". Any other text is ignored and the wait continues.
            if (data.contains("BLE smtcn:ok")) {
                result(Result.SUCCESS);
            } else if (data.equals("Connected")) {
                result(Result.SUCCESS);
            } else if (data.equals("Disconnected")) {
                // Set directly, so if the wait times out while polling, NET_ERROR is reported
                // instead of TIMEOUT_ERROR.
                mResult = Result.NET_ERROR;
                if (mNetRetryTimes++ < 16) {
                    mHandler.sendEmptyMessageDelayed(WHAT_CHECK, 500);
                } else {
                    result(Result.NET_ERROR);
                }
            }
        }
    }

    /**
     * Scans for up to 5 s with the scanning library and calls connect() as soon as a result's MAC
     * equals mMac exactly, stopping the scan first.
     */
    private void reconnect() {
        Lig.d("reconnect");
        BleScanRuleConfig config = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(5000)
                .build();
        BleManager.getInstance().initScanRule(config);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Lig.d("onScanStarted");
            }

            @Override
            public void onScanning(BleDevice result) {
                Lig.d("onScanning", mMac, result.getName(), result.getMac());
                if (mMac.equals(result.getMac())) {
                    BleManager.getInstance().cancelScan();
                    connect();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Lig.d("onScanFinished");
            }
        });
    }

    /**
     * Returning false also lets the Handler's own handleMessage run after this callback.
     */
    private boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case WHAT_PROGRESS:
                mListener.onProgress(msg.arg1);
                break;
            case WHAT_COMPLETE:
                mListener.onComplete(msg.arg1);
                break;
            case WHAT_CHECK:
                Lig.d("send check>>");
                send("!#!#ConState,");
                break;
            case WHAT_RECONNECT:
                Lig.d("WHAT_RECONNECT");
                reconnect();
                break;
        }
        return false;
    }

    /**
     * Double-checked lazy creation. The context passed on the first call is the one the shared
     * client keeps.
     */
    public static BluetoothClient getClient(Context context) {
        if (sClient == null) {
            synchronized (BtWiFiConfigTask.class) {
                if (sClient == null) {
                    sClient = new BluetoothClient(context);
                }
            }
        }
        return sClient;
    }
}
