/*
 * Runs Wi-Fi provisioning for one device on its own thread. It connects over Bluetooth if needed,
 * sends the network name and password, then blocks until a result arrives or 20 seconds pass. The
 * task registers itself as the Bluetooth listener at construction, so connection, send-error and
 * success callbacks drive it forward and hand a result code to the waiting thread through a shared
 * lock. Progress and the final result go to an OnWifiConfigListener, which must be set before
 * start. Cancelling sets a stop flag that suppresses all later callbacks.
 */
package com.normevex.sleepbutler.model.bluetooth;

import android.os.Handler;

import com.normevex.sleepbutler.model.device.DeviceInfo;

public class WifiConfigTask extends Thread implements BluetoothListener {
    public static final int STEP_CONNECTING = 1;
    public static final int STEP_SEND = 3;

    public static final class Result {
        public static final int UNKNOWN_ERROR = 0;
        public static final int SUCCESS = 1;
        public static final int TIMEOUT_ERROR = -1;
        public static final int CONNECT_ERROR = -2;
        public static final int SERVICE_NOT_FIND_ERROR = -3;
        public static final int OPEN_NOTIFY_ERROR = -4;
        public static final int SEND_ERROR = -5;
    }

    public interface OnWifiConfigListener {
        void onStep(int step);
        void onComplete(int result);
    }

    /**
     * The handler is created with the no-argument constructor, so it posts to the Looper of the
     * thread that builds the task, and that thread must have one.
     */
    private final Handler mHandler = new Handler();
    private final Object LOCK = new Object();
    private final AppBluetooth mBluetooth;
    private final DeviceInfo mDevice;
    private final String mWifi;
    private final String mPassword;
    private OnWifiConfigListener mListener;

    /**
     * Set by cancel or after the result is reported; once true, no further step or completion
     * callbacks are sent.
     */
    private boolean mStop = false;
    private int mResult = Result.UNKNOWN_ERROR;
    private boolean mHasResult = false;

    public WifiConfigTask(DeviceInfo device, String wifi, String password) {
        mDevice = device;
        mWifi = wifi;
        mPassword = password;
        mBluetooth = AppBluetooth.getInstance();
        mBluetooth.registerListener(this);
    }

    public void setOnWifiConfigListener(OnWifiConfigListener listener) {
        mListener = listener;
    }

    public boolean isStop() {
        return mStop;
    }

    /**
     * The interrupt wakes waitForResult early. run then reaches complete, which closes again but
     * reports nothing because mStop is set.
     */
    public void cancel() {
        try {
            mStop = true;
            mHandler.removeCallbacksAndMessages(null);
            close();
            interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        connect();
        waitForResult();
        complete();
    }

    private void connect() {
        // When the device is already connected, the credentials go out at once. Otherwise bind
        // starts the connection, and the status 5 callback later calls send.
        if (mBluetooth.isConnected(mDevice)) {
            send();

        } else {
            notifyStepChanged(STEP_CONNECTING);
            mBluetooth.bind(mDevice, true);
        }
    }

    private void send() {
        notifyStepChanged(STEP_SEND);
        mBluetooth.prepareWifiConfig();
        // The credentials follow 2000 ms after prepareWifiConfig, and cancel removes this pending
        // post.
        mHandler.postDelayed(this::config, 2000);
    }

    private void config() {
        mBluetooth.wifiConfig(mWifi, mPassword);
    }

    private void waitForResult() {
        synchronized (LOCK) {
            try {
                // If a result came in before this point, waiting is skipped. Otherwise
                // TIMEOUT_ERROR is preset, so it stands if no result arrives within 20000 ms.
                if (!mHasResult) {
                    mResult = Result.TIMEOUT_ERROR;
                    LOCK.wait(20000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Setting mHasResult under LOCK lets waitForResult see a result that arrived before it started
     * waiting.
     */
    private void result(int result) {
        synchronized (LOCK) {
            mResult = result;
            mHasResult = true;
            LOCK.notify();
        }
    }

    private void notifyStepChanged(int step) {
        if (mStop) {
            return;
        }
        mListener.onStep(step);
    }

    private void close() {
        mBluetooth.unregisterListener(this);
        mBluetooth.unbind();
    }

    private void complete() {
        close();
        if (mStop) {
            return;
        }
        // The listener is told once, and setting mStop afterwards blocks any repeat report.
        mListener.onComplete(mResult);
        mStop = true;
    }

    @Override
    public void onConnectionStatus(int status) {
        // Statuses other than 5, 6 and 7 are ignored.
        switch (status) {
            // connected
            case 5:
                send();
                break;

            // disconnected or failed: map the bluetooth error code to a result
            case 6:
            case 7:
                // Error codes -1 to -3 from AppBluetooth map to the connect, service-not-found and
                // notify errors; any other code becomes UNKNOWN_ERROR.
                int error = mBluetooth.getError();
                switch (error) {
                    case -1:
                        result(Result.CONNECT_ERROR);
                        break;
                    case -2:
                        result(Result.SERVICE_NOT_FIND_ERROR);
                        break;
                    case -3:
                        result(Result.OPEN_NOTIFY_ERROR);
                        break;
                    default:
                        result(Result.UNKNOWN_ERROR);
                        break;
                }
                break;
        }
    }

    @Override
    public void onSendError(int reason) {
        // The reason code is discarded, so every send failure reports SEND_ERROR.
        result(Result.SEND_ERROR);
    }

    @Override
    public void onWifiConfigSuccess() {
        result(Result.SUCCESS);
    }


}
