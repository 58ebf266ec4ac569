/*
 * Replacement for Umeng share's UMImage (com.umeng.socialize), which no registry serves here.
 * It holds a bitmap and, when shared, stores it in the media store so that other apps can read
 * it.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class UMImage {
    private final Context context;
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    /**
     * The content uri of the stored image, or null when the media store refused it.
     */
    public Uri toUri() {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        return uri == null ? null : Uri.parse(uri);
    }
}
