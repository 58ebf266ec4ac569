/*
 * Shows a splash screen that chooses the next screen, opens it and passes along the launching
 * intent's "sleep" flag. On a cold start, a background thread runs checkLogin while a timer drives
 * a progress bar through main-thread Handler messages. The screen moves on only after both the
 * one-second delayed message and the load thread have posted WHAT_LOAD_COMPLETE. When the app is
 * already initialised, the target is chosen and entered at once, with no layout shown. Before the
 * target opens, a privacy agreement dialog appears until the user has agreed once.
 */
package com.normevex.sleepbutler.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityWelcomeBinding;
import com.normevex.sleepbutler.model.login.LoginContract;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.TaskTimer;
import com.normevex.sleepbutler.ui.login.LoginActivity;
import com.normevex.sleepbutler.ui.login.PrivacyAgreementDialog;

import java.io.IOException;
import java.io.InputStream;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, LoginContract.Presenter> {

    private static final int WHAT_UPDATE_PROGRESS = 0;
    private static final int WHAT_INIT = 1;
    private static final int WHAT_LOADING = 2;
    private static final int WHAT_LOAD_COMPLETE = 3;
    private static final int WHAT_ENTER_HOME = 4;

    /**
     * Minimum splash time in milliseconds; it matches the 1000 ms span the progress bar fills over
     * in WHAT_UPDATE_PROGRESS.
     */
    private static final int LOAD_DURATION = 1000;

    /**
     * Bound to the main looper, so handleMessage updates views on the UI thread even when load
     * posts from its background thread.
     */
    private final Handler mHandler =
            new Handler(Looper.getMainLooper(), this::handleMessage);

    private Class<? extends Activity> mTarget;

    private long mStartTime = 0;
    /**
     * Counts WHAT_LOAD_COMPLETE arrivals; the first is ignored, so completion waits for the
     * second.
     */
    private int mFlag = 0;
    private boolean mIsHotStart = false;

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        config.setStatusBarAlpha(0);
        config.setAutoContent(false);
        config.setNavigationBarColor(Color.WHITE);
        config.setNavigationLight(true);
    }

    @Override
    protected void onInit() {
        mIsHotStart = getApp().isInited();

        // Hot start skips the splash layout and the loading step and enters the chosen target
        // immediately.
        if (mIsHotStart) {
            checkLogin();
            enterHome();
        } else {
            setContentView(mView.getRoot());

            mView.version.setText(AppUtils.getVersion(this));

            try {
                InputStream in = getAssets().open("img/welcome.jpeg");
                mView.bgd.setImage(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Posts the first of two WHAT_LOAD_COMPLETE messages; load posts the other, and
            // handleMessage acts only on whichever arrives second.
            mHandler.sendEmptyMessageDelayed(WHAT_LOAD_COMPLETE, LOAD_DURATION);

            // checkLogin runs off the UI thread, and load reports back only through mHandler.
            new Thread(this::load).start();
            mTimer.schedule(0, 50);
        }
    }

    private void load() {
        mStartTime = System.currentTimeMillis();

        mHandler.sendEmptyMessage(WHAT_INIT);

        mHandler.sendEmptyMessage(WHAT_LOADING);

        checkLogin();

        mHandler.sendEmptyMessage(WHAT_LOAD_COMPLETE);
    }

    /**
     * Chooses mTarget: GuideActivity until a guide version of at least 1 is stored; after that,
     * MainActivity only when both a current user and an API token exist, otherwise LoginActivity.
     */
    private void checkLogin() {
        int version = new AppConfig(this).getGuideVersion();
        if (version < 1) {
            mTarget = GuideActivity.class;
        } else {
            UserInfo user = getApp().getCurrentUser();
            String token = Api.getInstance().getToken();
            if (user != null && token != null) {
                mTarget = MainActivity.class;
            } else {
                mTarget = LoginActivity.class;
            }
        }
    }

    private void enterHome() {
        AppConfig config = new AppConfig(this);
        int version = config.getPrivacyAgreement();
        // Any non-zero stored value means the user agreed earlier, so the dialog is skipped.
        if (version != 0) {
            enterActivity();
        } else {
            PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this, new PrivacyAgreementDialog.OnCallback() {
                @Override
                public void onRefuse() {
                    finish();
                }

                @Override
                public void onAgree() {
                    // Agreement is stored as 1 before initSDK, so the next launch takes the
                    // non-zero path and skips the dialog.
                    new AppConfig(WelcomeActivity.this)
                            .editor().setPrivacyAgreement(1)
                            .apply();

                    getApp().initSDK();
                    enterActivity();
                }
            });
            dialog.show();
        }
    }

    private void enterActivity() {
        // Forwards the launching intent's "sleep" flag, false when absent, to the chosen target.
        boolean isNotification = getIntent().getBooleanExtra("sleep", false);

        Intent intent = new Intent(this, mTarget);
        intent.putExtra("sleep", isNotification);

        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages, including a delayed WHAT_ENTER_HOME, and stops the timer, so
        // nothing starts another screen after this one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mTimer.cancel();
    }

    private final TaskTimer mTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            mHandler.sendEmptyMessage(WHAT_UPDATE_PROGRESS);
        }
    };

    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_ENTER_HOME:
                enterHome();
                break;
            case WHAT_UPDATE_PROGRESS:
                // Fraction of one second since load started, capped at 1; for example, 500 ms
                // elapsed with a max of 100 gives progress 50 and the text "50%".
                float per = (System.currentTimeMillis() - mStartTime) / 1000.0f;
                per = Math.min(per, 1.0f);

                int max = mView.progress.getMax();
                int progress = (int) (max * per);
                mView.progress.setProgress(progress);
                mView.percent.setText(String.format("%s%%", progress));
                break;
            case WHAT_INIT:
                mView.tip.setText(R.string.tip_init);
                break;
            case WHAT_LOADING:
                mView.tip.setText(R.string.tip_loading);
                break;
            case WHAT_LOAD_COMPLETE:
                // With a 200 ms load, load's message at about 200 ms makes mFlag 1 and is ignored,
                // and the delayed one at 1000 ms makes it 2 and proceeds; a load slower than one
                // second reverses which message is ignored.
                if (++mFlag <= 1) {
                    return false;
                }

                if (mIsHotStart) {
                    enterHome();
                    break;
                }

                mTimer.cancel();
                // Removes progress updates already queued so they cannot overwrite the final 100.
                mHandler.removeMessages(WHAT_UPDATE_PROGRESS);

                mView.progress.setProgress(100);

                mView.tip.setText(R.string.tip_loading_completed);
                mView.percent.setText("100%");

                // A short pause keeps the completed state visible before enterHome runs.
                mHandler.sendEmptyMessageDelayed(WHAT_ENTER_HOME, 100);
                break;
            default:
                break;
        }
        return false;
    }

}
