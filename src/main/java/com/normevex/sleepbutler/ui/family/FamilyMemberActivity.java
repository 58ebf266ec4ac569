/*
 * Shows one family member's profile together with their latest breathing-device and sleep
 * summaries. onInit reads the FamilyMember from the "member" extra and onInitView fills the header
 * from it. onLoad then asks the presenter for details, and onFamilyMember fills both cards. That
 * callback sets mSerial and mHasSleep, which gate the two detail click handlers. Unbinding goes
 * through a confirm dialog, then the presenter, and ends in onUnbindFamilyMember.
 */
package com.normevex.sleepbutler.ui.family;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityFamilyMemberBinding;
import com.normevex.sleepbutler.model.family.FamilyContract;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.model.family.FamilyMemberDetail;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.ui.breath.BreathReportActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pers.lic.mvp.api.IListener;

@SuppressWarnings({"unused"})
public class FamilyMemberActivity extends BaseActivity<ActivityFamilyMemberBinding, FamilyContract.Presenter> {
	// Set once in onInit from the launching intent; every later call reads it, so the "member"
	// extra must be present.
	private FamilyMember mFamilyMember;
	// Serial of the latest breathing report; it stays null until a report arrives, which keeps
	// breathDetail inert.
	private String mSerial = null;
	// Becomes true only when the detail response carries sleep data, which enables sleepDetail.
	private boolean mHasSleep = false;

	@Override
	protected void onActivityConfig(ActivityConfig config) {
		config.setDarkMode(true);
	}

	@Override
	protected void onInit() {
		mFamilyMember = (FamilyMember) getIntent().getSerializableExtra("member");
	}

	@Override
	protected void onInitView() {
		// A sex value of 1 picks the woman avatar and any other value picks the man avatar.
		int res = mFamilyMember.getSex() == 1 ? R.drawable.ic_woman_r : R.drawable.ic_man_r;

		// The same avatar drawable serves as placeholder and error image, so a missing or failing
		// photo URL still shows a sex-matched picture.
		Glide.with(this)
				.load(mFamilyMember.getPhotoUrl())
				.placeholder(res)
				.error(res)
				.centerCrop()
				.into(mView.profile);
		mView.relationship.setText(mFamilyMember.getRelationship());
		mView.lastTime.setText(mFamilyMember.getLastUseTime());
		mView.devices.setText(AppUtils.getDeviceName(this, mFamilyMember.getLastUseDevice()));
	}

	@Override
	protected void onLoad() {
		// The response arrives asynchronously in onFamilyMember.
		mPresenter.getFamilyMember(mFamilyMember.getSonUserId());
	}

	public void breathDetail(View v) {
		if (mSerial != null) {
			Intent intent = new Intent(this, BreathReportActivity.class);
			intent.putExtra("serial", mSerial);
			startActivity(intent);
		}
	}

	public void sleepDetail(View v) {
		if (mHasSleep) {
			Intent intent = new Intent(this, FamilySleepReportActivity.class);
			intent.putExtra("member", mFamilyMember);
			startActivity(intent);
		}
	}

	public void unbind(View v) {
		ConfirmDialog<Object> dialog = new ConfirmDialog<>(this);
		dialog.setTip(R.string.tip)
				.setMessage(R.string.msg_unbind_member)
				.setRight(R.string.ok, this::unbind)
				.show();
	}

	// Callback for the dialog's confirm button; the outcome arrives in onUnbindFamilyMember.
	private void unbind(ConfirmDialog<Object> dialog, View view, Object data) {
		mPresenter.removeFamilyMember(getCurrentUser().getId(), mFamilyMember.getSonUserId());
	}

