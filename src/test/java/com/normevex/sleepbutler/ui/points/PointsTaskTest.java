/*
 * Checks that the points total the test server stores follows the daily sign-in and the share
 * task's reward. The first test drives the points task screen: a first sign-in adds 10, a second
 * on the same day only shows a confirm message, and a share followed by claiming the task adds 20.
 * The second test brings up the sign-in dialog from the health school page once its page finishes
 * loading, then shows that a later visit on the same day opens no new dialog. Each test logs in
 * its own phone number and reads that user's points from the server store.
 */
package com.normevex.sleepbutler.ui.points;

import static com.normevex.sleepbutler.Wait.waitInRealTime;
import static com.normevex.sleepbutler.ui.points.Shop.row;
import static com.normevex.sleepbutler.ui.points.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.ui.news.HealthSchoolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Points: the daily sign-in, a task's reward and the total the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTaskTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void signInOnceADayAndClaimTheShareReward() throws Exception {
        long id = TestServer.login(app, "13800143001").getId();
        PointsTaskActivity tasks = Robolectric.buildActivity(PointsTaskActivity.class).setup().get();
        View screen = tasks.getWindow().getDecorView();
        RecyclerView list = tasks.findViewById(R.id.list);
        // The task list fills asynchronously; waiting for its single row keeps row() from
        // scrolling an empty list.
        waitInRealTime(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("分享睡眠报告", text(row(list, 0), R.id.name));

        tasks.signIn(null);
        waitInRealTime(() -> ShadowDialog.getLatestDialog() instanceof PointsSignInResultDialog);
        assertEquals("+10", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.points));
        // The dialog can appear before the screen's own total refreshes, so the header is awaited
        // separately.
        waitInRealTime(() -> "10".equals(text(screen, R.id.points)));
        assertEquals(app.getString(R.string.signed_in), text(screen, R.id.sign));
        assertEquals(10, TestServer.get().store().user(id).points);

        // A second sign-in on the same day.
        tasks.signIn(null);
        waitInRealTime(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals(app.getString(R.string.msg_signed, 10),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.msg));
        // Still 10: the repeated sign-in added nothing on the server.
        assertEquals(10, TestServer.get().store().user(id).points);

        // The share task opens the report to share from; coming back after a share offers the reward.
        row(list, 0).performClick();
        Intent share = shadowOf(tasks).getNextStartedActivity();
        // No share actually happens; recording a share time now makes the return from the report
        // look like it followed one.
        app.getUserConfig().setLastShareTime(System.currentTimeMillis());
        shadowOf(tasks).receiveResult(share, Activity.RESULT_OK, null);
        // The row's button switches to the reward label only after the returned result is handled.
        waitInRealTime(() -> app.getString(R.string.receive_rewards).equals(text(list.getChildAt(0), R.id.go_to_do)));
        row(list, 0).performClick();
        // 10 from the sign-in plus the 20 reward gives 30.
        waitInRealTime(() -> "30".equals(text(screen, R.id.points)));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("+20", text(reward.getWindow().getDecorView(), R.id.points));
        assertEquals(app.getString(R.string.msg_receive_success), text(reward.getWindow().getDecorView(), R.id.msg));
        assertEquals(30, TestServer.get().store().user(id).points);
    }

    @Test
    public void healthSchoolOffersTheSignInOnceADay() throws Exception {
        long id = TestServer.login(app, "13800143002").getId();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HealthSchoolFragment school = new HealthSchoolFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, school).commitNow();
        WebView web = school.requireView().findViewById(R.id.web);
        // Reporting full progress through the page's chrome client is what brings up the sign-in
        // dialog read below.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);

        PointsSignInDialog dialog = (PointsSignInDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        // The first OK press signs in and switches the dialog to its signed state.
        waitInRealTime(() -> dialog.findViewById(R.id.signed).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.success_points, 10), text(dialog.getWindow().getDecorView(), R.id.success));
        // One day in a row for a user's first sign-in.
        assertEquals(app.getString(R.string.continuous_sing_in, 1), text(dialog.getWindow().getDecorView(), R.id.tomorrow));
        // The second OK press closes the dialog.
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(!dialog.isShowing());
        assertEquals(10, TestServer.get().store().user(id).points);

        // Signed in today: the next visit offers no sign-in.
        HealthSchoolFragment again = new HealthSchoolFragment();
        // Replacing rather than adding leaves the new fragment as the only content.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        WebView page = again.requireView().findViewById(R.id.web);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        // Still the first dialog: the second page load showed none.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }
}
