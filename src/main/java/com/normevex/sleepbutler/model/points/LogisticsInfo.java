/*
 * Holds shipment tracking details. The courier code, tracking number and customer name can only be
 * read, while state, date and description can only be set.
 */
package com.normevex.sleepbutler.model.points;

import java.io.Serializable;

/**
 * 物流信息
 */
public class LogisticsInfo implements Serializable {
    /**
     * 快递公司编码
     */
    private String expressType;
    private String expressNo;
    private String customerName;
    /**
     * An unchecked int code whose values are not interpreted here.
     */
    private int state;
    private long date;
    private String describe;

    public String getExpressType() {
        return expressType;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
