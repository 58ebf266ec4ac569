/*
 * Logs in as one account, binds a respirator and uploads a half-hour night to it, then logs in as
 * a second account and adds the first as a family member. It opens that member's screen and
 * expects the breath score the server reports for the serial, with the no-report notice hidden.
 */
package com.normevex.sleepbutler.ui.breath;

import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.ui.family.FamilyMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A family member's breath report: the latest therapy day of the member's respirator.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberBreathTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void membersLatestTherapyDayIsShown() throws Exception {
        String serial = "A111PCNFLN1CNCNCN11122493101";
        TestServer.login(app, "13800138301");
        Respirators.bind(app, serial);
        // 8 * 3600_000 = 28,800,000 ms back, so the night starts eight hours before now.
        Respirators.upload(Respirators.night(serial, System.currentTimeMillis() - 8 * 3600_000L, 1800, 9f));
        TestServer.login(app, "13800138302");
        // blockingFirst waits for the add to finish, so the member is listed by the next call.
        Api.getInstance().addFamilyMember("13800138301", "1234", "父亲").blockingFirst();
        // The second account has just added its only member, so index 0 is that member.
        FamilyMember member = Api.getInstance().getFamilyMembers(app.getCurrentUser().getId()).blockingFirst().getData().get(0);

        FamilyMemberActivity activity = Robolectric.buildActivity(FamilyMemberActivity.class,
                new Intent(app, FamilyMemberActivity.class).putExtra("member", member)).setup().get();

        // The expected score is asked of the server directly rather than written into the test.
        String score = String.valueOf(Api.getInstance().getLatestReport(serial).blockingFirst().getData().getScore());
        waitFor(() -> score.equals(((TextView) activity.findViewById(R.id.breath_score)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.breath_score).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_report_reminds).getVisibility());
    }
}
