/*
 * Shows a sleep or breath score on a share card, then shares a bitmap of that card through the
 * UMeng share SDK. The intent extra "tag" picks the source: 0 reads a SleepInfo and 1 reads a
 * BreathReport. Either way the presenter is asked for a rank, and in every case for a QR code. The
 * presenter answers through the @IListener methods: the QR bitmap fills the card, the rank is only
 * logged, and a bitmap with a target index starts a ShareAction. mUMListener shows the progress
 * dialog while a share runs and closes it on result, error or cancel. It records the last share
 * time only on success.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.AppDialog;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivitySleepShareBinding;
import com.normevex.sleepbutler.model.breath.BreathReport;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;

import pers.lic.mvp.api.IListener;

public class SleepShareActivity extends BaseActivity<ActivitySleepShareBinding, SleepContract.Presenter> {
    private AppDialog mShareDialog;

    /**
     * Reads mShareDialog when a callback fires, so onInitView must have created it before any
     * share starts.
     */
    private final UMShareListener mUMListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Lig.d("onStart", platform);
            SocializeUtils.safeShowDialog(mShareDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Lig.d("onResult", platform);
            // Only a successful share updates the last share time in the user config.
            getUserConfig().setLastShareTime(System.currentTimeMillis());
            SocializeUtils.safeCloseDialog(mShareDialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Lig.d("onError", platform, t);
            SocializeUtils.safeCloseDialog(mShareDialog);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(mShareDialog);
            Lig.d("onCancel", platform);
        }
    };

    @Override
    protected void onInitView() {
        mShareDialog = new AppDialog(this);
    }

    @Override
    protected void onLoad() {
        Intent i = getIntent();
        // Any tag other than 0 or 1 leaves the score empty but still requests the QR code.
        int tag = i.getIntExtra("tag", 0);

        if (tag == 0) {
            SleepInfo sleep = (SleepInfo) i.getSerializableExtra("sleep");
            if (sleep != null) {
                int score = sleep.getScore();
                mView.score.setText(String.valueOf(score));
                mView.reportGrade.scoreTo(score);
                mPresenter.getRank(score);
            }
        }
        if (tag == 1) {
            BreathReport report = (BreathReport) i.getSerializableExtra("report");
            // The detail is checked as well, because the score is read from it.
            if (report != null && report.getDetail() != null) {
                int score = report.getDetail().getScore();
                // Only the breath path changes the score label; the sleep path keeps the layout's
                // default.
                mView.scoreType.setText(R.string.breath_score);
                mView.score.setText(String.valueOf(score));
                mView.reportGrade.scoreTo(score);
                mPresenter.getRank(score);
            }
        }
        mPresenter.generateQRCode(this);
    }

    @IListener(SleepContract.View.class)
    public void onQRCode(Result<Bitmap> result) {
        if (result.success()) {
            mView.qr.setImageBitmap(result.getData());
        }
    }


    @IListener(SleepContract.View.class)
    public void onRank(Result<Integer> result) {
        Lig.d("onRank", result.getCode(), result.getMsg());
    }

    public void wechatShare(View view) {
        share(0);
    }

    public void wechatMomentsShare(View view) {
        share(1);
    }

    public void qqShare(View view) {
        share(2);
    }

    public void download(View view) {
        share(3);
    }

    /**
     * Targets 0 to 3 go to the presenter along with the card view; getShareType later maps them to
     * platforms.
     */
    private void share(int target) {
        mPresenter.share(mView.shareCard, target);
    }

    @IListener(SleepContract.View.class)
    public void onShare(Bitmap bitmap, int target) {
        UMImage image = new UMImage(this, bitmap);
        new ShareAction(this)
                .withText(getString(R.string.data_report_share))
                .withMedia(image)
                .setPlatform(getShareType(target))
                .setCallback(mUMListener)
                .share();
    }

    private SHARE_MEDIA getShareType(int target) {
        switch (target) {
            case 0: return SHARE_MEDIA.WEIXIN;
            case 1: return SHARE_MEDIA.WEIXIN_CIRCLE;
            case 2: return SHARE_MEDIA.QQ;
            default: return SHARE_MEDIA.MORE;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish its callbacks after the platform app
        // returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @IListener(SleepContract.View.class)
    public void onShare(Result<String> result) {
        // Code 0 carries a file path in data, which is wrapped in a File and passed to
        // AppUtils.share.
        if (result.getCode() == 0) {
            AppUtils.share(this, new File(result.getData()));
        } else {
            toast(R.string.operate_success);
        }
    }
}
