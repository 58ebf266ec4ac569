/*
 * Tests the family screens against the test server, with several users signed in one after another
 * on one app. memberThenOwner makes a member user with a nickname and leaves the owner signed in.
 * Most tests link members directly through addFamilyMember with a code, while
 * memberIsAddedWithTheSmsCode goes through MemberAddActivity. uploadNight stores a night with two
 * periods locally and uploads its JSON so reports can be read back. list lays out a RecyclerView
 * so its rows exist, and members reads the signed-in user's family from the server for final
 * checks.
 */
package com.normevex.sleepbutler.ui.family;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepModel;
import com.normevex.sleepbutler.model.sleep.SleepPeriod;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Family: the members' list, adding a member by the SMS code, a member's details and removal.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    /**
     * The application Robolectric created; each sign-in changes its current user.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Signs a member in once (so they are a user of the server) with a nickname, then signs the
     * owner in; returns the member.
     */
    private UserInfo memberThenOwner(String member, String nickname, String owner) throws Exception {
        // The member signs in first so the server has them as a user before the owner adds them.
        UserInfo user = TestServer.login(app, member);
        user.setNickname(nickname);
        // The nickname is saved while the member is still signed in; the owner signs in only after
        // that.
        Api.getInstance().update(user).blockingFirst();
        TestServer.login(app, owner);
        // The owner is the current user once this returns; the returned object is the member with
        // the nickname set.
        return user;
    }

    /**
     * A night of the signed-in user, uploaded as the app uploads it after a sleep.
     */
    private void uploadNight(UserInfo user, long end, int score) {
        // A night of seven hours, 7 * 3600_000 = 25200000 ms, ending at end.
        long start = end - 7 * 3600_000L;
        SleepInfo info = new SleepInfo();
        // SleepInfo holds the user id as an int, so the Long id is narrowed.
        info.setUserId(user.getId().intValue());
        info.setStartTime(start);
        info.setEndTime(end);
        info.setDuration(end - start);
        info.setScore(score);
        // Inserted first so info gets its id, which both periods reference.
        AppDao.sleep().insert(info);
        // The night is split at three hours: for an end of 10:00 the periods run 03:00 to 06:00
        // and 06:00 to 10:00.
        AppDao.period().insert(new SleepPeriod(info.getId(), 1, start, start + 3 * 3600_000L));
        AppDao.period().insert(new SleepPeriod(info.getId(), 2, start + 3 * 3600_000L, end));
        // getParam2 of SleepModel's result holds the JSON that is uploaded.
        String json = new SleepModel().sleepToJson(info).getData().getParam2();
        // Asserted here so a failed upload fails at once rather than later as a missing report.
        assertTrue(Api.getInstance().uploadSleepData(json).blockingFirst().success());
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs and the layout to 1080 by 1920 makes the RecyclerView
     * create rows, so findViewHolderForAdapterPosition finds them.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads the list of whoever is signed in at the call, which is the owner in every test.
     */
    private List<FamilyMember> members() {
        return Api.getInstance().getFamilyMembers(app.getCurrentUser().getId()).blockingFirst().getData();
    }

    @Test
    public void homeStripAndFamilyListShowTheMembers() throws Exception {
        // This user binds a device first and then becomes the member; that device is what the
        // family row's devices text names later.
        UserInfo father = TestServer.login(app, "13800138201");
        Api.getInstance().bind(new DeviceInfo(father.getId(), "A111" + "JFAMILYTEST00" + "20240500003")).blockingFirst();
        // The member's phone is the one that just bound the device; the owner is the second
        // number.
        memberThenOwner("13800138201", "老王", "13800138202");
        assertTrue(Api.getInstance().addFamilyMember("13800138201", "1234", "父亲").blockingFirst().success());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polled because the strip or its adapter may not exist until Home has loaded.
        waitFor(() -> main.findViewById(R.id.member_list) != null
                && ((RecyclerView) main.findViewById(R.id.member_list)).getAdapter() != null);
        RecyclerView strip = list(main, R.id.member_list);
        assertEquals(2, strip.getAdapter().getItemCount()); // the member and the "add" entry
        assertEquals("父亲", ((TextView) strip.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.name)).getText().toString());

        main.findViewById(R.id.see_members).performClick();
        // The family list is opened for a result, so its intent comes from
        // getNextStartedActivityForResult.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, open).setup().get();
        // The empty layout is hidden once the members have loaded.
        waitFor(() -> family.findViewById(R.id.no_member_layout).getVisibility() == View.GONE);
        RecyclerView members = list(family, R.id.list);
        assertEquals(1, members.getAdapter().getItemCount());
        View row = members.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("父亲", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The row names the breath device the member bound at the start.
        assertEquals(app.getString(R.string.device_name_breath), ((TextView) row.findViewById(R.id.devices)).getText().toString());
    }

    @Test
    public void memberIsAddedWithTheSmsCode() throws Exception {
        memberThenOwner("13800138211", "小李", "13800138212");
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        // With no members yet the refresh layout is hidden; after the add below it becomes
        // visible.
        waitFor(() -> family.findViewById(R.id.refresh_layout).getVisibility() == View.GONE);

        family.findViewById(R.id.invite).performClick();
        Intent open = shadowOf(family).getNextStartedActivityForResult().intent;
        MemberAddActivity add = Robolectric.buildActivity(MemberAddActivity.class, open).setup().get();
        ((EditText) add.findViewById(R.id.number)).setText("13800138211");
        // Asking for a code toasts the number it was sent to and disables the button.
        add.findViewById(R.id.get_code).performClick();
        waitFor(() -> app.getString(R.string.msg_send_code_to_phone, "13800138211").equals(lastToast()));
        assertFalse(add.findViewById(R.id.get_code).isEnabled());

        ((EditText) add.findViewById(R.id.code)).setText("5678");
        ((EditText) add.findViewById(R.id.relationship)).setText("妻子");
        add.findViewById(R.id.bind_member).performClick();
        waitFor(add::isFinishing);
        // The add screen returns RESULT_OK, and its result intent is delivered to the family
        // screen with the same request intent so the list reloads.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        shadowOf(family).receiveResult(open, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitFor(() -> family.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
        assertEquals(1, list(family, R.id.list).getAdapter().getItemCount());
        // The relationship typed on the add screen is the one the server stores.
        assertEquals("妻子", members().get(0).getRelationship());
    }

    @Test
    public void phoneOfNoUserOrOfAnAddedMemberIsRefused() throws Exception {
        memberThenOwner("13800138221", "小张", "13800138222");
        MemberAddActivity add = Robolectric.buildActivity(MemberAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.number)).setText("13800138229");
        // A number with no account: the wait ends once the button is enabled again, and the toast
        // is checked after it.
        add.findViewById(R.id.get_code).performClick();
        waitFor(() -> add.findViewById(R.id.get_code).isEnabled());
        assertEquals(app.getString(R.string.msg_member_registered), lastToast());

        // The member is linked directly first, so the add through the screen below is a duplicate.
        assertTrue(Api.getInstance().addFamilyMember("13800138221", "1234", "哥哥").blockingFirst().success());
        ((EditText) add.findViewById(R.id.number)).setText("13800138221");
        ((EditText) add.findViewById(R.id.code)).setText("1234");
        ((EditText) add.findViewById(R.id.relationship)).setText("弟弟");
        add.findViewById(R.id.bind_member).performClick();
        // An idle rather than a wait, because the check is that the screen is still open
        // afterwards.
        idle(500);
        assertFalse(add.isFinishing());
        assertEquals(app.getString(R.string.msg_member_registered), lastToast());
        // The refused duplicate leaves the server with one member.
        assertEquals(1, members().size());
    }

    @Test
    public void memberSleepReportsComeFromTheMembersNights() throws Exception {
        UserInfo grandma = TestServer.login(app, "13800138241");
        // The latest night ends an hour ago and the earlier one a day before, with scores 70 and
        // 86.
        long end = System.currentTimeMillis() - 3600_000L;
        uploadNight(grandma, end - 24 * 3600_000L, 70);
        uploadNight(grandma, end, 86);
        TestServer.login(app, "13800138242");
        assertTrue(Api.getInstance().addFamilyMember("13800138241", "1234", "奶奶").blockingFirst().success());
        // The only member, passed to the detail screen as the "member" extra.
        FamilyMember item = members().get(0);

        Intent open = new Intent(app, FamilyMemberActivity.class).putExtra("member", item);
        FamilyMemberActivity member = Robolectric.buildActivity(FamilyMemberActivity.class, open).setup().get();
        // The score shown is the latest night's 86, not the earlier 70.
        waitFor(() -> "86".equals(((TextView) member.findViewById(R.id.sleep_score)).getText().toString()));
        assertEquals(View.GONE, member.findViewById(R.id.no_breath_reminds).getVisibility());

        member.findViewById(R.id.sleep_detail).performClick();
        Intent reports = shadowOf(member).getNextStartedActivity();
        FamilySleepReportActivity report = Robolectric.buildActivity(FamilySleepReportActivity.class, reports).setup().get();
        waitFor(() -> ((ViewPager2) report.findViewById(R.id.pager)).getAdapter() != null);
        ViewPager2 pager = report.findViewById(R.id.pager);
        // One page per uploaded night, so two.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem()); // the latest night
        // The page's charts come from the night's curves on the server; the diagnosis follows them.
        waitFor(() -> report.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FamilySleepReportFragment && f.getView() != null
                        && !"智能诊断说明".equals(((TextView) f.getView()
                        .findViewById(R.id.intelligent_diagnosis_description)).getText().toString())));
    }

    @Test
    public void memberDetailIsShownAndTheMemberRemoved() throws Exception {
        memberThenOwner("13800138231", "老刘", "13800138232");
        assertTrue(Api.getInstance().addFamilyMember("13800138231", "1234", "母亲").blockingFirst().success());
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        waitFor(() -> family.findViewById(R.id.no_member_layout).getVisibility() == View.GONE);
        // Clicking the first row opens the member's detail for a result.
        list(family, R.id.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(family).getNextStartedActivityForResult().intent;

        FamilyMemberActivity member = Robolectric.buildActivity(FamilyMemberActivity.class, open).setup().get();
        waitFor(() -> "老刘".equals(((TextView) member.findViewById(R.id.name)).getText().toString()));
        assertEquals("母亲", ((TextView) member.findViewById(R.id.relationship)).getText().toString());
        // The member has uploaded no nights, so both the no-report and no-breath notices show.
        assertEquals(View.VISIBLE, member.findViewById(R.id.no_report_reminds).getVisibility());
        assertEquals(View.VISIBLE, member.findViewById(R.id.no_breath_reminds).getVisibility());

        member.findViewById(R.id.unbind).performClick();
        // The right button of the confirm dialog removes the member.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor(member::isFinishing);

        // Delivering the detail screen's result lets the family screen reload, so it shows its
        // empty layout.
        shadowOf(family).receiveResult(open, Activity.RESULT_OK, shadowOf(member).getResultIntent());
        assertEquals(View.VISIBLE, family.findViewById(R.id.no_member_layout).getVisibility());
        assertTrue(members().isEmpty());
    }
}
