/*
 * Turns SMSSDK's code request into a blocking call: getVerificationCode sends the request and then
 * waits up to 8 seconds on a lock for the handler to report success or failure. Callers must call
 * registerEventHandler before requesting and unregisterEventHandler afterwards. Without a
 * registered handler, every request returns false after the timeout.
 */
package com.normevex.sleepbutler.model.login;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.wrapper.TokenVerifyResult;

import com.normevex.sleepbutler.tool.Lig;

public class SmsManager {

    private final Object LOCK = new Object();
    private boolean success = false;
    private final EventHandler SMS_HANDLER = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Logs every callback with its result, event and data before any filtering.
            Lig.d("afterEvent", result, event, data);
            // Only event 2 with data false signals a result: result -1 gives true and result 0
            // gives false. Any other result treats data as a Throwable and prints it.
            if (result == -1) {
                if (event != 3) {
                    if (event == 2) {
                        if (!(Boolean) data) {
                            SmsManager.this.onVerify(true);
                        }
                    } else if (event != 8 && event != 1 && event == 9) {
                        TokenVerifyResult tokenResult = (TokenVerifyResult) data;
                    }
                }
            } else if (result == 0) {
                if (event == 2 && !(Boolean) data) {
                    SmsManager.this.onVerify(false);
                }
            } else {
                ((Throwable) data).printStackTrace();
            }
        }
    };

    public void registerEventHandler() {
        SMSSDK.registerEventHandler(SMS_HANDLER);
    }

    public void unregisterEventHandler() {
        SMSSDK.unregisterEventHandler(SMS_HANDLER);
    }

    // Blocks until the SMS callback reports a result or the wait times out.
    public boolean getVerificationCode(String prefix, String phone) {
        // Logs the calling thread's name, since this call blocks that thread for up to 8000 ms.
        Lig.d("getVerificationCode", Thread.currentThread().getName());
        synchronized (LOCK) {
            // Cleared first so the outcome of an earlier request is never returned for this one.
            success = false;
            SMSSDK.getVerificationCode(prefix, phone);
            try {
                // wait releases LOCK so the handler's onVerify can set success and notify. A
                // timeout or an interruption returns whatever value success holds at that point.
                LOCK.wait(8000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return success;
        }
    }

    /**
     * Sets the outcome under LOCK and wakes the waiting request, which returns the new value once
     * it reacquires the lock.
     */
    private void onVerify(boolean success) {
        synchronized (LOCK) {
            this.success = success;
            LOCK.notify();
        }
    }

}
