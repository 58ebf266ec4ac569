/*
 * Holds one commodity image path and is serializable, as Commodity's image lists require.
 */
package com.normevex.sleepbutler.model.points;

import java.io.Serializable;

/**
 * 商品图片
 */
public class CommodityImage implements Serializable {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
