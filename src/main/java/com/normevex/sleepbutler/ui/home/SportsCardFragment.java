/*
 * Home-screen card for today's step count, with seven bar views that grow into place. The view is
 * inflated once, and initView attaches the click handler and chooses which widgets are visible
 * from App.SHOW_IMPERFECT_FUNCTIONS and the test field. onViewCreated asks the presenter for the
 * current user's steps. The answer arrives in onTodaySteps, registered as a SportsContract.View
 * listener, which fills the date and number labels.
 */
package com.normevex.sleepbutler.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.FragmentSportsCardBinding;
import com.normevex.sleepbutler.model.sports.SportsContract;
import com.normevex.sleepbutler.model.sports.TodaySteps;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.sports.SportsCardActivity;

import pers.lic.mvp.api.IListener;

public class SportsCardFragment extends CardFragment<SportsContract.Presenter> {
    private FragmentSportsCardBinding mView;
    /**
     * Stays false, so initView takes the branch that shows the date, bars and count and hides gg1,
     * gg2 and printing.
     */
    private boolean test = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = FragmentSportsCardBinding.inflate(inflater);
            initView();
        }
        return mView.getRoot();
    }

    private void initView() {
        mView.getRoot().setOnClickListener(this::detail);
        // With the flag off, every data widget is hidden and the comingSoon label is shown, and a
        // tap only toasts (see detail).
        if (!App.SHOW_IMPERFECT_FUNCTIONS) {
            AppUtils.gone(mView.date, mView.chart1, mView.chart2, mView.chart3, mView.chart4, mView.chart5, mView.chart6, mView.chart7, mView.number, mView.steps);
            AppUtils.gone(mView.gg1, mView.gg2, mView.printing);
            AppUtils.show(mView.comingSoon, mView.printing);
        } else {
            AppUtils.gone(mView.comingSoon);
            // The bar animations run only when the binding is first inflated, because initView is
            // reached only from that branch of onCreateView.
            doAnimations();
            if (test) {
                AppUtils.gone(mView.date, mView.chart1, mView.chart2, mView.chart3, mView.chart4, mView.chart5, mView.chart6, mView.chart7, mView.number, mView.steps);
                AppUtils.show(mView.gg1, mView.gg2, mView.printing);
            } else {
                AppUtils.show(mView.date, mView.chart1, mView.chart2, mView.chart3, mView.chart4, mView.chart5, mView.chart6, mView.chart7, mView.number, mView.steps);
                AppUtils.gone(mView.gg1, mView.gg2, mView.printing);
            }
        }
    }

    /**
     * The starts are staggered 100 ms apart, from chart1 at 100 ms to chart7 at 700 ms; each lasts
     * 500 ms, so the last bar settles at 1200 ms.
     */
    private void doAnimations() {
        anim(mView.chart1, 100);
        anim(mView.chart2, 200);
        anim(mView.chart3, 300);
        anim(mView.chart4, 400);
        anim(mView.chart5, 500);
        anim(mView.chart6, 600);
        anim(mView.chart7, 700);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Needs mPresenter and getUser() to be ready here; the result comes back in onTodaySteps
        // rather than as a return value.
        mPresenter.getTodaySteps(getUser().getId());
    }

    private void anim(View v, long startOffset) {
        // X stays at 1 while Y scales from 0 to 1 about a pivot at the view's bottom edge
        // (RELATIVE_TO_SELF 1f), so each bar grows upward from its baseline.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(500);
        animation.setStartOffset(startOffset);
        v.startAnimation(animation);
    }

    private void detail(View v) {
        if (!App.SHOW_IMPERFECT_FUNCTIONS) {
            toast(R.string.msg_coming_soon);
        } else {
            startActivity(new Intent(getActivity(), SportsCardActivity.class));
        }
    }

    @IListener(SportsContract.View.class)
    public void onTodaySteps(Result<TodaySteps> result) {
        // Expects the result to carry data; a null getData() would throw on the next line.
        TodaySteps steps = result.getData();
        mView.date.setText(AppUtils.getUpdateTime(getContext(), steps.getDate()));
        mView.number.setText(String.valueOf(steps.getStep()));
    }
}
