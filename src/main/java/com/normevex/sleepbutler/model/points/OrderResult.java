/*
 * Extends the shared Result envelope with a None payload, so the order and payment numbers sit
 * beside code and msg rather than inside a data object.
 */
package com.normevex.sleepbutler.model.points;

import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;

/**
 * 下单结果：code 和 msg 在顶层，旁边是订单号和支付单号
 */
public class OrderResult extends Result<None> {
    private String orderNo;
    private String paymentNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }
}
