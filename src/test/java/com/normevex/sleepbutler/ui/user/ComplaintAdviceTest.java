/*
 * Robolectric tests of the complaint screens against the test server: each test logs in with a
 * phone number of its own, sometimes seeds a complaint through the app's Api, and drives
 * ComplaintAdvicesActivity, ComplaintAdviceActivity and ComplaintAdviceDetailActivity by hand. An
 * Intent that one activity starts is read from its shadow, used to build the next activity, and
 * handed back to the first with receiveResult, which stands in for the system's result delivery.
 * Loads and sends run off the test thread, so screen state is awaited with waitFor, while server
 * state is read back by blocking on Api.getInstance().getAdvices().
 */
package com.normevex.sleepbutler.ui.user;

import static com.normevex.sleepbutler.Photos.photo;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.user.AdviceInfo;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.widget.AppPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Complaints and suggestions: the list, a new complaint with photos, its detail and deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintAdviceTest {

    /**
     * The Robolectric application, cast to App so it can be passed to TestServer.login and used to
     * read strings and arrays.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * A complaint sent through the app's own call, as the new-complaint screen sends it.
     */
    private void advice(UserInfo user, String content, List<File> photos) {
        // Builds the complaint from the user's nickname and mobile with type 1, then blocks on the
        // first emission of Api.advice; the test fails here unless the server answers success, so
        // later screens can rely on the complaint existing. An empty photo list sends no photos.
        AdviceInfo info = new AdviceInfo();
        info.setUserName(user.getNickname());
        info.setUserPhone(user.getMobile());
        info.setIdeaType(1);
        info.setContent(content);
        assertTrue(Api.getInstance().advice(user.getId(), info, photos).blockingFirst().success());
    }

    private static int itemCount(Activity activity) {
        // Counts the adapter's items rather than laid-out children, so it needs no layout pass; it
        // is used inside waitFor conditions while the list loads.
        return ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    @Test
    public void listShowsTheUsersComplaintsAndSupportIsDialled() throws Exception {
        UserInfo user = TestServer.login(app, "13800138151");
        // This user starts with no complaints, so after this one the list must settle on exactly
        // one item.
        advice(user, "闹钟不响", Collections.emptyList());

        ComplaintAdvicesActivity list = Robolectric.buildActivity(ComplaintAdvicesActivity.class).setup().get();
        waitFor(() -> itemCount(list) == 1);

        list.findViewById(R.id.customer_service).performClick();
        // getNextStartedActivity consumes the Intent that the click started; only the dial action
        // and the tel scheme are checked, not the number.
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void newComplaintWithPhotosIsStoredAndListed() throws Exception {
        TestServer.login(app, "13800138152");
        ComplaintAdvicesActivity list = Robolectric.buildActivity(ComplaintAdvicesActivity.class).setup().get();
        // reminds_layout is what the list shows for a user with no complaints; once a complaint is
        // added, the test waits for refresh_layout instead.
        waitFor(() -> list.findViewById(R.id.reminds_layout).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.menu).performClick();
        // The request Intent is kept: it builds the new-complaint screen and is later handed back
        // to the list with receiveResult, so the result matches this request.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        ComplaintAdviceActivity advice = Robolectric.buildActivity(ComplaintAdviceActivity.class, add).setup().get();

        advice.changeType(null);
        // changeType opens a dialog holding an AppPickerView; index 1 is chosen, and the picker is
        // laid out and drawn once on a 360 by 240 bitmap before confirm is pressed.
        AppPickerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.picker);
        picker.setSelection(1);
        picker.layout(0, 0, 360, 240);
        picker.draw(new Canvas(Bitmap.createBitmap(360, 240, Bitmap.Config.ARGB_8888)));
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        // Worked through: selection 1 shows R.array.problem[1] as the type, and the stored
        // complaint later has idea type 1.
        assertEquals(app.getResources().getStringArray(R.array.problem)[1],
                ((TextView) advice.findViewById(R.id.type)).getText().toString());
        ((EditText) advice.findViewById(R.id.describe)).setText("睡眠报告打不开");

        RecyclerView photos = advice.findViewById(R.id.photo_list);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first photo slot opens ImageGridActivity for a result, with the picker
        // limited to three images.
        Intent grid = shadowOf(advice).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(3, ImagePicker.getInstance().getSelectLimit());
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(new ImageItem(photo("a.png").getPath()));
        images.add(new ImageItem(photo("b.png").getPath()));
        ImagePicker.getInstance().setSelectedImages(images);
        // The result Intent is empty because the screen takes the selection from the ImagePicker
        // singleton set just above. Two photos give three items, one more than the photos, while
        // the stored complaint below holds only the two images.
        shadowOf(advice).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS, new Intent());
        assertEquals(3, photos.getAdapter().getItemCount());

        advice.submit(null);
        // The send runs in the background, so the test waits for the screen to finish and then
        // checks that it set RESULT_OK.
        waitFor(advice::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(advice).getResultCode());

        // The list gets the result with no data and reloads; waiting for refresh_layout to show
        // means the reload has replaced the empty view.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> list.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
        // get(0) is the only complaint this user has, so its content, type and image count must
        // all match what the screen sent.
        AdviceInfo stored = Api.getInstance().getAdvices().blockingFirst().getData().get(0);
        assertEquals("睡眠报告打不开", stored.getContent());
        assertEquals(1, stored.getIdeaType());
        assertEquals(2, stored.getImages().size());
        assertEquals(1, itemCount(list));
    }

    @Test
    public void emptyDescriptionIsRefusedAndNothingIsSent() throws Exception {
        TestServer.login(app, "13800138153");
        // Built with no Intent, unlike the flow above; confirming the type dialog without moving
        // the picker keeps its initial choice, so only the description is missing.
        ComplaintAdviceActivity advice = Robolectric.buildActivity(ComplaintAdviceActivity.class).setup().get();
        advice.changeType(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();

        advice.submit(null);

        // The checks run right after submit with no waiting, so they expect the refusal toast at
        // once and no complaint on the server.
        assertEquals(app.getString(R.string.hint_problem_description), lastToast());
        assertTrue(Api.getInstance().getAdvices().blockingFirst().getData().isEmpty());
    }

    @Test
    public void detailShowsPhotosAndStatusAndDeletesTheComplaint() throws Exception {
        UserInfo user = TestServer.login(app, "13800138154");
        // One photo is seeded so the detail screen has exactly one image to show.
        advice(user, "呼吸机噪音大", Collections.singletonList(photo("c.png")));
        ComplaintAdvicesActivity list = Robolectric.buildActivity(ComplaintAdvicesActivity.class).setup().get();
        waitFor(() -> itemCount(list) == 1);
        RecyclerView items = list.findViewById(R.id.list);
        // The RecyclerView is measured and laid out by hand because
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;

        ComplaintAdviceDetailActivity detail = Robolectric.buildActivity(ComplaintAdviceDetailActivity.class, open).setup().get();
        assertEquals("呼吸机噪音大", ((TextView) detail.findViewById(R.id.describe)).getText().toString());
        // A fresh complaint shows advice_status_0; with one photo, img0 is visible and img1 is
        // INVISIBLE rather than GONE.
        assertEquals(app.getString(R.string.advice_status_0), ((TextView) detail.findViewById(R.id.state)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img0).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.img1).getVisibility());

        detail.findViewById(R.id.menu).performClick();
        // The menu opens a confirmation dialog; its right button deletes the complaint, and the
        // screen finishes once that is done.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor(detail::isFinishing);

        // The detail's own result Intent is passed on, so the list learns of the deletion from it;
        // reminds_layout is checked at once, with no reload awaited, and the server must hold
        // nothing for this user.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(View.VISIBLE, list.findViewById(R.id.reminds_layout).getVisibility());
        assertTrue(Api.getInstance().getAdvices().blockingFirst().getData().isEmpty());
    }
}
