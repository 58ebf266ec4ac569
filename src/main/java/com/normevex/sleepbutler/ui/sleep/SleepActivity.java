/*
 * Runs the screen shown during a sleep session, tying together the sleep service, the sleep-belt
 * Bluetooth device and the presenter. onLoad starts and binds the service. When the service
 * connects, the presenter is asked to start the sleep, and its onSleepStart reply starts service
 * monitoring, the microphone check, belt monitoring and a polling timer. Audio buffers from the
 * service reach the wave views through mWaveParser, but only while the screen is on and the
 * activity is not paused. Holding the stop button for two seconds, or a "stop" result from
 * SleepAlarmActivity, calls wakeUp, which closes the stored sleep record and asks the presenter
 * for a report; onSleep then returns the outcome and finishes.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.XXPermissions;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivitySleepBinding;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.audio.IRecordParser;
import com.normevex.sleepbutler.model.bluetooth.SleepBeltBluetooth;
import com.normevex.sleepbutler.model.bluetooth.SleepBeltListener;
import com.normevex.sleepbutler.model.permission.FunPermission;
import com.normevex.sleepbutler.model.permission.FunPermissionRequest;
import com.normevex.sleepbutler.model.sleep.ISleepCallback;
import com.normevex.sleepbutler.model.sleep.ISleepService;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.sleep.SleepData;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepService;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.TaskTimer;
import com.normevex.sleepbutler.ui.alarm.AlarmActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

import pers.lic.mvp.api.IListener;

public class SleepActivity extends BaseActivity<ActivitySleepBinding, SleepContract.Presenter> implements ISleepCallback, SleepBeltListener {
    /** 睡眠服务连接 */
    private ISleepService mService = null;
    /** 主线程处理器 */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 使用用户权限管理 */
    private final FunPermissionRequest mPermissionRequest = new FunPermissionRequest();
    /** 声音或者温湿度 */
    private boolean mIsMonitor = false;
    /** 屏幕是否已经熄灭 */
    private boolean mIsScreenOff = false;
    /** 是否已经暂停 */
    private boolean mIsPause = false;
    /** 声音大小 */
    private boolean mVoiceToLarge = false;
    /** 灯光效果动画 */
    private ObjectAnimator mLightAnimator = null;
    /** 起床灯光动画开始时间 */
    private long mStartCountDownTime = 0;
    /** 时钟结果 */
    private ActivityResultLauncher<Intent> mAlarmLauncher;
    /** 铃声到达结果 */
    private ActivityResultLauncher<Intent> mRingLauncher;
    /** 服务连接 */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast directly, so the bound service must hand back an object that
            // implements ISleepService, or this line throws ClassCastException.
            mService = (ISleepService) service;
            mService.addSnoreCallback(SleepActivity.this);
            mService.addRecordParser(mWaveParser);
            // Sleep start is requested only after mService is set and the callbacks are
            // registered, because onSleepStart calls straight into mService.
            mPresenter.startSleep(SleepActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService.removeSnoreCallback(SleepActivity.this);
            mService.removeRecordParser(mWaveParser);
            mService = null;
        }

    };
    /** 屏幕广播 */
    private final BroadcastReceiver mScreenStatusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action leaves the flag unchanged; the filter built in onInit admits only
            // these two actions.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mIsScreenOff = false;
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mIsScreenOff = true;
            }
        }
    };
    /** 定期获取温湿度和心跳呼吸数据 */
    private final TaskTimer mTimer = new TaskTimer() {

        @Override
        protected void onTask() {
            // Each timer tick asks the belt for temperature/humidity and heart/breath readings;
            // the timer is scheduled in onSleepStart and cancelled in onDestroy.
            SleepBeltBluetooth.getTemperatureHumidity();
            SleepBeltBluetooth.getHeartBreath();
        }

    };

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        config.setDarkMode(true);
        config.setStatusBarAlpha(0);
        config.setNavigationBarColor(0xFF173568);
        config.setNavigationTranslucent(true);
        config.setNavigationLight(false);
    }

    @Override
    protected void onInit() {
        // The result launchers are registered here because AndroidX requires
        // registerForActivityResult to be called before the activity is started; the screen
        // receiver registered below is unregistered in onDestroy.
        SleepBeltBluetooth.getInstance().registerListener(this);
        mAlarmLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAlarmResult);
        mRingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRingResult);
        // Configures the helper that requestPermission uses to ask for RECORD_AUDIO, showing
        // R.string.msg_authorize.
        mPermissionRequest.init(this, new FunPermission.DefaultPermissions(7, R.string.msg_authorize, Manifest.permission.RECORD_AUDIO));
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStatusReceiver, filter);
    }

    @Override
    protected void onInitView() {
        setVisible(mIsMonitor, mView.monitorLayout);
        setVisible(!mIsMonitor, mView.snoreLayout);
        // The three listeners work together: a tap only shows a hint, a long press starts the
        // two-second countdown, and the touch listener cancels that countdown when the finger is
        // lifted.
        mView.stopSleep.setOnLongClickListener(this::sleepCountDown);
        mView.stopSleep.setOnClickListener(this::stopSleep);
        mView.stopSleep.setOnTouchListener(this::onGetupTouch);
        mView.tipMicrophone.setOnClickListener(this::microphoneRemind);
        mView.setting.setOnClickListener(this::sleepSetting);
        updateNotifyPermissionStatus();
        updateAlarm();
    }

    @Override
    protected void onLoad() {
        Intent service = new Intent(this, SleepService.class);
        // Starting the service before binding it keeps it alive on its own, so the unbindService
        // call in onDestroy does not end it. On API 26 and later, the foreground start obliges the
        // service to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(service);
        } else {
            startService(service);
        }
        bindService(service, mConnection, Context.BIND_AUTO_CREATE);
    }

    @IListener(SleepContract.View.class)
    public void onSleepStart(Result<SleepInfo> sleepInfo) {
        SleepInfo sleep = sleepInfo.getData();
        getApp().setSleepId(sleep.getId());
        mService.startSleep(sleep);
        // newSleep is true when the service was not already sleeping, which tells checkPermissions
        // whether this is a fresh session or a resumed one.
        checkPermissions(!mService.isSleepingBefore(), true);
        mService.getSnoreAndSpeakTimes();
        // Covers the case where the activity was launched by the alarm, or where an alarm is
        // already ringing when the session starts.
        checkWakeUpReminds(getIntent());
        SleepBeltBluetooth.startSleep();
        SleepBeltBluetooth.enterMonitor();
        SleepBeltBluetooth.startRealTimeMonitoring();
        // Starts the belt polling in mTimer, with arguments 100 and 3000.
        mTimer.schedule(100, 3000);
    }

    @IListener(SleepContract.View.class)
    public void onSleep(Result<SleepInfo> sleepInfo) {
        SleepInfo sleep = sleepInfo.getData();
        Intent intent = new Intent();
        intent.putExtra("code", sleepInfo.getCode());
        if (sleepInfo.success()) {
            intent.putExtra("sleep", sleep);
        } else {
            mPresenter.deleteReport(sleep);
        }
        setResult(RESULT_OK, intent);
        finish();
        // Finishes with a fade-out and no enter animation.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onCalculateReport(int sleepId) {}

    /**
     * 更新通知栏权限状态
     */
    private void updateNotifyPermissionStatus() {
        // The notification tip is shown whenever AppUtils.isNotify reports false for this id;
        // onActivityResult re-evaluates it after request 68.
        setShow(!AppUtils.isNotify(this, "com.normevex.sleepbutler.sleep.monitor"), mView.tipNotification);
    }

    public void notificationRemind(View view) {
        // Request code 68 matches the branch in onActivityResult that refreshes the notification
        // tip.
        new ConfirmDialog<>(this).setTip(R.string.tip).setMessage(R.string.auth_notification_description)
                .setRight(R.string.go_to_authorize, (dialog, view1, data) -> AppUtils.requestNotify(this, 68)).show();
    }

    /**
     * 睡眠设置
     */
    private void sleepSetting(View view) {
        startActivity(new Intent(this, SleepSettingActivity.class));
    }

    /**
     * 请求使用麦克风权限
     */
    public void microphoneRemind(View view) {
        requestPermission();
    }

    /**
     * 检测是否有使用麦克风权限
     */
    private void checkPermissions() {
        // Used after the 1025 result; because started is false, the early return for resumed
        // sessions never applies here.
        checkPermissions(false, false);
    }

    /**
     * 检测是否有使用麦克风权限
     *
     * @param newSleep 是否是新开始的睡眠
     * @param started 是否在睡眠开始时调用
     */
    private void checkPermissions(boolean newSleep, boolean started) {
        // When permission is already granted, recording starts straight away. Otherwise the tip
        // replaces the snore layout. The user is prompted immediately only if sleep recording is
        // enabled; if not, only the flag is set. Example: a resumed session (newSleep false,
        // started true) with recording off returns without touching the flag.
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            startRecord();
            return;
        }
        show(mView.tipMicrophone);
        hide(mView.snoreLayout);
        IUserConfig config = getUserConfig();
        if (config.isSleepRecord()) {
            // 睡眠录音需要用户自动申请麦克风权限
            requestPermission();
        } else {
            // 未开启睡眠录音时，睡眠开始时只处理新开始的睡眠
            if (started && !newSleep) {
                return;
            }
            // The flag is set unless audio was already requested and Android now reports a
            // permanent denial.
            if (!config.isRequestAudio() || !XXPermissions.isPermanentDenied(this, Manifest.permission.RECORD_AUDIO)) {
                // 未请求过或未被永久拒绝，标记需要申请麦克风权限
                config.setRequestAudio(true);
            }
        }
    }

    /**
     * 请求使用麦克风权限
     */
    private void requestPermission() {
        // On denial the tip stays visible and the snore layout stays hidden; on grant, startRecord
        // swaps them.
        mPermissionRequest.request(new FunPermissionRequest.PermissionRequestCallback() {

            @Override
            public void onGranted() {
                startRecord();
            }

            @Override
            public void onDenied(int times) {
                show(mView.tipMicrophone);
                hide(mView.snoreLayout);
            }

        });
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        hide(mView.tipMicrophone);
        AnimationHelper.show(mView.snoreLayout);
        // Requires a connected service; every caller runs only after onSleepStart.
        mService.startRecord();
    }

    /**
     * 时钟设定返回
     *
     * @param result 结果
     */
    private void onAlarmResult(ActivityResult result) {
        if (isResultOk(result)) {
            updateAlarm();
        }
    }

    /**
     * 闹铃页返回
     *
     * @param result 结果
     */
    private void onRingResult(ActivityResult result) {
        Intent intent = result.getData();
        // "stop" true ends the session through wakeUp, and false snoozes. A cancelled result, or
        // one with no data, does nothing.
        if (isResultOk(result) && intent != null) {
            boolean isStop = intent.getBooleanExtra("stop", false);
            if (isStop) {
                wakeUp();
            } else {
                sleepMore();
            }
        }
    }

    /**
     * 更新闹钟
     */
    private void updateAlarm() {
        try {
            // Builds the reminder text from the awake alarm. Any exception falls back to "clock
            // not set".
            AlarmInfo alarm = AppAlarm.getAwakeAlarm();
            if (alarm.isEnable()) {
                DecimalFormat f = new DecimalFormat();
                // Pads the minutes to two digits (7 becomes "07"); the hour is not padded, giving
                // for example "6:07".
                f.setMaximumIntegerDigits(2);
                f.setMinimumIntegerDigits(2);
                String time = alarm.getHour() + ":" + f.format(alarm.getMinutes());
                Calendar now = Calendar.getInstance();
                Calendar alarmTime = AppAlarm.findNext(alarm);
                long delay = alarmTime.getTimeInMillis() - now.getTimeInMillis();
                // When the next ring is more than 24 hours away, the weekday is prefixed. The
                // mapping (day + 5) % 7 sends Calendar.MONDAY (2) to index 0 and SUNDAY (1) to
                // index 6.
                if (delay > 86400000L) {
                    int week = alarmTime.get(Calendar.DAY_OF_WEEK);
                    week = (week + 7 - 2) % 7;
                    time = getResources().getStringArray(R.array.week)[week] + time;
                }
                mView.clockTime.setText(getString(R.string.wake_up_reminds, time));
            } else {
                mView.clockTime.setText(R.string.clock_not_set);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mView.clockTime.setText(R.string.clock_not_set);
        }
    }

    /**
     * 设置起床闹钟
     */
    public void setAlarm(View view) {
        // Returns through onAlarmResult, which refreshes the reminder text when the result is OK.
        mAlarmLauncher.launch(new Intent(this, AlarmActivity.class));
    }

    /**
     * 提示长按停止睡眠
     */
    private void stopSleep(View view) {
        // A plain tap never stops the sleep; only the long-press countdown does.
        toast(R.string.long_press_stop_sleep);
    }

    /**
     * 开始睡眠停止倒计时
     */
    private boolean sleepCountDown(View view) {
        mStartCountDownTime = System.currentTimeMillis();
        // The snore layout is made INVISIBLE rather than GONE, so onGetupTouch can tell that this
        // method hid it and restore only in that case.
        if (mView.snoreLayout.getVisibility() == View.VISIBLE) {
            invisible(mView.snoreLayout);
        }
        show(mView.lightLayout, mView.countdownProgressLayout);
        // The first tick runs synchronously from the start time just recorded, and later ticks
        // repost themselves.
        mLightCountdownTask.run();
        // Cancelling any running light animation first stops two animators from driving the same
        // view.
        if (mLightAnimator != null) {
            mLightAnimator.cancel();
        }
        View light = mView.light;
        // The light grows to three times its size, fades in and moves left by its width and down
        // by its height. It lasts 2000 ms, the same as the countdown.
        mLightAnimator = AnimationHelper.create(light).scale(1f, 3f).alpha(0f, 1f).translationX(0f, - light.getWidth() * 1f)
                .translationY(0f, light.getHeight() * 1f).autoVisible().setDuration(2000).start();
        // Returning true consumes the long click, so the tap listener's hint does not also appear
        // on release.
        return true;
    }

    /** 睡眠停止倒计时 */
    private final Runnable mLightCountdownTask = new Runnable() {

        @Override
        public void run() {
            // Progress is the elapsed time over 2000 ms. For example, 500 ms gives 0.25, so the
            // bar is set to a quarter of its max. Ticks repeat every 20 ms until 2000 ms, then the
            // bar is filled and the sleep is ended.
            float progress = (System.currentTimeMillis() - mStartCountDownTime) / 2000f;
            if (progress < 1) {
                mView.lightProgress.setProgress((int) (mView.lightProgress.getMax() * progress));
                mHandler.postDelayed(this, 20);
            } else {
                mView.lightProgress.setProgress(mView.lightProgress.getMax());
                getup();
            }
        }
    };

    private void getup() {
        wakeUp();
    }

    /**
     * 松开按钮时取消起床倒计时
     */
    private boolean onGetupTouch(View view, MotionEvent event) {
        // Lifting the finger removes any pending tick, so a release before two seconds aborts the
        // countdown. The light then shrinks back over 500 ms, and lightLayout is set to GONE when
        // that animation ends.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mHandler.removeCallbacks(mLightCountdownTask);
            hide(mView.countdownProgressLayout);
            if (mView.snoreLayout.getVisibility() == View.INVISIBLE) {
                show(mView.snoreLayout);
            }
            if (mLightAnimator != null) {
                mLightAnimator.cancel();
            }
            mLightAnimator = AnimationHelper.create(mView.light).scale(1f).alpha(0f).translationX(0f)
                    .translationY(0f).whenEnd((target, animator) -> mView.lightLayout.setVisibility(View.GONE))
                    .setDuration(500).start();
        }
        // Returning false leaves the click and long-click handling of the button intact.
        return false;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back cannot leave the session; only the long-press countdown
        // ends it.
        toast(R.string.long_press_stop_sleep);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Before the service connects, the wake-up check is left to onSleepStart.
        if (mService != null) {
            checkWakeUpReminds(intent);
        }
    }

    /**
     * 检测是否到达闹钟
     *
     * @param intent 意图
     */
    private void checkWakeUpReminds(Intent intent) {
        if (intent.getBooleanExtra("wake_up", false) || mService.isRinging()) {
            // The alarm page's answer arrives in onRingResult.
            mRingLauncher.launch(new Intent(this, SleepAlarmActivity.class));
        }
    }

    /**
     * 赖床提醒设置
     */
    private void sleepMore() {
        // Snoozes for the alarm's lazy time in minutes. Example: a lazy time of 10 at 23:55 shows
        // "0:05"; the hour is not padded, but the minutes are.
        AlarmInfo alarm = AppAlarm.getAwakeAlarm();
        toast(getString(R.string.msg_sleep_more, alarm.getLazyTime()));
        mService.sleepMore();
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MILLISECOND, alarm.getLazyTime() * 1000 * 60);
        DecimalFormat formatter = new DecimalFormat("00");
        String clock = time.get(Calendar.HOUR_OF_DAY) + ":" + formatter.format(time.get(Calendar.MINUTE));
        mView.clockTime.setText(getString(R.string.wake_up_reminds, clock));
    }

    /**
     * 起床
     */
    private void wakeUp() {
        // The belt is stopped before the service. The sleep id is read before it is reset to -1 in
        // both preferences and the app, because the record is loaded by that id. Duration is the
        // end time minus the start time, in milliseconds.
        SleepBeltBluetooth.exitMonitor();
        SleepBeltBluetooth.getup();
        mService.stopSleep();
        AppConfig config = new AppConfig(this);
        long sleepId = config.getSleepId();
        config.editor().setSleepId(-1).apply();
        getApp().setSleepId(-1);
        SleepInfo sleep = AppDao.sleep().load(sleepId);
        // 更新结束时间
        long time = System.currentTimeMillis();
        long duration = time - sleep.getStartTime();
        sleep.setUserId(getApp().getCurrentUser().getId().intValue());
        sleep.setEndTime(time);
        sleep.setDuration(duration);
        // 生成报告
        mPresenter.generateReport(sleep);
    }

    /**
     * 更新声波图形
     */
    private void updateWave(byte[] data, int size) {
        if (mIsMonitor) {
            mView.soundWaveSurface.put(data, size);
        } else {
            mView.soundWaveSurface2.put(data, size);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPause = true;
    }

    @Override
    protected void onDestroy() {
        // Cleanup mirrors the setup: callbacks are removed, the service is unbound, the timer is
        // cancelled, belt monitoring stops, the listener and receiver are unregistered, and every
        // handler post, including countdown ticks, is dropped.
        super.onDestroy();
        if (mService != null) {
            mService.removeSnoreCallback(this);
            mService.removeRecordParser(mWaveParser);
            mService = null;
        }
        unbindService(mConnection);
        mTimer.cancel();
        SleepBeltBluetooth.stopRealTimeMonitoring();
        SleepBeltBluetooth.getInstance().unregisterListener(this);
        unregisterReceiver(mScreenStatusReceiver);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 68 is the code passed by notificationRemind; 1025 leads to a fresh microphone check.
        if (requestCode == 68) {
            updateNotifyPermissionStatus();
        } else if (requestCode == 1025) {
            checkPermissions();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onVoice(int db) {
        // View updates are posted to the UI thread. The colour changes only when the reading
        // crosses 60. Example: 55 then 58 keeps the colour, and a following 65 switches it. A
        // first reading of 60 or more keeps the layout's default colour, because mVoiceToLarge
        // starts false.
        runOnUiThread(() -> {
            mView.noiseValue.setText(String.valueOf(db));
            boolean isLarge = db < 60;
            if (mVoiceToLarge ^ isLarge) {
                mVoiceToLarge = isLarge;
                int color = db < 60 ? 0xFF6EC068 : 0xFFFF6E40;
                mView.noiseValue2.setTextColor(color);
            }
            mView.noiseValue2.setText(String.valueOf(db));
        });
    }

    @Override
    public void onSnore(int number) {
    }

    @Override
    public void onSpeak(int number) {
    }

    @Override
    @IListener(SleepBeltListener.class)
    public void onHeartBreath(int[] heartBeats, int[] breathes) {
        // Heart and breath arrays are pushed to their charts on the UI thread.
        runOnUiThread(() -> {
            mView.electrocardiogram.putValues(heartBeats);
            mView.breathDiagram.putValues(breathes);
        });
    }

    @Override
    @IListener(SleepBeltListener.class)
    public void onTemperatureHumidity(float temperature, float humidity) {
        // English locales get Fahrenheit: 25.5 °C gives 77.9, which is shown as 77. Temperature
        // and humidity are both truncated to integers.
        if (getResources().getConfiguration().locale.getLanguage().matches("en(-[a-z]+)?")) {
            mView.temperatureUnit.setText("\u2109");
            // 摄氏度转换为华氏度
            mView.temperatureValue.setText(String.valueOf((int) (temperature * 1.8 + 32)));
        } else {
            mView.temperatureUnit.setText("\u2103");
            mView.temperatureValue.setText(String.valueOf((int) temperature));
        }
        mView.humidityValue.setText(String.valueOf((int) humidity));
    }

    @Override
    public void onDeviceInfo(int usableTime, int firmwareVersions, String softwareVersions, String hardwareVersions, String productionNoStr) {
    }

    @Override
    public void onBody(int status, float bottomHardnessLeft, float bottomHardnessRight) {
    }

    @Override
    public void onBody(int heartStatus) {
    }

    @Override
    @IListener(SleepBeltListener.class)
    public void onHeartBreath(int heartStatus, int heartRate, int breathe) {
        mView.heartRateValue.setText(String.valueOf(heartRate));
        mView.breathRateValue.setText(String.valueOf(breathe));
    }

    @Override
    public void onConnection(String productionNo, int socketType) {
    }

    @Override
    public void onConnectionStatus(int symbol) {
    }

    @Override
    public void onSleepData(SleepData data) {
    }

    private final IRecordParser mWaveParser = new IRecordParser() {

        @Override
        public void parse(byte[] src, int size) {
            if (!mIsScreenOff && !mIsPause) {
                updateWave(src, size);
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public void close() {

        }

    };

}
