/*
 * Shows the welcome guide in a ViewPager2 with a two-dot indicator that gives way to an
 * "experience now" button on page index 2. Loading the screen records guide version 1 in
 * AppConfig. The button opens LoginActivity or MainActivity depending on whether a user and a
 * token are both present, forwards the "sleep" extra and closes the guide.
 */
package com.normevex.sleepbutler.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityGuideBinding;
import com.normevex.sleepbutler.model.guide.GuideAdapter;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.ui.login.LoginActivity;

public class GuideActivity extends BaseActivity<ActivityGuideBinding, AppContract.Presenter> {

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        // Fully transparent status bar over a white navigation bar drawn in its light style.
        config.setStatusBarAlpha(0);
        config.setNavigationBarColor(Color.WHITE);
        config.setNavigationLight(true);
    }

    @Override
    protected void onInitView() {
        GuideAdapter adapter = new GuideAdapter();
        mView.pager.setAdapter(adapter);
        mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page index 2 is treated as the last page: the dots are hidden and the button is
                // shown.
                if (position == 2) {
                    mView.navigationLayout.setVisibility(View.INVISIBLE);
                    mView.experienceNow.setVisibility(View.VISIBLE);
                } else {
                    // There are only two dot images: page 0 highlights the first, and any other
                    // page except 2 highlights the second.
                    if (position == 0) {
                        mView.navigation1.setImageResource(R.drawable.img_guide_dot_selection);
                        mView.navigation2.setImageResource(R.drawable.img_guide_dot);
                    } else {
                        mView.navigation1.setImageResource(R.drawable.img_guide_dot);
                        mView.navigation2.setImageResource(R.drawable.img_guide_dot_selection);
                    }
                    mView.navigationLayout.setVisibility(View.VISIBLE);
                    mView.experienceNow.setVisibility(View.INVISIBLE);
                }
            }
        });
        mView.navigation.setViewPager(mView.pager);
        mView.experienceNow.setOnClickListener(this::experienceNow);
    }

    @Override
    protected void onLoad() {
        // The guide version is recorded when the screen loads, before the user reaches the last
        // page.
        new AppConfig(this).editor().setGuideVersion(1).apply();
    }

    private void experienceNow(View v) {
        UserInfo user = getApp().getCurrentUser();
        String token = Api.getInstance().getToken();
        // MainActivity needs both a current user and an API token; if either is null the user goes
        // to login.
        Class<?> target = user == null || token == null ? LoginActivity.class : MainActivity.class;
        // Defaults to false when the extra is absent; the same value is passed on to the next
        // screen.
        boolean sleep = getIntent().getBooleanExtra("sleep", false);
        Intent intent = new Intent(this, target);
        intent.putExtra("sleep", sleep);
        startActivity(intent);
        // Finishing removes the guide, so going back from the next screen does not reopen it.
        finish();
    }
}
