/*
 * Loads pictures for the image picker library through Glide, cropping each one to fill the
 * requested width and height.
 */
package com.normevex.sleepbutler.tool;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;
import com.normevex.sleepbutler.R;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The default drawable shows during loading and on failure; centerCrop scales the picture
        // to cover width by height and trims what overflows.
        Glide.with(activity)
                .load(path)
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // No placeholder or error drawable is set for previews.
        Glide.with(activity)
                .load(path)
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Empty body: no cache is cleared.
     */
    @Override
    public void clearMemoryCache() {

    }
}
