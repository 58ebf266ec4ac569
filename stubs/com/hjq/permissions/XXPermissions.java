/*
 * Replacement for XXPermissions (com.hjq.permissions), which no registry serves here: only the
 * members this app calls, on Android's own permission requests. A headless fragment asks for the
 * permissions, or opens the settings page, and reports the outcome.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs each request or settings page through a headless androidx fragment that removes itself
 * after one answer. Unlike XXPermissions, request never opens a special permission's own settings
 * page: SYSTEM_ALERT_WINDOW goes to the runtime prompt like any other permission, so it stays
 * refused until startPermissionActivity is used.
 */
public final class XXPermissions {

    private final FragmentActivity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * This needs a FragmentActivity, and any other Activity fails the cast with
     * ClassCastException, unlike XXPermissions, which accepts a plain Activity.
     */
    public static XXPermissions with(Activity activity) {
        return new XXPermissions((FragmentActivity) activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Asks for the permissions not yet granted; the callback hears the outcome.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!isGranted(mActivity, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        RequestFragment.start(mActivity, fragment -> fragment.requestPermissions(denied, () -> {
            List<String> granted = new ArrayList<>();
            List<String> refused = new ArrayList<>();
            for (String permission : mPermissions) {
                if (isGranted(mActivity, permission)) {
                    granted.add(permission);
                } else {
                    refused.add(permission);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, refused.isEmpty());
            }
            if (!refused.isEmpty()) {
                callback.onDenied(refused, isPermanentDenied(mActivity, refused.toArray(new String[0])));
            }
        }));
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when a permission is refused and the system would not show its prompt again.
     */
    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the page where the user grants the permissions by hand: the overlay page for
     * SYSTEM_ALERT_WINDOW, else the app's details page. On return the callback hears whether they
     * are granted now.
     */
    public static void startPermissionActivity(Activity activity, String[] permissions, OnPermissionPageCallback callback) {
        Intent intent;
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        if (Arrays.asList(permissions).contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        }
        RequestFragment.start((FragmentActivity) activity, fragment -> fragment.startPage(intent, () -> {
            if (isGranted(activity, permissions)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }));
    }

    /**
     * Headless fragment that owns the result launchers; it removes itself after one answer.
     */
    public static class RequestFragment extends Fragment {
        interface Task {
            void run(RequestFragment fragment);
        }

        private ActivityResultLauncher<String[]> mPermissionLauncher;
        private ActivityResultLauncher<Intent> mPageLauncher;
        private Task mTask;
        private Runnable mOnResult;

        static void start(FragmentActivity activity, Task task) {
            RequestFragment fragment = new RequestFragment();
            fragment.mTask = task;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mPermissionLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> finish());
            mPageLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), result -> finish());
        }

        @Override
        public void onStart() {
            super.onStart();
            if (mTask != null) {
                Task task = mTask;
                mTask = null;
                task.run(this);
            }
        }

        void requestPermissions(List<String> permissions, Runnable onResult) {
            mOnResult = onResult;
            mPermissionLauncher.launch(permissions.toArray(new String[0]));
        }

        void startPage(Intent intent, Runnable onResult) {
            mOnResult = onResult;
            mPageLauncher.launch(intent);
        }

        private void finish() {
            Runnable onResult = mOnResult;
            mOnResult = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (onResult != null) {
                onResult.run();
            }
        }
    }
}
