/*
 * Drives a breathing-device monitoring screen. It reads the device, mode and status from the
 * launching intent, registers on the shared BreathBluetooth instance as a BreathListener, and
 * turns the callbacks into a live parameter grid, a comfort grid, the run button state and two
 * scrolling charts. mRunningStatus is the shared state: device status replies set it, and every
 * redraw through updateView reads it. Start and stop commands, once onSend reports them with a
 * zero result, trigger a fresh status query. Breath samples arrive in batches, are queued, and
 * leave the queues one point per chart per timer tick. Stopping needs a 2.5 second long press on
 * the run button, timed by self-reposting handler messages and cancelled when the finger lifts.
 */
package com.normevex.sleepbutler.ui.breath;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.databinding.ActivityBreathMonitorBinding;
import com.normevex.sleepbutler.model.breath.BreathBluetooth;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.BreathInfo;
import com.normevex.sleepbutler.model.breath.BreathListener;
import com.normevex.sleepbutler.model.breath.BreathParam;
import com.normevex.sleepbutler.model.breath.BreathParamAdapter;
import com.normevex.sleepbutler.model.breath.ComfortInfo;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.param.ParamItem;
import com.normevex.sleepbutler.model.param.ParamModel;
import com.normevex.sleepbutler.model.param.RespiratorMode;
import com.normevex.sleepbutler.model.permission.FunPermissionRequest;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.AppToast;
import com.normevex.sleepbutler.tool.GridDivider;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.TaskTimer;
import com.normevex.sleepbutler.widget.ReportGradeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Binding fields are null-checked almost everywhere, so a view missing from the inflated layout is
 * skipped rather than touched.
 */
