/*
 * Robolectric tests of the report screens built from nights on the test server or from a night
 * recorded through the Nights helper: the day pages and calendar, a night's snore recordings, the
 * week report, the shared score card, the server's rank and a test account's zip export. Most
 * tests upload nights with Nights.uploaded, let a first MainActivity sync them into the database,
 * and only then open SleepReportActivity through reports(), which waits for loading to end. Pages
 * inside the view pagers are reached through their fragment tags, "f" followed by the position.
 * The @Before method resets FileProviders between tests and the @After method stops any service a
 * Nights helper left running.
 */
package com.normevex.sleepbutler.ui.sleep;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.FileProviders;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.Wait;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Sleep reports: a page a night with its charts and the calendar, the night's recordings, the
 * week's report, the score card shared with its rank, and the export of a test account.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepReportTest {
    /**
     * One hour in milliseconds, built on Nights.MINUTE so nights are laid out in the same units
     * the helper uses.
     */
    private static final long HOUR = 60 * Nights.MINUTE;

    private final App app = (App) RuntimeEnvironment.getApplication();
    private Nights nights;
    /**
     * Kept so that a test can recreate the report screen, as the week test does to stand in for
     * turning the phone.
     */
    private ActivityController<SleepReportActivity> reportScreen;

    @Before
    public void forgetSharedFolders() throws ReflectiveOperationException {
        // Runs before each test so that no FileProviders state from an earlier test is carried
        // into the shares and exports here.
        FileProviders.forget();
    }

    @After
    public void stopService() {
        if (nights != null && nights.service != null) {
            nights.service.destroy();
        }
    }

    /**
     * The home screen's first start brings the user's nights from the server.
     */
    private void syncedNights(int count) throws InterruptedException {
        // Setting up the home screen starts the fetch; the count is polled because the nights
        // arrive in the background.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> AppDao.sleep().count() == count);
    }

    private SleepReportActivity reports() throws InterruptedException {
        // Returns the screen once its progress view is gone, then idles a further 500 before
        // handing it back, so that its pages have been added.
        reportScreen = Robolectric.buildActivity(SleepReportActivity.class).setup();
        SleepReportActivity activity = reportScreen.get();
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        idle(500);
        return activity;
    }

    /**
     * The day report's page of a night (the pager's fragments are tagged "f" and the position).
     */
    private static DaySleepReportFragment dayPage(Activity activity, int position) {
        // Works only after the pager has attached that position's fragment, or it returns null,
        // which is why one test polls for page 0.
        return (DaySleepReportFragment) ((SleepReportActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("f" + position);
    }

    private static View item(RecyclerView list, int position) {
        // Valid only for a position whose view holder is laid out; otherwise the lookup returns
        // null and the itemView access throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Last night, ending an hour ago (but today).
     */
    private static long lastNightEnd() {
        // Set to 00:01 today; seconds and milliseconds are left as they are now.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 1);
        // Past 01:00 this is simply an hour ago; at 00:30 an hour ago is yesterday at 23:30, so
        // 00:01 today is taken and the night still ends today.
        return Math.max(System.currentTimeMillis() - HOUR, midnight.getTimeInMillis());
    }

    @Test
    public void dayReportShowsANightAPageWithItsChartsAndTheCalendarPicksOne() throws Exception {
        long userId = TestServer.login(app, "13900139011").getId();
        long end = lastNightEnd();
        // Two seven-hour nights, one ending three days before the other, scored 64 and 85; the
        // newer one ends at end.
        Nights.uploaded(userId, end - 3 * 24 * HOUR - 7 * HOUR, end - 3 * 24 * HOUR, 64);
        Nights.uploaded(userId, end - 7 * HOUR, end, 85);
        syncedNights(2);

        SleepReportActivity activity = reports();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        TextView date = activity.findViewById(R.id.date);
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
        // The pager holds the older night at 0 and opens on the newer one at 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(format.format(end), date.getText().toString());
        DaySleepReportFragment page = dayPage(activity, 1);
        View view = page.requireView();
        assertEquals("85", ((TextView) view.findViewById(R.id.score)).getText().toString());
        // Three stored stages, drawn as a step each; the noise of each of the seven hours.
        LineChart stages = view.findViewById(R.id.sleep_chart);
        assertEquals(6, stages.getData().getEntryCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.body_chart_layout).getVisibility());
        LineChart noise = page.getChildFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.voice_chart);
        // At least seven entries, one for each of the night's seven hours.
        assertTrue(noise.getData().getEntryCount() >= 7);

        // The last button goes back to the earlier night, page 0, and the date shows that night's
        // end three days before.
        activity.findViewById(R.id.last).performClick();
        idle(300);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(format.format(end - 3 * 24 * HOUR), date.getText().toString());

        activity.findViewById(R.id.calendar).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue(calendar instanceof SleepReportCalendarDialog);
        idle(500);
        // The month opens on this month; today's cell (after the blank cells before the 1st).
        ViewPager2 months = calendar.findViewById(R.id.pager);
        // ViewPager2 keeps its pages in a RecyclerView as its first child, and the first page
        // shown is the current month.
        RecyclerView monthPages = (RecyclerView) months.getChildAt(0);
        RecyclerView days = ((ViewGroup) monthPages.getChildAt(0)).findViewById(R.id.list);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(end);
        int day = today.get(Calendar.DAY_OF_MONTH);
        today.set(Calendar.DAY_OF_MONTH, 1);
        // Weeks start on Monday: if the 1st is a Sunday, (1 - 2 + 7) % 7 gives 6 blank cells; if
        // it is a Monday, 0. Day 15 of a month starting on Sunday then sits at 6 + 14 = 20.
        int blank = (today.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
        View cell = item(days, blank + day - 1);
        // The dot marks a day that has a night, here today's.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.dot).getVisibility());
        cell.performClick();
        idle(300);
        // Picking a day closes the dialog and turns the pager to that day's night, page 1.
        assertFalse(calendar.isShowing());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aNightsRecordingPlaysAndCanBeDeleted() throws Exception {
        TestServer.login(app, "13900139012");
        nights = new Nights(app);
        nights.home().startSleep(false);
        nights.startFromCard();
        nights.minutesPass(25);
        nights.startedMinutesAgo(30);
        nights.holdStop();
        // Passing the results down the stack makes home start the report screen with the intent
        // used below.
        Nights.giveResult(nights.sleep, nights.card, nights.sleepIntent);
        Nights.giveResult(nights.card, nights.main, nights.cardIntent);
        Intent report = shadowOf(nights.main).getNextStartedActivity();
        SleepReportActivity activity = Robolectric.buildActivity(SleepReportActivity.class, report).setup().get();
        // The report opens on the only night, so page 0 is polled until the pager attaches it.
        waitFor(() -> dayPage(activity, 0) != null);
        idle(500);

        DaySleepReportFragment page = dayPage(activity, 0);
        // The snore button turns the page's inner pager to its recordings, tagged f1.
        page.requireView().findViewById(R.id.snore_btn).performClick();
        idle(300);
        Fragment snores = page.getChildFragmentManager().findFragmentByTag("f1");
        RecyclerView list = snores.requireView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The total shows the one recording that the 25 minutes produced.
        assertEquals("1", ((TextView) snores.requireView().findViewById(R.id.total)).getText().toString());
        RecordInfo record = AppDao.record().loadAll().get(0);
        // The host's media player is told how long the recorded file plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getPath()),
                new ShadowMediaPlayer.MediaInfo((int) (record.getEndTime() - record.getStartTime()), 0));

        ImageView state = item(list, 0).findViewById(R.id.state);
        state.performClick();
        idle(500);
        // Once playing, the play button shows the pause icon.
        assertEquals(R.drawable.ic_snore_talk_pause, shadowOf(state.getDrawable()).getCreatedFromResId());

        item(list, 0).findViewById(R.id.delete).performClick();
        // The confirm dialog's right button carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(app.getString(R.string.operate_success), Wait.lastToast());
        // The record row stays in the database marked inactive, while its audio file is removed.
        assertFalse(AppDao.record().load(record.getId()).getActive());
        assertFalse(new File(record.getPath()).exists());
        // The list is hidden only after a short delay, hence the idle before checking it.
        idle(700);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void weekReportIsMadeOfTheWeeksNightsAndItsButtonStartsASleep() throws Exception {
        long userId = TestServer.login(app, "13900139013").getId();
        // Monday to Wednesday of last week.
        Calendar monday = Calendar.getInstance();
        // Going back seven days and then to that week's Monday lands in last week whatever today
        // is.
        monday.add(Calendar.DAY_OF_YEAR, -7);
        // Days back to Monday: for a Thursday (5 + 7 - 2) % 7 = 3, for a Sunday (1 + 7 - 2) % 7 =
        // 6, for a Monday 0.
        monday.add(Calendar.DAY_OF_YEAR, -((monday.get(Calendar.DAY_OF_WEEK) + 7 - Calendar.MONDAY) % 7));
        monday.set(Calendar.HOUR_OF_DAY, 0);
        // The nights start at 00:30 on Monday, Tuesday and Wednesday, so each one lies wholly
        // inside last week.
        monday.set(Calendar.MINUTE, 30);
        for (int i = 0; i < 3; i++) {
            long start = monday.getTimeInMillis() + i * 24 * HOUR;
            // Scores 60, 70 and 80 average to the 70 checked on the last-week page.
            Nights.uploaded(userId, start, start + 7 * HOUR, 60 + 10 * i);
        }
        syncedNights(3);
        SleepReportActivity activity = reports();

        // Called directly with the button's view rather than through a click.
        activity.weekReport(activity.findViewById(R.id.week_report));
        idle(500);
        WeekSleepReportFragment week = (WeekSleepReportFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content);
        // This week has no night yet.
        View thisWeek = weekPage(week, 0).requireView();
        // The current week's page shows the no-report view, since all three nights fell in last
        // week.
        waitFor(() -> thisWeek.findViewById(R.id.no_report_layout).getVisibility() == View.VISIBLE);

        // page_left moves one week back, to the page weekPage finds with weeksBack 1.
        week.requireView().findViewById(R.id.page_left).performClick();
        idle(500);
        View lastWeek = weekPage(week, 1).requireView();
        waitFor(() -> lastWeek.findViewById(R.id.report_scroll).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.score_s, 70),
                ((TextView) lastWeek.findViewById(R.id.average_score)).getText().toString());

        lastWeek.findViewById(R.id.sleep).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // A fresh home screen gets the intent the sleep button asked for; whatever its own setup
        // started is cleared first, so the next started activity is the one the intent led to.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(main.get()).clearNextStartedActivities();
        main.newIntent(home);
        // Handed that intent, home goes on to start the card, ready to begin a night.
        assertEquals(SleepCardActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // Turning the phone rebuilds the screen, with the week pages it had.
        reportScreen.recreate();
        // The rebuilt screen must finish loading again, which the progress view being gone shows.
        waitFor(() -> reportScreen.get().findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    /**
     * The week page that many weeks back (the pager's fragments are tagged "f" and the position).
     */
    private static Fragment weekPage(WeekSleepReportFragment week, int weeksBack) {
        // The current week sits at position Integer.MAX_VALUE - 1 and earlier weeks count down
        // from it, so one week back is Integer.MAX_VALUE - 2.
        return week.getChildFragmentManager().findFragmentByTag("f" + (Integer.MAX_VALUE - 1 - weeksBack));
    }

    @Test
    public void aNightsScoreCardIsSharedWithItsRank() throws Exception {
        long userId = TestServer.login(app, "13900139014").getId();
        long end = lastNightEnd();
        Nights.uploaded(userId, end - 7 * HOUR, end, 77);
        syncedNights(1);
        SleepReportActivity reports = reports();

        // The menu button starts the share screen for the night on show.
        reports.findViewById(R.id.menu).performClick();
        Intent intent = shadowOf(reports).getNextStartedActivity();
        assertEquals(SleepShareActivity.class.getName(), intent.getComponent().getClassName());
        SleepShareActivity share = Robolectric.buildActivity(SleepShareActivity.class, intent).setup().get();
        assertEquals("77", ((TextView) share.findViewById(R.id.score)).getText().toString());

        // Called with a null view; the share builds a chooser around an ACTION_SEND carrying the
        // share text.
        share.wechatShare(null);
        idle(500);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(R.string.data_report_share), send.getStringExtra(Intent.EXTRA_TEXT));
        // An OK result from the chooser records when the user last shared, which must then be
        // later than zero.
        shadowOf(share).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(app.getUserConfig().getLastShareTime() > 0);
    }

    @Test
    public void rankCountsTheOtherUsersWhoseBestNightScoredHigher() throws Exception {
        long end = lastNightEnd();
        // Each login switches the signed-in user, so the last one, asking, is the user the rank
        // requests run as.
        Nights.uploaded(TestServer.login(app, "13900139015").getId(), end - 7 * HOUR, end, 99);
        long second = TestServer.login(app, "13900139016").getId();
        // This user's 50 does not count against them; only their best night, 98, is compared.
        Nights.uploaded(second, end - 31 * HOUR, end - 24 * HOUR, 50);
        Nights.uploaded(second, end - 7 * HOUR, end, 98);
        // The one who asks is not ranked against their own nights.
        long asking = TestServer.login(app, "13900139017").getId();
        Nights.uploaded(asking, end - 7 * HOUR, end, 100);

        // The rank is one more than the number of other users whose best is higher: 0 above 100
        // gives 1, 99 above 98 gives 2, 99 and 98 above 97 give 3. Asking's own 100 is never
        // counted.
        assertEquals(1, (int) Api.getInstance().getSleepRank(100).blockingFirst().getData());
        assertEquals(2, (int) Api.getInstance().getSleepRank(98).blockingFirst().getData());
        assertEquals(3, (int) Api.getInstance().getSleepRank(97).blockingFirst().getData());
    }

    @Test
    public void aTestAccountExportsTheNightAsAZip() throws Exception {
        long userId = TestServer.login(app, "10000000007").getId();
        long end = lastNightEnd();
        Nights.uploaded(userId, end - 7 * HOUR, end, 71);
        syncedNights(1);
        SleepReportActivity reports = reports();
        View export = reports.findViewById(R.id.menu_expand);
        // The export view is visible for the account this test logs in with.
        assertEquals(View.VISIBLE, export.getVisibility());

        export.performClick();
        // The export runs in the background, so the test polls for the dialog that reports where
        // the zip was written.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        File zip = new File(app.getCacheDir(), "Export.zip");
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString()
                .contains(zip.getPath()));
        Map<String, String> entries = read(zip);
        SleepInfo night = AppDao.sleep().loadAll().get(0);
        assertTrue(entries.get("Export/sleep.json").contains("\"score\":71"));
        assertTrue(entries.get("Export/sleep.json").contains("\"endTime\":" + night.getEndTime()));
        // One line more than the three stages that the uploaded night carries, and for the noise
        // one more than its seven hours.
        assertEquals(1 + 3, entries.get("Export/period.txt").split("\n").length);
        assertEquals(1 + 7, entries.get("Export/voice.txt").split("\n").length);

        // The dialog's right button shares the zip through a chooser whose send intent carries the
        // file as its stream.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        Intent chooser = shadowOf(reports).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Reads every entry of the zip whole into a map from entry name to its text decoded as UTF-8;
     * the export's entries are small enough to read at once.
     */
    private static Map<String, String> read(File zip) throws IOException {
        Map<String, String> entries = new HashMap<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                try (InputStream in = file.getInputStream(entry)) {
                    entries.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        return entries;
    }

    @Test
    public void withoutNightsTheReportOnlyReminds() throws Exception {
        TestServer.login(app, "13900139018");

        SleepReportActivity activity = reports();

        // With no nights, only the reminder shows, and the tab, the content and the menu stay
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_sleep_reminds).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tab).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());
    }
}
