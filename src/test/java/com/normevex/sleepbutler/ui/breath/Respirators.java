package com.normevex.sleepbutler.ui.breath;

import static com.normevex.sleepbutler.Wait.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.device.BindResult;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.device.DeviceModel;
import com.normevex.sleepbutler.widget.AppPickerView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

/**
 * What the breath tests share: binding a device as the app does, the phone's location switch,
 * answering the app's permission requests, and nights a respirator sends to the server.
 */
public final class Respirators {

    private Respirators() {
    }

    /**
     * Binds a serial to the logged-in user through the app's own calls (bind, save, device use, home
     * card).
     */
    static DeviceInfo bind(App app, String serial) {
        DeviceModel model = new DeviceModel();
        BindResult result = model.updateCards(model.updateDeviceUse(model.save(
                Api.getInstance().bind(new DeviceInfo(0, serial)).blockingFirst())), app.getUserConfig());
        assertEquals(result.getMsg(), true, result.success());
        return result.getData();
    }

    public static void gpsOn(Application app) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Answers every permission request the screen makes in the next while: the user allows them.
     */
    static void allowPermissions(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest answered = null;
        for (int i = 0; i < 10; i++) {
            idle(200);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                int[] grants = new int[request.requestedPermissions.length];
                Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
                // The system's answer, as the permission screen hands it back.
                Intent answer = new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants);
                ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                        ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                        ReflectionHelpers.ClassParameter.from(Intent.class, answer));
            }
        }
    }

    /**
     * Taps a row of a list, laying the list out first when its window has not.
     */
    static void clickItem(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Turns the picker of the picker dialog on top to a row and confirms it.
     */
    static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppPickerView picker = dialog.findViewById(R.id.picker);
        picker.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 360, 600);
        picker.setSelection(position);
        picker.draw(new Canvas(Bitmap.createBitmap(360, 600, Bitmap.Config.ARGB_8888)));
        assertEquals(position, picker.getSelection());
        View ok = dialog.findViewById(R.id.ok);
        (ok != null ? ok : dialog.findViewById(R.id.right_button)).performClick();
    }

    /**
     * A night of therapy as a respirator uploads it: steady breathing at the given pressure, a leak
     * of 20 L/min, and one obstructive apnea of 12 s every quarter hour.
     */
    static JsonObject night(String serial, long start, int seconds, float pressure) {
        JsonObject night = new JsonObject();
        night.addProperty("serialId", serial);
        night.addProperty("mode", "CPAP");
        night.addProperty("softVersion", "1.0.2.003");
        night.addProperty("start", start);
        JsonArray press = new JsonArray(), flow = new JsonArray(), leak = new JsonArray(), events = new JsonArray();
        for (int s = 0; s < seconds; s++) {
            StringBuilder p = new StringBuilder(), f = new StringBuilder();
            for (int i = 0; i < 25; i++) {
                double t = s + i * 0.04;
                p.append(i > 0 ? "," : "").append(String.format(Locale.ROOT, "%.2f", pressure + 0.2 * Math.sin(t)));
                f.append(i > 0 ? "," : "").append(String.format(Locale.ROOT, "%.2f", 30 * Math.sin(2 * Math.PI * t / 4)));
            }
            press.add(p.toString());
            flow.add(f.toString());
            leak.add(20);
            if (s % 900 == 300) {
                JsonObject event = new JsonObject();
                event.addProperty("event", 1);
                event.addProperty("timestamp", start + s * 1000L);
                event.addProperty("duration", 12);
                events.add(event);
            }
        }
        night.add("press", press);
        night.add("flow", flow);
        night.add("leak", leak);
        night.add("events", events);
        return night;
    }

    /**
     * The respirator's upload to the server's intake.
     */
    static void upload(JsonObject night) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.get().getUrl() + "/intake/breath").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(night.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
