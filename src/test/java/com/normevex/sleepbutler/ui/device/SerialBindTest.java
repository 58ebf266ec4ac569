/*
 * Tests binding by a typed serial. The first test goes from Home's add-device button through
 * DeviceAddActivity to SerialBindActivity and binds a serial. It then checks the stored row's type
 * and owner, that Home's card list holds a view tagged HomeCard.OXYGEN, and that DeviceAddActivity
 * started OxygenCardActivity. The second test binds a serial as one user, then as another user
 * tries a malformed serial, refused at once with a toast, and the first user's serial, which gets
 * the bound-by-other toast while the add screen stays open.
 */
package com.normevex.sleepbutler.ui.device;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.DeviceInfoDao;
import com.normevex.sleepbutler.model.home.HomeCard;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Binding by serial number from Home's add-device button.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialBindTest {
    /**
     * The serial the first test binds and then looks up in the local table.
     */
    static final String OXYGEN = "A201" + "ABCDEFGHJK123" + "22040100001";

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void serialBindsTheDeviceStoresItAndAddsItsCardToHome() throws Exception {
        long userId = TestServer.login(app, "13800140001").getId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets Home finish its start-up work before the add button is clicked.
        idle(1000);
        main.findViewById(R.id.add_device).performClick();
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Each handler is called directly with a null view, and each next screen is built from the
        // intent the previous one started.
        add.serial(null);
        SerialBindActivity serial = Robolectric.buildActivity(SerialBindActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        ((EditText) serial.findViewById(R.id.serial)).setText(OXYGEN);

        // The bind runs in the background; the screen finishing is the signal that it succeeded.
        serial.bind(null);
        waitFor(serial::isFinishing);
        idle(300);

        assertEquals(3, AppDao.device().queryBuilder()
                .where(DeviceInfoDao.Properties.Serial.eq(OXYGEN)).unique().getType());
        assertEquals(userId, AppDao.device().queryBuilder()
                .where(DeviceInfoDao.Properties.Serial.eq(OXYGEN)).unique().getUserId());
        // Any child whose tag equals HomeCard.OXYGEN as an Integer sets shown; the |= keeps it
        // true once found, so the card's position does not matter.
        ViewGroup cards = main.findViewById(R.id.card_list);
        boolean shown = false;
        for (int i = 0; i < cards.getChildCount(); i++) {
            shown |= Integer.valueOf(HomeCard.OXYGEN).equals(cards.getChildAt(i).getTag());
        }
        assertTrue(shown);
        // The oxygen card screen is expected to be started by DeviceAddActivity, not by the serial
        // screen.
        Intent opened = shadowOf(add).getNextStartedActivity();
        assertEquals(com.normevex.sleepbutler.ui.breath.OxygenCardActivity.class.getName(),
                opened.getComponent().getClassName());
    }

    @Test
    public void aBadSerialIsRefusedAndOneBoundByAnotherGetsItsMessage() throws Exception {
        TestServer.login(app, "13800140002");
        // The first user binds this serial so it is already taken when the second user tries it.
        SerialBindActivity first = Robolectric.buildActivity(SerialBindActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.serial)).setText("A201" + "ABCDEFGHJK123" + "22040100002");
        first.bind(null);
        waitFor(first::isFinishing);

        TestServer.login(app, "13800140003");
        // DeviceAddActivity is built only so the test can check that a refused bind does not
        // finish it.
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        SerialBindActivity serial = Robolectric.buildActivity(SerialBindActivity.class).setup().get();
        ((EditText) serial.findViewById(R.id.serial)).setText("B999123");
        serial.bind(null);
        // No wait is needed: the malformed serial is rejected inside bind itself, before any
        // server call.
        assertEquals(app.getString(R.string.input_correct_serial), lastToast());

        ((EditText) serial.findViewById(R.id.serial)).setText("A201" + "ABCDEFGHJK123" + "22040100002");
        serial.bind(null);
        // The well-formed serial passes the local check and is refused by the server, whose
        // message arrives later, hence the poll.
        waitFor(() -> app.getString(R.string.msg_device_be_bind_by_other).equals(lastToast()));
        assertFalse(add.isFinishing());
    }
}
