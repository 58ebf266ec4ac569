/*
 * Carries the tracking details a buyer enters when sending returned goods back: the order number,
 * the courier's tracking number and company, and the postage paid. Each field has a plain getter
 * and setter, so the object is filled field by field before it is sent.
 */
package com.normevex.sleepbutler.model.points;

/**
 * 退货寄回的物流信息
 */
public class LogisticsSubmit {
    private String orderNo;
    private String expressNo;
    private String expressCompany;
    private float postageAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public float getPostageAmount() {
        return postageAmount;
    }

    public void setPostageAmount(float postageAmount) {
        this.postageAmount = postageAmount;
    }
}
