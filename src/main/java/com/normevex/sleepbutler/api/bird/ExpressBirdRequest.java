/*
 * Request data for an instant courier tracking query. Gson writes the private fields under the
 * JSON names in @SerializedName, so renaming a Java field leaves the JSON unchanged, while editing
 * a SerializedName value does not; fields never set stay null.
 */
package com.normevex.sleepbutler.api.bird;

import com.google.gson.annotations.SerializedName;

/**
 * 快递鸟即时查询的请求数据
 */
public class ExpressBirdRequest {
    @SerializedName("OrderCode")
    private String orderCode;
    @SerializedName("ShipperCode")
    private String shipperCode;
    @SerializedName("LogisticCode")
    private String logisticCode;
    @SerializedName("CustomerName")
    private String customerName;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
