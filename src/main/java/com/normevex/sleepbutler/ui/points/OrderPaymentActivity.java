/*
 * Lets the user pick WeChat or Alipay for one Payment passed in the "payment" extra, asks the
 * presenter for a prepay, and then follows the payment to a result screen. A successful prepay
 * hands off to WechatApi.pay, and the outcome comes back as a new intent carrying a "code" extra.
 * Code 0 asks the presenter to check the order status; a confirmed status opens PayResultActivity,
 * and failure or cancellation opens the order detail. Both exits finish this screen.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.wechat.WechatApi;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityOrderPaymentBinding;
import com.normevex.sleepbutler.model.points.Payment;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.points.WechatPrepay;

import java.text.DecimalFormat;

import pers.lic.mvp.api.IListener;

public class OrderPaymentActivity extends BaseActivity<ActivityOrderPaymentBinding,
        PointsContract.Presenter> {
    private Payment mPayment;

    @Override
    protected void onInit() {
        // Every later step reads mPayment, so the screen needs this extra to be present.
        mPayment = (Payment) getIntent().getSerializableExtra("payment");
    }

    @Override
    protected void onInitView() {
        DecimalFormat format = new DecimalFormat();
        // At most two decimals with trailing zeros dropped, so for example 19.999 shows as "20"
        // and 12.5 as "12.5".
        format.setMaximumFractionDigits(2);
        mView.price.setText(format.format(mPayment.getAmount()));
        // WeChat starts selected, so pay() picks "wechat" unless the user taps the other option.
        mView.wechatCheck.setSelected(true);
    }

    public void wechat(View view) {
        mView.wechatCheck.setSelected(true);
        mView.zfbCheck.setSelected(false);
    }

    public void zhiFuBao(View view) {
        mView.wechatCheck.setSelected(false);
        mView.zfbCheck.setSelected(true);
    }

    public void pay(View view) {
        // Only the WeChat check is read; whenever it is not selected the type is "alipay".
        String payType = mView.wechatCheck.isSelected() ? "wechat" : "alipay";
        mPayment.setPayType(payType);
        mPresenter.prepay(mPayment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // WeChat pay result: 0 ok, -1 error, -2 cancelled by user
        int code = intent.getIntExtra("code", -1);
        switch (code) {
            case 0:
                paySuccess();
                break;
            case -1:
                payFail();
                break;
            case -2:
                toast(R.string.wx_pay_cancel);
                orderDetail();
                break;
        }
    }

    private void paySuccess() {
        mPresenter.queryOrderStatus(mPayment.getOrderNo());
    }

    private void payFail() {
        toast(R.string.wx_pay_error);
        orderDetail();
    }

    /**
     * CLEAR_TOP means an order detail screen already on the back stack is reused instead of
     * stacked twice.
     */
    public void orderDetail() {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("orderNo", mPayment.getOrderNo());
        startActivity(intent);
        finish();
    }

    @IListener(PointsContract.View.class)
    public void onPrepay(Result<WechatPrepay> result) {
        if (result.success()) {
            WechatApi.pay(this, result.getData());
        } else if (result.getCode() == 201) {
            success();
        }  else {
            toast(R.string.error_pay);
        }
    }

    @IListener(PointsContract.View.class)
    public void onOrderStatus(Result<None> result) {
        if (result.success()) {
            success();
        } else {
            payFail();
        }
    }

    /**
     * The same Payment goes on to the result screen, which reads its amount and order number.
     */
    private void success() {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payment", mPayment);
        startActivity(intent);
        finish();
    }
}
