/*
 * Runs the mall under Robolectric against the test server's catalogue and point balances. The
 * first test browses the mall tab's banner and two category pages, filters them by search, then
 * picks a colour, model and quantity and carries them to the order form. The order tests open
 * OrderActivity straight from a commodity fetched through the API, set the user's points directly
 * on the server store, and check the form's point deduction, the booking option and the order and
 * payment the server ends up with. count polls page sizes, and deductAndExchange repeats the
 * order-and-deduct steps.
 */
package com.normevex.sleepbutler.ui.points;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitInRealTime;
import static com.normevex.sleepbutler.ui.points.Shop.next;
import static com.normevex.sleepbutler.ui.points.Shop.page;
import static com.normevex.sleepbutler.ui.points.Shop.pick;
import static com.normevex.sleepbutler.ui.points.Shop.row;
import static com.normevex.sleepbutler.ui.points.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.points.Commodity;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.Payment;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mall: browsing, the commodity and its options, and the order form.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void browseBothTabsSearchAndChooseColourModelAndNumber() throws Exception {
        TestServer.login(app, "13800140001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        // Lets the tab switch add the mall fragment before the fragment list is searched.
        idle(200);
        View mall = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MallFragment) mall = fragment.requireView();
        }
        // A final copy of the view for the lambdas below, since mall is reassigned in the loop.
        View root = mall;
        // The banner is shown once its data has loaded; the test server provides two entries.
        waitInRealTime(() -> root.findViewById(R.id.advertisement).getVisibility() == View.VISIBLE);
        assertEquals(2, ((com.normevex.sleepbutler.model.points.AdvBannerAdapter)
                ((ViewPager2) root.findViewById(R.id.advertisement)).getAdapter()).getList().size());
        ViewPager2 pager = root.findViewById(R.id.pager);
        assertEquals("家用呼吸机 R20", text(row(page(pager, 0), 0), R.id.name));
        assertEquals(2, page(pager, 0).getAdapter().getItemCount());
        assertEquals("硅胶鼻罩", text(row(page(pager, 1), 0), R.id.name));
        assertEquals(2, page(pager, 1).getAdapter().getItemCount());

        ((EditText) root.findViewById(R.id.search)).setText("鼻罩");
        // The search filters both category pages; each count is -1 until its page is bound, so the
        // poll waits rather than matching early.
        waitInRealTime(() -> count(pager, 0) == 0 && count(pager, 1) == 1);
        // The first page, left empty by the search, shows its reminder view.
        assertEquals(View.VISIBLE, row((RecyclerView) pager.getChildAt(0), 0).findViewById(R.id.reminds).getVisibility());


        row(page(pager, 1), 0).performClick();
        CommodityActivity commodity = next(main, CommodityActivity.class);
        // The colour count text appears once the commodity detail has loaded, so the colour rows
        // exist.
        waitInRealTime(() -> text(commodity.getWindow().getDecorView(), R.id.color_count)
                .equals(app.getString(R.string.color_count, 2)));
        // Choosing the second colour opens the order dialog for the rest of the choice.
        row(commodity.findViewById(R.id.color_list), 1).performClick();
        CommodityOrderDialog dialog = (CommodityOrderDialog) ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.model_list), 2).performClick();
        // Two presses of add, which with the starting quantity give the 3 shown on the order form.
        dialog.findViewById(R.id.add).performClick();
        dialog.findViewById(R.id.add).performClick();
        dialog.findViewById(R.id.pay).performClick();

        OrderActivity order = next(commodity, OrderActivity.class);
        assertEquals("蓝色 , L", text(order.getWindow().getDecorView(), R.id.params));
        assertEquals("3", text(order.getWindow().getDecorView(), R.id.quantity));
    }

    /**
     * Item count of the list inside the given pager page, or -1 while that page's holder or
     * adapter does not exist yet.
     */
    private static int count(ViewPager2 pager, int page) {
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page);
        RecyclerView.Adapter<?> adapter = holder == null ? null : ((RecyclerView) holder.itemView.findViewById(R.id.list)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void orderTakesTheDefaultAddressPointsUpToTwentyYuanAndABooking() throws Exception {
        long id = Shop.loginWithAddress("张三", "13800140002");
        // 2,500 points is more than the 20 yuan cap lets the order spend, so the cap decides the
        // offer.
        TestServer.get().store().user(id).points = 2500;
        Commodity commodity = Api.getInstance().getCommodity(1).blockingFirst().getData();
        // The extras give what the commodity screen would pass: second colour, first model, one
        // item.
        Intent intent = new Intent(app, OrderActivity.class).putExtra("commodity", commodity)
                .putExtra("colorSelection", 1).putExtra("modelSelection", 0).putExtra("number", 1);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        View screen = order.getWindow().getDecorView();

        // At 100 points a yuan, the 20 yuan cap gives 2,000 points even though 2,500 are
        // available.
        waitInRealTime(() -> text(screen, R.id.offset).equals(app.getString(R.string.deduction_money, 2000, "20.00")));
        assertEquals("张三", text(screen, R.id.name));
        ((CompoundButton) order.findViewById(R.id.deduction_selection)).setChecked(true);
        // 3,260.00 is what is left to pay once the 20 yuan deduction is taken.
        assertEquals("￥3,260.00", text(screen, R.id.result_price));

        ((CompoundButton) order.findViewById(R.id.reservation_switch)).setChecked(true);
        assertEquals(View.VISIBLE, order.findViewById(R.id.phone_layout).getVisibility());
        ((EditText) order.findViewById(R.id.reservation_phone)).setText("13800140002");
        ((EditText) order.findViewById(R.id.reservation_address)).setText("科技园路 1 号 3 楼");
        order.changeTime(null);
        // The third slot in the picker, the 10:00 to 11:00 hour checked below.
        pick(2);
        order.exchange(null);

        OrderPaymentActivity payment = next(order, OrderPaymentActivity.class);
        // The payment screen shows the same amount without decimals.
        assertEquals("3,260", text(payment.getWindow().getDecorView(), R.id.price));
        OrderInfo placed = Api.getInstance().getOrders().blockingFirst().getData().get(0);
        assertEquals("UNPAID", placed.getStatus());
        assertEquals("灰色", placed.getProductColor());
        assertEquals(2000, placed.getPayment().getPayIntegral());
        // The amount is a float, compared within a small tolerance.
        assertEquals(3260f, placed.getPayment().getAmount(), 0.001f);
        assertEquals("10:00 - 11:00", text(screen, R.id.reservation_time));
        assertTrue(placed.getReservation().getTime(), placed.getReservation().getTime().endsWith(" 10:00:00"));
        // 2,500 - 2,000 = 500 points remain on the server after the order.
        assertEquals(500, TestServer.get().store().user(id).points);
    }

    @Test
    public void orderWithoutAnAddressIsRefused() throws Exception {
        TestServer.login(app, "13800140003");
        // Plain login gives this user no address, unlike Shop.loginWithAddress.
        Commodity commodity = Api.getInstance().getCommodity(4).blockingFirst().getData();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class,
                new Intent(app, OrderActivity.class).putExtra("commodity", commodity)).setup().get();
        waitInRealTime(() -> order.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        // Clears earlier toasts so lastToast reads the one the exchange raises.
        ShadowToast.reset();
        order.exchange(null);
        assertEquals(app.getString(R.string.msg_empty_address), lastToast());
        idle(300);
        // Nothing is started and no order reaches the server.
        assertNull(shadowOf(order).getNextStartedActivity());
        assertTrue(Api.getInstance().getOrders().blockingFirst().getData().isEmpty());
    }

    /**
     * Orders two of the commodity: waits until the form offers the deduction of these points for
     * this many yuan, takes it and exchanges; returns the payment handed to the payment screen.
     */
    private Payment deductAndExchange(Commodity commodity, int points, String yuan) throws Exception {
        // Two items, with no colour or model extras.
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class,
                new Intent(app, OrderActivity.class).putExtra("commodity", commodity).putExtra("number", 2)).setup().get();
        waitInRealTime(() -> text(order.getWindow().getDecorView(), R.id.offset)
                .equals(app.getString(R.string.deduction_money, points, yuan)));
        ((CompoundButton) order.findViewById(R.id.deduction_selection)).setChecked(true);
        order.exchange(null);
        // The payment travels to the payment screen as a serializable extra.
        return (Payment) next(order, OrderPaymentActivity.class).getIntent().getSerializableExtra("payment");
    }

    @Test
    public void deductionIsCappedByThePriceAndTheServerRefusesMorePointsThanTheUserHas() throws Exception {
        long id = Shop.loginWithAddress("李四", "13800140004");
        TestServer.get().store().user(id).points = 2500;
        Commodity commodity = Api.getInstance().getCommodity(4).blockingFirst().getData();
        // 3.5 × 2 = 7 yuan, so 700 points at most.
        Payment payment = deductAndExchange(commodity, 700, "7.00");
        // 700 points cover the whole 7 yuan, so nothing is left to pay and 2,500 - 700 = 1,800
        // points remain.
        assertEquals(700, payment.getPayIntegral());
        assertEquals(0f, payment.getAmount(), 0.001f);
        assertEquals(1800, TestServer.get().store().user(id).points);

        // 30 points are 0.30 yuan, which as a float times 100 is just under 30.
        TestServer.get().store().user(id).points = 30;
        // Exactly 30 points, not one fewer, must be offered and charged.
        assertEquals(30, deductAndExchange(commodity, 30, "0.30").getPayIntegral());

        // Submits an order straight through the API, without the form, so only the server's check
        // applies.
        com.normevex.sleepbutler.model.points.OrderRequest request = new com.normevex.sleepbutler.model.points.OrderRequest();
        request.setProductId(3);
        request.setNumber(2);
        request.setConsignee("李四");
        request.setPhone("13800140004");
        request.setAddress("科技园路 1 号");
        request.setPayIntegral(1900);
        // The second order took the last 30 points, leaving 0, so a request for 1,900 is refused
        // with code 500.
        assertEquals(500, Api.getInstance().submitOrder(request).blockingFirst().getCode());
    }
}
