package com.normevex.sleepbutler;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waiting in the tests: the app's work runs on its own threads and posts back to the main looper.
 */
public final class Wait {
    private Wait() {
    }

    /**
     * Runs the main looper until the condition holds, for 10 s at most.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Like waitFor, with the looper's clock kept at the pace of real time (20 s at most), for work
     * on other threads that the app's own time-outs race against.
     */
    public static void waitInRealTime(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Lets the app's threads and the main looper run for a while.
     */
    public static void idle(long millis) throws InterruptedException {
        for (long i = 0; i < millis; i += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The text of the last toast (the app's toasts are a TextView), or null while there is none.
     */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }
}
