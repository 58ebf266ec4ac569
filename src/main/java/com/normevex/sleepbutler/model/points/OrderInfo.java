/*
 * Holds one order as the server returns it. Every field has only a getter, so the client reads an
 * order but never changes it. Besides the product and delivery details, it nests the Payment, the
 * service Reservation, the RefundInfo and the LogisticsInfo objects. Because the class is
 * Serializable, the whole object graph can be passed along only if each nested type is
 * Serializable too, which is a rule of Java serialization.
 */
package com.normevex.sleepbutler.model.points;

import java.io.Serializable;

/**
 * 订单。status 为 UNPAID, PAID, SHIPPED, COMPLETED, CANCELLED, EXAMINE_RETURN, RETURN_PASS 或
 * RETURNING 之一。
 */
public class OrderInfo implements Serializable {
    private String orderNo;
    /**
     * Kept as the raw string from the server, so compare it against the exact upper-case names
     * listed above. No enum guards the value, and a misspelled constant would simply never match.
     */
    private String status;
    private int productId;
    private String productName;
    private String productImg;
    private String productColor;
    private int number;
    private float price;
    /**
     * Taken from the server as it is. The class does not recompute it from price and number.
     */
    private float totalPrice;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String createTime;
    private String consignee;
    private String phone;
    private String area;
    private String address;
    private String detailAddress;
    private Payment payment;
    private Reservation reservation;
    /**
     * Not null while the order has a refund or return.
     */
    private RefundInfo refund;
    private LogisticsInfo logistics;
    /**
     * 是否已预约服务
     */
    private boolean service;
    /**
     * 商品是否提供服务
     */
    private boolean productService;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductColor() {
        return productColor;
    }

    public int getNumber() {
        return number;
    }

    public float getPrice() {
        return price;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public Payment getPayment() {
        return payment;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public RefundInfo getRefund() {
        return refund;
    }

    public LogisticsInfo getLogistics() {
        return logistics;
    }

    public boolean isService() {
        return service;
    }

    /**
     * Pairs with isService. This one says whether the product offers a service at all, and
     * isService says whether this order has already booked one.
     */
    public boolean isProductService() {
        return productService;
    }
}
