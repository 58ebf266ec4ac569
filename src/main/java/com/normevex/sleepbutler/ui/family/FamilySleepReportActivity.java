/*
 * Pages through a family member's sleep reports, one report per page. onLoad requests the list.
 * onMemberSleepReports builds the adapter and jumps to the last page, and the page callback keeps
 * the date label and arrow buttons in sync. Sharing, the calendar and next all read mAdapter,
 * which is assigned only after a successful, non-empty response.
 */
package com.normevex.sleepbutler.ui.family;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityFamilySleepReportBinding;
import com.normevex.sleepbutler.model.family.FamilyContract;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.model.family.FamilySleepReportAdapter;
import com.normevex.sleepbutler.model.sleep.ReportDay;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.sleep.SleepReportCalendarDialog;
import com.normevex.sleepbutler.ui.sleep.SleepShareActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.List;

import pers.lic.mvp.api.IListener;

@SuppressWarnings({"unused"})
public class FamilySleepReportActivity extends BaseActivity<ActivityFamilySleepReportBinding, FamilyContract.Presenter> {
	private FamilyMember mMember;
	private FamilySleepReportAdapter mAdapter;
	private ProgressDialog mShareDialog;

	@Override
	protected void onInit() {
		// The "member" extra is required; its relationship text is used in the title and when
		// sharing.
		mMember = (FamilyMember) getIntent().getSerializableExtra("member");

		setTitle(getString(R.string.sleep_report_s, mMember.getRelationship()));
	}

	@Override
	protected void onInitView() {
		// Created here so the share listener can show and close it.
		mShareDialog = new ProgressDialog(this);

		mView.reportCalendar.setOnClickListener(this::onCalendar);

		mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			private final DateFormat dateFormat
					= DateFormat.getDateInstance(DateFormat.SHORT);

			@Override
			public void onPageSelected(int position) {
				// Labels each page with the end time of its report in the locale's short date
				// format. The next button is disabled on the last page and the previous button on
				// the first.
				mView.date.setText(dateFormat.format(mAdapter.getItem(position).getEndTime()));
				mView.next.setEnabled(position < mAdapter.getItemCount() - 1);
				mView.last.setEnabled(position > 0);
			}
		});
	}

	@Override
	protected void onLoad() {
		mPresenter.getMemberSleepReports(mMember.getSonUserId());
	}


	@Override
	protected void onMenu(View v) {
		// Shares the report on the current page, passing the member's relationship as the display
		// name.
		int index = mView.pager.getCurrentItem();
		SleepInfo sleepInfo = mAdapter.getItem(index);
		Intent intent = new Intent(this, SleepShareActivity.class);
		intent.putExtra("name", mMember.getRelationship());
		intent.putExtra("sleep", sleepInfo);
		startActivity(intent);
	}

	private void onCalendar(View v) {
		// The background is blurred while the calendar is open; the dismiss listener removes the
		// blur however the dialog closes.
		setBlur(true);

		SleepReportCalendarDialog calendarDialog = new SleepReportCalendarDialog(
				this, mAdapter.getSleeps(), this::onSleepDay);
		calendarDialog.setOnDismissListener(d -> setBlur(false));
		calendarDialog.show();
	}

	private void setBlur(boolean blur) {
		mView.getRoot().setBlur(blur);
	}

	public void onSleepDay(ReportDay<SleepInfo> reportDay) {
		// Jumps straight to the chosen day's page without the paging animation.
		mView.pager.setCurrentItem(reportDay.getIndex(), false);
	}

	public void last(View v) {
		int item = mView.pager.getCurrentItem();
		if (item > 0) {
			mView.pager.setCurrentItem(item - 1);
		}
	}

	public void next(View v) {
		int item = mView.pager.getCurrentItem();
		// Bounds the move so the pager never goes past the last report; last does the same at page
		// 0.
		if (item < mAdapter.getItemCount() - 1) {
			mView.pager.setCurrentItem(item + 1);
		}
	}

	@IListener(FamilyContract.View.class)
	public void onMemberSleepReports(Result<List<SleepInfo>> result) {
		mView.progress.setVisibility(View.GONE);
		// A success code with a null or empty list falls through to the no-data reminder, and no
		// share menu is added.
		if (result.getCode() == Result.CODE_SUCCESS && !AppUtils.isEmpty(result.getData())) {
			List<SleepInfo> sleeps = result.getData();

			setMenu(R.drawable.ic_menu_share_white);
			mView.infoLayout.setVisibility(View.VISIBLE);
			mAdapter = new FamilySleepReportAdapter(this, sleeps);
			mView.pager.setAdapter(mAdapter);
			// Opens on the final list entry, without animation.
			mView.pager.setCurrentItem(sleeps.size() - 1, false);
		} else {
			mView.noSleepReminds.setVisibility(View.VISIBLE);
		}
	}

	@IListener(FamilyContract.View.class)
	public void onShare(Result<String> result) {
		// Code 0 means the data is a file path, which is handed to the system share flow.
		if (result.getCode() == 0) {
			File file = new File(result.getData());

			AppUtils.share(this, file);
		} else {
			toast(R.string.operate_success);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results so UMShareAPI can finish share flows that returned to this activity.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	// Shows the progress dialog when sharing starts and closes it on result, error or cancel.
	private final UMShareListener mUMListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			SocializeUtils.safeShowDialog(mShareDialog);
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			SocializeUtils.safeCloseDialog(mShareDialog);
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			SocializeUtils.safeCloseDialog(mShareDialog);
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
			SocializeUtils.safeCloseDialog(mShareDialog);
		}
	};
}
