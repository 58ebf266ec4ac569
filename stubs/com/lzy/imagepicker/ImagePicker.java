/*
 * Replacement for ImagePicker (com.lzy.imagepicker), which no registry serves: the shared
 * settings and selection of the picker screens in com.lzy.imagepicker.ui.
 */
package com.lzy.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * One per process; callers set it up before each launch. The picker screens answer with
 * RESULT_CODE_ITEMS, and the chosen images are then read from getSelectedImages().
 */
public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private boolean crop = false;
    private int selectLimit = 9;
    private int focusWidth = 800;
    private int focusHeight = 800;
    private int outPutX = 800;
    private int outPutY = 800;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /**
     * The stand-in grid has no camera cell, so this changes nothing.
     */
    public void setShowCamera(boolean showCamera) {
    }

    public boolean isCrop() {
        return crop;
    }

    /**
     * In single mode the picked image is then cut to the focus ratio and scaled to
     * outPutX x outPutY.
     */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /**
     * The crop is always saved as a rectangle, so this changes nothing.
     */
    public void setSaveRectangle(boolean saveRectangle) {
    }

    /**
     * RECTANGLE is the only style, so this changes nothing.
     */
    public void setStyle(CropImageView.Style style) {
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /**
     * The list itself, not a copy: it holds what the last picker screen returned.
     */
    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Replaces the selection, as a picker screen does when it returns.
     */
    public void setSelectedImages(ArrayList<ImageItem> images) {
        selectedImages.clear();
        selectedImages.addAll(images);
    }

    /**
     * Cuts the largest centred part of the image with the focus width:height ratio, scales it to
     * outPutX x outPutY and saves it as a JPEG in the cache folder "cropTemp". Returns the new file.
     */
    public File crop(Context context, String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decodes at the smallest power-of-two reduction that still covers the output size.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= outPutX && options.outHeight / (sample * 2) >= outPutY) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            throw new IOException("cannot decode " + path);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if ((long) width * focusHeight > (long) height * focusWidth) {
            width = height * focusWidth / focusHeight;
        } else {
            height = width * focusHeight / focusWidth;
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, outPutX, outPutY, true);

        File dir = new File(context.getCacheDir(), "cropTemp");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
