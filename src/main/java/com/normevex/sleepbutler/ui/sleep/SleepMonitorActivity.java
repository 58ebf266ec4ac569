/*
 * Live heart and breath screen for the sleep belt. It registers as a SleepBeltListener, turns on
 * real-time monitoring, and uses mTimer to request heart and breath data again and again. Array
 * callbacks feed the two scrolling graphs; single readings and temperature or humidity update the
 * text labels. A pulsing heart image runs for as long as the screen is open. onDestroy undoes all
 * of this: the timer, the animation, monitoring and the listener.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivitySleepMonitorBinding;
import com.normevex.sleepbutler.model.bluetooth.SleepBeltBluetooth;
import com.normevex.sleepbutler.model.bluetooth.SleepBeltListener;
import com.normevex.sleepbutler.model.sleep.SleepData;
import com.normevex.sleepbutler.tool.TaskTimer;
import com.normevex.sleepbutler.widget.CyclicGraphView;

import java.text.DecimalFormat;
import java.util.Random;

public class SleepMonitorActivity extends BaseActivity<ActivitySleepMonitorBinding,
        AppContract.Presenter> implements SleepBeltListener {

    private ObjectAnimator mHeartAnimator;

    /**
     * Each tick requests a fresh heart and breath reading from the belt. The answer arrives later
     * through the onHeartBreath callbacks, not as a return value.
     */
    private final TaskTimer mTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            SleepBeltBluetooth.getHeartBreath();
        }
    };

    @Override
    protected void onInit() {
        SleepBeltBluetooth.getInstance().registerListener(this);
        setTitle("");
    }

    @Override
    protected void onInitView() {
        initElectrocardiogram(mView.electrocardiogram);
        initBreathDynamicView(mView.breathDiagram);

        // The heart fades from full opacity to 0.3 over 2800 ms and then back, so one full pulse
        // takes 5600 ms and repeats forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mView.heartImg, "alpha", 1f, 0.3f);
        animator.setDuration(2800);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With auto-cancel on, starting this animator cancels any other running animator on the
        // same target and property.
        animator.setAutoCancel(true);
        animator.start();
        mHeartAnimator = animator;
    }

    private void initElectrocardiogram(CyclicGraphView dynamicView) {
        // Both graphs share the same value range and drawing area. The heart graph keeps up to 120
        // points, while the breath graph below keeps 20.
        dynamicView.setMin(1460);
        dynamicView.setMax(2900);
        dynamicView.setDrawArea(0.618f);
        dynamicView.setMaxPointNumber(120);
    }

    private void initBreathDynamicView(CyclicGraphView dynamicView) {
        dynamicView.setMin(1460);
        dynamicView.setMax(2900);
        dynamicView.setDrawArea(0.618f);
        dynamicView.setMaxPointNumber(20);
        // The colour is written as an opaque ARGB value.
        dynamicView.setLineColor(0xff3eb034);
    }

    @Override
    protected void onLoad() {
        SleepBeltBluetooth.startRealTimeMonitoring();
        // Monitoring is switched on before polling begins, so the timer's requests go to a belt
        // that is already streaming.
        mTimer.schedule(100, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs in reverse order of setup: the timer is stopped first so no more requests
        // go out once monitoring is off, and the listener is removed last.
        mTimer.cancel();
        if (mHeartAnimator != null) {
            mHeartAnimator.cancel();
        }
        SleepBeltBluetooth.stopRealTimeMonitoring();
        SleepBeltBluetooth.getInstance().unregisterListener(this);
    }

    @Override
    public void onHeartBreath(int[] heartRate, int[] breathRate) {
        // Views must be touched on the UI thread, so the arrays are handed to the graphs inside
        // runOnUiThread.
        runOnUiThread(() -> {
            mView.electrocardiogram.setValues(heartRate);
            mView.breathDiagram.setValues(breathRate);
        });
    }

    @Override
    public void onHeartBreath(int status, int heartRate, int breathRate) {
        // One reading fills three labels: the large heart-rate number and two formatted rate
        // strings.
        mView.heartRateValue.setText(String.valueOf(heartRate));
        mView.breathRate.setText(getString(R.string.breath_rate_s, breathRate));
        mView.heartRate.setText(getString(R.string.heart_rate_s, heartRate));
    }

    @Override
    public void onTemperatureHumidity(float temperature, float humidity) {
        // The format always shows exactly one decimal place: 21 becomes "21.0" and 21.46 becomes
        // "21.5".
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(1);
        df.setMinimumFractionDigits(1);
        mView.temperature.setText(getString(R.string.temperature_s, df.format(temperature)));
        mView.humidity.setText(getString(R.string.humidity_s, df.format(humidity)));
    }

    /**
     * Device info, report progress, sleep data and connection events are accepted but ignored
     * here.
     */
    @Override
    public void onDeviceInfo(int type, int version, String firmwareVersion,
                             String hardwareVersion, String serial) {

    }

    /**
     * A Handler created with no arguments is bound to the looper of the thread building the
     * activity. Posting to it from mTestTimer moves graph updates onto that thread.
     */
    private final Handler mHandler = new Handler();

    private final TaskTimer mTestTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            Random random = new Random();
            // Builds 25 sample points, each a base value minus 5 plus a random 0 to 9. For
            // example, base 999 gives a value between 994 and 1003, so the graph shows a jittered
            // wave.
            final int[] heartRate = new int[]{
                    random.nextInt(10) + 999 - 5,
                    random.nextInt(10) + 23 - 5,
                    random.nextInt(10) + 888 - 5,
                    random.nextInt(10) + 123 - 5,
                    random.nextInt(10) + 708 - 5,
                    random.nextInt(10) + 321 - 5,
                    random.nextInt(10) + 648 - 5,
                    random.nextInt(10) + 359 - 5,
                    random.nextInt(10) + 598 - 5,
                    random.nextInt(10) + 375 - 5,
                    random.nextInt(10) + 587 - 5,
                    random.nextInt(10) + 382 - 5,
                    random.nextInt(10) + 575 - 5,
                    random.nextInt(10) + 398 - 5,
                    random.nextInt(10) + 571 - 5,
                    random.nextInt(10) + 403 - 5,
                    random.nextInt(10) + 564 - 5,
                    random.nextInt(10) + 441 - 5,
                    random.nextInt(10) + 541 - 5,
                    random.nextInt(10) + 467 - 5,
                    random.nextInt(10) + 539 - 5,
                    random.nextInt(10) + 487 - 5,
                    random.nextInt(10) + 521 - 5,
                    random.nextInt(10) + 494 - 5,
                    random.nextInt(10) + 506 - 5
            };
            int[] breathRate = new int[]{
                    random.nextInt(6),
                    random.nextInt(6),
                    random.nextInt(6),
                    random.nextInt(6),
                    random.nextInt(6)};
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mView.electrocardiogram.setValues(heartRate);
                }
            });
        }
    };

    @Override
    public void onCalculateReport(int second) {

    }

    @Override
    public void onSleepData(SleepData data) {

    }

    @Override
    public void onConnection(String mac, int connection) {

    }

    @Override
    public void onConnectionStatus(int status) {

    }
}
