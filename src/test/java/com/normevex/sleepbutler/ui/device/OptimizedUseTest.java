/*
 * Checks the optimised-use screen's settings rows. With notifications reported disabled by the
 * NotificationManager shadow, the third tab's optimised-use entry opens OptimizedUseActivity. Its
 * first four rows are clicked in order and each started intent's action is compared with the
 * matching entry of actions. The first row's intent is then returned as a cancelled result, and
 * after a new layout that row's state reads as authorised.
 */
package com.normevex.sleepbutler.ui.device;

import static com.normevex.sleepbutler.Wait.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.ui.user.OptimizedUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Optimised use: each setting the app asks for opens the system page that grants it.
 */
@RunWith(RobolectricTestRunner.class)
public class OptimizedUseTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void eachSettingOpensItsSystemPageAndAReturnRefreshesIt() throws Exception {
        TestServer.login(app, "13800140031");
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
        idle(300);
        main.findViewById(R.id.optimized_use).performClick();
        OptimizedUseActivity activity = Robolectric.buildActivity(OptimizedUseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Laid out once so rows 0 to 3 exist; the clicks rely on the row order matching the
        // actions array.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Expected actions indexed by row position; the loop fails at the first row whose intent
        // has another action.
        String[] actions = {
                Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS,
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        };
        // Kept so the battery row's own intent can be given back to the activity; receiveResult
        // finds the pending request by this intent.
        Intent battery = null;
        for (int i = 0; i < actions.length; i++) {
            list.getChildAt(i).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(actions[i], opened.getAction());
            if (i == 0) {
                battery = opened;
            }
        }

        // Back from the battery page: the app keeps that it was asked and shows it granted.
        shadowOf(activity).receiveResult(battery, Activity.RESULT_CANCELED, null);
        // Laid out again so row 0 is rebound with the state the activity holds after the result.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(app.getString(R.string.authorized),
                ((TextView) list.getChildAt(0).findViewById(R.id.state)).getText().toString());
    }
}
