/*
 * Replacement for ImagePicker's CropImageView (com.lzy.imagepicker.view), which no registry
 * serves. Only the crop style that callers pass; the stand-in crops without a crop screen (see
 * ImagePicker).
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    private CropImageView() {
    }

    public enum Style {
        RECTANGLE
    }
}