@SuppressWarnings("ConstantConditions")
@SuppressLint({"SetTextI18n", "DefaultLocale", "ClickableViewAccessibility", "NonConstantResourceId", "NotifyDataSetChanged"})
public class BreathMonitorActivity extends BaseActivity<ActivityBreathMonitorBinding,
        BreathContract.Presenter> implements BreathListener {

    // 消息 -- 记录开始时间
    private static final int MSG_START = 1;

    // Created with the activity, so it runs on the thread that built it. what = 0 is a chart tick
    // from mChartTimer and MSG_START is a long-press countdown step; handleMessage handles both.
    private final Handler mHandler = new Handler(this::handleMessage);
    // 设备信息
    private DeviceInfo mDevice;
    // 蓝牙连接
    private final BreathBluetooth mBluetooth = BreathBluetooth.getInstance();

    // Treatment rows. When not running, setDefault fills them with -1 placeholders; during a run,
    // onBreath fills them with measured values.
    private final BreathParamAdapter mParamAdapter = new BreathParamAdapter();
    // Comfort rows, filled by onComfort. getComfortable and the preheat check in run depend on
    // their order.
    private final BreathParamAdapter mComfortableAdapter = new BreathParamAdapter();

    // 权限申请
    private final FunPermissionRequest mPermissionRequest = new FunPermissionRequest();

    // Formats the newest pressure sample with one decimal.
    private final DecimalFormat mFormat = new DecimalFormat("0.0");
    // 流速队列
    private final Queue<Float> mFlows = new LinkedBlockingDeque<>();
    // 气压队列
    private final Queue<Float> mPressures = new LinkedBlockingDeque<>();

    // 呼吸模式和参数
    private List<RespiratorMode> mModes = new ArrayList<>();
    // 按钮进度表格式
    private final DecimalFormat mSecondFormat = new DecimalFormat("0.0");
    // Current mode. It comes from the intent, restored state, onParam or onBreath, and it selects
    // the row set through showAll and the preselected mode in the parameter dialog.
    private int mMode = 0;
    // 是否连接
    private boolean mIsConnected = false;
    // 状态, -1 未知 0 未运行 1运行 2预热 3降温
    private int mRunningStatus = 0;
    // 是否使用舒适模式
    private boolean mIsComfortable = false;
    // 长按
    private long mLongPressTime = -1;
    // 图表定时器
    private final TaskTimer mChartTimer = new TaskTimer() {

        @Override
        protected void onTask() {
            // Each tick only posts what = 0. handleMessage then moves at most one queued sample
            // into each chart, so charts advance at the tick rate, not at the rate breath batches
            // arrive.
            mHandler.sendEmptyMessage(0);
        }
    };
    // 是否连接加湿器
    private boolean mHumidifier = false;
    // 是否连接加热管
    private boolean mHeaterHale = false;

    // Orientation is left free. In landscape the status bar is turned off here, and onLoad also
    // hides the my_status_bar view.
    @Override
    protected void onActivityConfig(ActivityConfig config) {
        config.setFixOrientation(false);
        if (isLandscape()) {
            config.setShowStatusBar(false);
        }
    }

    @Override
    protected void onInit() {
        // mDevice must be present, because getSerial is called on it straight away. Mode and
        // status default to 0 when the extras are missing. setDefault reads mMode, so it runs
        // after mMode is set.
        Intent intent = getIntent();
        mDevice = (DeviceInfo) intent.getSerializableExtra("device");
        mMode = intent.getIntExtra("mode", 0);
        mRunningStatus = intent.getIntExtra("status", 0);

        mModes = ParamModel.getModes(this, mDevice.getSerial());
        mIsConnected = mBluetooth.isConnected(mDevice);

        mPermissionRequest.initBluetoothRequest(this);

        setDefault();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lig.d("onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Lig.d("onResume");
        // 恢复方向
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // One second after every resume, the requested orientation is released to
                // unspecified. A forced landscape from changeOrientation or portrait from
                // onBackPressed therefore lasts only until then.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }, 1000);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Lig.d("onConfigurationChanged", isLandscape());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mode and status are saved so that a recreated activity, for example after rotation,
        // restores them instead of the intent values.
        outState.putInt("mode", mMode);
        outState.putInt("status", mRunningStatus);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each value falls back to what onInit read from the intent. The redraw then reflects the
        // restored status.
        mMode = savedInstanceState.getInt("mode", mMode);
        mRunningStatus = savedInstanceState.getInt("status", mRunningStatus);
        updateView();
    }

    @Override
    protected void onInitView() {
        // 初始化参数列表
        set(mView.paramList, view -> initList(view, mParamAdapter));
        // 舒适
        set(mView.comfortableList, view -> initList(view, mComfortableAdapter));
        // 切换横屏
        setClickListener(mView.changeOrientation, this::changeOrientation);
        // Both chart cards and the orientation button force landscape.
        setClickListener(mView.flowCard, this::changeOrientation);
        setClickListener(mView.pressureCard, this::changeOrientation);
        // 参数设置
        setClickListener(mView.paramSetting, this::params);
        // 开启和关闭
        setClickListener(mView.run, this::run);
        // 治疗参数
        setClickListener(mView.treatingParam, this::param);
        // 舒适
        setClickListener(mView.comfortable, this::comfortable);
        // 长按停止, 松开关闭动画
        set(mView.run, button -> {
            // The run button has three listeners. A short click sends start or shows hints, a long
            // click starts the stop countdown, and the touch listener cancels the countdown on
            // release.
            button.setOnLongClickListener(this::start);
            button.setOnTouchListener(this::onRunTouch);
        });
        // 默认选中治疗参数
        views(mView.treatingParam).done(this::param);
        // 刷新进度
        set(mView.runProgress, view -> {
            // 90 is the full scale of the progress ring. handleMessage sets p * 90, so a press
            // held the full 2.5 s fills it.
            view.setSecondScore(90);
            view.scoreTo(0);
        });
    }

    // Skips views absent from the current layout.
    private void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 初始化列表
     *
     * @param view    参数列表
     * @param adapter 参数适配器
     */
    private void initList(@NonNull RecyclerView view, BreathParamAdapter adapter) {
        ((SimpleItemAnimator) Objects.requireNonNull(view.getItemAnimator())).setSupportsChangeAnimations(false);
        // Three-column grid with a thin divider, shared by the treatment and comfort lists.
        view.setLayoutManager(new GridLayoutManager(this, 3));
        view.addItemDecoration(new GridDivider(this, 1, 0x44000000));
        view.setAdapter(adapter);
    }

    private void param(View view) {
        view.setSelected(true);
        // Clearing the flag makes params() open the treatment dialog instead of the comfort
        // dialog.
        mIsComfortable = false;
        set(mView.comfortable, button -> button.setSelected(false));
        show(mView.paramsLayout);
        hide(mView.comfortableList);
        set(mView.paramSetting, button -> button.setText(R.string.param_setting));
    }

    private void comfortable(View view) {
        view.setSelected(true);
        // Setting the flag routes params() to the comfort dialog.
        mIsComfortable = true;
        set(mView.treatingParam, button -> button.setSelected(false));
        show(mView.comfortableList);
        hide(mView.paramsLayout);
        set(mView.paramSetting, button -> button.setText(R.string.comfort_setting));
        // Comfort values are only requested when the grid is still empty. The reply arrives
        // through onComfort, which fills the adapter.
        if (mComfortableAdapter.getParams().isEmpty()) {
            mBluetooth.getComfort();
        }
    }

    /**
     * 设置默认参数
     */
    private void setDefault() {
        // Six rows always, plus two inspiratory-time rows when showAll(mMode). The -1 values mark
        // rows with no measurement yet.
        List<BreathParam> list = new ArrayList<>();
        list.add(new BreathParam(R.string.respiratory_rate, -1, getString(R.string.times_per_min)));
        list.add(new BreathParam(R.string.respiratory_ratio, -1, ""));
        list.add(new BreathParam(R.string.tidal_volume, -1, "ml"));
        list.add(new BreathParam(R.string.ventilation, -1, "ml"));
        list.add(new BreathParam(R.string.leakage, -1, "ml"));
        list.add(new BreathParam(R.string.inspiratory_time, -1, "s"));
        if (showAll(mMode)) {
            list.add(new BreathParam(R.string.inspiratory_time_min, -1, "s"));
            list.add(new BreathParam(R.string.inspiratory_time_max, -1, "s"));
        }
        mParamAdapter.setParams(list);
    }

    /**
     * 刷新视图
     *
     * @param isConnected 是否连接
     */
    private void updateView(boolean isConnected) {
        // Acts only on a change of connection. On becoming connected, the status is reset to -1
        // and queried again, so a stale status is not shown while the reply is pending.
        if (mIsConnected != isConnected) {
            mIsConnected = isConnected;
            if (isConnected) {
                getDeviceStatus();
            }
            updateView();
        }
    }

    /**
     * 获取设备状态
     */
    private void getDeviceStatus() {
        // -1 falls into the default branch of the state switch, so the screen shows not started
        // until onDeviceStatus answers.
        mRunningStatus = -1;
        mBluetooth.getDeviceStatus();
    }

    /**
     * 刷新视图
     *
     * @param status 设备状态
     */
    private void updateView(int status) {
        // Redraws only when the device status actually changes.
        if (mRunningStatus != status) {
            mRunningStatus = status;
            updateView();
        }
    }

    @Override
    protected void onLoad() {
        // Registered before the requests below, so their replies reach this activity. The chart
        // timer is scheduled with 100 and 40. Status is only queried here when the intent or
        // restored status is -1, while parameters, comfort values and external equipment are
        // requested on every load.
        mBluetooth.registerListener(this);
        if (isLandscape()) {
            View view = findViewById(R.id.my_status_bar);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        mChartTimer.schedule(100, 40);
        updateView();
        if (mRunningStatus == -1) {
            getDeviceStatus();
        }
        // 获取参数
        mBluetooth.getParams();
        // 获取舒适参数
        mBluetooth.getComfort();
        // 获取外围设备
        mBluetooth.getExternalEquipmentStatus();
    }

    /**
     * 更新视图
     */
    private void updateView() {
        // Rebuilds placeholder rows on each redraw. During a run, the next onBreath replaces them
        // with real values.
        setDefault();

        // 图表
        setVisible(isRunning(), mView.flowChart, mView.pressureChart);

        // Outside a run, both readouts are reset to a black "0".
        views(mView.flow, mView.pressure).done(view -> {
            if (isRunning()) {
                view.setTextColor(0xFF52C262);
            } else {
                view.setTextColor(0xFF000000);
                view.setText("0");
            }
        });

        // The state block is skipped unless all three views exist. Status 1 is running, 2
        // preheating and 3 cooling. Any other value, including 0 and -1, shows not started.
        if (mView.state != null && mView.run != null && mView.runCircle != null) {
            TextView state = mView.state;
            Button run = mView.run;

            switch (mRunningStatus) {
                case 1:
                    state.setText(R.string.treat_starting);
                    state.setTextColor(0xFF52C262);
                    run.setText(R.string.stop_treating);
                    break;
                case 2:
                    state.setText(R.string.running_preheating);
                    state.setTextColor(0xFF52C262);
                    run.setText(R.string.preheating);
                    break;
                case 3:
                    state.setText(R.string.running_cooling);
                    state.setTextColor(0xFF000000);
                    run.setText(R.string.cooling);
                    break;
                default:
                    state.setText(R.string.treat_not_start);
                    state.setTextColor(0xFF000000);
                    run.setText(R.string.start_treating);
                    break;
            }
        }
        // Leaving the running state stops both charts and drops queued samples, so a later run
        // does not replay old points.
        if (!isRunning()) {
            mView.pressureChart.stop();
            mView.flowChart.stop();
            mPressures.clear();
            mFlows.clear();
        }
    }

    // Wraps several views so one action can be applied to each non-null one.
    private <V extends View> ViewSetter<V> views(V... views) {
        return new ViewSetter<>(views);
    }

    /**
     * 设置视图
     *
     * @param view     视图
     * @param runnable 设置
     * @param <V>      泛型
     */
    private <V extends View> void set(V view, ViewRunnable<V> runnable) {
        // Runs the action only when the view exists in the current layout.
        if (view != null) {
            runnable.done(view);
        }
    }

    private void changeOrientation(View view) {
        // The click handler ignores which view was tapped and always requests landscape.
        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 切换方向
     *
     * @param orientation 方向
     */
    private void changeOrientation(int orientation) {
        Lig.d("changeOrientation", orientation);
        setRequestedOrientation(orientation);
    }

    /**
     * 参数设置
     *
     * @param view 按钮
     */
    private void params(View view) {
        // The selected tab picks the dialog. The comfort dialog gets the current comfort values,
        // the running flag and the equipment flags from onExternalEquipmentStatus. The treatment
        // dialog gets every mode and the current one.
        if (mIsComfortable) {
            new ComfortableSettingDialog(this, mDevice.getSerial(), getComfortable(), isRunning(),
                    mHumidifier, mHeaterHale).show();
        } else {
            new ParamSettingDialog(this, mDevice.getSerial(), mModes, getMode(mMode)).show();
        }
    }

    /**
     * 获取舒适参数
     */
    private RespiratorMode getComfortable() {
        // Starts from a fresh COMFORTABLE mode and copies the grid values into it by position,
        // only when the counts match. For example, eight params and eight rows are copied one to
        // one. With eight params and seven rows, nothing is copied and the mode keeps its own
        // values.
        RespiratorMode mode = RespiratorMode.COMFORTABLE(this);
        List<ParamItem> params = mode.getParams();
        List<BreathParam> breathParams = this.mComfortableAdapter.getParams();
        if (params.size() == breathParams.size()) {
            for (int i = 0; i < params.size(); i++) {
                params.get(i).setValue(breathParams.get(i).getValue());
            }
        }
        return mode;
    }

    /**
     * 开始或关闭
     *
     * @param view 按钮
     */
    private void run(View view) {
        // Handles a short tap. Status 0 starts the device, 1 asks for a long press, 2 starts and
        // adjusts comfort, 3 asks for a long press to exit cooling, and -1 does nothing.
        switch (mRunningStatus) {
            case 0:
                mBluetooth.start();
                break;
            case 1:
                AppToast.centerToast(this, R.string.long_press_to_stop);
                break;
            case 2:
                mBluetooth.start();
                // 如果预热模式，检查是否是舒适关闭
                RespiratorMode mode = this.getComfortable();
                // Index 1 is the second comfort row, which onComfort fills from getPreHeating.
                // When it is 1, it is set to 0 and the whole comfort list is sent back with
                // setComfort.
                ParamItem item = mode.getParams().get(1);
                if (item.getValue() == 1) {
                    item.setValue(0);
                    mBluetooth.setComfort(mDevice.getSerial(), mode.getParams());
                }
                break;
            case 3:
                AppToast.centerToast(this, R.string.long_press_to_exit_cooling);
                break;
            default:
                break;
        }
    }

    /**
     * 长按停止
     *
     * @param view 按钮
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean start(View view) {
        // Returning true consumes the long press, so no click follows it. At status 0 a long press
        // therefore does nothing, and any other status, including -1, starts the stop countdown.
        if (mRunningStatus == 0) {
            return true;
        }
        set(mView.runProgress, view1 -> view1.setScore(0));
        // 进度显示
        show(mView.runProgress, mView.runTime);
        // 隐藏原始圆圈
        hide(mView.runCircle);
        // 透明度 0
        views(mView.wave1, mView.wave1, mView.wave1).done(view1 -> view1.setAlpha(0));
        // 动画
        AnimationHelper.create(mView.wave1).scale(3, 1)
                .alpha(0, 1).setDuration(500)
                .autoVisible().autoGone().start();
        // The three waves run 500, 1500 and 2500 ms. The longest equals the 2500 ms the countdown
        // needs before stopping.
        AnimationHelper.create(mView.wave2).scale(6, 1)
                .alpha(0, 0, 1)
                .setDuration(1500).autoVisible().autoGone()
                .start();
        AnimationHelper.create(mView.wave3).scale(9, 1)
                .alpha(0, 0, 0, 1)
                .setDuration(2500).autoVisible().autoGone()
                .start();
        // The press start time is the base for the progress computed in handleMessage. The first
        // step runs after 10 ms.
        mLongPressTime = System.currentTimeMillis();
        mHandler.sendEmptyMessageDelayed(MSG_START, 10);
        return true;
    }

    /**
     * 触摸
     *
     * @param v     视图
     * @param event 事件
     */
    private boolean onRunTouch(View v, MotionEvent event) {
        // Lifting the finger removes the pending step and closes the animation, so a release
        // before 2.5 s cancels the stop. Returning false leaves the normal click and long-click
        // handling intact.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mHandler.removeMessages(MSG_START);
            closeStartAnim();
        }
        return false;
    }

    /**
     * 当前是否运行
     */
    private boolean isRunning() {
        // Only status 1 counts as running. Preheating and cooling hide the charts and ignore
        // breath samples.
        return mRunningStatus == 1;
    }

    /**
     * 关闭开始动画
     */
    private void closeStartAnim() {
        // Removing the pending step here also ends the countdown when the animation closes after a
        // completed stop.
        mHandler.removeMessages(MSG_START);
        // 关闭进度
        hide(mView.runProgress, mView.runTime);
        // 关闭波
        hide(mView.wave1, mView.wave2, mView.wave3);
        // 显示圆圈
        show(mView.runCircle);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait and does not leave the screen.
        if (isLandscape()) {
            changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer, listener and pending messages are all released, so a countdown in progress
        // cannot reach stop after destroy.
        mChartTimer.cancel();
        mBluetooth.unregisterListener(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    // 横屏
    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConnectionStatus(int status) {
        // 5 clears the loading state and counts as connected. 1 and 4 show a connecting message. 6
        // clears loading and shows a failure toast. 7 shows a dialog whose OK closes the screen
        // and returns early. Every other status reaches updateView(status == 5) and is treated as
        // not connected.
        switch (status) {
            case 5:
                loading().clear();
                break;
            case 1:
            case 4:
                showLoadMessage(R.string.connection_connecting);
                break;
            case 6:
                result(R.string.connection_connect_fail);
                break;
            case 7:
                new ConfirmDialog<>(this)
                        .setTip(R.string.tip)
                        .setMessage(R.string.msg_bluetooth_disconnected)
                        .single().cancelable(false)
                        .setRight(R.string.ok, (dialog, view, o) -> finish())
                        .show();
                return;
            default:
                break;
        }
        updateView(status == 5);
    }

    private void result(int id) {
        loading().clear();
        toast(id);
    }

    @Override
    public void onParam(int mode, List<Float> params) {
        // Each parameter reads params at its own id, so the list must reach the largest id among
        // the mode's items. When not running, the placeholder rows are rebuilt because the new
        // mode can change the row count.
        this.mMode = mode;
        RespiratorMode respiratorMode = getMode(mode);
        for (ParamItem param : respiratorMode.getParams()) {
            param.setValue(params.get(param.getId()));
        }
        set(mView.mode, view -> view.setText(respiratorMode.getName()));
        if (!isRunning()) {
            setDefault();
        }
    }

    // Unknown modes fall back to the first mode in the list.
    private RespiratorMode getMode(int mode) {
        for (RespiratorMode m : mModes) {
            if (m.getMode() == mode) {
                return m;
            }
        }
        return mModes.get(0);
    }

    @Override
    public void onBreath(BreathInfo info) {
        // The mode is taken from every sample batch. Charts and rows only change while connected
        // and running.
        this.mMode = info.getMode();
        if (mIsConnected && isRunning()) {

            List<Float> pressures = info.getPressures();
            for (Float pressure : pressures) {
                mPressures.offer(pressure);
            }
            for (Float i : info.getFlows()) {
                mFlows.offer(i);
            }

            // The readout shows the last pressure in the batch, so a batch is expected to carry at
            // least one pressure.
            mView.pressure.setText(mFormat.format(pressures.get(pressures.size() - 1)));
            mView.flow.setText(String.valueOf(info.getFlowDisplay()));

            List<BreathParam> list = new ArrayList<>();
            list.add(new BreathParam(R.string.respiratory_rate, info.getRespRate(), getString(R.string.times_per_min)));
            // The ratio row has no numeric value (-1). Its text joins inhale and exhale time with
            // %s as inhale:exhale.
            list.add(new BreathParam(R.string.respiratory_ratio, -1, "", String.format("%s:%s",
                    info.getInhaleTime(), info.getExhaleTime())));
            list.add(new BreathParam(R.string.tidal_volume, info.getTidalVent(), "ml"));
            list.add(new BreathParam(R.string.ventilation, info.getMinVent(), "ml"));
            list.add(new BreathParam(R.string.leakage, info.getAirLeakage(), "ml"));
            list.add(new BreathParam(R.string.inspiratory_time, info.getInhaleTime(), "s"));
            // The row set follows the mode carried by this batch, not mMode.
            if (showAll(info.getMode())) {
                list.add(new BreathParam(R.string.inspiratory_time_min, info.getTiMin(), "s"));
                list.add(new BreathParam(R.string.inspiratory_time_max, info.getTiMax(), "s"));
            }
            mParamAdapter.setParams(list);
        }
    }

    @Override
    public void onComfort(ComfortInfo info) {
        // The row order is fixed. getComfortable copies by position, and run reads position 1 as
        // the preheat value.
        List<BreathParam> list = new ArrayList<>();
        list.add(new BreathParam.HumidityLevels(R.string.comfortable_humidity_tap_position, info.getHumidityLevels()));
        list.add(new BreathParam.PreHeating(R.string.comfortable_preheat, info.getPreHeating()));
        list.add(new BreathParam.WarmingLine(R.string.comfortable_warming_line, info.getWarmingLine()));
        list.add(new BreathParam.DelayTime(R.string.comfortable_delay_time, info.getDelayTime()));
        list.add(new BreathParam.ExpiratoryRelease(R.string.comfortable_expiratory_release, info.getExpiratoryRelease()));
        list.add(new BreathParam.SmartStartStop(R.string.comfortable_smart_start, info.getSmartStartStop()));
        list.add(new BreathParam.MaskType(R.string.comfortable_mask_type, info.getMaskType()));
        list.add(new BreathParam.TubingType(R.string.comfortable_pipeline_type, info.getTubingType()));
        Lig.d("onComfort", info.getPreHeating(), info.getTubingType());
        mComfortableAdapter.setParams(list);
    }

    @Override
    public void onDeviceStatus(int mode, int status) {
        Lig.d("onDeviceStatus", mode, status);
        // A status other than 1 while running means the device stopped. In landscape, a
        // non-cancelable dialog reports it and its OK releases the orientation; in portrait a
        // toast reports it. Both paths apply the new status.
        if (isRunning() && status != 1) {
            // 提示设备已经停机
            if (isLandscape()) {
                new ConfirmDialog<>(this)
                        .setTip(R.string.tip)
                        .setMessage(R.string.msg_breath_stopped_running)
                        .single().cancelable(false)
                        .setRight(R.string.ok, (dialog, view, o) ->
                                changeOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED))
                        .show();
                updateView(status);
                return;
            } else {
                AppToast.centerToast(this, R.string.msg_breath_stopped_running);
            }
        }
        updateView(status);
    }

    @Override
    public void onExternalEquipmentStatus(boolean hasHumidifier, boolean hasHeaterHale) {
        // Kept only for the comfort dialog opened from params().
        mHumidifier = hasHumidifier;
        mHeaterHale = hasHeaterHale;
    }

    @Override
    public void onSend(int cmd, int no) {
        // A zero result for a start or stop command triggers a status query. onDeviceStatus then
        // updates the screen.
        if (no == 0) {
            if (cmd == BreathBluetooth.CMD_START || cmd == BreathBluetooth.CMD_STOP) {
                mBluetooth.getDeviceStatus();
            }
        }
    }

    private boolean handleMessage(Message msg) {
        // Chart ticks add points only while running. Any other what value is treated as a
        // countdown step.
        if (msg.what == 0) {
            if (isRunning()) {
                mView.pressureChart.put(getPoint(mPressures));
                mView.flowChart.put(getPoint(mFlows));
            }
        } else {
            // 长按进度
            final float p = (System.currentTimeMillis() - mLongPressTime) / 2500F;
            // p is the fraction of 2500 ms elapsed. For example, after 1000 ms, p = 0.4, the ring
            // shows 36 of 90 and the label shows the remaining 1.5 seconds. The step reposts
            // itself every 10 ms until p reaches 1.
            if (p < 1) {
                float time = (1 - p) * 2.5f;
                if (mView.runProgress != null && mView.runTime != null) {
                    mView.runProgress.setScore(p * 90);
                    mView.runTime.setText(mSecondFormat.format(time));
                }
                mHandler.sendEmptyMessageDelayed(MSG_START, 10);
            } else {
                // 关闭设备
                mBluetooth.stop();
                // After stop is sent, the animation closes. The status change arrives later
                // through onSend and onDeviceStatus.
                closeStartAnim();
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    private float getPoint(Queue<Float> queue) {
        // An empty queue yields 0, so the chart keeps moving at baseline when no samples are
        // waiting.
        Float point = queue.isEmpty() ? null : queue.poll();
        return point == null ? 0 : point;
    }

    /**
     * 根据模式判断是否显示全部
     *
     * @param mode 模式
     * @return Boolean
     */
    private boolean showAll(int mode) {
        // Modes 0, 1, 6 and 9 get six rows; every other mode also gets the minimum and maximum
        // inspiratory time rows.
        return mode != 0 && mode != 1 && mode != 6 && mode != 9;
    }

    // Action applied to one view by set or ViewSetter.
    private interface ViewRunnable<V extends View> {

        void done(V view);
    }

    // Holds the given views and applies one action to each non-null one. A view passed twice gets
    // the action twice.
    private static final class ViewSetter<V extends View> {

        private final V[] views;

        public ViewSetter(V[] views) {
            this.views = views;
        }

        void done(ViewRunnable<V> runnable) {
            for (V view : this.views) {
                if (view != null) {
                    runnable.done(view);
                }
            }
        }
    }
}
