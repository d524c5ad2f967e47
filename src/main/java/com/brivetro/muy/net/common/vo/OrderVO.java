/*
 * Read-only view of an order reply: orderNo identifies the order and payStatus tracks it. PayDao
 * reads only payUrl on the page path and only partnerId, prepayId, nonceStr, timeStamp and sign
 * for WXPAY_APP.
 */
package com.brivetro.muy.net.common.vo;

import com.brivetro.muy.net.constants.PayStatusEnum;

/**
 * An order; payUrl is the Alipay pay page, the other strings are WeChat's pay parameters.
 */
public class OrderVO {

    private String orderNo;
    private PayStatusEnum payStatus;
    private String payUrl;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
