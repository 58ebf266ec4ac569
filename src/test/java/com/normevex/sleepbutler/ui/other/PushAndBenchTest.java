/*
 * Checks through the package manager that the push library's message broadcast and service action
 * resolve to the app's PushReceiver and PushService, then logs a user in, opens the third bottom
 * tab and confirms the staff bench view is gone from the layout.
 */
package com.normevex.sleepbutler.ui.other;

import static com.normevex.sleepbutler.Wait.idle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.push.PushReceiver;
import com.normevex.sleepbutler.model.push.PushService;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push components are where JPush looks for them, and the staff bench stays hidden while
 * MyFragment.SHOW_BENCH is off.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndBenchTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void pushReachesTheAppsReceiverAndServiceAndTheBenchIsHidden() throws Exception {
        PackageManager pm = app.getPackageManager();
        // The package category and package name limit resolution to components this app declares;
        // the first match must be PushReceiver.
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName());
        message.setPackage(app.getPackageName());
        assertEquals(PushReceiver.class.getName(), pm.queryBroadcastReceivers(message, 0).get(0).activityInfo.name);
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        assertEquals(PushService.class.getName(), pm.resolveService(service, 0).serviceInfo.name);

        TestServer.login(app, "13800140061");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
        // Lets the tab switch and the page's fragment settle before its views are read.
        idle(300);
        // GONE, not just invisible, so the bench takes no space on the page.
        assertEquals(View.GONE, main.findViewById(R.id.bench).getVisibility());
    }
}
