/*
 * The payment states an order reply can report through OrderVO.getPayStatus.
 */
package com.brivetro.muy.net.constants;

public enum PayStatusEnum {
    PENDING,
    PAID,
    REFUNDED,
    CLOSED
}
