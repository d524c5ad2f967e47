/*
 * Read-only product entry from productList. Its id is what CreateOrderDto sends as productId, its
 * price is a BigDecimal, and it carries a list of ProductFeatureVO.
 */
package com.brivetro.muy.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * A VIP product and the features it grants.
 */
public class ProductVO {

    private long id;
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;

    public long getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
