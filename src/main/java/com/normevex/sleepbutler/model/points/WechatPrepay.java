/*
 * Holds the parameters the server returns for launching a WeChat payment, all as read-only
 * strings. Gson maps the JSON key "package" onto packageValue because package is a reserved word
 * in Java and cannot be used as a field name.
 */
package com.normevex.sleepbutler.model.points;

import com.google.gson.annotations.SerializedName;

/**
 * 微信预支付信息，即调起微信支付所需的参数
 */
public class WechatPrepay {
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
