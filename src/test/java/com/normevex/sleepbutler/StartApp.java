/*
 * Launches the app the way the home screen would and reports where it ends up. It starts the test
 * server, then takes the package's launch intent and sets up the activity it names. It lets the
 * main looper run and follows whichever activity that screen started, for up to five screens. The
 * last screen's visible texts are printed and its window is drawn to a PNG under target. A dialog
 * still showing over it is printed and drawn the same way.
 */
package com.normevex.sleepbutler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as a phone would: the manifest's launcher activity
 * under the manifest's Application, against the server replacement, following each screen it
 * starts. Prints what the last screen
 * (and a dialog over it) shows and writes target/screen.png (and target/dialog.png).
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any screen exists, so a request made by the first screen finds a
        // listening server. A null return, meaning another sandbox holds the port, is ignored
        // because the server is still reachable there.
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Stops when a screen starts nothing more (a null intent) or after five screens, so
        // screens that start each other in a loop cannot run forever.
        for (int i = 0; intent != null && i < 5; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== started " + type.getName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs three seconds of the looper's clock so posted and delayed work, such as a
            // splash screen moving on, happens before the next started activity is read.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("== screen " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        write(root, new File(System.getProperty("basedir"), "target/screen.png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + dialog.getClass().getName());
            View dialogRoot = dialog.getWindow().getDecorView();
            print(dialogRoot);
            write(dialogRoot, new File(System.getProperty("basedir"), "target/dialog.png"));
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all of its children, so only what the
        // screen shows is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    private static void write(View view, File file) throws Exception {
        // A view that was never laid out has a width or height of 0, and createBitmap rejects zero
        // sizes, so each side is raised to at least 1.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes before the view draws, so transparent parts of the window come out
        // white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote " + file);
    }
}
