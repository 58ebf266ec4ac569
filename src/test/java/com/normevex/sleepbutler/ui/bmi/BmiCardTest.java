/*
 * Tests the BMI card screen against the test server. Each test logs in a fresh user, stores a
 * height and weight in the profile, opens the BMI screen and waits for the value it computes.
 * Weights are entered through the dialog's wheel by drawing it frame by frame and sending slow
 * drags, so it scrolls row by row and comes to rest without fling momentum. The expected BMI texts
 * are weight divided by the square of height in metres, shown to two decimals.
 */
package com.normevex.sleepbutler.ui.bmi;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.BmiInfoDao;
import com.normevex.sleepbutler.model.bmi.BmiInfo;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.widget.AppPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Weight and BMI: the BMI card, recording a weight with the wheel dialog, the history on the
 * server, the fallback to the profile and the grade table.
 */
@RunWith(RobolectricTestRunner.class)
public class BmiCardTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Logs in and sets height and weight in the profile through the app's own call.
     */
    private void login(String phone, int height, int weight) throws Exception {
        // TestServer.login returns the user so the height and weight can be set on it before the
        // update call.
        UserInfo user = TestServer.login(app, phone);
        user.setHeight(height);
        user.setWeight(weight);
        // The server's answer to the update is stored in the app, so the local current user
        // matches the saved profile.
        app.update(Api.getInstance().update(user).blockingFirst().getData());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Draws the wheel frame by frame, as the screen would, until it has come to rest.
     */
    private static void settle(AppPickerView picker) throws InterruptedException {
        // The bitmap is sized to the laid-out wheel, so the picker must already have a non-zero
        // size, or createBitmap throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames, 20 ms apart, give the wheel about 1.2 s of drawing, enough for its scroll to
        // finish.
        for (int i = 0; i < 60; i++) {
            picker.draw(canvas);
            idle(20);
        }
    }

    /**
     * A slow drag by dy pixels (negative is up, towards larger values), released without a fling.
     */
    private static void drag(View picker, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves, 100 ms apart, cover dy over 2 s. The finger lifts at 5 s at the same
        // point, so the release velocity is nil and nothing flings.
        for (int i = 1; i <= 20; i++) {
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100L, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Opens the weight dialog on the screen, turns its kilogram wheel by dy and confirms.
     */
    private static void recordWeight(BmiCardActivity screen, float dy) throws InterruptedException {
        screen.findViewById(R.id.record_weight).performClick();
        // Gives the dialog time to show before it is read as the latest dialog.
        idle(100);
        WeightDialog dialog = (WeightDialog) ShadowDialog.getLatestDialog();
        AppPickerView picker = dialog.findViewById(R.id.weight);
        // Settling first lets the wheel come to rest on the profile's weight, so the drag counts
        // rows from there.
        settle(picker);
        drag(picker, dy);
        settle(picker);
        // The ok button saves the chosen weight, which updates the profile and adds a record to
        // the server's history.
        dialog.findViewById(R.id.ok).performClick();
    }

    @Test
    public void weightRecordedFromTheBmiCardIsSavedAndShown() throws Exception {
        login("13800138100", 170, 60);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> main.get().findViewById(R.id.card_bmi) != null);
        View card = main.get().findViewById(R.id.card_bmi);
        card.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        BmiCardActivity screen = Robolectric.buildActivity(BmiCardActivity.class, intent).setup().get();
        // 60 / (1.70 × 1.70) = 60 / 2.89 = 20.76…, shown as 20.76.
        waitFor(() -> "20.76".equals(text(screen, R.id.bmi)));

        // The wheel opens at the profile's 60 kg; two rows up is 62 kg.
        recordWeight(screen, -240);

        // 62 / 2.89 = 21.45…, so the new weight has reached the BMI shown on the screen.
        waitFor(() -> "21.45".equals(text(screen, R.id.bmi)));
        assertEquals("62", text(screen, R.id.weight));
        assertEquals(app.getString(R.string.bmi_suggestion_normal), text(screen, R.id.bmi_analysis));
        assertEquals(62, app.getCurrentUser().getWeight());
        // Reads the weight straight from the test server's store, not through the app, to show it
        // was saved there.
        assertEquals(62, TestServer.get().store().user(app.getCurrentUser().getId()).info.get("weight").getAsInt());
        // The history holds exactly one record, with the new weight and the profile's height.
        List<BmiInfo> history = Api.getInstance().getBmiList().blockingFirst().getData();
        assertEquals(1, history.size());
        assertEquals(62f, history.get(0).getWeight(), 0f);
        assertEquals(170f, history.get(0).getHeight(), 0f);

        // Back on the home screen the card reloads the latest record.
        screen.finish();
        // Hands back the BMI screen's own result code with no data; the assertion below shows that
        // this makes the home card load the latest record again.
        shadowOf(main.get()).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        waitFor(() -> "21.45".equals(((TextView) card.findViewById(R.id.bmi)).getText().toString()));
    }

    @Test
    public void withoutServerRecordsTheProfileGivesTheBmiAndIsKeptLocally() throws Exception {
        login("13800138101", 170, 80);
        long id = app.getCurrentUser().getId();

        // Built without an intent, and the user has no BMI records on the server, so only the
        // profile's 170 cm and 80 kg can supply a value.
        BmiCardActivity screen = Robolectric.buildActivity(BmiCardActivity.class).setup().get();

        // 80 / 2.89 = 27.68…, which falls in the overweight grade checked next.
        waitFor(() -> "27.68".equals(text(screen, R.id.bmi)));
        assertEquals(app.getString(R.string.bmi_suggestion_overweight), text(screen, R.id.bmi_analysis));
        // The value taken from the profile is also written to the local BMI table for this user,
        // as a single row.
        List<BmiInfo> local = AppDao.bmi().queryBuilder().where(BmiInfoDao.Properties.UserId.eq(id)).list();
        assertEquals(1, local.size());
        assertEquals(80f, local.get(0).getWeight(), 0f);
    }

    @Test
    public void weightPastTheEndOfTheWheelIsNotChosen() throws Exception {
        login("13800138102", 170, 60);
        BmiCardActivity screen = Robolectric.buildActivity(BmiCardActivity.class).setup().get();

        // 200 rows up from 60 kg: the wheel stops at its last row, 150 kg.
        recordWeight(screen, -200 * 120);

        waitFor(() -> "150".equals(text(screen, R.id.weight)));
        // The record sent to the server carries the clamped 150 kg, not the dragged-to value.
        assertEquals(150f, Api.getInstance().getBmiList().blockingFirst().getData().get(0).getWeight(), 0f);
    }

    @Test
    public void helpExplainsTheGrades() throws Exception {
        login("13800138103", 170, 60);
        BmiCardActivity screen = Robolectric.buildActivity(BmiCardActivity.class).setup().get();

        screen.findViewById(R.id.menu).performClick();

        // The menu button starts the grade help screen, which is built from that intent.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        BmiActivity help = Robolectric.buildActivity(BmiActivity.class, intent).setup().get();
        RecyclerView list = help.findViewById(R.id.list);
        // The grade list has five items. The view at position 1 is the row for BMI under 18.5.
        assertEquals(5, list.getAdapter().getItemCount());
        View thin = list.getLayoutManager().findViewByPosition(1);
        assertEquals("< 18.5", ((TextView) thin.findViewById(R.id.range)).getText().toString());
        assertEquals(app.getString(R.string.bmi_tab_22), ((TextView) thin.findViewById(R.id.type)).getText().toString());
    }
}
