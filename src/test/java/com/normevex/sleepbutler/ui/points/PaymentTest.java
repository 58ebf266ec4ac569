package com.normevex.sleepbutler.ui.points;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitInRealTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.points.Payment;
import com.normevex.sleepbutler.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Mall;

/**
 * Paying an order: WeChat Pay is started with the server's prepay data but can't complete here,
 * so only the server's word that the order is paid opens the result. The WeChat SDK's classes carry
 * no stack map frames, so the JVM verifier takes them only as Robolectric instruments them:
 * robolectric.properties needs "instrumentedPackages=com.tencent.mm.opensdk".
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void payStaysUnpaidUntilTheServerHoldsThePaymentThenTheResultOpens() throws Exception {
        Shop.loginWithAddress("赵六", "13800141001");
        String orderNo = Shop.placeOrder(3, 2);
        Payment payment = Shop.order(orderNo).getPayment();
        Intent intent = new Intent(app, OrderPaymentActivity.class).putExtra("payment", payment);

        ActivityController<OrderPaymentActivity> pay = Robolectric.buildActivity(OrderPaymentActivity.class, intent).setup();
        pay.get().pay(null);
        idle(1000);
        assertFalse(pay.get().isFinishing());
        assertNull(shadowOf(pay.get()).getNextStartedActivity());
        assertEquals("UNPAID", Shop.order(orderNo).getStatus());

        // WeChat reports success, but the server has no payment: the order detail opens instead.
        Intent result = payResult(0);
        assertEquals(OrderPaymentActivity.class.getName(), result.getComponent().getClassName());
        pay.newIntent(result);
        waitInRealTime(pay.get()::isFinishing);
        assertEquals(app.getString(R.string.wx_pay_error), lastToast());
        assertEquals(OrderDetailActivity.class.getName(),
                shadowOf(pay.get()).getNextStartedActivity().getComponent().getClassName());

        // Once WeChat Pay has told the merchant, the same result opens the pay result.
        assertTrue(Mall.markPaid(TestServer.get(), orderNo));
        ActivityController<OrderPaymentActivity> again = Robolectric.buildActivity(OrderPaymentActivity.class, intent).setup();
        again.newIntent(payResult(0));
        waitInRealTime(again.get()::isFinishing);
        PayResultActivity done = Shop.next(again.get(), PayResultActivity.class);
        assertEquals(orderNo, Shop.text(done.getWindow().getDecorView(), R.id.order_number));
    }

    @Test
    public void payingAnOrderAlreadyPaidGoesStraightToTheResult() throws Exception {
        Shop.loginWithAddress("钱七", "13800141002");
        String orderNo = Shop.placeOrder(4, 1);
        Mall.markPaid(TestServer.get(), orderNo);

        OrderPaymentActivity pay = Robolectric.buildActivity(OrderPaymentActivity.class,
                new Intent(app, OrderPaymentActivity.class).putExtra("payment", Shop.order(orderNo).getPayment())).setup().get();
        pay.pay(null);
        Shop.next(pay, PayResultActivity.class);
    }

    /**
     * What WeChat hands back through the app's pay entry.
     */
    private Intent payResult(int code) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }
}
