/*
 * Request body that names the order whose payment status is queried.
 */
package com.brivetro.muy.net.common.dto;

public class OrderStatusDto {

    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
