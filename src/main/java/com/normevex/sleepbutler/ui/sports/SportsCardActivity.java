/*
 * Shows a QR code and today's step count for the current user. onLoad asks the presenter for both,
 * and the results come back through the two IListener methods for the sports view contract, which
 * fill the image and the step text.
 */
package com.normevex.sleepbutler.ui.sports;

import android.graphics.Bitmap;

import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivitySportsCardBinding;
import com.normevex.sleepbutler.model.sports.SportsContract;
import com.normevex.sleepbutler.model.sports.TodaySteps;

import pers.lic.mvp.api.IListener;

public class SportsCardActivity extends BaseActivity<ActivitySportsCardBinding, SportsContract.Presenter> {
    @Override
    protected void onLoad() {
        mPresenter.generateQRCode(this);
        mPresenter.getTodaySteps(getCurrentUser().getId());
    }

    @IListener(SportsContract.View.class)
    public void onQRCode(Result<Bitmap> result) {
        mView.qr.setImageBitmap(result.getData());
    }

    @IListener(SportsContract.View.class)
    public void onTodaySteps(Result<TodaySteps> result) {
        TodaySteps data = result.getData();
        // A result without data leaves the step text as it was.
        if (data == null) {
            return;
        }
        mView.steps.setText(String.valueOf(data.getStep()));
    }
}
