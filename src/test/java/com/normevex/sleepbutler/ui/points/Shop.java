package com.normevex.sleepbutler.ui.points;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.waitInRealTime;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.points.AddressInfo;
import com.normevex.sleepbutler.model.points.Commodity;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.Payment;
import com.normevex.sleepbutler.widget.AppPickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Steps the mall and order tests share: rows of lists, pickers, a user with a default address,
 * and orders placed through the order screen.
 */
final class Shop {
    private Shop() {
    }

    /**
     * The row at a position of a list, scrolled into view once the list has laid it out.
     */
    static View row(RecyclerView list, int position) throws InterruptedException {
        if (list.getAdapter() != null && position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position);
        }
        waitInRealTime(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The list on one page of a pager whose pages each hold a list with id "list".
     */
    static RecyclerView page(ViewPager2 pager, int page) throws InterruptedException {
        return row((RecyclerView) pager.getChildAt(0), page).findViewById(R.id.list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Turns the open picker to a row and confirms it.
     */
    static void pick(int position) throws InterruptedException {
        Dialog picker = ShadowDialog.getLatestDialog();
        idle(100);
        AppPickerView wheel = picker.findViewById(R.id.picker);
        wheel.setSelection(position);
        // The wheel turns on its next frame.
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(wheel.getSelection() == position);
        picker.findViewById(R.id.right_button).performClick();
    }

    /**
     * Confirms the dialog on top.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
    }

    static AddressInfo address(String name, String phone) {
        AddressInfo address = new AddressInfo();
        address.setName(name);
        address.setPhone(phone);
        address.setArea("广东省 深圳市 南山区");
        address.setAddress("科技园路 1 号");
        address.setDef(true);
        return address;
    }

    /**
     * Logs a user in with a default address under the given name and the user's phone, and
     * returns the user's id.
     */
    static long loginWithAddress(String name, String phone) throws Exception {
        long id = TestServer.login((App) RuntimeEnvironment.getApplication(), phone).getId();
        AddressInfo home = address(name, phone);
        home.setUserId(id);
        Api.getInstance().addAddress(home).blockingFirst();
        return id;
    }

    /**
     * Orders a commodity as the commodity page hands it to the order screen, with the user's
     * default address, and returns the order number.
     */
    static String placeOrder(int productId, int number) throws Exception {
        Commodity commodity = Api.getInstance().getCommodity(productId).blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("commodity", commodity).putExtra("number", number);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitInRealTime(() -> order.findViewById(R.id.no_address).getVisibility() == View.GONE);
        order.exchange(null);
        waitInRealTime(() -> shadowOf(order).peekNextStartedActivity() != null);
        Payment payment = (Payment) shadowOf(order).getNextStartedActivity().getSerializableExtra("payment");
        return payment.getOrderNo();
    }

    static OrderInfo order(String orderNo) {
        return Api.getInstance().getOrder(orderNo).blockingFirst().getData();
    }

    /**
     * Starts the screen an activity asked for, with the intent it gave.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        waitInRealTime(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }
}
