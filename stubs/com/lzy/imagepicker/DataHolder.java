/*
 * Replacement for ImagePicker's DataHolder (com.lzy.imagepicker), which no registry serves.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands image lists to the picker's screens in memory, since they may be too long for an Intent.
 * ImagePreviewActivity reads its list under "dh_current_image_folder_items".
 */
public class DataHolder {
    public static final String DH_CURRENT_IMAGE_FOLDER_ITEMS = "dh_current_image_folder_items";

    private static final DataHolder INSTANCE = new DataHolder();

    private final Map<String, List<ImageItem>> data = new HashMap<>();

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void save(String id, List<ImageItem> items) {
        data.put(id, items);
    }

    /**
     * Null when nothing was saved under the id.
     */
    public synchronized List<ImageItem> retrieve(String id) {
        return data.get(id);
    }
}
