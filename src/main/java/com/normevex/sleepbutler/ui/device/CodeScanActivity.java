/*
 * Scans a barcode with the ZXing capture screen, accepting only codes that pass the serial check,
 * and places the hint text in the area below the scan frame. onCreate builds a custom capture
 * helper and writes it into the base class's private field by reflection. The helper shows a
 * rejection hint for codes that fail the check and restarts decoding. For the first valid code it
 * plays the beep and vibration and passes the result on to the base class. Its Handler shares the
 * hint view: message 0 restarts decoding and message 1 hides the hint.
 */
package com.normevex.sleepbutler.ui.device;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.zxing.Result;
import com.jaeger.library.StatusBarUtil;
import com.king.zxing.BeepManager;
import com.king.zxing.CaptureActivity;
import com.king.zxing.CaptureHelper;
import com.king.zxing.ViewfinderView;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.tool.AppUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CodeScanActivity extends CaptureActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTranslucent(this, 240);
        StatusBarUtil.setDarkMode(this);
        ((TextView) findViewById(R.id.title)).setText(R.string.serial_bar_code);
        findViewById(R.id.back).setOnClickListener(this::back);

        // The preview and viewfinder views come from the base class's id getters, so the custom
        // helper drives the same views declared in activity_code_scan.
        SurfaceView previewView = findViewById(getSurfaceViewId());
        ViewfinderView viewfinderView = findViewById(getViewfinderViewId());
        // The helper is created after super.onCreate, so the layout is already set when its field
        // initializer looks up the hint view; initBeep then copies the library's BeepManager into
        // the helper.
        final MyCaptureHelper helper = new MyCaptureHelper(this, previewView, viewfinderView);
        helper.setOnCaptureCallback(this);
        helper.onCreate();
        helper.initBeep();
        // This is injected before the getCaptureHelper() call below, so the fluent configuration
        // reaches the injected helper through the base class's field.
        setMyCaptureHelper(helper);
        getCaptureHelper().fullScreenScan(false).framingRectRatio(0.625f);

        // The bias puts the hint a quarter of the non-scan height above the bottom; with 1080x1920
        // pixels, scanHeight is 675 and bottomHeight is 1245, giving 1 - 1245/4/1920 ≈ 0.838.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;
        float scanHeight = screenWidth * 0.625f;
        float bottomHeight = screenHeight - scanHeight;
        View reminds = findViewById(R.id.reminds);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) reminds.getLayoutParams();
        params.verticalBias = 1.0f - (bottomHeight / 4 / screenHeight);
        reminds.setLayoutParams(params);
    }

    public void back(View v) {
        finish();
    }

    /**
     * This overwrites CaptureActivity's private mCaptureHelper field; if reflection fails, only a
     * stack trace is printed and the field keeps its previous value.
     */
    private void setMyCaptureHelper(MyCaptureHelper helper) {
        try {
            Field field = CaptureActivity.class.getDeclaredField("mCaptureHelper");
            field.setAccessible(true);
            field.set(this, helper);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_scan;
    }

    private class MyCaptureHelper extends CaptureHelper {
        private BeepManager beepManager;
        /**
         * Latched on the first accepted code, so any later decode callbacks are ignored and the
         * result is delivered at most once.
         */
        private boolean success = false;
        private final TextView reminds = findViewById(R.id.reminds);
        /**
         * Message 0 restarts preview and decoding; message 1 hides the hint. Returning false lets
         * the Handler's own handleMessage run too.
         */
        private final Handler mHandler = new Handler(this::handleMessage);

        public MyCaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
            super(activity, surfaceView, viewfinderView);
        }

        /**
         * Reads CaptureHelper's private beepManager field so invokeMethod can call BeepManager's
         * private methods on it.
         */
        private void initBeep() {
            try {
                Field field = CaptureHelper.class.getDeclaredField("beepManager");
                field.setAccessible(true);
                beepManager = (BeepManager) field.get(this);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResult(Result result) {
            String code = result.getText();
            // On a rejected code, any pending hide is cancelled so the hint stays up a full second
            // after the latest rejection, and decoding resumes after half a second. A second bad
            // code at 700 ms moves the hide from 1000 ms to 1700 ms.
            if (!AppUtils.isSerial(code)) {
                reminds.setVisibility(View.VISIBLE);
                reminds.setText(getString(R.string.code_not_support, code));
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1000);
                mHandler.sendEmptyMessageDelayed(0, 500);
                return;
            }
            if (success) return;
            success = true;
            vibrate(true);
            playBeep(true);

            // These reflective calls run in order: first updatePrefs, then
            // playBeepSoundAndVibrate, both on the BeepManager copied by initBeep; a failure only
            // prints a stack trace before the result is handed on.
            invokeMethod("updatePrefs");
            invokeMethod("playBeepSoundAndVibrate");
            super.onResult(result);
        }

        private void invokeMethod(String name) {
            try {
                Method updatePrefs = BeepManager.class.getDeclaredMethod(name);
                updatePrefs.setAccessible(true);
                updatePrefs.invoke(beepManager);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        private boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                restartPreviewAndDecode();
            } else {
                reminds.setVisibility(View.INVISIBLE);
            }
            return false;
        }
    }
}
