/*
 * Drives the address list and edit screens against the test server and checks each change both on
 * screen and through the API. Robolectric does not pass results between activities built
 * separately, so the test hands the editor's outcome back to the list with receiveResult, after
 * which the list shows the change. The second test shows the editor refusing a missing name and a
 * too-short phone number, each with its own toast, with nothing saved.
 */
package com.normevex.sleepbutler.ui.points;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitInRealTime;
import static com.normevex.sleepbutler.ui.points.Shop.row;
import static com.normevex.sleepbutler.ui.points.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.points.AddressInfo;
import com.normevex.sleepbutler.ui.user.CityPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The address book: add, edit and delete, kept on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        TestServer.login(app, "13800142001");
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.list);

        // Handlers are called directly with a null view, which these screens accept.
        book.add(null);
        Intent add = shadowOf(book).getNextStartedActivity();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.name)).setText("王五");
        ((EditText) edit.findViewById(R.id.phone)).setText("13800142001");
        edit.area(null);
        // Gives the area picker time to appear before the latest dialog is read.
        idle(500);
        ((CityPickerDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.right_button).performClick();
        ((EditText) edit.findViewById(R.id.address)).setText("科技园路 1 号");
        // The home label is what the row later shows as its label text.
        edit.findViewById(R.id.label_home).performClick();
        edit.save(null);
        // Saving goes to the server in real time, so the test polls until the editor closes.
        waitInRealTime(edit::isFinishing);
        shadowOf(book).receiveResult(add, Activity.RESULT_OK, null);

        assertEquals("王五", text(row(list, 0), R.id.name));
        assertEquals("家", text(row(list, 0), R.id.label));
        List<AddressInfo> saved = Api.getInstance().getAddressList().blockingFirst().getData();
        assertEquals(1, saved.size());
        // The area comes from the picker's confirmed choice, so it must not be empty.
        assertFalse(saved.get(0).getArea().isEmpty());

        row(list, 0).performClick();
        Intent change = shadowOf(book).getNextStartedActivity();
        AddressEditActivity editor = Robolectric.buildActivity(AddressEditActivity.class, change).setup().get();
        assertEquals("13800142001", text(editor.getWindow().getDecorView(), R.id.phone));
        ((EditText) editor.findViewById(R.id.name)).setText("王六");
        editor.save(null);
        waitInRealTime(editor::isFinishing);
        shadowOf(book).receiveResult(change, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // Yields an empty string while the list has no rows, so the poll waits instead of failing
        // on a missing child.
        waitInRealTime(() -> "王六".equals(list.getChildCount() > 0 ? text(list.getChildAt(0), R.id.name) : ""));
        assertEquals("王六", Api.getInstance().getAddressList().blockingFirst().getData().get(0).getName());

        // A long press switches rows into edit mode, which shows the delete button.
        row(list, 0).performLongClick();
        waitInRealTime(() -> list.getChildAt(0).findViewById(R.id.edit_model).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        waitInRealTime(() -> app.getString(R.string.delete_success).equals(lastToast()));
        assertTrue(Api.getInstance().getAddressList().blockingFirst().getData().isEmpty());
    }

    @Test
    public void anEmptyNameOrABadPhoneNumberIsRefused() throws Exception {
        TestServer.login(app, "13800142002");
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.phone)).setText("13800142002");
        edit.save(null);
        // Only the phone is filled, so the missing contact name is what is refused.
        assertEquals(app.getString(R.string.input_address_contacts), lastToast());

        ((EditText) edit.findViewById(R.id.name)).setText("王五");
        ((EditText) edit.findViewById(R.id.phone)).setText("1380014");
        edit.save(null);
        assertEquals(app.getString(R.string.input_correct_phone), lastToast());
        // The wait gives any late save a chance to finish the screen or reach the server before
        // both are checked.
        idle(300);
        assertFalse(edit.isFinishing());
        assertTrue(Api.getInstance().getAddressList().blockingFirst().getData().isEmpty());
    }
}
