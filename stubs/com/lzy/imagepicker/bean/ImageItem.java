/*
 * Replacement for ImagePicker's ImageItem (com.lzy.imagepicker.bean), which no registry serves.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One image, local file or url, known by its path; two items with the same path are equal.
 */
public class ImageItem implements Serializable {
    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        String other = ((ImageItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
