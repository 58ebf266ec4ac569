/*
 * Describes one authorization the app checks: an int code from the AUTH_ constants plus int name
 * and description values, with each subclass supplying its own grant check and permission key.
 * NormalAuthorize hands a real permission string to XXPermissions, while the other three ask
 * AppUtils or the stored AppConfig instead.
 */
package com.normevex.sleepbutler.model.sleep;

import android.content.Context;

import com.hjq.permissions.XXPermissions;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.tool.AppUtils;

public abstract class AuthorizeInfo {

    /** 通知 */
    public static final int AUTH_NOTIFICATION = 1;
    /** 后台弹出界面 */
    public static final int AUTH_SYSTEM_ALERT_WINDOW = 2;
    /** 后台运行服务 */
    public static final int AUTH_BACKGROUND_SERVICE = 3;
    /** 允许忽略电池优化 */
    public static final int AUTH_IGNORE_BATTERY_OPTIMIZATIONS = 4;

    private final int auth;
    private final int name;
    private final int description;

    public AuthorizeInfo(int auth, int name, int description) {
        this.auth = auth;
        this.name = name;
        this.description = description;
    }

    public int getAuth() {
        return auth;
    }

    public int getName() {
        return name;
    }

    public int getDescription() {
        return description;
    }

    /**
     * Returns the key for this authorization; only NormalAuthorize returns a caller-given
     * permission, and the other subclasses return fixed strings.
     */
    public abstract String getPermission();

    /**
     * Evaluated anew on every call against the given Context; nothing here caches the answer.
     */
    public abstract boolean isGranted(Context context);

    /**
     * 普通权限
     */
    public static final class NormalAuthorize extends AuthorizeInfo {

        private final String permission;

        /**
         * Takes its auth code from the caller, so this one class can stand for any AUTH_ constant
         * whose grant is a plain permission string.
         */
        public NormalAuthorize(int auth, int name, int description, String permission) {
            super(auth, name, description);
            this.permission = permission;
        }

        @Override
        public boolean isGranted(Context context) {
            return XXPermissions.isGranted(context, permission);
        }

        @Override
        public String getPermission() {
            return permission;
        }
    }

    /**
     * 通知权限
     */
    public static final class NotificationAuthorize extends AuthorizeInfo {

        public NotificationAuthorize(int name, int description) {
            super(AUTH_NOTIFICATION, name, description);
        }

        @Override
        public boolean isGranted(Context context) {
            // Passes AppUtils.isNotify a fixed id string, so the answer depends on that helper's
            // check for that id.
            return AppUtils.isNotify(context, "com.normevex.sleepbutler.sleep.monitor");
        }

        @Override
        public String getPermission() {
            return "android.permission.NOTIFICATION_SERVICE";
        }
    }

    /**
     * 后台运行服务
     */
    public static final class BackgroundServiceAuthorize extends AuthorizeInfo {

        public BackgroundServiceAuthorize(int name, int description) {
            super(AUTH_BACKGROUND_SERVICE, name, description);
        }

        @Override
        public boolean isGranted(Context context) {
            // Granted exactly when AppUtils.isIgnoreBatteryOptimizations returns true for this
            // Context.
            return AppUtils.isIgnoreBatteryOptimizations(context);
        }

        @Override
        public String getPermission() {
            // 无需动态申请权限
            return "BackgroundService";
        }
    }

    /**
     * 允许忽略电池优化
     */
    public static final class IgnoreBatteryOptimizationsAuthorize extends AuthorizeInfo {

        public IgnoreBatteryOptimizationsAuthorize(int name, int description) {
            super(AUTH_IGNORE_BATTERY_OPTIMIZATIONS, name, description);
        }

        @Override
        public boolean isGranted(Context context) {
            // Reads a flag stored through AppConfig instead of querying the system, so it reports
            // what was last saved there.
            AppConfig config = new AppConfig(context);
            return config.isIgnoreBatteryOptimizations();
        }

        @Override
        public String getPermission() {
            // 无需动态申请权限
            return "IgnoreBatteryOptimizations";
        }
    }
}
