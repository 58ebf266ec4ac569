/*
 * Logs a user in, binds a respirator and uploads two nights to the test server: yesterday's 600
 * seconds at pressure 8 and last night's 1800 seconds at pressure 9. It then taps through the card
 * into the report screen and checks the newest day: its arrows, events, use time, cached curves
 * and leak explanation. It also moves to the day before by the arrow, back by the calendar dialog,
 * and survives a recreate. The shownDay and shownMonth helpers find the resumed fragment of a
 * type, and waitFor polls each condition because the screens load asynchronously.
 */
package com.normevex.sleepbutler.ui.breath;

import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.db.BreathDatabase;
import com.normevex.sleepbutler.model.breath.Point25Text;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.sleep.CalendarAdapter;
import com.normevex.sleepbutler.ui.sleep.ReportCalendarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Therapy reports: the days the respirator sent, a day's report, its curves (kept in the local
 * cache) and events, and the explanation of the readings.
 */
@RunWith(RobolectricTestRunner.class)
public class BreathReportTest {

    /**
     * The Robolectric application cast to the app's class, used for login, binding, the local
     * cache and string lookups.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Several day fragments may be attached at once, so only a resumed one counts as the day on
     * screen; null means none is yet, which callers keep polling on.
     */
    private static DayBreathReportFragment shownDay(BreathReportActivity report) {
        for (Fragment fragment : report.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DayBreathReportFragment && fragment.isResumed()) {
                return (DayBreathReportFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void reportShowsTheNightsTheRespiratorSent() throws Exception {
        TestServer.login(app, "13900139031");
        DeviceInfo device = Respirators.bind(app, "A111JREPORTTEST0120240500031");
        long lastNight = BreathCardTest.lastNight();
        // 24 * 3600 * 1000 = 86,400,000 ms, one day before last night; 600 seconds at 8 gives a
        // night distinct from the next one.
        Respirators.upload(Respirators.night(device.getSerial(), lastNight - 24 * 3600 * 1000L, 600, 8f));
        // 1800 seconds make 0.5 h, and events fall where s % 900 == 300, at seconds 300 and 1200,
        // giving the two apneas checked below.
        Respirators.upload(Respirators.night(device.getSerial(), lastNight, 1800, 9f));
        // Locale.ROOT keeps the digits plain while the default time zone is used, matching the
        // date label the report shows.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(lastNight);

        BreathCardActivity card = BreathCardTest.openCard(app, device);
        waitFor(() -> card.findViewById(R.id.report_layout).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.report_card).performClick();
        // The tap only records the intent in Robolectric, so the report activity is built from it
        // by hand.
        Intent intent = shadowOf(card).getNextStartedActivity();
        ActivityController<BreathReportActivity> screen = Robolectric.buildActivity(BreathReportActivity.class, intent).setup();
        BreathReportActivity report = screen.get();
        TextView shownDate = report.findViewById(R.id.date);
        // Both the date label and a resumed day fragment are needed before the page can be read.
        waitFor(() -> date.equals(shownDate.getText().toString()) && shownDay(report) != null);
        // Yesterday exists, so the back arrow is enabled; last night is the newest, so the forward
        // arrow is not.
        assertTrue(report.findViewById(R.id.last).isEnabled());
        assertFalse(report.findViewById(R.id.next).isEnabled());

        // The day's report: half an hour of use, two apneas.
        DayBreathReportFragment day = shownDay(report);
        View page = day.requireView();
        RecyclerView events = page.findViewById(R.id.event_list);
        waitFor(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 2);
        TextView useDuration = page.findViewById(R.id.use_duration).findViewById(R.id.value);
        // 1800 s / 3600 = 0.5 hours.
        assertEquals("0.5h", useDuration.getText().toString());

        // The curves came from the server and are kept in the local cache.
        BreathDatabase cache = new BreathDatabase(app, device.getSerial(), date);
        waitFor(() -> {
            List<Point25Text> rows = new ArrayList<>();
            for (Point25Text row : cache.queryAll()) {
                if (row.getPressures() != null) {
                    rows.add(row);
                }
            }
            // Only rows with pressures count; a first value starting with "9." comes from last
            // night, since 9 + 0.2·sin(0) formats as "9.00", while yesterday's would start near 8.
            return rows.size() > 1000 && rows.get(0).getPressures().startsWith("9.");
        });

        // The explanation of the readings.
        View index = page.findViewById(R.id.see_breath_index);
        assertEquals(View.VISIBLE, index.getVisibility());
        index.performClick();
        Intent help = shadowOf(report).getNextStartedActivity();
        BreathEventHelpActivity explain = Robolectric.buildActivity(BreathEventHelpActivity.class, help).setup().get();
        // Every second of the night carries a leak of 20, which the explanation shows as "20.0".
        assertEquals(app.getString(R.string.leak_value_s, "20.0"), ((TextView) explain.findViewById(R.id.value)).getText().toString());

        // The day before, from the arrow.
        report.findViewById(R.id.last).performClick();
        String dayBefore = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(lastNight - 24 * 3600 * 1000L);
        // The date label changes once the previous day has loaded.
        waitFor(() -> dayBefore.equals(shownDate.getText().toString()));

        // Last night again, from the calendar.
        report.findViewById(R.id.report_calendar).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue(calendar instanceof BreathReportCalendarDialog);
        Calendar night = Calendar.getInstance();
        night.setTimeInMillis(lastNight);
        // When last night falls in an earlier month than today, for example on the 1st, the
        // dialog's back arrow turns to that month first.
        if (night.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            calendar.findViewById(R.id.last).performClick();
        }
        // The month page loads asynchronously, so the list is read only once its fragment is
        // resumed.
        waitFor(() -> shownMonth(report) != null);
        RecyclerView days = shownMonth(report).requireView().findViewById(R.id.list);
        CalendarAdapter adapter = (CalendarAdapter) days.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Items hold day numbers; the first match is tapped, and break stops any later cell
            // with the same number.
            if (adapter.getItem(i) == night.get(Calendar.DAY_OF_MONTH)) {
                Respirators.clickItem(days, i);
                break;
            }
        }
        waitFor(() -> date.equals(shownDate.getText().toString()));
        // Picking a day closes the calendar.
        assertFalse(calendar.isShowing());

        // Turning the phone rebuilds the screen, with the month pages the calendar left behind.
        screen.recreate();
        waitFor(() -> shownDay(screen.get()) != null);
    }

    /**
     * This helper uses the same resumed-fragment lookup for the calendar's month pages; the
     * wildcard is needed because the fragment is generic.
     */
    private static ReportCalendarFragment<?> shownMonth(BreathReportActivity report) {
        for (Fragment fragment : report.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReportCalendarFragment && fragment.isResumed()) {
                return (ReportCalendarFragment<?>) fragment;
            }
        }
        return null;
    }
}
