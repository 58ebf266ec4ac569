/*
 * Tests the order screens against orders placed through the API, with the test server's Mall
 * helpers moving each order through payment, shipping, refund approval and tracking before a
 * screen is opened. Results are read back through Shop.order and the API, and a screen started by
 * another is built from the recorded intent, with results handed back by receiveResult because
 * separately built activities do not exchange them. List tabs are read through tab, which waits
 * until the page holds exactly the expected number of orders, so a wrong count shows up as a
 * timeout.
 */
package com.normevex.sleepbutler.ui.points;

import static com.normevex.sleepbutler.Photos.photo;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.ui.points.Shop.confirm;
import static com.normevex.sleepbutler.ui.points.Shop.next;
import static com.normevex.sleepbutler.ui.points.Shop.page;
import static com.normevex.sleepbutler.ui.points.Shop.pick;
import static com.normevex.sleepbutler.ui.points.Shop.row;
import static com.normevex.sleepbutler.ui.points.Shop.text;
import static com.normevex.sleepbutler.Wait.waitInRealTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.points.AddressInfo;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.RefundRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import server.Mall;

/**
 * My orders on orders placed through the app: the list by state, the detail, refund and return,
 * tracking and service booking.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Each test logs in a new user with a saved address, kept apart by its phone number.
     */
    private long login(String phone) throws Exception {
        return Shop.loginWithAddress("周八", phone);
    }

    /**
     * A newly built list each time, so it loads the orders as they stand after the previous step.
     */
    private OrderListActivity orders() {
        return Robolectric.buildActivity(OrderListActivity.class).setup().get();
    }

    /**
     * The order list page of a tab (0 all, 1 paid, 2 shipped, 3 cancelled) once it shows orders.
     */
    private RecyclerView tab(OrderListActivity orders, int tab, int count) throws Exception {
        ViewPager2 pager = orders.findViewById(R.id.pager);
        // No smooth scroll, so the page changes at once.
        pager.setCurrentItem(tab, false);
        RecyclerView list = page(pager, tab);
        // The adapter is null until the page is set up, hence the check before counting.
        waitInRealTime(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void myOrdersCancelAnUnpaidOneDeleteAClosedOneAndReceiveAShippedOne() throws Exception {
        login("13800150001");
        String unpaid = Shop.placeOrder(4, 1);
        String shipped = Shop.placeOrder(3, 1);
        // Paid and shipped on the server side, so the list offers this order for receipt.
        Mall.markPaid(TestServer.get(), shipped);
        Mall.ship(TestServer.get(), shipped, "SF", "SF1000000001");

        OrderListActivity orders = orders();
        RecyclerView all = tab(orders, 0, 2);
        // The unpaid order, placed first, is at row 1 of the all tab.
        View first = row(all, 1);
        assertEquals(app.getString(R.string.status_unpaid), text(first, R.id.state));
        assertEquals(app.getString(R.string.fun_cancel), text(first, R.id.fun1));
        first.findViewById(R.id.fun1).performClick();
        // The cancel takes effect only after confirm, and the server status is polled since it
        // changes in real time.
        confirm();
        waitInRealTime(() -> "CANCELLED".equals(Shop.order(unpaid).getStatus()));

        OrderListActivity again = orders();
        // After the cancel, the shipped tab holds one order and the cancelled tab the other.
        assertEquals(1, tab(again, 2, 1).getAdapter().getItemCount());
        View cancelled = row(tab(again, 3, 1), 0);
        assertEquals(app.getString(R.string.fun_delete), text(cancelled, R.id.fun1));
        cancelled.findViewById(R.id.fun1).performClick();
        confirm();
        waitInRealTime(() -> Api.getInstance().getOrders().blockingFirst().getData().size() == 1);
        // Deleting removes the order from the server, so fetching it by number now returns code
        // 500.
        assertEquals(500, Api.getInstance().getOrder(unpaid).blockingFirst().getCode());

        OrderListActivity third = orders();
        row(tab(third, 2, 1), 0).findViewById(R.id.fun).performClick();
        OrderDetailActivity detail = next(third, OrderDetailActivity.class);
        // The action button becomes visible once the detail has loaded.
        waitInRealTime(() -> detail.findViewById(R.id.fun).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.fun_receipt), text(detail.getWindow().getDecorView(), R.id.fun));
        detail.findViewById(R.id.fun).performClick();
        confirm();
        // Confirming receipt completes the order, shown both in the status text and on the server.
        waitInRealTime(() -> app.getString(R.string.order_status_completed).equals(text(detail.getWindow().getDecorView(), R.id.status)));
        assertEquals("COMPLETED", Shop.order(shipped).getStatus());
    }

    @Test
    public void orderDetailChangesTheAddressAndBuysAgain() throws Exception {
        long id = login("13800150002");
        String orderNo = Shop.placeOrder(3, 2);
        // A second address, not the default, with its own phone and area to tell it apart.
        AddressInfo office = Shop.address("吴九", "13900150002");
        office.setUserId(id);
        office.setDef(false);
        office.setArea("北京市 北京市 海淀区");
        // Added straight through the API before the detail opens.
        Api.getInstance().addAddress(office).blockingFirst();

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("orderNo", orderNo)).setup().get();
        ViewGroup content = detail.findViewById(R.id.content);
        // The first content child is the address block, filled once the order has loaded.
        waitInRealTime(() -> content.getChildCount() > 0);
        assertEquals("周八", text(content.getChildAt(0), R.id.name));
        content.getChildAt(0).performClick();
        Intent choose = shadowOf(detail).getNextStartedActivity();
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class, choose).setup().get();
        // Row 1 is expected to be the added address.
        row(book.findViewById(R.id.list), 1).performClick();
        // The book's result carries the chosen address back to the detail, which saves it to the
        // order on the server.
        shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        waitInRealTime(() -> content.getChildCount() > 0 && "吴九".equals(text(content.getChildAt(0), R.id.name)));
        OrderInfo order = Shop.order(orderNo);
        assertEquals("13900150002", order.getPhone());
        assertEquals("北京市 北京市 海淀区", order.getArea());

        // fun1 on this unpaid order closes it after confirmation, and the detail screen then
        // finishes.
        detail.findViewById(R.id.fun1).performClick();
        confirm();
        waitInRealTime(detail::isFinishing);
        OrderDetailActivity closed = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("orderNo", orderNo)).setup().get();
        // A reopened detail of the closed order offers buy again in its main button.
        waitInRealTime(() -> app.getString(R.string.buy_again).equals(text(closed.getWindow().getDecorView(), R.id.fun)));
        closed.findViewById(R.id.fun).performClick();
        CommodityActivity commodity = next(closed, CommodityActivity.class);
        waitInRealTime(() -> text(commodity.getWindow().getDecorView(), R.id.color_count)
                .equals(app.getString(R.string.color_count, 2)));
        // Buying again opens the commodity of the order, product 3.
        assertEquals("硅胶鼻罩", text(commodity.getWindow().getDecorView(), R.id.name));
    }

    @Test
    public void refundWithReasonAndThreePhotosThenRevokeIt() throws Exception {
        login("13800150003");
        String orderNo = Shop.placeOrder(2, 1);
        Mall.markPaid(TestServer.get(), orderNo);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("orderNo", orderNo)).setup().get();
        // Polls until the refund button has been added to the detail's layout.
        waitInRealTime(() -> detail.findViewById(R.id.refund) != null);
        detail.findViewById(R.id.refund).performClick();
        Intent apply = shadowOf(detail).getNextStartedActivity();
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, apply).setup().get();
        // The refund amount starts at the full 2,680.00 paid for one item of product 2.
        assertEquals("2680.00", text(refund.getWindow().getDecorView(), R.id.money));

        refund.apply(null);
        // No reason picked yet, so applying is refused with a toast.
        assertEquals(app.getString(R.string.input_refund_reason), lastToast());

        refund.changeReason(null);
        pick(1);
        // pick(1) chose the second entry of the reasons array, which the screen now shows.
        String reason = app.getResources().getStringArray(R.array.refund_reasons)[1];
        assertEquals(reason, text(refund.getWindow().getDecorView(), R.id.reason));
        ((EditText) refund.findViewById(R.id.describe)).setText("尺寸不合适");
        // The first cell of the photo list opens the image picker.
        row(refund.findViewById(R.id.photo_list), 0).performClick();
        Intent picker = shadowOf(refund).getNextStartedActivity();
        ArrayList<ImageItem> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            images.add(new ImageItem(photo("refund" + i + ".png").getPath()));
        }
        ImagePicker.getInstance().setSelectedImages(images);
        // The result intent is empty, so the three images reach the screen only through
        // ImagePicker's shared selection set just above.
        shadowOf(refund).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent());
        refund.apply(null);
        // The screen closes once the request has gone through.
        waitInRealTime(refund::isFinishing);

        OrderInfo applied = Shop.order(orderNo);
        assertEquals("EXAMINE_RETURN", applied.getStatus());
        // A new request waits for review: order status EXAMINE_RETURN, refund status 0.
        assertEquals(0, applied.getRefund().getStatus());
        assertEquals(reason, applied.getRefund().getReason());
        assertEquals(2680f, applied.getRefund().getRefundAmount(), 0f);
        assertEquals(3, applied.getRefund().getPhotos().size());
        // The photos were uploaded, so the refund lists their addresses on the local test server.
        assertTrue(applied.getRefund().getPhotos().get(0).startsWith("http://127.0.0.1"));

        // Handing the result back makes the detail reload and show the refund bar with its revoke
        // button.
        shadowOf(detail).receiveResult(apply, Activity.RESULT_OK, null);
        waitInRealTime(() -> detail.findViewById(R.id.refund_bottom).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.revoke).performClick();
        waitInRealTime(detail::isFinishing);
        assertEquals("PAID", Shop.order(orderNo).getStatus());
        // Revoking returns the order to PAID and removes the refund record.
        assertNull(Shop.order(orderNo).getRefund());
    }

    @Test
    public void returnParcelWithTheExpressCompanyAndNumber() throws Exception {
        login("13800150004");
        String orderNo = Shop.placeOrder(4, 1);
        Mall.markPaid(TestServer.get(), orderNo);
        RefundRequest request = new RefundRequest();
        request.setOrderNo(orderNo);
        // A request of type 1 for 3.5 yuan, made through the API so that approveRefund can move it
        // straight on.
        request.setType(1);
        request.setAmount(3.5f);
        request.setReason("质量问题");
        request.setDescribe("接口漏气");
        request.setPhotos(Collections.emptyList());
        assertEquals(200, Api.getInstance().refund(request).blockingFirst().getCode());
        // After approval the detail shows the return status and the button to send the parcel
        // back.
        Mall.approveRefund(TestServer.get(), orderNo);

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("orderNo", orderNo)).setup().get();
        waitInRealTime(() -> detail.findViewById(R.id.logistics) != null);
        assertEquals(app.getString(R.string.refund_status_2_return), text(detail.getWindow().getDecorView(), R.id.status));
        detail.findViewById(R.id.logistics).performClick();
        LogisticsAddActivity add = next(detail, LogisticsAddActivity.class);
        add.submit(null);
        // Submitting without a tracking number is refused first.
        assertEquals(app.getString(R.string.input_logistics_number), lastToast());
        ((EditText) add.findViewById(R.id.logistics_number)).setText("ZT2000000001");
        add.selectExpress(null);
        pick(1);
        // pick(1) chose the second express company in the picker.
        assertEquals("中通快递", text(add.getWindow().getDecorView(), R.id.company));
        ((EditText) add.findViewById(R.id.money)).setText("12");
        add.submit(null);
        waitInRealTime(add::isFinishing);

        OrderInfo returning = Shop.order(orderNo);
        assertEquals("RETURNING", returning.getStatus());
        // Sending the parcel moves the order to RETURNING and the refund to status 3.
        assertEquals(3, returning.getRefund().getStatus());
    }

    @Test
    public void trackingShowsTheParcelsTracesNewestFirst() throws Exception {
        login("13800150005");
        String orderNo = Shop.placeOrder(3, 1);
        Mall.markPaid(TestServer.get(), orderNo);
        Mall.ship(TestServer.get(), orderNo, "YTO", "YT3000000001");
        Mall.addTrace(TestServer.get(), "YTO", "YT3000000001", "2026-12-14 09:00:00", "深圳南山揽收", 1);
        // Two traces of the same parcel, the second later in the day, with states 1 and 2.
        Mall.addTrace(TestServer.get(), "YTO", "YT3000000001", "2026-12-14 20:00:00", "到达深圳转运中心", 2);

        OrderListActivity orders = orders();
        View shipped = row(tab(orders, 2, 1), 0);
        // A shipped order's first action in the list is tracking.
        assertEquals(app.getString(R.string.fun_logistics), text(shipped, R.id.fun1));
        shipped.findViewById(R.id.fun1).performClick();
        LogisticsActivity tracking = next(orders, LogisticsActivity.class);
        RecyclerView traces = tracking.findViewById(R.id.list);
        waitInRealTime(() -> traces.getAdapter().getItemCount() == 2);
        View screen = tracking.getWindow().getDecorView();
        assertEquals("YT3000000001", text(screen, R.id.express_code));
        assertEquals(app.getString(R.string.logistics_state_2), text(screen, R.id.state));
        // The header shows the state and time of the newest trace, and row 0 holds it too.
        assertEquals("2026-12-14 20:00:00", text(screen, R.id.time));
        assertEquals("到达深圳转运中心", text(row(traces, 0), R.id.describe));
    }

    @Test
    public void aParcelWithoutTracesHasNoLogistics() throws Exception {
        login("13800150006");
        String orderNo = Shop.placeOrder(4, 1);
        Mall.markPaid(TestServer.get(), orderNo);
        Mall.ship(TestServer.get(), orderNo, "STO", "ST4000000001");
        // Opened straight from the order object, not from the list.
        LogisticsActivity tracking = Robolectric.buildActivity(LogisticsActivity.class,
                new Intent(app, LogisticsActivity.class).putExtra("order", Shop.order(orderNo))).setup().get();
        waitInRealTime(() -> tracking.findViewById(R.id.progress).getVisibility() == View.GONE);
        // With no traces the screen hides its progress, says so in a toast and leaves the list
        // empty.
        assertEquals(app.getString(R.string.no_logistics), lastToast());
        assertEquals(0, ((RecyclerView) tracking.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void bookAServiceVisitAndCancelIt() throws Exception {
        login("13800150007");
        String orderNo = Shop.placeOrder(1, 1);
        Mall.markPaid(TestServer.get(), orderNo);

        OrderListActivity orders = orders();
        View paid = row(tab(orders, 1, 1), 0);
        // A paid order's first action in the list is booking a service.
        assertEquals(app.getString(R.string.fun_reservation), text(paid, R.id.fun1));
        paid.findViewById(R.id.fun1).performClick();
        ReserveActivity reserve = next(orders, ReserveActivity.class);
        // The booking phone is filled in with the user's own number.
        assertEquals("13800150007", text(reserve.getWindow().getDecorView(), R.id.phone));
        reserve.changeType(null);
        // The second type is a repair visit, stored on the server as type 2.
        pick(1);
        reserve.changeTime(null);
        // The fifth time slot, 14:00 to 15:00, as the checks below confirm.
        pick(4);
        reserve.reserve(reserve.findViewById(R.id.time));
        ReserveSuccessActivity success = next(reserve, ReserveSuccessActivity.class);
        assertEquals(app.getString(R.string.reservation_repair), text(success.getWindow().getDecorView(), R.id.type));
        success.finish();
        // Closing the success screen and handing its result code back also closes the booking
        // screen.
        shadowOf(reserve).receiveResult(success.getIntent(), shadowOf(success).getResultCode(), null);
        assertTrue(reserve.isFinishing());

        OrderInfo booked = Shop.order(orderNo);
        assertEquals(2, booked.getReservation().getType());
        assertTrue(booked.getReservation().getTime().endsWith(" 14:00:00"));

        // Booked again from a second screen: the server refuses, and the screen stays to say so.
        ReserveActivity twice = Robolectric.buildActivity(ReserveActivity.class, reserve.getIntent()).setup().get();
        twice.changeTime(null);
        pick(4);
        twice.reserve(twice.findViewById(R.id.time));
        // The refusal text is compared as a literal, not read from a string resource.
        waitInRealTime(() -> "已预约服务".equals(lastToast()));
        assertNull(shadowOf(twice).getNextStartedActivity());
        assertFalse(twice.isFinishing());

        OrderListActivity again = orders();
        View row = row(tab(again, 1, 1), 0);
        // Once booked, the paid row's action becomes the reservation detail.
        assertEquals(app.getString(R.string.fun_reservation_detail), text(row, R.id.fun1));
        row.findViewById(R.id.fun1).performClick();
        ReservationActivity reservation = next(again, ReservationActivity.class);
        assertTrue(text(reservation.getWindow().getDecorView(), R.id.time).endsWith(" 14:00-15:00"));
        reservation.cancel(null);
        waitInRealTime(reservation::isFinishing);
        assertFalse(Shop.order(orderNo).isService());
        // Cancelling clears the service flag and removes the reservation from the order.
        assertNull(Shop.order(orderNo).getReservation());
    }
}
