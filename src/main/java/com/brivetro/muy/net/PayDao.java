/*
 * A single shared PayDao holds an Activity and an IWXAPI, which the chained setters supply and pay
 * reads. For WXPAY_APP, pay builds a PayReq from the order's WeChat fields and the cached wxappId
 * config and sends it. For any other type it opens the order's payUrl in a viewing Activity on the
 * UI thread. Call the matching setter before pay for that pay type, or pay returns false without
 * doing anything.
 */
package com.brivetro.muy.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brivetro.muy.net.common.vo.OrderVO;
import com.brivetro.muy.net.constants.PayTypeEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Hands a created order to the payment side: WeChat through the held IWXAPI, Alipay by opening
 * the order's pay page from the held Activity.
 */
public class PayDao {

    private static final PayDao INSTANCE = new PayDao();

    /**
     * Both fields are volatile, so a value set on one thread is seen by pay when it runs on
     * another.
     */
    private volatile Activity activity;
    private volatile IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    /**
     * Returns false when the payment side could not be started.
     */
    public boolean pay(OrderVO order, PayTypeEnum payType) {
        // Every other value, which today is only ALIPAY_APP, takes the page path below.
        if (payType == PayTypeEnum.WXPAY_APP) {
            if (api == null) {
                return false;
            }
            PayReq req = new PayReq();
            // If the login data has no wxappId config, an empty appId is sent rather than the call
            // being refused.
            req.appId = CacheUtils.getLoginData().getConfig("wxappId", "");
            req.partnerId = order.getPartnerId();
            req.prepayId = order.getPrepayId();
            req.nonceStr = order.getNonceStr();
            req.timeStamp = order.getTimeStamp();
            // The package value is a fixed literal; it is not read from the order.
            req.packageValue = "Sign=WXPay";
            req.sign = order.getSign();
            // The return value is whatever sendReq reports, so true means only that the request
            // was handed to WeChat, not that payment happened.
            return api.sendReq(req);
        }
        // The field is copied to a local so the null check and the lambda use the same Activity
        // even if setActivity runs in between.
        Activity host = activity;
        if (host == null || order.getPayUrl() == null) {
            return false;
        }
        host.runOnUiThread(() -> host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(order.getPayUrl()))));
        // true only means the page start was posted; whether the user paid is not known here.
        return true;
    }
}
