/*
 * Hosts the main screen: a bottom tab bar kept in step with a ViewPager2 whose swiping is
 * disabled, so pages change only through tabs, onNewIntent tags or selectItem. On load it resumes
 * an interrupted sleep session, syncs data at most once a week and asks the presenter for upgrade
 * info and the last used devices. Presenter results arrive through the @IListener methods, which
 * cache the devices and fan them out to registered card listeners. Sleep and member screens are
 * launched through result launchers, so a successful return opens the sleep report or notifies the
 * member listener. Registrations made in onInit are undone in onDestroy.
 */
package com.normevex.sleepbutler.ui.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.app.IAppListener;
import com.normevex.sleepbutler.app.UsedDevices;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.ActivityMainBinding;
import com.normevex.sleepbutler.databinding.ViewNavigationBinding;
import com.normevex.sleepbutler.model.breath.BreathCharts;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.device.BindResult;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.family.OnMemberChangeListener;
import com.normevex.sleepbutler.model.home.HomePageAdapter;
import com.normevex.sleepbutler.model.home.OnCardDataChangeListener;
import com.normevex.sleepbutler.model.upgrade.UpgradeInfo;
import com.normevex.sleepbutler.model.user.DeviceUse;
import com.normevex.sleepbutler.tool.AppToast;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.DefaultInterface;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.Listeners;
import com.normevex.sleepbutler.ui.login.LoginActivity;
import com.normevex.sleepbutler.ui.sleep.SleepCardActivity;
import com.normevex.sleepbutler.ui.sleep.SleepReportActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class MainActivity extends BaseActivity<ActivityMainBinding, AppContract.Presenter> implements Handler.Callback, IAppListener {

    /**
     * Registered in onInit; launching before that point would use a null launcher.
     */
    private ActivityResultLauncher<Intent> mSleepLauncher;
    private ActivityResultLauncher<Intent> mMemberLauncher;
    /**
     * Card listeners that receive the cached devices each time onLastUsedDevices succeeds; pages
     * add and remove themselves through register and unregister.
     */
    private final Listeners<OnCardDataChangeListener> mCardListeners = Listeners.listeners(OnCardDataChangeListener.class);
    private final HomePageAdapter mAdapter = new HomePageAdapter(this);
    /**
     * Never null: it starts as, and unregisterMemberListener resets it to, a DefaultInterface
     * instance, so onMemberResult calls it without a check.
     */
    private OnMemberChangeListener mMemberListener = DefaultInterface.create(OnMemberChangeListener.class);
    private Notification mNotification;
    /**
     * Stays null until the first successful onLastUsedDevices, so getUsedDevices callers and
     * onDeviceChanged must allow for null.
     */
    private UsedDevices mUsedDevices = null;

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        config.setShowNavigationBarDivider(true);
    }

    @Override
    protected void onInit() {
        Lig.d("MainActivity::onInit");
        // Subscribes to app-level events such as onTokenExpired; onDestroy unsubscribes.
        getApp().registerListener(this);
        // Result launchers are registered here during init rather than lazily, since the activity
        // result API expects registration before the activity is started.
        mSleepLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSleepResult);
        mMemberLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMemberResult);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.normevex.sleepbutler.action.upgrade.notification");
        // Paired with unregisterReceiver in onDestroy; the receiver answers only the
        // upgrade-notification action added to the filter.
        registerReceiver(mBroadcastReceiver, filter);
    }

    private void test() throws Exception {
        Lig.d("==== test start ====");
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = format.parse("2022-12-10 12:00:00").getTime();
        Result<BreathCharts> result = Api.getInstance().getBreathCharts_sync("A111PCNFLN1CNCNCN11122493003", start, start + 24 * 3600000L);
        Lig.d("Request cost time: ", System.currentTimeMillis() - now);
        File cacheDir = getCacheDir();
        File temp = new File(cacheDir, "temp");
        if (!temp.exists()) {
            temp.mkdirs();
        }
        File file = new File(temp, "breath.brt");
        if (!file.exists()) {
            file.createNewFile();
        }
        if (result.success()) {
            Lig.d(">>>>>>>>>>>>>>>>>>");
            BreathCharts charts = result.getData();
            List<String> times = charts.getTime();
            List<String> flowTemp = charts.getFlow();
            List<String> pressTemp = charts.getPress();
            List<Float> leakTemp = charts.getLeak();
            List<String> ppgTemp = charts.getPpg();
            List<Float> airFeakTemp = charts.getAirFeak();

            FileOutputStream fos = new FileOutputStream(file);
            ByteBuffer byteBuffer = ByteBuffer.allocate(8192);

            int count = times.size();
            for (int i = 0; i < count; i++) {
                String time = times.get(i);
                String flow = flowTemp.get(i);
                String press = pressTemp.get(i);
                float leak = leakTemp.get(i);
                byteBuffer.putInt((int) (format.parse(time).getTime() - start));
                put(byteBuffer, press);
                put(byteBuffer, flow);
                put(byteBuffer, ppgTemp.get(i));
                byteBuffer.putInt(toInt(leak));
                byteBuffer.putInt(toInt(airFeakTemp.get(i)));

                fos.write(byteBuffer.array(), 0, byteBuffer.position());
                fos.flush();
                byteBuffer.position(0);
            }
            fos.close();
            Lig.d("test complete", (System.currentTimeMillis() - now));
        }
    }

    private void put(ByteBuffer buffer, String flow) {
        for (String f : flow.split(",")) {
            buffer.putInt(toInt(Float.parseFloat(f)));
        }
    }

    @Override
    protected void onInitView() {
        TabLayout tab = mView.tab;

        int[] icons = new int[]{R.drawable.st_nav_home, R.drawable.st_nav_news, R.drawable.st_nav_mall, R.drawable.st_nav_my};
        String[] tabs = getResources().getStringArray(R.array.navigation);
        LayoutInflater inflater = getLayoutInflater();
        // Four icons and names are read but tab index 1 is skipped, so the bar holds three tabs
        // whose positions 0, 1, 2 show icons 0, 2 and 3.
        for (int i = 0; i < 4; i++) {
            // the second navigation item is not shown
            if (i != 1) {
                ViewNavigationBinding binding = ViewNavigationBinding.inflate(inflater);
                binding.icon.setImageResource(icons[i]);
                binding.name.setText(tabs[i]);
                tab.addTab(tab.newTab().setCustomView(binding.getRoot()));
            }
        }
        tab.addOnTabSelectedListener(mTabListener);
        // Passing null removes the ripple drawn on tab press.
        tab.setTabRippleColor(null);
        tab.setBackgroundColor(Color.TRANSPARENT);
        mView.pager.setAdapter(mAdapter);
        // Keeps the tab bar in step when the page changes from code, as in onNewIntent.
        mView.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Detaching the tab listener first stops select() from calling selectItem again,
                // which would re-set the pager and reset the bars while the page is already
                // changing.
                mView.tab.removeOnTabSelectedListener(mTabListener);
                TabLayout.Tab selected = mView.tab.getTabAt(position);
                Objects.requireNonNull(selected);
                selected.select();
                mView.tab.addOnTabSelectedListener(mTabListener);
            }
        });
        // Swiping is off, so pages move only through tab taps and setCurrentItem calls.
        mView.pager.setUserInputEnabled(false);
    }

    @Override
    protected void onLoad() {
        updateLastUsedDevices();

        // If the app reports a sleep session still running, it is flagged as interrupted before
        // the sleep card is reopened with resume set.
        boolean resume = getApp().isSleeping();
        if (resume || getIntent().getBooleanExtra("sleep", false)) {
            if (resume) {
                AppConfig config = new AppConfig(this);
                config.editor().setSleepInterrupted(true).apply();
            }
            startSleep(resume);
        }

        AppConfig appConfig = new AppConfig(this);
        Lig.d("onLoad", appConfig.getUpdateTime());
        long updateTime = appConfig.getUpdateTime();
        // The cutoff is 7 × 24 × 3,600,000 = 604,800,000 ms, one week; -1 means no sync has ever
        // finished, as onDataSync stores the time only on success.
        if (updateTime == -1 || System.currentTimeMillis() - updateTime > 7 * 24 * 3600000L) {
            // A first sync passes 0 as the period, later ones 3000.
            long period = appConfig.getUpdateTime() == -1 ? 0 : 3000;
            mPresenter.syncData(getCurrentUser().getId(), period);
        }
        mPresenter.getAppUpgrade();
    }

    private void showDownloadNotification() {
        AppUtils.createNotificationChannel(this, "com.normevex.sleepbutler.upgrade.download", R.string.download_apk);
        mNotification = new NotificationCompat.Builder(this, "com.normevex.sleepbutler.upgrade.download")
                .setCustomContentView(new RemoteViews(getPackageName(), R.layout.view_upgrade_notifycation))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(178, mNotification);
    }

    private void install() {
        File cacheDir = getCacheDir();
        File file = new File(cacheDir, "upgrade");
        Uri data = FileProvider.getUriForFile(this, "com.normevex.sleepbutler.fileprovider", new File(file, "temp.apk"));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        int permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
        mNotification.contentIntent = PendingIntent.getActivity(this, 0, intent, permission);
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentView.setViewVisibility(R.id.download, View.INVISIBLE);
        mNotification.contentView.setViewVisibility(R.id.install, View.VISIBLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(178, mNotification);
    }

    /**
     * resume only adds the sleep extra to the intent; the result comes back to onSleepResult.
     */
    public void startSleep(boolean resume) {
        Intent intent = new Intent(this, SleepCardActivity.class);
        if (resume) {
            intent.putExtra("sleep", true);
        }
        mSleepLauncher.launch(intent);
    }

    private void updateLastUsedDevices() {
        // The answer arrives asynchronously in onLastUsedDevices; the bind, unbind, use-change and
        // sync handlers also reload through this call.
        mPresenter.getLastUsedDevices(getCurrentUser().getId());
    }

    public void register(OnCardDataChangeListener listener) {
        mCardListeners.add(listener);
    }

    public void unregister(OnCardDataChangeListener listener) {
        mCardListeners.remove(listener);
    }

    public void registerMemberListener(OnMemberChangeListener listener) {
        mMemberListener = listener;
    }

    public void unregisterMemberListener() {
        mMemberListener = DefaultInterface.create(OnMemberChangeListener.class);
    }

    /**
     * May return null before the first successful device load.
     */
    public UsedDevices getUsedDevices() {
        return mUsedDevices;
    }

    public void launchDeviceIntent(Intent intent) {
        startActivity(intent);
    }

    public void launchMemberIntent(Intent intent) {
        mMemberLauncher.launch(intent);
    }

    @Override
    public void onBackPressed() {
        // On page 1 the adapter gets the first chance to handle back; the activity closes only
        // when that page is not showing or the adapter returns false.
        if (mView.pager.getCurrentItem() != 1 || !mAdapter.schoolBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tags 1 and 3 both switch to page 1, 2 logs out, 4 opens a fresh sleep card; a missing
        // tag reads as 0 and does nothing.
        int tag = intent.getIntExtra("tag", 0);
        if (tag == 1) {
            selectItem(1);
        } else if (tag == 2) {
            logout();
        } else if (tag == 3) {
            selectItem(1);
        } else if (tag == 4) {
            startSleep(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations from onInit; a second unregisterReceiver without a matching
        // register would throw IllegalArgumentException.
        getApp().unregisterListener(this);
        unregisterReceiver(mBroadcastReceiver);
        AppToast.release();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // The step count travels in arg1 and is shown as plain text; returning false lets the
        // Handler's own handleMessage run as well.
        int data = msg.arg1;
        mView.steps.setText(String.valueOf(data));
        return false;
    }

    private int toInt(float p) {
        return (int) (p * 100);
    }

    private void onSleepResult(ActivityResult result) {
        Lig.d("MainActivity::onSleepResult", result.getResultCode());
        // Only an OK result from the sleep card opens the report; a cancelled session returns to
        // the home page.
        if (isResultOk(result)) {
            startActivity(new Intent(this, SleepReportActivity.class));
        }
    }

    private void onMemberResult(ActivityResult result) {
        Lig.d("MainActivity::onMemberResult", result.getResultCode());
        if (isResultOk(result)) {
            mMemberListener.onMemberChanged();
        }
    }

    // IAppListener
    @Override
    public void onTokenExpired() {
        // Not cancelable, with a single button, so the user's only way out is logout.
        new ConfirmDialog<>(this)
                .setTip(R.string.tip)
                .setMessage(R.string.msg_token_timeout)
                .setRight(R.string.ok, (dialog, view, data) -> logout())
                .single()
                .cancelable(false)
                .show();
    }

    private void logout() {
        // Clears the session before opening login, and finish removes this activity so back cannot
        // return to it.
        getApp().logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void selectItem(int itemId) {
        // The jump is not animated; setting the same page again still resets the bars below.
        mView.pager.setCurrentItem(itemId, false);
        // Page 2 gets its own status bar style and every other page the default one.
        setStatusBar(itemId == 2);
        // A fresh config with the divider on restores the navigation bar set in onActivityConfig.
        ActivityConfig config = new ActivityConfig();
        config.setShowNavigationBarDivider(true);
        setNavigationBar(config);
    }

    private final TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab positions double as pager positions, so the pager needs a page for each tab
            // index.
            MainActivity.this.selectItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @IListener(Views.class)
    public void onDeviceBind(BindResult result) {
        // A failed bind or unbind leaves the cached devices alone.
        if (result.success()) {
            updateLastUsedDevices();
        }
    }

    @IListener(Views.class)
    public void onDeviceUnbind(BindResult result) {
        if (result.success()) {
            updateLastUsedDevices();
        }
    }

    @IListener(Views.class)
    public void onUseChangedOnly(DeviceUse result) {
        updateLastUsedDevices();
    }

    @IListener(Views.class)
    public void onDelayUpdate() {
        Lig.d("onDelayUpdate");
        // Handler() is tied to the calling thread's looper, so the refresh goes to the presenter
        // 1000 ms later on that thread.
        new Handler().postDelayed(() -> mPresenter.notifyRefresh(), 1000);
    }

    @IListener(AppContract.View.class)
    public void onLastUsedDevices(Result<UsedDevices> result) {
        if (result.success()) {
            mUsedDevices = result.getData();
            // Every registered card listener gets the same cached instance, the same one
            // getUsedDevices returns.
            mCardListeners.listen().onLastUse(mUsedDevices);
        }
    }

    @IListener(BreathContract.View.class)
    public void onDeviceChanged(Result<DeviceInfo> result) {
        // Until a successful onLastUsedDevices has loaded mUsedDevices there is nothing to update;
        // that load reads the changed device itself.
        if (result.success() && mUsedDevices != null) {
            mUsedDevices.update(result.getData());
        }
    }

    @IListener(AppContract.View.class)
    public void onDataSync(Result<None> result) {
        Lig.d("onDataSync", result.success());
        if (result.success()) {
            // Storing the time here is what lets onLoad skip syncing for the next week.
            new AppConfig(this).editor().setUpdateTime(System.currentTimeMillis()).apply();
            updateLastUsedDevices();
        }
    }

    @IListener(BreathContract.View.class)
    public void onAppUpgrade(Result<UpgradeInfo> result) {
        if (result.success()) {
            UpgradeInfo info = result.getData();
            String currentVersion = AppUtils.getVersionName(this);
            // Below the minimum version the dialog is forced: back cannot close it, but its cancel
            // button calls cancel(), which fires this listener and closes the activity.
            if (AppUtils.isNewVersion(info.getMinVersion(), currentVersion)) {
                UpgradeDialog dialog = new UpgradeDialog(this, info);
                dialog.setCancelable(false);
                dialog.setOnCancelListener(l -> finish());
                dialog.show();
            } else {
                AppConfig config = new AppConfig(this);
                String ignoreVersion = config.getIgnoreVersion();
                // The optional prompt needs the latest version to be newer than both the installed
                // one and the one the user last chose to ignore in UpgradeDialog.
                if (AppUtils.isNewVersion(info.getVersion(), currentVersion) && AppUtils.isNewVersion(info.getVersion(), ignoreVersion)) {
                    // The prompt flag and latest version are saved before the dialog opens, so
                    // they stay recorded even if it is then dismissed.
                    config.editor().setTipNewVersion(true).setLatestVersion(info.getVersion()).apply();
                    UpgradeDialog dialog = new UpgradeDialog(this, info);
                    dialog.show();
                }
            }
        }
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.normevex.sleepbutler.action.upgrade.notification".equals(intent.getAction())) {
                new ConfirmDialog<>(MainActivity.this)
                        .setTip(R.string.tip)
                        .setMessage(R.string.msg_upgrade_notification_disable)
                        .setRight(R.string.go_to_set, (dialog, view, data) -> {
                            AppUtils.requestNotify(MainActivity.this, 73);
                        })
                        .show();
            }
        }
    };
}
