/*
 * One Robolectric test of the profile screen: after logging in, it sets a nickname, an avatar from
 * the image picker and a city from CityPickerDialog, then saves. It checks that three places
 * agree: the screen opened MainActivity, App's current user changed, and the test server's stored
 * record changed. The picker result is simulated through the ImagePicker singleton with an empty
 * Intent.
 */
package com.normevex.sleepbutler.ui.user;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.normevex.sleepbutler.Photos;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The profile: nickname, avatar from the image picker and city, stored on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void editedProfileIsStoredOnTheServerAndReplacesTheStoredUser() throws Exception {
        // The id is kept to find this user's record in the server store at the end.
        long id = TestServer.login(app, "13800138010").getId();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name_value)).setText("小红");

        activity.changeProfile(null);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File photo = Photos.photo("me.png");
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(new ImageItem(photo.getPath()));
        ImagePicker.getInstance().setSelectedImages(images);
        // The empty Intent is enough because the screen reads the chosen image from the
        // ImagePicker singleton set just above.
        shadowOf(activity).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent());

        activity.changeAddress(null);
        CityPickerDialog cities = (CityPickerDialog) ShadowDialog.getLatestDialog();
        idle(500);
        // After idle(500), confirm is pressed without choosing, so the city is whatever the dialog
        // had selected; the test checks only that it is not empty, and the same text must reach
        // the stored user.
        cities.findViewById(R.id.right_button).performClick();
        String city = ((TextView) activity.findViewById(R.id.address)).getText().toString();
        assertFalse(city.isEmpty());

        activity.save(null);
        // peekNextStartedActivity leaves the Intent in place, so the assertion below can still
        // take it with getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("小红", app.getCurrentUser().getNickname());
        assertEquals(city, app.getCurrentUser().getAddress());
        // The avatar must now be a URL on the local test server, so the file was uploaded rather
        // than its path kept.
        assertTrue(app.getCurrentUser().getPhoto().startsWith("http://127.0.0.1"));
        // The server store keeps the nickname under the JSON key nickName, read here directly by
        // the id kept above.
        assertEquals("小红", TestServer.get().store().user(id).info.get("nickName").getAsString());
    }
}
