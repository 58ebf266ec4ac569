/*
 * Reads and writes app-wide settings in one private SharedPreferences file. Each getter returns a
 * fixed default when its key was never written: 0, -1, null or false, and those defaults double as
 * the not-yet markers the getters' comments describe. Writes go through an Editor from editor(),
 * whose setters all return that same Editor for chaining; nothing they set is stored until apply()
 * runs on it.
 */
package com.normevex.sleepbutler.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings kept in SharedPreferences "app_config". Reads go through the getters; writes
 * are chained on {@link #editor()} and stored by {@link Editor#apply()}.
 */
public class AppConfig {

    /**
     * Values saved under an earlier file name are not read, so changing this starts every setting
     * from its default.
     */
    private static final String NAME = "app_config";

    /**
     * The key strings name the stored values; renaming one makes its getter return the default for
     * data saved before.
     */
    private static final String KEY_PRIVACY_AGREEMENT = "privacy_agreement";
    private static final String KEY_GUIDE_VERSION = "guide_version";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_UPDATE_TIME = "update_time";
    private static final String KEY_SLEEP_ID = "sleep_id";
    private static final String KEY_SLEEP_INTERRUPTED = "sleep_interrupted";
    private static final String KEY_SLEEP_MONITOR_ASLEEP = "sleep_monitor_asleep";
    private static final String KEY_IGNORE_BATTERY_OPTIMIZATIONS = "ignore_battery_optimizations";
    private static final String KEY_KWS_VERSION = "kws_version";
    private static final String KEY_TIP_NEW_VERSION = "tip_new_version";
    private static final String KEY_LATEST_VERSION = "latest_version";
    private static final String KEY_IGNORE_VERSION = "ignore_version";

    private final SharedPreferences mPreferences;

    public AppConfig(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public Editor editor() {
        // Each call starts a separate SharedPreferences.Editor, so setters chained on one Editor
        // are stored together by its apply, and an Editor never applied changes nothing.
        return new Editor(mPreferences.edit());
    }

    /**
     * Version of the privacy agreement the user accepted; 0 means not accepted yet.
     */
    public int getPrivacyAgreement() {
        return mPreferences.getInt(KEY_PRIVACY_AGREEMENT, 0);
    }

    /**
     * Version of the guide the user has seen; 0 means never.
     */
    public int getGuideVersion() {
        return mPreferences.getInt(KEY_GUIDE_VERSION, 0);
    }

    /**
     * Phone number of the last login, offered again on the login screens.
     */
    public String getPhone() {
        return mPreferences.getString(KEY_PHONE, null);
    }

    public String getToken() {
        return mPreferences.getString(KEY_TOKEN, null);
    }

    /**
     * Id of the logged-in user, -1 when nobody is logged in.
     */
    public long getUserId() {
        // -1 comes back both when the key was never written and after App.logOut writes -1, so
        // both cases read as no user.
        return mPreferences.getLong(KEY_USER_ID, -1);
    }

    /**
     * Time of the last successful data sync, -1 when it never ran.
     */
    public long getUpdateTime() {
        return mPreferences.getLong(KEY_UPDATE_TIME, -1);
    }

    /**
     * Id of the sleep being recorded, -1 when none is running.
     */
    public long getSleepId() {
        // A stored id stays until overwritten, so a recording outlives the process that started
        // it; App.onCreate reads it back at start.
        return mPreferences.getLong(KEY_SLEEP_ID, -1);
    }

    public boolean isSleepInterrupted() {
        return mPreferences.getBoolean(KEY_SLEEP_INTERRUPTED, false);
    }

    public boolean isSleepMonitorAsleep() {
        return mPreferences.getBoolean(KEY_SLEEP_MONITOR_ASLEEP, false);
    }

    public boolean isIgnoreBatteryOptimizations() {
        return mPreferences.getBoolean(KEY_IGNORE_BATTERY_OPTIMIZATIONS, false);
    }

    /**
     * Version of the snore model files copied out of the assets; 0 when never copied.
     */
    public int getKwsVersion() {
        return mPreferences.getInt(KEY_KWS_VERSION, 0);
    }

    public boolean isTipNewVersion() {
        return mPreferences.getBoolean(KEY_TIP_NEW_VERSION, false);
    }

    public String getLatestVersion() {
        return mPreferences.getString(KEY_LATEST_VERSION, null);
    }

    /**
     * The app version whose optional upgrade the user dismissed.
     */
    public String getIgnoreVersion() {
        return mPreferences.getString(KEY_IGNORE_VERSION, null);
    }

    public static class Editor {
        private final SharedPreferences.Editor mEditor;

        /**
         * The constructor is private, so an Editor comes only from editor() and always wraps that
         * config's preferences.
         */
        private Editor(SharedPreferences.Editor editor) {
            mEditor = editor;
        }

        public Editor setPrivacyAgreement(int version) {
            mEditor.putInt(KEY_PRIVACY_AGREEMENT, version);
            return this;
        }

        public Editor setGuideVersion(int version) {
            mEditor.putInt(KEY_GUIDE_VERSION, version);
            return this;
        }

        public Editor setPhone(String phone) {
            mEditor.putString(KEY_PHONE, phone);
            return this;
        }

        public Editor setToken(String token) {
            // putString with null removes the key, so getToken then returns its null default;
            // App.logOut relies on this.
            mEditor.putString(KEY_TOKEN, token);
            return this;
        }

        public Editor setUserId(long userId) {
            mEditor.putLong(KEY_USER_ID, userId);
            return this;
        }

        public Editor setUpdateTime(long time) {
            mEditor.putLong(KEY_UPDATE_TIME, time);
            return this;
        }

        public Editor setSleepId(long sleepId) {
            mEditor.putLong(KEY_SLEEP_ID, sleepId);
            return this;
        }

        public Editor setSleepInterrupted(boolean interrupted) {
            mEditor.putBoolean(KEY_SLEEP_INTERRUPTED, interrupted);
            return this;
        }

        public Editor setSleepMonitorAsleep(boolean asleep) {
            mEditor.putBoolean(KEY_SLEEP_MONITOR_ASLEEP, asleep);
            return this;
        }

        public Editor setIgnoreBatteryOptimizations(boolean ignore) {
            mEditor.putBoolean(KEY_IGNORE_BATTERY_OPTIMIZATIONS, ignore);
            return this;
        }

        public Editor setKwsVersion(int version) {
            mEditor.putInt(KEY_KWS_VERSION, version);
            return this;
        }

        public Editor setTipNewVersion(boolean tip) {
            mEditor.putBoolean(KEY_TIP_NEW_VERSION, tip);
            return this;
        }

        public Editor setLatestVersion(String version) {
            mEditor.putString(KEY_LATEST_VERSION, version);
            return this;
        }

        public Editor setIgnoreVersion(String version) {
            mEditor.putString(KEY_IGNORE_VERSION, version);
            return this;
        }

        public void apply() {
            // apply updates the in-memory values at once, so getters see them immediately, and
            // writes the file in the background without reporting a failure.
            mEditor.apply();
        }
    }
}
