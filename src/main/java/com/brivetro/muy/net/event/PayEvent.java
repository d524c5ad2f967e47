/*
 * Immutable result of creating an order: succeed tells which case occurred, orderNo identifies the
 * order, and msg holds the text for the user; all three are fixed at construction.
 */
package com.brivetro.muy.net.event;

/**
 * An order was created and handed to the payment side, or creating it failed.
 */
public class PayEvent {

    private final boolean succeed;
    private final String orderNo;
    private final String msg;

    public PayEvent(boolean succeed, String orderNo, String msg) {
        this.succeed = succeed;
        this.orderNo = orderNo;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}
