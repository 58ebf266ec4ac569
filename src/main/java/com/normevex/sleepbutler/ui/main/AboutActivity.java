/*
 * Settings-style screen that shows the app version and a red dot when AppUtils.shouldTip allows
 * it. Its buttons open the agreement screen, a web page, an upgrade check, logout and account
 * deletion, the last two behind a ConfirmDialog. An upgrade check clears the new-version tip, asks
 * the presenter, and sets mChanged so that finish() reports RESULT_OK with a "request" extra of
 * 74. Logout returns to MainActivity at once, while logoff waits for onLogoff to report success
 * before doing the same.
 */
package com.normevex.sleepbutler.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityAboutBinding;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.upgrade.UpgradeInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.login.PrivacyAgreementActivity;

import pers.lic.mvp.api.IListener;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AppContract.Presenter> {

    /**
     * Set once an upgrade check has been started; read only in finish().
     */
    private boolean mChanged = false;

    @Override
    protected void onInitView() {
        mView.version.setText(AppUtils.getVersion(this));
        if (AppUtils.shouldTip(this)) {
            mView.redDot.setVisibility(View.VISIBLE);
        }
    }

    public void userAgreement(View view) {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        // Both agreement buttons open the same activity; "tag" 0 here and 1 in privacyPolicy tells
        // it which text to show.
        intent.putExtra("tag", 0);
        enter(intent);
    }

    public void privacyPolicy(View view) {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        intent.putExtra("tag", 1);
        enter(intent);
    }

    public void website(View view) {
        Uri uri = Uri.parse("http://www.company.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        enter(intent);
    }

    public void checkUpgrade(View view) {
        // The tip preference is cleared and the dot hidden before the request, whatever the
        // request's outcome.
        new AppConfig(this).editor().setTipNewVersion(false).apply();
        mView.redDot.setVisibility(View.GONE);
        mPresenter.getAppUpgrade();
        mChanged = true;
    }

    public void logout(View view) {
        new ConfirmDialog<>(this)
                .setTip(R.string.log_out)
                .setMessage(R.string.msg_log_out)
                .setLeft(R.string.ok, this::logout)
                .setRight(R.string.cancel, (dialog, v, value) -> dialog.dismiss())
                .show();
    }

    private void logout(ConfirmDialog<Object> dialog, View v, Object value) {
        dialog.dismiss();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity; "tag" 2 is passed along
        // to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tag", 2);
        startActivity(intent);
        finish();
    }

    public void logoff(View view) {
        new ConfirmDialog<>(this)
                .setTip(R.string.log_off)
                .setMessage(R.string.msg_log_off)
                .setLeft(R.string.confirm_logoff, this::logoff)
                .setRight(R.string.cancel, (dialog, v, value) -> dialog.dismiss())
                .show();
    }

    private void logoff(ConfirmDialog<Object> dialog, View v, Object value) {
        // Only the request is sent here; the screen leaves only when onLogoff reports success.
        mPresenter.logoff(getCurrentUser().getId());
        dialog.dismiss();
    }

    @IListener(BreathContract.View.class)
    public void onAppUpgrade(Result<UpgradeInfo> result) {
        Lig.d("onAppUpgrade", result.getCode(), result.getMsg());
        // A failed upgrade result is ignored with no message.
        if (result.success()) {
            UpgradeInfo info = result.getData();
            Lig.d("upgrade", info.getVersionCode(), info.getVersion(), info.getUpdateExplain());
            // The dialog appears only when AppUtils.isNewVersion judges the server's version newer
            // than the installed version name.
            if (AppUtils.isNewVersion(info.getVersion(), AppUtils.getVersionName(this))) {
                new UpgradeDialog(this, info).show();
            } else {
                toast(R.string.msg_no_update);
            }
        }
    }

    @IListener(AppContract.View.class)
    public void onLogoff(Result<None> result) {
        if (result.success()) {
            toast(result.getMsg());
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tag", 2);
            startActivity(intent);
            finish();
        } else {
            toast(R.string.error_logoff);
        }
    }

    @Override
    public void finish() {
        // Every exit, including the one after logout, passes here, so the result is set only when
        // an upgrade check happened.
        if (mChanged) {
            Intent intent = new Intent();
            intent.putExtra("request", 74);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    private void enter(Intent intent) {
        startActivity(intent);
    }
}
