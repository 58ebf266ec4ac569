/*
 * Serializable holder of one product type name, exposed through a getter only.
 */
package com.normevex.sleepbutler.ui.points;

import java.io.Serializable;

/**
 * 商品型号
 */
public class CommodityModel implements Serializable {
    private String productType;

    public String getProductType() {
        return productType;
    }
}
