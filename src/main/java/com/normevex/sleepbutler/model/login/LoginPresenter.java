/*
 * Drives the login screen. A code request goes to SMSSDK and a worker waits for the SDK callback
 * before the boolean reaches the view. Login delegates to the model with a progress message. The
 * handler is registered in onResume and removed in onPause, so a request made while paused gets no
 * callback and times out to false. LOCK and success are shared between the requesting thread and
 * the callback.
 */
package com.normevex.sleepbutler.model.login;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.wrapper.TokenVerifyResult;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.tool.Lig;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> implements LoginContract.Presenter {

    /**
     * Monitor that pairs the waiting request with the callback; it guards success.
     */
    private final Object LOCK = new Object();
    private boolean success = false;
    private final EventHandler SMS_HANDLER = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Only event 2 with data false reaches onVerify: true when result is -1, false when
            // result is 0. Any result other than -1 or 0 treats data as a Throwable and prints it.
            // Other events leave the waiting request to time out.
            if (result == -1) {
                if (event != 3) {
                    if (event == 2) {
                        if (!(Boolean) data) {
                            LoginPresenter.this.onVerify(true);
                        }
                    } else if (event != 8 && event != 1 && event == 9) {
                        TokenVerifyResult tokenResult = (TokenVerifyResult) data;
                    }
                }
            } else if (result == 0) {
                if (event == 2 && !(Boolean) data) {
                    LoginPresenter.this.onVerify(false);
                }
            } else {
                ((Throwable) data).printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        SMSSDK.registerEventHandler(SMS_HANDLER);
    }

    @Override
    public void onPause() {
        SMSSDK.unregisterEventHandler(SMS_HANDLER);
    }

    @Override
    public void getVerifyCode(String prefix, String phone) {
        Lig.d("getVerifyCode", prefix, phone);
        // Runs the blocking helper through a sequential transaction that shows a progress message,
        // then passes the returned boolean to the view.
        beginTransactionSequential(R.string.msg_getting_verify_code)
                .execute(prefix, phone, this::getVerificationCode)
                .result(success -> view.onVerify(success));
    }

    // Blocks until the SMS callback reports a result or the wait times out.
    private boolean getVerificationCode(String prefix, String phone) {
        synchronized (LOCK) {
            // Reset before each request so a value from an earlier call cannot leak into this one.
            success = false;
            SMSSDK.getVerificationCode(prefix, phone);
            try {
                // wait releases LOCK so onVerify can enter and notify. If no callback arrives
                // within 8000 ms, success is still false. An interruption also falls through and
                // returns the current value.
                LOCK.wait(8000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return success;
        }
    }

    @Override
    public void login(String prefix, String phone, String verifyCode) {
        beginTransaction()
                .showProgress(R.string.msg_logining)
                .execute(model.login(prefix, phone, verifyCode))
                .result(result -> view.onLogin(result));
    }

    @Override
    public void sync(long userId) {

    }

    /**
     * Called from the SMS handler; notify wakes the one waiting request, which then reacquires
     * LOCK and reads the value.
     */
    private void onVerify(boolean success) {
        synchronized (LOCK) {
            this.success = success;
            LOCK.notify();
        }
    }
}
