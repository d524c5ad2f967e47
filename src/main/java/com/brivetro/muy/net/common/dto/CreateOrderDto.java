/*
 * Request body for creating an order: the chosen product's id and the pay type, plus the fields
 * BaseDto adds.
 */
package com.brivetro.muy.net.common.dto;

import com.brivetro.muy.net.BaseDto;
import com.brivetro.muy.net.constants.PayTypeEnum;

public class CreateOrderDto extends BaseDto {

    public long productId;
    public PayTypeEnum payType;

    public CreateOrderDto(long productId, PayTypeEnum payType) {
        this.productId = productId;
        this.payType = payType;
    }
}
