/*
 * Collects what a buyer chooses when placing an order: the product, quantity, colour and type, the
 * delivery contact, the points to deduct and an optional service booking. It has setters only,
 * because it is built on the phone and then serialized as a whole, with the booking embedded as a
 * Reservation object.
 */
package com.normevex.sleepbutler.model.points;

/**
 * 下单请求，整体以 JSON 提交
 */
public class OrderRequest {
    private int productId;
    private int number;
    private String productColor;
    private String productType;
    private String consignee;
    private String phone;
    private String area;
    private String address;
    /**
     * 抵扣的积分
     */
    private int payIntegral;
    /**
     * 是否预约服务
     */
    private boolean reService;
    private Reservation reServiceEntity;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPayIntegral(int payIntegral) {
        this.payIntegral = payIntegral;
    }

    /**
     * The flag and reServiceEntity are independent fields, so setting one does not set the other.
     * Fill both when a service is booked.
     */
    public void setReService(boolean reService) {
        this.reService = reService;
    }

    public void setReServiceEntity(Reservation reServiceEntity) {
        this.reServiceEntity = reServiceEntity;
    }
}