	@IListener(FamilyContract.View.class)
	public void onFamilyMember(Result<FamilyMemberDetail> result) {
		Lig.d("onFamilyMember", result.getCode(), result.getMsg());
		if (result.success()) {
			FamilyMemberDetail detail = result.getData();
			Lig.d("detail", detail);

			mView.name.setText(detail.getName());
			mView.relationship.setText(mFamilyMember.getRelationship());
			FamilyMemberDetail.DeviceData device = detail.getDeviceData();
			if (device != null) {
				FamilyMemberDetail.MemberRespirator respirator = device.getReport();
				if (respirator != null) {
					int score = 0;
					try {
						// The score arrives as a string; a non-numeric value is logged and the
						// score falls back to 0.
						score = Integer.parseInt(device.getScore());
					} catch (Exception e) {
						e.printStackTrace();
					}

					setVisibility(View.VISIBLE, mView.breathGrade, mView.breathUseTime, mView.ahiValue,
							mView.breathDetail, mView.breathDate, mView.breathScore,
							mView.breathDate, mView.useTime, mView.ahi);

					setVisibility(View.GONE, mView.noReportReminds);

					mView.breathGrade.scoreTo(score);
					mView.breathScore.setText(String.valueOf(score));
					mView.breathDate.setText(respirator.getUseDate());
					mView.useTime.setText(String.format("%s h", respirator.getAvgHour()));
					mView.ahi.setText(String.valueOf(respirator.getAvgAhi()));

					// Stored only on this branch, so breathDetail opens a report only after a
					// breathing report has been shown.
					mSerial = respirator.getSerialId();
				} else {
					noBreath();
				}
			}

			FamilyMemberDetail.MemberSleep sleep = detail.getSleepData();
			if (sleep != null) {
				mHasSleep = true;
				mView.sleepGrade.scoreTo(sleep.getScore());
				mView.sleepScore.setText(String.valueOf(sleep.getScore()));
				mView.sleepDate.setText(sleep.getDate());
				mView.duration.setText(formatTime(sleep.getUseTime()));
				mView.quality.setText(AppUtils.getGrade(sleep.getScore()));
			} else {
				noSleep();
			}
			// A value matching the dash pattern is parsed and reformatted with that same pattern.
			// A value that fails to parse stays as received, and replace then turns its slashes
			// into dashes.
			String lastTime = detail.getLastUseTime();
			if (lastTime != null) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				try {
					Date date = format.parse(lastTime);
					if (date != null) {
						lastTime = format.format(date);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// A null lastTime passes through replace unchanged and is set as null text.
			mView.lastTime.setText(replace(lastTime, "-"));
			mView.devices.setText(AppUtils.getDeviceName(this, mFamilyMember.getLastUseDevice()));
			mView.labels.setText(detail.getLabel());
		} else {
			noBreath();
			noSleep();
		}
	}

	private void noBreath() {
		hide(mView.breathGrade, mView.breathUseTime, mView.ahiValue);
		hide(mView.breathDetail, mView.breathDate, mView.breathScore);
		hide(mView.useTime, mView.ahi);

		show(mView.noReportReminds);
	}

	private void noSleep() {
		hide(mView.sleepGrade, mView.sleepScore, mView.sleepDate);
		hide(mView.sleepDetail, mView.sleepDuration, mView.duration);
		hide(mView.sleepQuality, mView.quality);

		show(mView.noBreathReminds);
	}

	// Converts milliseconds to whole minutes before formatting, truncating any remainder;
	// 5,400,000 ms becomes 90 minutes.
	private String formatTime(long millis) {
		return AppUtils.formatDuration(this, (int) (millis / 1000 / 60));
	}

	private String replace(String value, String to) {
		if (value != null) {
			// replaceAll takes a regex, but "/" has no special meaning there, so each slash is
			// replaced literally.
			return value.replaceAll("/", to);
		}
		return null;
	}

	// Splits the text on the full-width comma and builds one white TextView per label. Padding is
	// 6dp horizontal and 2dp vertical, scaled by screen density, and backgrounds alternate between
	// the two drawables by index parity.
	private void addLabels(String s) {
		if (TextUtils.isEmpty(s)) {
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		int[] drawables = {R.drawable.sp_health_label_1, R.drawable.sp_health_label_2};
		String[] labels = s.split("，");
		for (int i = 0; i < labels.length; i++) {
			TextView tv = new TextView(this);
			tv.setText(labels[i]);
			tv.setTextSize(16);
			int p = (int) (6 * density);
			int p2 = (int) (2 * density);
			tv.setPadding(p, p2, p, p2);
			tv.setTextColor(Color.WHITE);
			tv.setBackgroundResource(drawables[i % 2]);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = p2;
		}
	}

	@IListener(FamilyContract.View.class)
	public void onUnbindFamilyMember(Result<Integer> result) {
		if (result.success()) {
			success(R.string.unbind_success);
			Intent intent = new Intent();
			intent.putExtra("member", mFamilyMember.getId());
			setResult(RESULT_OK, intent);
			finish();
		} else {
			fail(R.string.unbind_fail);
		}
	}
}
