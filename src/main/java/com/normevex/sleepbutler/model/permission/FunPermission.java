/*
 * Models each precondition of a device feature as a step with an integer id: isGrand checks it on
 * the spot, and request tries to obtain it, reporting the outcome through FunPermissionCallback
 * with that id. Runtime permissions go through NormalPermissions, which asks via XXPermissions.
 * After a refusal it shows a non-cancelable dialog that offers cancel or the app's permission
 * settings page. The other steps test device state instead: whether a Bluetooth adapter exists,
 * whether the GPS provider is on, whether Bluetooth is on and whether Wi-Fi is on. init has to run
 * before request for BluetoothEnable, because that step registers its activity-result launcher
 * there.
 */
package com.normevex.sleepbutler.model.permission;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.tool.Lig;

import java.util.List;

public abstract class FunPermission {
    /**
     * Step ids handed back through the callbacks so a caller can tell which step was refused;
     * DefaultPermissions can pair any id with its own message and permission strings.
     */
    public static final int PERMISSION_BLUETOOTH_SUPPORT = 1;
    public static final int PERMISSION_GPS = 2;
    public static final int PERMISSION_LOCATION = 3;
    public static final int PERMISSION_BLUETOOTH_CONNECT = 4;
    public static final int PERMISSION_BLUETOOTH_ENABLE = 5;
    public static final int PERMISSION_WIFI_ENABLE = 6;
    public static final int PERMISSION_AUDIO = 7;
    public static final int PERMISSION_READ_EXTERNAL_STORAGE = 8;
    private final int permission;

    public FunPermission(int permission) {
        this.permission = permission;
    }

    public int getPermission() {
        return permission;
    }

    /**
     * Hook for setup that has to happen while the activity is being created; it does nothing
     * unless overridden, as BluetoothEnable does to register its result launcher.
     */
    public void init(AppCompatActivity activity) {

    }

    /**
     * FunPermissionRequest skips request for any step whose isGrand returns true, and checks it
     * again after every later grant.
     */
    public abstract boolean isGrand(AppCompatActivity activity);

    /**
     * Outcomes are reported through callback with getPermission() as the id.
     */
    public abstract void request(AppCompatActivity activity, FunPermissionCallback callback);

    /**
     * Checks and requests a group of runtime permission strings together; isGrand is true only
     * when every string in the group is granted.
     */
    private static abstract class NormalPermissions extends FunPermission {
        private final String[] permissions;

        public NormalPermissions(int permission, String... permissions) {
            super(permission);
            this.permissions = permissions;
        }

        public String[] getPermissions() {
            return permissions;
        }

        @Override
        public boolean isGrand(AppCompatActivity activity) {
            return XXPermissions.isGranted(activity, permissions);
        }

