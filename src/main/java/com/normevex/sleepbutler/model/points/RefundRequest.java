/*
 * Gathers a refund application filled in on the phone: the order, whether the goods come back, the
 * amount, the reason with free text, and the photos. Every field has both a getter and a setter,
 * so screens can fill it in and read it back step by step.
 */
package com.normevex.sleepbutler.model.points;

import java.util.List;

/**
 * 退款申请
 */
public class RefundRequest {
    private String orderNo;
    /**
     * 0 仅退款, 1 退货退款
     */
    private int type;
    /**
     * This is a float, so a decimal amount such as 0.1 is stored only approximately.
     */
    private float amount;
    private String reason;
    private String describe;
    /**
     * Local paths of the photos.
     */
    private List<String> photos;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted here, and nothing in the class limits it to 0 or 1.
     */
    public void setType(int type) {
        this.type = type;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
