/*
 * Carries a mall advert's image path, readable through one getter.
 */
package com.normevex.sleepbutler.model.points;

/**
 * 商城广告
 */
public class AdvBanner {
    private String advertImgPath;

    public String getAdvertImgPath() {
        return advertImgPath;
    }
}
