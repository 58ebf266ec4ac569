/*
 * Verifies the phone number passed in by the launching intent's "zone" and "phone" extras with an
 * SMS code, then completes the login. On load a 60-second countdown keeps the resend button hidden
 * and disabled, ticking once a second on the shared handler. A code is sent to the presenter
 * either as soon as the input view reports it complete or when the login button submits the stored
 * code. The presenter answers through the @IListener methods onVerify and onLogin, and a good
 * login saves the result, returns RESULT_OK and closes the screen.
 */
package com.normevex.sleepbutler.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityVerifyBinding;
import com.normevex.sleepbutler.model.login.LoginContract;
import com.normevex.sleepbutler.model.login.LoginResult;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.wynsbin.vciv.VerificationCodeInputView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

import pers.lic.mvp.api.IListener;

public class VerifyActivity extends BaseActivity<ActivityVerifyBinding, LoginContract.Presenter> {

    /**
     * Bound to the looper of the creating thread, and shared by the delayed keyboard focus and the
     * countdown ticks.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());
    private String mZone;
    private String mNumber;
    /**
     * Seconds left on the countdown; timer() sets it to 60 and each tick of UPDATE_RUNNABLE lowers
     * it by one.
     */
    private int mSecond = 0;
    /**
     * Holds the code only while the input is complete; any new input resets it to null, so
     * login(View) then shows the incomplete-code toast.
     */
    private String mCode = null;
    /**
     * Time in milliseconds of the last accepted login request; starting at -1 makes the first
     * request always pass the 500 ms check.
     */
    private long mRequestTime = -1;

    @Override
    protected void onInit() {
        setTitle("");
    }

    @Override
    protected void onInitView() {
        Intent intent = getIntent();
        mZone = intent.getStringExtra("zone");
        mNumber = intent.getStringExtra("phone");
        mView.sendMsg.setText(getString(R.string.send_code, mZone + " " + mNumber));
        // The long click counts as handled only when the reflective paste call succeeded.
        mView.code.setOnLongClickListener(v -> showPaste());

        mView.code.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                mCode = content;
                // Completing the input submits right away, with no button press needed.
                login(content);
            }

            @Override
            public void onInput() {
                mCode = null;
            }
        });
        // Focus and keyboard are requested 100 ms later through mHandler rather than directly
        // here.
        mHandler.postDelayed(this::showInput, 100);

        // For numbers AppUtils.isTestNumber accepts, the user is told any code works, and resend
        // also skips the real request for them.
        if (AppUtils.isTestNumber(mNumber)) {
            toast(R.string.input_any_code);
        }
    }

    private void showInput() {
        EditText editText = getEditText();
        // Null means the reflective lookup failed; then no focus or keyboard is shown.
        if (null != editText) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // The code input view keeps its EditText private, so it is read by reflection.
    private EditText getEditText() {
        Class<VerificationCodeInputView> clazz = VerificationCodeInputView.class;
        VerificationCodeInputView view = mView.code;
        try {
            // Depends on the library field being named "mEditText"; if it is missing, null is
            // returned and showInput does nothing.
            Field field = clazz.getDeclaredField("mEditText");
            field.setAccessible(true);
            return (EditText) field.get(view);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Calls the input view's private paste popup by reflection.
    private boolean showPaste() {
        try {
            Class<VerificationCodeInputView> clazz = VerificationCodeInputView.class;
            // If the library has no "showPaste" method, false is returned and the long click is
            // not consumed.
            Method method = clazz.getDeclaredMethod("showPaste");
            method.setAccessible(true);
            method.invoke(mView.code);
            return true;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onLoad() {
        // The countdown starts as soon as the screen loads, so resend stays unavailable for the
        // first 60 seconds.
        timer();
    }

    public void focusEdit(View view) {
        showInput();
    }

    public void resend(View view) {
        if (!AppUtils.isTestNumber(mNumber)) {
            // The zone is sent without its plus sign, so "+44" becomes "44".
            mPresenter.getVerifyCode(mZone.replace("+", ""), mNumber);
        }
        // The countdown restarts even when no request was sent or the request fails; failure is
        // reported separately in onVerify.
        timer();
    }

    public void clear(View view) {
        mView.code.clearCode();
    }

    @IListener(LoginContract.View.class)
    public void onVerify(boolean success) {
        // Only a failed send is shown to the user; success needs no message.
        if (!success) {
            toast(R.string.msg_send_code_error);
        }
    }

    private final Runnable UPDATE_RUNNABLE = new Runnable() {
        @Override
        public void run() {
            // Trace: timer sets 60, this run shows "60" and leaves 59; the run showing "01" leaves
            // 0, and the next tick takes the else branch, bringing back the resend button.
            if (mSecond > 0) {
                mView.seconds.setVisibility(View.VISIBLE);
                mView.countdown.setVisibility(View.VISIBLE);
                mView.resend.setVisibility(View.GONE);
                // At least two integer digits, so 5 seconds shows as "05".
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setMinimumIntegerDigits(2);
                mView.seconds.setText(decimalFormat.format(mSecond));
                // The next tick is posted before the decrement, so it sees the lowered value.
                mHandler.postDelayed(this, 1000);
                mSecond--;
            } else {
                mView.seconds.setVisibility(View.INVISIBLE);
                mView.countdown.setVisibility(View.INVISIBLE);
                mView.resend.setVisibility(View.VISIBLE);
                mView.resend.setEnabled(true);
            }
        }
    };

    private void timer() {
        mSecond = 60;
        // Resend stays disabled until the countdown's else branch enables it again.
        mView.resend.setEnabled(false);
        mView.seconds.setVisibility(View.VISIBLE);
        mView.countdown.setVisibility(View.VISIBLE);
        mView.resend.setVisibility(View.GONE);
        // Run directly so the first value appears at once instead of after a second.
        UPDATE_RUNNABLE.run();
    }

    public void login(View view) {
        // Submits the stored code, which is null unless the input view reported completion.
        login(mCode);
    }

    private synchronized void login(String verifyCode) {
        // The keyboard is hidden before validation, whether or not a request follows.
        AppUtils.hideKeyboard(this, mView.code);
        if (TextUtils.isEmpty(verifyCode)) {
            toast(R.string.msg_code_incomplete);
        } else {
            long time = System.currentTimeMillis();
            // Ignore repeated requests within 500 ms.
            if (time - mRequestTime < 500) {
                return;
            }
            mRequestTime = time;
            // Same plus-sign removal as in resend.
            String zone = mZone.replace("+", "");
            mPresenter.login(zone, mNumber, verifyCode);
        }
    }

    @IListener(LoginContract.View.class)
    public void onLogin(LoginResult result) {
        UserInfo userInfo = AppUtils.getUser(result);
        Lig.d("onLogin", result.getCode(), result.getToken(), userInfo);
        // All four must hold: code 200, a token, user info, and a user id; anything else shows the
        // wrong-code message.
        if (result.getCode() == 200 && result.getToken() != null && userInfo != null && userInfo.getId() != null) {
            success(R.string.login_success);
            getApp().save(result, userInfo);
            Intent data = new Intent();
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                // The "tag" extra of 1 is added only when the user already has a nickname, so the
                // caller can tell the two cases apart.
                data.putExtra("tag", 1);
            }
            setResult(RESULT_OK, data);
            finish();
        } else {
            fail(R.string.msg_error_code);
        }
    }
}
