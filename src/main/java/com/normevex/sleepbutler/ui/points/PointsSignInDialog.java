/*
 * Offers a daily sign-in for one user: the OK button asks the presenter to sign in, and onSignIn
 * handles the answer. On success the dialog switches to its signed-in view, shows the points
 * earned and the run of consecutive days, and the button then only closes it. The last sign-in
 * time is stored in the IUserConfig on success and on code -1.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseDialog;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.DialogPointsSignInBinding;
import com.normevex.sleepbutler.model.points.CheckInfo;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.model.user.UserInfo;

import pers.lic.mvp.api.IListener;

public class PointsSignInDialog extends BaseDialog<PointsContract.Presenter> {
    private final DialogPointsSignInBinding mView;
    private final UserInfo mUser;
    private final IUserConfig mConfig;

    public PointsSignInDialog(Context context, UserInfo user, IUserConfig config) {
        super(context, R.style.PointsDialog);
        mUser = user;
        mConfig = config;
        mView = DialogPointsSignInBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as the sign-in button; success() later rebinds it to dismiss.
        mView.ok.setOnClickListener(this::ok);
    }

    private void ok(View view) {
        mPresenter.signIn(mUser);
    }

    @IListener(PointsContract.View.class)
    public void onSignIn(Result<CheckInfo> result) {
        if (result.success()) {
            success(result.getData());
        } else if (result.getCode() == -1) {
            toast(result.getMsg());
            mConfig.setLastSignInTime(System.currentTimeMillis());
            dismiss();
        } else {
            toast(R.string.error_sign_in);
        }
    }

    private void success(CheckInfo checkInfo) {
        mView.sign.setVisibility(View.GONE);
        mView.signed.setVisibility(View.VISIBLE);
        mView.bgd.setImageResource(R.drawable.img_sign_in_success_bgd);
        mView.ok.setText(R.string.i_got_it);
        mView.ok.setOnClickListener(v -> dismiss());
        mConfig.setLastSignInTime(System.currentTimeMillis());

        // Points earned are the new total minus the total the user had when the dialog was built,
        // for example 130 - 120 = 10.
        int point = checkInfo.getPoints() - mUser.getUserTotalIntegral();
        mView.success.setText(
                span(getContext().getString(R.string.success_points, point)));
        mView.tomorrow.setText(
                getContext().getString(R.string.continuous_sing_in, checkInfo.getContinuitySign()));
    }

    /**
     * Colors from index 4 up to two characters before the end; in a 10-character string that is
     * indices 4 to 7.
     */
    private SpannableStringBuilder span(String text) {
        SpannableStringBuilder b = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(0xFFEE421C);
        b.setSpan(span, 4, text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return b;
    }
}
