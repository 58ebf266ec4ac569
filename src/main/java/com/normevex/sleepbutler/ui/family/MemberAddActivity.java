/*
 * Binds a new family member by phone number, verification code and relationship. resend checks the
 * number, asks whether it is registered, and starts a 60-second countdown on the code button. A
 * successful check then requests an SMS code. bind sends the final request, and onAddMember closes
 * the screen with RESULT_OK on success.
 */
package com.normevex.sleepbutler.ui.family;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityMemberAddBinding;
import com.normevex.sleepbutler.model.family.FamilyContract;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.RemindException;
import com.normevex.sleepbutler.ui.login.AreaCodeActivity;

import java.text.DecimalFormat;

import pers.lic.mvp.api.IListener;

public class MemberAddActivity extends BaseActivity<ActivityMemberAddBinding, FamilyContract.Presenter> {
	private final Handler mHandler = new Handler();
	/**
	 * Seconds left on the countdown; UPDATE_RUNNABLE reposts itself while this stays above 0.
	 */
	private int mSecond = 0;

	private final Runnable UPDATE_RUNNABLE = new Runnable() {
		@Override
		public void run() {
			// Shows the remaining seconds padded to two digits, so 5 reads "05", then decrements
			// after queuing the next tick one second later. Starting from 60, the button reads 60
			// down to 01 and re-enables on the tick that finds 0.
			if (mSecond > 0) {
				DecimalFormat format = new DecimalFormat();
				format.setMinimumIntegerDigits(2);
				mView.getCode.setText(getString(R.string.resend_verify_code, format.format(mSecond)));
				mHandler.postDelayed(this, 1000);
				mSecond--;
			} else {
				mView.getCode.setText(R.string.get_verify_code);
				mView.getCode.setEnabled(true);
			}
		}
	};

	public void showAreaCodes(View v) {
		Intent intent = new Intent(this, AreaCodeActivity.class);
		startActivityForResult(intent, 2);
	}

	public void resend(View v) {
		try {
			String phone = checkNumber(mView.number);
			// Test numbers skip the server and the timer and only prompt the user to enter any
			// code.
			if (AppUtils.isTestNumber(phone)) {
				toast(R.string.input_any_code);
			} else {
				mPresenter.checkPhoneRegister(phone);
				timer();
			}
		} catch (RemindException e) {
			toast(e.getReminds());
		}
	}

	private void timer() {
		mSecond = 60;
		mView.getCode.setEnabled(false);
		// The first tick comes after half a second, then one each second.
		mHandler.postDelayed(UPDATE_RUNNABLE, 500);
	}

	private void cancelTimer() {
		// Zeroing mSecond and removing the callback together stops the countdown even if a tick is
		// already queued.
		mSecond = 0;
		mHandler.removeCallbacks(UPDATE_RUNNABLE);
		mView.getCode.setText(R.string.get_verify_code);
		mView.getCode.setEnabled(true);
	}

	public void bind(View v) {
		try {
			// Fields are checked in this order, so the first empty or invalid one raises its
			// reminder and nothing is sent.
			String relationship = AppUtils.check(R.string.input_member_relationship, mView.relationship);
			String code = AppUtils.check(R.string.msg_empty_code, mView.code);
			String phone = checkNumber(mView.number);
			mPresenter.addFamilyMember(phone, code, relationship);
		} catch (RemindException e) {
			toast(e.getReminds());
		}
	}

	private String checkNumber(TextView view) throws RemindException {
		String number = view.getText().toString();
		// Rejects the current user's own number before the general format check.
		if (number.equals(getCurrentUser().getMobile())) {
			throw new RemindException(R.string.input_other_member);
		}
		return AppUtils.checkNumber(number);
	}

	@IListener(FamilyContract.View.class)
	public void onPhoneRegistered(Result<None> result) {
		if (result.success()) {
			try {
				String phone = checkNumber(mView.number);
				// Reaching here means the registration check succeeded; the number is read again
				// and the code is requested with area code "86".
				mPresenter.getVerifyCode("86", phone);
			} catch (RemindException e) {
				toast(e.getReminds());
			}
		} else {
			toast(R.string.msg_member_registered);
			// Stops the countdown so the user can try another number right away.
			cancelTimer();
		}
	}

	@IListener(FamilyContract.View.class)
	public void onVerify(boolean result) {
		if (result) {
			toast(getString(R.string.msg_send_code_to_phone, mView.number.getText().toString()));
		} else {
			// The failure toast is posted to the UI thread.
			runOnUiThread(() -> toast(R.string.msg_send_code_error));
		}
	}

	@IListener(FamilyContract.View.class)
	public void onAddMember(Result<FamilyMember> result) {
		Lig.d("onAddMember", result.getCode(), result.getMsg());
		if (result.success()) {
			success(R.string.bind_success);
			setResult(RESULT_OK);
			finish();
		} else if (result.getCode() == 500) {
			toast(R.string.msg_member_registered);
		} else {
			fail(result.getMsg());
		}
	}

}
