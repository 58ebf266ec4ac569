/*
 * Books an installation or repair visit for an order, recording who, where, when and which kind.
 * It appears inside OrderInfo when an order is read and inside OrderRequest when one is placed, so
 * a single class carries the time in two formats.
 */
package com.normevex.sleepbutler.model.points;

import java.io.Serializable;

/**
 * 服务预约
 */
public class Reservation implements Serializable {
    private String orderNo;
    /**
     * 1 安装, 2 维修
     */
    private int type;
    private String name;
    private String phone;
    private String address;
    /**
     * Sent as "yyyy-MM-dd HH:mm", returned as "yyyy-MM-dd HH:mm:ss".
     */
    private String time;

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
     * Stores whatever value it is given, because nothing here checks for 1 or 2.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
