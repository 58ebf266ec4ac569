/*
 * Runs the alarm screen that SleepActivity opens for a result when the wake-up alarm rings. It
 * always returns RESULT_OK with a boolean "stop" extra. true, which ends the session, comes from
 * an upward fling on the root view or from confirming the Back dialog. false, which snoozes, comes
 * from the oversleep button, and that button is shown only when the alarm has a positive lazy
 * time.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.databinding.ActivitySleepAlarmBinding;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.sleep.SleepContract;

/**
 * 闹钟触发
 */
public class SleepAlarmActivity extends BaseActivity<ActivitySleepAlarmBinding, SleepContract.Presenter> {

    private GestureDetector mGestureDetector;

    @Override
    protected void onInit() {
        mGestureDetector = new GestureDetector(this, new LongPressGestureDetector());
    }

    @Override
    protected void onInitView() {
        AlarmInfo alarm = AppAlarm.getAwakeAlarm();
        if (alarm.getLazyTime() > 0) {
            mView.oversleep.setText(getString(R.string.sleep_more_time, alarm.getLazyTime()));
            show(mView.oversleep);
        }
        mView.oversleep.setOnClickListener(view -> stopSleep(false));
        // The root view hands every touch to the detector, whose result decides whether the event
        // is consumed.
        mView.getRoot().setOnTouchListener((view, event) -> mGestureDetector.onTouchEvent(event));
    }

    @Override
    public void onBackPressed() {
        new ConfirmDialog<>(this).setTip(R.string.sleeping_stop)
                .setMessage(R.string.msg_sleeping_stop)
                .setRight(R.string.ok, (dia, view, data) -> stopSleep(true)).show();
    }

    /**
     * 停止睡眠
     *
     * @param stop 是否为停止
     */
    private void stopSleep(boolean stop) {
        Intent intent = new Intent();
        intent.putExtra("stop", stop);
        setResult(RESULT_OK, intent);
        finish();
    }

    private final class LongPressGestureDetector extends GestureDetector.SimpleOnGestureListener {

        float downX, downY;

        @Override
        public boolean onDown(MotionEvent e) {
            downX = e.getX();
            downY = e.getY();
            // Returning true from onDown is needed for the detector to keep receiving the gesture,
            // so that onFling can fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float dx = e2.getX() - downX;
            float dy = e2.getY() - downY;
            // A fling counts only when it moves upward, is faster vertically than horizontally,
            // and has travelled farther vertically than horizontally. Example: dy of -300 and dx
            // of 40 with an upward velocity stops the sleep.
            if (velocityY < 0 && Math.abs(velocityY) > Math.abs(velocityX) && Math.abs(dy) > Math.abs(dx)) {
                stopSleep(true);
            }
            return false;
        }

    }

}
