/*
 * Serializable pair of a colour name and its image path. There are no setters, so the values are
 * filled in from outside, such as by deserialization.
 */
package com.normevex.sleepbutler.ui.points;

import java.io.Serializable;

/**
 * 商品颜色，带该颜色的图片
 */
public class CommodityColor implements Serializable {
    private String productColor;
    private String imgPath;

    public String getProductColor() {
        return productColor;
    }

    public String getImgPath() {
        return imgPath;
    }
}
