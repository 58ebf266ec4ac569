/*
 * Shows a checklist of system permissions and settings, and tapping an item not yet granted starts
 * the request that matches its auth code. The list is rebuilt from scratch on load and after each
 * request returns, so every row re-reads its granted state from the system. The battery
 * optimization item is added only from Android M (API 23) on. Returning from the battery settings
 * list also stores a flag in AppConfig, and returning from the battery request triggers one extra
 * check a second later.
 */
package com.normevex.sleepbutler.ui.user;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityOptimizedUseBinding;
import com.normevex.sleepbutler.model.login.AuthorizeAdapter;
import com.normevex.sleepbutler.model.sleep.AuthorizeInfo;
import com.normevex.sleepbutler.model.user.UserContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OptimizedUseActivity extends BaseActivity<ActivityOptimizedUseBinding, UserContract.Presenter> {
    private final AuthorizeAdapter mAdapter = new AuthorizeAdapter();

    @Override
    protected void onInitView() {
        mAdapter.setOnItemClickListener(this::onAuthorizeClick);

        mView.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mView.list.addItemDecoration(ListItemDecoration.vertical(6));
        mView.list.setAdapter(mAdapter);
    }

    private void onAuthorizeClick(View view, AuthorizeInfo info, int position) {
        // Granted rows ignore taps; the state is checked at tap time, not taken from when the list
        // was built.
        if (!info.isGranted(this)) {
            requestAuthorize(info);
        }
    }

    @Override
    protected void onLoad() {
        update();
    }

    private void update() {
        Lig.d("update >>>");
        // A fresh list each time, so no row keeps an old granted state; order is battery (M and
        // later), background service, notification, overlay window.
        List<AuthorizeInfo> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            list.add(new AuthorizeInfo.IgnoreBatteryOptimizationsAuthorize(R.string.auth_ignore_battery_optimizations, R.string.auth_ignore_battery_optimizations_description));
        }
        list.add(new AuthorizeInfo.BackgroundServiceAuthorize(R.string.auth_background_service, R.string.auth_background_service_description));
        list.add(new AuthorizeInfo.NotificationAuthorize(R.string.auth_notification, R.string.auth_notification_description));
        // The explicit auth code 2 routes this row to case 2 in requestAuthorize.
        list.add(new AuthorizeInfo.NormalAuthorize(2, R.string.auth_system_alert_window, R.string.auth_system_alert_window_description, "android.permission.SYSTEM_ALERT_WINDOW"));
        mAdapter.setList(list);
    }

    private void requestAuthorize(AuthorizeInfo info) {
        // Each auth code maps to its own request code, which onActivityResult uses to refresh; a
        // code with no case here starts nothing.
        switch (info.getAuth()) {
            case 1:
                AppUtils.requestNotify(this, 46);
                break;
            case 2:
                AppUtils.requestBackgroundStart(this, 47);
                break;
            case 3:
                AppUtils.requestIgnoreBatteryOptimizations(this, 48);
                break;
            case 4:
                // The settings action used below exists only from API 23, matching the guard on
                // the battery row in update().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    startActivityForResult(intent, 67);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // The result code is not checked: any return from these four requests rebuilds the list,
        // because the grant state is read from the system, not from the result.
        if (request == 46 || request == 48 || request == 47 || request == 67) {
            if (request == 67) {
                // Returning from the settings list sets the flag to true whatever the user did
                // there.
                new AppConfig(this).editor().setIgnoreBatteryOptimizations(true).apply();
            }
            update();
            // the battery optimization state may only settle a moment after returning
            if (request == 48) new Handler().postDelayed(() -> {
                // Runs on the Handler's thread one second later and rebuilds only if battery
                // optimizations are ignored by then, so a second update happens only after a grant
                // has taken effect.
                if (AppUtils.isIgnoreBatteryOptimizations(this)) {
                    update();
                }
            }, 1000);
        }
        super.onActivityResult(request, result, data);
    }
}
