package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Plain stand-in for MPAndroidChart's Utils, written for this app: dp conversion and text
 * measuring for the chart stand-in.
 */
public final class Utils {

    private static final Rect sTextBounds = new Rect();

    private Utils() {
    }

    /**
     * Converts dp to pixels with the display density of the system resources.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float calcTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public static float calcTextHeight(Paint paint, String text) {
        paint.getTextBounds(text, 0, text.length(), sTextBounds);
        return sTextBounds.height();
    }
}
