/*
 * Describes how an order is paid: the order and payment numbers, the total, the points deducted,
 * the money part and the payment channel. The same class is read from the server and also filled
 * in locally, and that is why getPayAmount has a fallback.
 */
package com.normevex.sleepbutler.model.points;

import java.io.Serializable;

/**
 * 订单支付信息
 */
public class Payment implements Serializable {
    private String orderNo;
    private String payOrderNo;
    private float orderTotalAmount;
    /**
     * 抵扣的积分
     */
    private int payIntegral;
    private float amount;
    /**
     * "wechat" or "alipay"
     */
    private String payType;
    private float payAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setOrderTotalAmount(float orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public int getPayIntegral() {
        return payIntegral;
    }

    public void setPayIntegral(int payIntegral) {
        this.payIntegral = payIntegral;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * The amount paid. A Payment built on the phone carries only amount, which then stands in.
     */
    public float getPayAmount() {
        // Zero counts as unset. With payAmount 0 and amount 59.9, it returns 59.9. A payAmount
        // that really is 0 therefore cannot be told apart and also yields amount.
        return payAmount != 0 ? payAmount : amount;
    }
}
