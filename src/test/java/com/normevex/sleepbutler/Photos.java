package com.normevex.sleepbutler;

import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photos as the image picker hands them over: small PNG files in the app's cache folder.
 */
public final class Photos {
    private Photos() {
    }

    /**
     * Writes an 8×8 PNG under the given name into the app's cache folder.
     */
    public static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
