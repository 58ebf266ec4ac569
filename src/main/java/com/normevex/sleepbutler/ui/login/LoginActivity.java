/*
 * Entry login screen: it shows the saved phone number and a privacy-agreement checkbox whose text
 * holds two tappable link ranges. Phone login starts PhoneLoginActivity through the launcher
 * registered in onInit, and only when the checkbox is ticked. When that returns RESULT_OK with
 * data, onLoginResult reads the relayed "tag", opens MainActivity or UserActivity and finishes
 * this screen.
 */
package com.normevex.sleepbutler.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityLoginBinding;
import com.normevex.sleepbutler.model.login.LoginContract;
import com.normevex.sleepbutler.model.login.PrivacyAgreementClick;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.ui.user.UserActivity;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginContract.Presenter> {
    private ActivityResultLauncher<Intent> mLauncher;

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        // Transparent status bar, dark mode and a dark navigation bar with light-content mode off.
        config.setStatusBarAlpha(0);
        config.setDarkMode(true);
        config.setNavigationBarColor(0xff383838);
        config.setNavigationLight(false);
    }

    @Override
    protected void onInit() {
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created in onInit rather than on a click.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);
    }

    @Override
    protected void onInitView() {
        String number = new AppConfig(this).getPhone();
        initPrivacyAgreement(mView.privacyAgreement);
        mView.number.setText(number);
        mView.agreeBtn.setOnClickListener(this::agree);
    }

    private void initPrivacyAgreement(TextView view) {
        // Offsets 7–13 and 14–20 are character ranges in R.string.agree; each gets a click span
        // (tag 0 or 1) and white text, so both ranges must change if the string changes.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.agree));
        // LinkMovementMethod is what lets the click spans in this text receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new PrivacyAgreementClick(this, 0), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyAgreementClick(this, 1), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xffffffff), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xffffffff), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    public void loginByPhoneNumber(View v) {
        // Phone login is blocked until the agreement checkbox is ticked.
        if (!mView.agree.isChecked()) {
            toast(R.string.msg_agree_privacy_agreement_first);
            return;
        }
        mLauncher.launch(new Intent(this, PhoneLoginActivity.class));
    }

    public void edit(View v) {
        // The number field becomes editable only here; focus is requested so the keyboard has a
        // target.
        mView.number.setFocusable(true);
        mView.number.setFocusableInTouchMode(true);
        mView.number.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 1 is InputMethodManager.SHOW_IMPLICIT.
        manager.showSoftInput(mView.number, 1);
    }

    private void agree(View v) {
        // Toggles the checkbox, the same as checkPrivacyAgreement, so tapping the button flips the
        // tick rather than forcing it on.
        mView.agree.setChecked(!mView.agree.isChecked());
    }

    public void checkPrivacyAgreement(View v) {
        mView.agree.setChecked(!mView.agree.isChecked());
    }

    private void onLoginResult(ActivityResult result) {
        Intent intent = result.getData();
        if (isResultOk(result) && (intent != null)) {
            // A missing "tag" reads as 0 and leads to UserActivity; only 1 opens MainActivity.
            int tag = intent.getIntExtra("tag", 0);
            if (tag == 1) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, UserActivity.class));
            }
            // Finishing removes the login screen from the back stack once either screen is
            // started.
            finish();
        }
    }
}
