/*
 * Read-only feature description. amountDesc applies when limitAmount is set, and expireLength with
 * expireUnit applies when limitExpireTime is set; for example, length 3 with MONTH means three of
 * that unit, shown with MONTH's desc.
 */
package com.brivetro.muy.net.common.vo;

import com.brivetro.muy.net.constants.ExpireUnitEnum;

/**
 * A feature of a product, limited by amount, by time, or by neither (lifetime).
 */
public class ProductFeatureVO {

    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    private int expireLength;
    private ExpireUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
