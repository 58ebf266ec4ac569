/*
 * Collects a phone number and area code and moves on to VerifyActivity. A number that passes
 * AppUtils.checkNumber either goes straight to verification, for test numbers, or has the
 * presenter request a code, with the answer arriving in onVerify. Request code 1 comes back from
 * VerifyActivity and passes its "tag" to the caller; request code 2 comes back from
 * AreaCodeActivity and fills the code field.
 */
package com.normevex.sleepbutler.ui.login;

import android.content.Intent;
import android.view.View;

import com.mob.MobSDK;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityPhoneLoginBinding;
import com.normevex.sleepbutler.model.login.LoginContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.RemindException;

import pers.lic.mvp.api.IListener;

public class PhoneLoginActivity extends BaseActivity<ActivityPhoneLoginBinding, LoginContract.Presenter> {

    @Override
    protected void onInit() {
        setTitle("");
    }

    @Override
    protected void onInitView() {
        String number = new AppConfig(this).getPhone();
        mView.number.setText(number);
        mView.clear.setOnClickListener(v -> mView.number.setText(""));
    }

    public void gotoRegister(View v) {
        try {
            // checkNumber signals a bad number by throwing RemindException, whose message is shown
            // as a toast.
            String re = AppUtils.checkNumber(mView.number);
            gotoRegister(re);
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    private void gotoRegister(String number) {
        // Test numbers skip the code request and go straight to the verify screen.
        if (AppUtils.isTestNumber(number)) {
            veritySuccess();
        } else {
            AppUtils.hideKeyboard(this, mView.number);
            // 手工提交 MobSDK 的隐私协议授权结果
            MobSDK.submitPolicyGrantResult(true);
            // The presenter gets the zone without '+': "+12" becomes "12".
            String zone = mView.code.getText().toString().replace("+", "");
            mPresenter.getVerifyCode(zone, number);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == RESULT_OK) && (data != null)) {
            // Request 1 is VerifyActivity: its tag is relayed unchanged to
            // LoginActivity.onLoginResult.
            if (requestCode == 1) {
                int tag = data.getIntExtra("tag", 0);
                Intent intent = new Intent();
                intent.putExtra("tag", tag);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == 2) {
                String areaCode = data.getStringExtra("area_code");
                // The chosen row must contain '+'; "Name +12" gives "+12". Without it indexOf
                // returns -1 and substring throws.
                mView.code.setText(areaCode.substring(areaCode.indexOf("+")));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @IListener(LoginContract.View.class)
    public void onVerify(boolean isPass) {
        if (isPass) {
            veritySuccess();
        } else {
            // runOnUiThread keeps the toast on the main thread whichever thread delivers the
            // callback.
            runOnUiThread(() -> toast(R.string.msg_send_code_error));
        }
    }

    private void veritySuccess() {
        // Here the zone is the raw field text, '+' included, unlike the stripped value sent to
        // getVerifyCode.
        String zone = mView.code.getText().toString();
        String number = mView.number.getText().toString();
        Intent intent = new Intent(PhoneLoginActivity.this, VerifyActivity.class);
        intent.putExtra("zone", zone);
        intent.putExtra("phone", number);
        startActivityForResult(intent, 1);
    }

    public void showAreaCodes(View v) {
        startActivityForResult(new Intent(this, AreaCodeActivity.class), 2);
    }
}
