/*
 * Runs a list of FunPermission steps one at a time until all of them are satisfied or one is
 * refused. init stores the activity and the steps and lets each step do its setup, so it must be
 * called while the activity is being created, before request.
 */
package com.normevex.sleepbutler.model.permission;

import androidx.appcompat.app.AppCompatActivity;

import com.normevex.sleepbutler.tool.Lig;

public class FunPermissionRequest {
    private AppCompatActivity activity;
    /**
     * Empty until init, so a request made before init reports granted at once.
     */
    private FunPermission[] allPermissions = new FunPermission[0];
    private PermissionRequestCallback callback;

    public interface PermissionRequestCallback {
        void onDenied(int permission);

        void onGranted();
    }

    public void initBluetoothRequest(AppCompatActivity activity) {
        // BluetoothConnect comes before BluetoothEnable, so by the time the enable step runs its
        // permissions are usually granted and it can use the system prompt.
        init(activity,
                new FunPermission.BluetoothSupport(),
                new FunPermission.GPS(),
                new FunPermission.Location(),
                new FunPermission.BluetoothConnect(),
                new FunPermission.BluetoothEnable());
    }

    public void initWifiRequest(AppCompatActivity activity) {
        init(activity,
                new FunPermission.GPS(),
                new FunPermission.Location(),
                new FunPermission.WifiEnablePermission());
    }

    public void init(AppCompatActivity activity, FunPermission... allPermissions) {
        this.activity = activity;
        this.allPermissions = allPermissions;
        for (FunPermission permission : allPermissions) {
            permission.init(activity);
        }
    }

    public void request(PermissionRequestCallback callback) {
        this.callback = callback;
        requestPermissions();
    }

    /**
     * Scans from the first step on every call: the first unsatisfied step is requested and the
     * scan stops until its callback fires. A grant restarts the scan, and a denial reports that
     * step's id and ends the chain. Example: with GPS on and location refused, Location is
     * requested; after a grant the scan restarts and goes on to WifiEnablePermission.
     */
    private void requestPermissions() {
        for (FunPermission permission : allPermissions) {
            Lig.d("requestPermissions", permission, permission.isGrand(activity));
            if (!permission.isGrand(activity)) {
                permission.request(activity, new FunPermissionCallback() {
                    @Override
                    public void onGranted(int permission) {
                        requestPermissions();
                    }

                    @Override
                    public void onDenied(int permission) {
                        callback.onDenied(permission);
                    }
                });
                return;
            }
        }
        callback.onGranted();
    }

}
