package com.normevex.sleepbutler.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.lzy.okgo.OkGo;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DatabaseManager;
import com.normevex.sleepbutler.db.UserConfigDao;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.bluetooth.AppBluetooth;
import com.normevex.sleepbutler.model.login.LoginResult;
import com.normevex.sleepbutler.model.user.ConfigProxy;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.model.user.UserConfig;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.Listeners;

import pers.lic.mvp.api.IConfigFactory;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.rx.Rx;
import pers.lic.mvp.rx.RxConfig;

/**
 * The application: opens the database, restores the stored login, and holds the logged-in user,
 * that user's config and the running sleep for every screen.
 */
public class App extends Application {

    /**
     * Shows the device cards whose functions are not finished (sleep tape, oxygen, high flow,
     * steps) instead of a coming-soon notice.
     */
    public static final boolean SHOW_IMPERFECT_FUNCTIONS = true;

    /**
     * Test builds offer every respirator mode whatever the serial says.
     */
    public static boolean sTest = false;

    /**
     * Code the server answers with when the token is no longer valid.
     */
    public static final int CODE_TOKEN_EXPIRED = 401;

    private final Listeners<IAppListener> mListeners =
            Listeners.listeners(new Handler(Looper.getMainLooper()), IAppListener.class);

    private UserInfo mUser;
    private IUserConfig mUserConfig;
    private boolean mInited = false;
    private boolean mSdkInited = false;
    private long mSleepId = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseManager.init(this);
        // The Bluetooth link and scanner every device screen goes through.
        AppBluetooth.init(this);
        BleManager.getInstance().init(this);
        Rx.init(new ConfigFactory());

        AppConfig config = new AppConfig(this);
        Api.getInstance().setToken(config.getToken());
        mSleepId = config.getSleepId();
        // The SDKs start only once the privacy agreement has been accepted; before that
        // WelcomeActivity asks for it and calls initSDK itself.
        if (config.getPrivacyAgreement() != 0) {
            initSDK();
        }
    }

    /**
     * Starts what may run only after the user accepted the privacy agreement. Runs once.
     */
    public synchronized void initSDK() {
        if (mSdkInited) {
            return;
        }
        mSdkInited = true;
        Lig.d("initSDK");
        OkGo.getInstance().init(this);
    }

    /**
     * True once the stored login has been read in this process, so a later WelcomeActivity skips
     * its splash.
     */
    public boolean isInited() {
        return mInited;
    }

    /**
     * The logged-in user, read from the database on first use; null when nobody is logged in.
     */
    public synchronized UserInfo getCurrentUser() {
        if (!mInited) {
            long userId = new AppConfig(this).getUserId();
            if (userId >= 0) {
                mUser = AppDao.user().load(userId);
            }
            mInited = true;
        }
        return mUser;
    }

    /**
     * The logged-in user's config. Changes made through it are written back to the database.
     */
    public synchronized IUserConfig getUserConfig() {
        if (mUserConfig == null) {
            UserInfo user = getCurrentUser();
            UserConfig config = null;
            if (user != null) {
                config = AppDao.config().queryBuilder()
                        .where(UserConfigDao.Properties.UserId.eq(user.getId()))
                        .unique();
                if (config == null) {
                    config = new UserConfig();
                    config.setUserId(user.getId());
                    AppDao.config().insert(config);
                }
            }
            // Without a user the config is kept in memory only.
            mUserConfig = ConfigProxy.proxy(config == null ? new UserConfig() : config);
            // The user's wake and sleep alarms are loaded with the config that holds their ids.
            AppAlarm.getInstance().init(mUserConfig);
        }
        return mUserConfig;
    }

    /**
     * Stores a successful login: the token for every later request and start, and the user.
     */
    public synchronized void save(LoginResult result, UserInfo user) {
        Api.getInstance().setToken(result.getToken());
        AppDao.user().insertOrReplace(user);
        new AppConfig(this).editor()
                .setToken(result.getToken())
                .setUserId(user.getId())
                .setPhone(user.getMobile())
                .apply();
        mUser = user;
        mUserConfig = null;
        mInited = true;
    }

    /**
     * Replaces the stored user with an edited copy.
     */
    public synchronized void update(UserInfo user) {
        AppDao.user().insertOrReplace(user);
        mUser = user;
    }

    /**
     * Forgets the login: the token and the current user. The user's local data stay.
     */
    public synchronized void logOut() {
        Api.getInstance().setToken(null);
        new AppConfig(this).editor()
                .setToken(null)
                .setUserId(-1)
                .apply();
        mUser = null;
        mUserConfig = null;
        mInited = true;
    }

    public void setSleepId(long sleepId) {
        mSleepId = sleepId;
    }

    /**
     * True while a sleep is being recorded, also one left running by an earlier process.
     */
    public boolean isSleeping() {
        return mSleepId > 0;
    }

    public void registerListener(IAppListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(IAppListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Settings of every transaction, and the check that turns an expired token into a call of
     * IAppListener.onTokenExpired instead of the screen's own result.
     */
    private class ConfigFactory implements IConfigFactory {
        /**
         * A transaction that shows its progress without a message of its own shows this one.
         */
        @Override
        public RxConfig create() {
            RxConfig config = new RxConfig();
            config.setMessage(R.string.msg_requesting);
            return config;
        }

        @Override
        public boolean preNext(IView view, Object obj) {
            if (obj instanceof Result && ((Result<?>) obj).getCode() == CODE_TOKEN_EXPIRED) {
                mListeners.listen().onTokenExpired();
                return true;
            }
            return false;
        }

        @Override
        public boolean preError(Throwable e) {
            return false;
        }
    }
}
