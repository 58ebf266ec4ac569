package com.normevex.sleepbutler.ui.home;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.ui.device.DeviceAddActivity;
import com.normevex.sleepbutler.ui.device.SerialBindActivity;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home page: its banner, the device cards, a card for a newly bound device, and the card
 * order the user drags into.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /**
     * The home page of a started main screen, once its cards are in.
     */
    static HomeFragment home(MainActivity main) throws InterruptedException {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null
                && ((ViewGroup) main.findViewById(R.id.card_list)).getChildCount() > 0);
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /**
     * The card types in the order shown, each checked to be drawn by its card fragment.
     */
    static List<Integer> cards(MainActivity main) {
        ViewGroup list = main.findViewById(R.id.card_list);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            assertTrue(FragmentManager.findFragment(card) instanceof CardFragment);
            types.add((Integer) card.getTag());
        }
        return types;
    }

    @Test
    public void homeShowsTheAdvertAndCardsAndABoundDeviceAddsItsCard() throws Exception {
        TestServer.login(app, "13800135001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        home(main);

        // Nothing held yet: the advert banner asks to bind a device, the family strip holds only
        // its add entry; breath, sleep and BMI cards.
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.pager)).getCurrentItem());
        waitFor(() -> main.findViewById(R.id.click_to_bind) != null);
        RecyclerView members = main.findViewById(R.id.member_list);
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(1, 0, 5), cards(main));

        // Add device, by serial number: an oxygen concentrator, bound while home is in the back.
        main.findViewById(R.id.add_device).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), add.getComponent().getClassName());
        DeviceAddActivity deviceAdd = Robolectric.buildActivity(DeviceAddActivity.class, add).setup().get();
        controller.pause().saveInstanceState(new Bundle()).stop();
        deviceAdd.serial(null);
        SerialBindActivity bind = Robolectric.buildActivity(SerialBindActivity.class,
                shadowOf(deviceAdd).getNextStartedActivity()).setup().get();
        ((TextView) bind.findViewById(R.id.serial)).setText("A201PCNFLN1CNCNCN11122493001");
        bind.bind(null);
        waitFor(bind::isFinishing);
        idle(500);
        controller.restart().start().resume();

        waitFor(() -> cards(main).size() == 4);
        assertEquals(Arrays.asList(1, 0, 5, 2), cards(main));
        assertEquals("1,0,5,2", app.getUserConfig().getCards());
    }

    @Test
    public void cardsDraggedIntoANewOrderStayInIt() throws Exception {
        TestServer.login(app, "13800135002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main);
        ViewGroup list = main.findViewById(R.id.card_list);
        View bmi = list.getChildAt(2);
        View breath = list.getChildAt(0);

        // Long press on the BMI card, move it onto the breath card's place, let go.
        long down = SystemClock.uptimeMillis();
        float x = bmi.getLeft() + bmi.getWidth() / 2f;
        float y = bmi.getTop() + bmi.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float dx = breath.getLeft() - bmi.getLeft();
        float dy = breath.getTop() - bmi.getTop();
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.dispatchTouchEvent(MotionEvent.obtain(down, now + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));

        assertEquals(Arrays.asList(5, 1, 0), cards(main));
        assertEquals("5,1,0", app.getUserConfig().getCards());

        // Opened again, the home page keeps that order.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(again);
        assertEquals(Arrays.asList(5, 1, 0), cards(again));
    }
}
