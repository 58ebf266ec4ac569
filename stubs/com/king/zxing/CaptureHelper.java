package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;

/*
 * Stand-in for zxing-lite 1.x (com.king.zxing, not served by any registry): shows the back
 * camera's preview (android.hardware.Camera) on the SurfaceView and decodes preview frames with
 * the zxing core on a worker thread, one frame at a time, until a code is found. The result goes
 * to onResult, which gives it to the OnCaptureCallback or else returns it to the calling activity
 * as the "SCAN_RESULT" extra. After a result, decoding waits for restartPreviewAndDecode.
 */
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureHelper";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private BeepManager beepManager;
    private OnCaptureCallback onCaptureCallback;

    private Camera camera;
    private int displayOrientation;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private boolean hasSurface;
    private boolean resumed;
    private boolean fullScreenScan;
    private float framingRectRatio = 0.625f;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    /**
     * true decodes the whole frame; false only the square under the viewfinder.
     */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    /**
     * Side of the scan square as a share of the smaller side of the screen and of the frame.
     */
    public CaptureHelper framingRectRatio(float ratio) {
        this.framingRectRatio = ratio;
        if (viewfinderView != null) {
            viewfinderView.setFramingRectRatio(ratio);
        }
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        beepManager.setVibrate(vibrate);
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        beepManager.setPlayBeep(playBeep);
        return this;
    }

    public void onCreate() {
        beepManager = new BeepManager(activity);
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        resumed = true;
        beepManager.updatePrefs();
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        }
    }

    public void onPause() {
        resumed = false;
        closeCamera();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        beepManager.close();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            if (resumed) {
                openCamera(holder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) return;
        try {
            camera = Camera.open();
            if (camera == null) return;
            displayOrientation = getDisplayOrientation();
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "open camera", e);
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * How far the preview is turned to stand upright on the screen.
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void requestFrame() {
        if (camera != null && resumed) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Starts decoding again after a result.
     */
    public void restartPreviewAndDecode() {
        requestFrame();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = decodeHandler;
        if (data == null || handler == null) {
            mainHandler.post(this::requestFrame);
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        handler.post(() -> {
            Result result = decode(data, width, height);
            mainHandler.post(() -> {
                if (!resumed) return;
                if (result != null) {
                    onResult(result);
                } else {
                    requestFrame();
                }
            });
        });
    }

    /**
     * Decodes the Y plane of an NV21 frame, turned upright first when the preview is turned by a
     * quarter, so the scan square matches the one on the screen.
     */
    private Result decode(byte[] data, int width, int height) {
        byte[] luminance = data;
        if (displayOrientation % 180 != 0) {
            luminance = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    luminance[x * height + height - 1 - y] = data[y * width + x];
                }
            }
            int t = width;
            width = height;
            height = t;
        }
        int left = 0;
        int top = 0;
        int cropWidth = width;
        int cropHeight = height;
        if (!fullScreenScan) {
            int side = (int) (Math.min(width, height) * framingRectRatio);
            left = (width - side) / 2;
            top = (height - side) / 2;
            cropWidth = side;
            cropHeight = side;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height,
                left, top, cropWidth, cropHeight, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * A decoded code. The callback may keep it; otherwise it goes back to the calling activity.
     */
    public void onResult(Result result) {
        String text = result.getText();
        if (onCaptureCallback != null && onCaptureCallback.onResultCallback(text)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", text);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
