/*
 * Binds each permission entry to a row showing an icon, name, description and a granted or
 * not-granted state. Grant status is checked against the row's context on every bind, so rebinding
 * a row refreshes its state.
 */
package com.normevex.sleepbutler.model.login;

import android.content.Context;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemAuthorizeBinding;
import com.normevex.sleepbutler.model.sleep.AuthorizeInfo;

public class AuthorizeAdapter extends SampleAdapter<AuthorizeInfo, ItemAuthorizeBinding> {

    @Override
    protected void onBindItem(ItemAuthorizeBinding binding, AuthorizeInfo item, int position) {
        Context context = binding.getRoot().getContext();
        binding.icon.setImageResource(getIcon(item));
        binding.name.setText(item.getName());
        binding.description.setText(item.getDescription());
        // Granted rows fade the go-to-settings image to alpha 33 out of 255, while ungranted rows
        // show it fully opaque. The state text takes one of two opaque ARGB colors.
        if (item.isGranted(context)) {
            binding.state.setTextColor(0xFF6EC068);
            binding.state.setText(R.string.authorized);
            binding.goToSet.setImageAlpha(33);
        } else {
            binding.state.setTextColor(0xFFEF4B4C);
            binding.state.setText(R.string.unauthorized);
            binding.goToSet.setImageAlpha(255);
        }
    }

    /**
     * An auth value of 1, 2 or 3 picks the notification, floating-window or background-service
     * icon. Any other value falls back to the battery icon.
     */
    private int getIcon(AuthorizeInfo info) {
        switch (info.getAuth()) {
            case 1:
                return R.drawable.ic_opu_notification;
            case 2:
                return R.drawable.ic_opu_float_window;
            case 3:
                return R.drawable.ic_opu_bgd_service;
        }
        return R.drawable.ic_opu_battery;
    }
}
