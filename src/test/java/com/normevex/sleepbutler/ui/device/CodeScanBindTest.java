/*
 * Tests binding by QR code by feeding camera frames into the scan screen. A back camera with
 * orientation 90 is registered, the scan screen is opened from DeviceAddActivity, and the surface
 * holder's callbacks are fired so the screen starts its preview. frame turns a QR bitmap into an
 * NV21 buffer, which is pushed through the camera shadow's preview callback: first a code that is
 * not a serial, which shows a notice while scanning goes on, then a device serial, which finishes
 * the scan. The scan result is handed back to DeviceAddActivity by hand, and the stored row's type
 * and owner are checked.
 */
package com.normevex.sleepbutler.ui.device;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.king.zxing.CaptureHelper;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.tool.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;

/**
 * Binding by scanning the QR code printed on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeScanBindTest {
    /**
     * The serial written into the second QR code; the stored row is looked up by it.
     */
    private static final String BELT = "A411" + "ABCDEFGHJK123" + "22040100003";

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void theCameraFramesQrCodeIsDecodedAndItsDeviceBound() throws Exception {
        long userId = TestServer.login(app, "13800140011").getId();
        // Camera permission and a camera at id 0 are set up before the scan screen starts, so it
        // has a camera it may open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);

        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        add.qrcode(null);
        Intent scanIntent = shadowOf(add).getNextStartedActivity();
        CodeScanActivity scan = Robolectric.buildActivity(CodeScanActivity.class, scanIntent).setup().get();
        SurfaceView preview = scan.findViewById(R.id.surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow
                .extract(preview)).getFakeSurfaceHolder();
        // Robolectric's surface holder never creates a surface on its own, so surfaceCreated is
        // called on every registered callback to tell the scan screen its preview surface is
        // ready.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        // The host's camera films a code: its frame goes through the scan screen's decoder. A code
        // that is no serial is named and scanning goes on.
        Camera camera = camera(scan.getCaptureHelper());
        // The frame is built at the preview size the camera reports, because the decoder reads the
        // buffer as an image of exactly that width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A 200 by 200 code for "HELLO" is drawn at the centre of a white frame.
        shadowOf(camera).invokePreviewCallback(frame(Utils.createQRCode("HELLO", 200, 200, null),
                size.width, size.height));
        TextView reminds = scan.findViewById(R.id.reminds);
        // The notice text is formatted with the scanned content, so the expected string includes
        // "HELLO".
        waitFor(() -> app.getString(R.string.code_not_support, "HELLO").equals(reminds.getText().toString()));
        assertEquals(View.VISIBLE, reminds.getVisibility());
        idle(600);
        shadowOf(camera).invokePreviewCallback(frame(Utils.createQRCode(BELT, 200, 200, null),
                size.width, size.height));
        waitFor(scan::isFinishing);
        // Robolectric does not pass results between hand-built activities, so the scan's code and
        // intent are delivered to DeviceAddActivity with the same intent that started the scan;
        // receiveResult matches the pending request by that intent.
        shadowOf(add).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitFor(add::isFinishing);

        DeviceInfo device = AppDao.device().queryBuilder()
                .where(DeviceInfoDao.Properties.Serial.eq(BELT)).unique();
        assertEquals(11, device.getType());
        assertEquals(userId, device.getUserId());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    /**
     * Reads CaptureHelper's private "camera" field by reflection so frames can be pushed through
     * that camera's shadow; a renamed field makes getDeclaredField throw NoSuchFieldException.
     */
    private static Camera camera(CaptureHelper helper) throws ReflectiveOperationException {
        Field field = CaptureHelper.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(helper);
    }

    /**
     * An NV21 preview frame of the image centred on a white background.
     */
    private static byte[] frame(Bitmap code, int width, int height) {
        // An ARGB picture of the full preview size; the code is drawn at its centre, e.g. a 640 by
        // 480 preview and a 200 by 200 code put its corner at (220, 140).
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(code, (width - code.getWidth()) / 2f, (height - code.getHeight()) / 2f, null);
        // NV21 is a full-size Y plane followed by an interleaved V/U plane at a quarter of the
        // pixels, hence width * height * 3 / 2 bytes; 640 by 480 gives 307200 + 153600 = 460800.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = picture.getPixel(x, y);
                // Luma is 0.299 R + 0.587 G + 0.114 B in integer thousandths: white gives 255000 /
                // 1000 = 255 and black gives 0; casting 255 to byte stores -1, whose bits 0xFF are
                // the value the decoder reads.
                nv21[y * width + x] = (byte) ((Color.red(pixel) * 299 + Color.green(pixel) * 587
                        + Color.blue(pixel) * 114) / 1000);
            }
        }
        // Every chroma byte is 128, the neutral value, so the frame is grey and only the Y plane
        // carries the code.
        for (int i = width * height; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return nv21;
    }
}
