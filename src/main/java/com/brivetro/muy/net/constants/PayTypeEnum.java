/*
 * Pay types; PayDao treats WXPAY_APP specially and every other value as a page payment.
 */
package com.brivetro.muy.net.constants;

public enum PayTypeEnum {
    WXPAY_APP,
    ALIPAY_APP
}
