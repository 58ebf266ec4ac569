package com.normevex.sleepbutler.api.wechat;

import android.app.Activity;

import com.normevex.sleepbutler.model.points.WechatPrepay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付。The result comes back through wxapi.WXPayEntryActivity.
 */
public class WechatApi {

    /**
     * Hands the prepay data from the server to WeChat. Without a WeChat app nothing is sent, and
     * the order stays unpaid.
     */
    public static void pay(Activity activity, WechatPrepay prepay) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, prepay.getAppid(), false);
        api.registerApp(prepay.getAppid());
        PayReq req = new PayReq();
        req.appId = prepay.getAppid();
        req.partnerId = prepay.getPartnerid();
        req.prepayId = prepay.getPrepayid();
        req.packageValue = prepay.getPackageValue();
        req.nonceStr = prepay.getNoncestr();
        req.timeStamp = prepay.getTimestamp();
        req.sign = prepay.getSign();
        api.sendReq(req);
    }
}