        @Override
        public void request(AppCompatActivity activity, FunPermissionCallback callback) {
            // onGranted reports success without looking at the all flag, but FunPermissionRequest
            // checks isGrand again afterwards, so a partial grant leads to the step being
            // requested again. onDenied shows the rationale dialog whether or not never is set.
            XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    callback.onGranted(getPermission());
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    showRationale(activity, callback);
                }
            });
        }

        /**
         * String resource shown as the rationale text after a refusal.
         */
        protected abstract @StringRes
        int getMessage();

        /**
         * cancelable(false) leaves the two buttons as the only way out, so the step ends either in
         * a denial or in a trip to the permission settings page.
         */
        private void showRationale(AppCompatActivity activity, FunPermissionCallback callback) {
            new ConfirmDialog<>(activity).setTip(R.string.tip).setMessage(getMessage())
                    .setLeft(R.string.cancel, (dialog, view, data) -> cancel(dialog, callback))
                    .setRight(R.string.go_to_set, (dialog, view, data) -> gotoSet(activity, callback))
                    .cancelable(false).show();
        }

        /**
         * Dismisses the rationale dialog first, then reports this step as denied.
         */
        public void cancel(Dialog dialog, FunPermissionCallback callback) {
            dialog.dismiss();
            callback.onDenied(getPermission());
        }

        /**
         * Opens the app's permission page for this whole group; the page callback fires when the
         * user comes back, so granting the permissions there settles the step as granted.
         */
        private void gotoSet(AppCompatActivity activity, FunPermissionCallback callback) {
            XXPermissions.startPermissionActivity(activity, getPermissions(), new OnPermissionPageCallback() {
                @Override
                public void onGranted() {
                    callback.onGranted(getPermission());
                }

                @Override
                public void onDenied() {
                    callback.onDenied(getPermission());
                }
            });
        }
    }

    /**
     * Generic runtime-permission step whose id, rationale message and permission strings are all
     * supplied by the caller.
     */
    public static final class DefaultPermissions extends NormalPermissions {
        private final @StringRes
        int msg;

        public DefaultPermissions(int permission, @StringRes int msg, String... permissions) {
            super(permission, permissions);
            this.msg = msg;
        }

        @Override
        protected int getMessage() {
            return msg;
        }
    }

    /**
     * Asks for fine and coarse location as one group, and both must be granted; the rationale text
     * is the msg_open_gps resource.
     */
    public static final class Location extends NormalPermissions {

        public Location() {
            super(PERMISSION_LOCATION, "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION");
        }

        @Override
        public boolean isGrand(AppCompatActivity activity) {
            // Logs the check result together with the permission strings, then returns the same
            // result.
            Lig.d("is location Grand", super.isGrand(activity), getPermissions());
            return super.isGrand(activity);
        }

        @Override
        protected int getMessage() {
            return R.string.msg_open_gps;
        }
    }

    /**
     * Satisfied only when the device has a default Bluetooth adapter; request reports denial at
     * once without any UI, so a device with no adapter always stops a request chain here.
     */
    public static final class BluetoothSupport extends FunPermission {
        public BluetoothSupport() {
            super(PERMISSION_BLUETOOTH_SUPPORT);
        }

        @Override
        public boolean isGrand(AppCompatActivity activity) {
            return BluetoothAdapter.getDefaultAdapter() != null;
        }

        @Override
        public void request(AppCompatActivity activity, FunPermissionCallback callback) {
            callback.onDenied(getPermission());
        }

    }

    /**
     * Satisfied when the system GPS provider is enabled, and a null LocationManager counts as off;
     * request reports denial at once without any UI.
     */
    public static final class GPS extends FunPermission {
        public GPS() {
            super(PERMISSION_GPS);
        }

        @Override
        public boolean isGrand(AppCompatActivity activity) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        @Override
        public void request(AppCompatActivity activity, FunPermissionCallback callback) {
            callback.onDenied(getPermission());
        }

    }

    /**
     * Asks for BLUETOOTH_SCAN and BLUETOOTH_CONNECT as a single group.
     */
    public static final class BluetoothConnect extends NormalPermissions {
        public BluetoothConnect() {
            super(PERMISSION_BLUETOOTH_CONNECT, "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT");
        }

        @Override
        protected int getMessage() {
            return R.string.msg_bluetooth_scan_permission;
        }
    }

    /**
     * Turns Bluetooth on through a confirm dialog and an activity launched for a result. The
     * result handler relies on the activity and callback saved by request, and on the launch field
     * that init creates, so init and then request must both come before any result arrives.
     */
    public static final class BluetoothEnable extends FunPermission implements ActivityResultCallback<ActivityResult> {
        private ActivityResultLauncher<Intent> launch;
        private AppCompatActivity activity = null;
        private FunPermissionCallback callback = null;
        /**
         * Records which screen gotoSet opened: true for the system enable prompt, false for the
         * Bluetooth settings page.
         */
        private boolean isBluetoothScanGrand = false;

        public BluetoothEnable() {
            super(PERMISSION_BLUETOOTH_ENABLE);
        }

        @Override
        public void init(AppCompatActivity activity) {
            // registerForActivityResult has to run before the activity reaches STARTED, so this
            // cannot be put off until request.
            launch = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
        }

        @Override
        public boolean isGrand(AppCompatActivity activity) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // A missing adapter counts as not enabled.
            return defaultAdapter != null && defaultAdapter.isEnabled();
        }

        @Override
        public void request(AppCompatActivity activity, FunPermissionCallback callback) {
            this.activity = activity;
            this.callback = callback;
            new ConfirmDialog<>(activity).setTip(R.string.tip).setMessage(R.string.msg_open_bluetooth)
                    .setLeft(R.string.cancel, (dialog, view, data) -> {
                        cancel(dialog);
                    })
                    .setRight(R.string.go_to_set, (dialog, view, data) -> gotoSet(dialog))
                    .cancelable(false).show();
        }

        private void cancel(Dialog dialog) {
            dialog.dismiss();
            callback.onDenied(getPermission());
        }

        /**
         * ACTION_REQUEST_ENABLE needs BLUETOOTH_CONNECT on newer Android versions, so when both
         * Bluetooth permissions are not granted the Bluetooth settings screen is opened instead.
         */
        private void gotoSet(Dialog dialog) {
            dialog.dismiss();
            if (XXPermissions.isGranted(activity, "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH_SCAN")) {
                isBluetoothScanGrand = true;
                launch.launch(new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE));
            } else {
                isBluetoothScanGrand = false;
                launch.launch(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            // RESULT_OK, or Bluetooth found on, grants the step. If the system prompt was refused,
            // the step is denied. After the settings screen, the dialog is shown again.
            if (result.getResultCode() == Activity.RESULT_OK || isGrand(activity)) {
                callback.onGranted(getPermission());
            } else if (isBluetoothScanGrand) {
                callback.onDenied(getPermission());
            } else {
                request(activity, callback);
            }
        }
    }

    /**
     * Satisfied when Wi-Fi is on; the cancel button reports denial, and the settings button opens
     * the Wi-Fi settings screen.
     */
    public static final class WifiEnablePermission extends FunPermission {
        public WifiEnablePermission() {
            super(PERMISSION_WIFI_ENABLE);
        }

        @Override
        public boolean isGrand(AppCompatActivity activity) {
            return ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                    .isWifiEnabled();
        }

        @Override
        public void request(@NonNull AppCompatActivity activity, FunPermissionCallback callback) {
            new ConfirmDialog<>(activity).setTip(R.string.tip).setMessage(R.string.msg_wifi_disable)
                    .setLeft(R.string.cancel, (dialog, view, data) -> cancel(dialog, callback))
                    .setRight(R.string.go_to_set, (dialog, view, data) -> goToSetWifi(activity))
                    .cancelable(false).show();
        }

        private void cancel(Dialog dialog, FunPermissionCallback callback) {
            dialog.dismiss();
            callback.onDenied(getPermission());
        }

        private void goToSetWifi(AppCompatActivity activity) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }

    }
}
