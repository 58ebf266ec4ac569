/*
 * Confirms a finished payment by showing the paid amount and order number from the "payment"
 * extra, with the amount card sliding down into place. It also asks the presenter to reload the
 * user's points. Both the back key and the see-order button go to the order detail for that order
 * and finish this screen.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.view.View;

import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityPayResultBinding;
import com.normevex.sleepbutler.model.points.Payment;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.Lig;

import java.text.DecimalFormat;

public class PayResultActivity extends BaseActivity<ActivityPayResultBinding,
        PointsContract.Presenter> {
    private Payment mPayment;

    @Override
    protected void onInit() {
        mPayment =(Payment) getIntent().getSerializableExtra("payment");
    }

    @Override
    protected void onInitView() {
        Lig.d("onInitView", mPayment.getPayAmount());
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        // Kept invisible until onLoad animates it, so it is not seen sitting at its final spot
        // first.
        mView.amountCard.setVisibility(View.INVISIBLE);
        // Two decimals at most, so a pay amount of 3.0 shows as "￥3".
        String amount = "￥" + format.format(mPayment.getPayAmount());
        mView.amount.setText(amount);
        mView.orderNumber.setText(mPayment.getOrderNo());
    }

    @Override
    public void onBackPressed() {
        seeOrder();
    }

    @Override
    protected void onLoad() {
        mPresenter.getUserPoints(getCurrentUser());
        // 124 dp turned into pixels, for example 372 px at density 3.0; the card slides from that
        // far above down to its place in 800 ms.
        float height = getResources().getDisplayMetrics().density * 124.0f;
        AnimationHelper.create(mView.amountCard)
                .translationY(-height, 0)
                .setDuration(800)
                .autoVisible()
                .start();
    }

    public void seeOrder(View view) {
        seeOrder();
    }

    public void seeOrder() {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // CLEAR_TOP reuses an order detail already on the back stack instead of adding a second
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("orderNo", mPayment.getOrderNo());
        startActivity(intent);
        finish();
    }
}
