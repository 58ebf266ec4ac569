/*
 * Logs a user in on the test server, stores a nickname through the API and then drives the main
 * screen's bottom tabs, checking the fragment each tab shows. The page helper clicks a tab and
 * waits until ViewPager2 has that page's fragment resumed, so the test reads views only once they
 * exist. The test also checks that a broadcast receiver for the upgrade action lives exactly as
 * long as the activity.
 */
package com.normevex.sleepbutler.ui.main;

import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.ui.device.MyDevicesActivity;
import com.normevex.sleepbutler.ui.points.MallFragment;
import com.normevex.sleepbutler.ui.user.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's tabs: home, mall and my page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Clicks the given tab and returns its fragment once it is resumed; "f" plus the position is
     * the tag ViewPager2's FragmentStateAdapter gives a page whose item id equals its position.
     */
    private static Fragment page(MainActivity main, int tab) throws InterruptedException {
        // The tab bar under the pager (the mall page has a tab bar of its own).
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.pager).getParent();
        ((TabLayout) bar.getChildAt(bar.getChildCount() - 1)).getTabAt(tab).view.performClick();
        // Polling for a resumed fragment, not just an added one, keeps callers from reading a view
        // that is still being built.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f" + tab) != null
                && main.getSupportFragmentManager().findFragmentByTag("f" + tab).isResumed());
        assertEquals(tab, ((ViewPager2) main.findViewById(R.id.pager)).getCurrentItem());
        return main.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    @Test
    public void theMallAndMyTabsOpen() throws Exception {
        UserInfo user = TestServer.login(app, "13800135031");
        user.setNickname("小睡");
        // blockingFirst waits for the update, so the nickname is stored before the main screen is
        // built and its my page can show it.
        Api.getInstance().update(user).blockingFirst();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();

        assertTrue(page(main, 1) instanceof MallFragment);

        Fragment my = page(main, 2);
        assertTrue(my instanceof MyFragment);
        assertEquals("小睡", ((TextView) my.requireView().findViewById(R.id.name)).getText().toString());
        my.requireView().findViewById(R.id.devices).performClick();
        // The shadow only records the started intent; the devices screen itself is not run.
        assertEquals(MyDevicesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertTrue(page(main, 0) instanceof com.normevex.sleepbutler.ui.home.HomeFragment);

        // The upgrade notice's receiver goes with the screen.
        Intent upgrade = new Intent("com.normevex.sleepbutler.action.upgrade.notification");
        assertTrue(shadowOf(app).hasReceiverForIntent(upgrade));
        // Destroying the screen must unregister the receiver, which the next assertion checks.
        screen.destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(upgrade));
    }
}
