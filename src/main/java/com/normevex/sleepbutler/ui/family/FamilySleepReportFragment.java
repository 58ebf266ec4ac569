/*
 * Renders one family member's sleep report as a page of the shared day-report screen. It fetches
 * charts through the member endpoint and shows the body chart card.
 */
package com.normevex.sleepbutler.ui.family;

import android.os.Bundle;
import android.view.View;

import com.normevex.sleepbutler.model.family.FamilyContract;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.ui.sleep.DayReportFragment;

import java.util.Collections;

public class FamilySleepReportFragment extends DayReportFragment<FamilyContract.Presenter> {

	/**
	 * Carries the report under the "sleep" argument key.
	 */
	public static FamilySleepReportFragment newInstance(SleepInfo sleep) {
		Bundle args = new Bundle();
		args.putSerializable("sleep", sleep);
		FamilySleepReportFragment fragment = new FamilySleepReportFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void onLoadCharts() {
		mPresenter.getMemberReportCharts(mSleep);
		mView.bodyChartCard.setVisibility(View.VISIBLE);
		// Passes an empty list to onSnoreTalk.
		onSnoreTalk(Collections.emptyList());
	}

}
