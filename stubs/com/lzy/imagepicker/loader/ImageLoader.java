/*
 * Replacement for ImagePicker's ImageLoader (com.lzy.imagepicker.loader), which no registry
 * serves.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * The app's way of drawing an image path into a view: a grid thumbnail, or a full-screen preview.
 */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
