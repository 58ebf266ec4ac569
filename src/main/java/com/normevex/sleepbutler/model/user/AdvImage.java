/*
 * Holds the path of one image attached to a complaint or suggestion, read-only.
 */
package com.normevex.sleepbutler.model.user;

import java.io.Serializable;

/**
 * 投诉建议附带的图片
 */
public class AdvImage implements Serializable {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
