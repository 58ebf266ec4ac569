/*
 * Edits a bitmap's pixels in place: it copies them into an int array, rewrites that array and
 * writes it back, so the bitmap must be mutable.
 */
package com.normevex.sleepbutler.tool;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapTool {
    /**
     * 即Bitmap着色, 只对 alphaStart 到 alphaEnd 之间的行着色
     */
    public static void colorOverlay(Bitmap clipBitmap, int color, int alphaStart, int alphaEnd) {
        // Only the RGB of color is used; each pixel keeps its own alpha, so soft edges stay soft.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        int width = clipBitmap.getWidth();
        int height = clipBitmap.getHeight();

        int[] pixelArray = new int[width * height];
        //更新数组
        clipBitmap.getPixels(pixelArray, 0, width, 0, 0, width, height);
        //遍历数组
        int index;
        int alpha;
        for (int y = 0; y < height; y++) {
            // Rows alphaStart to alphaEnd are inclusive, e.g. 10 and 20 tint 11 rows; all other
            // rows are skipped.
            if (y < alphaStart || y > alphaEnd) {
                continue;
            }

            for (int x = 0; x < width; x++) {
                index = y * width + x;
                // Fully transparent pixels are left as they are, so only the visible shape takes
                // the colour.
                alpha = Color.alpha(pixelArray[index]);
                //着色
                if (alpha > 0) {
                    pixelArray[index] = Color.argb(alpha, r, g, b);
                }
            }
        }

        clipBitmap.setPixels(pixelArray, 0, width, 0, 0, width, height);
    }

    /**
     * 将区域外的像素设为透明
     */
    public static void colorClear(Bitmap clipBitmap, int areaLeft, int areaTop, int areaRight, int areaBottom) {
        int width = clipBitmap.getWidth();
        int height = clipBitmap.getHeight();

        int[] pixelArray = new int[width * height];
        //更新数组
        clipBitmap.getPixels(pixelArray, 0, width, 0, 0, width, height);
        //遍历数组
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The kept area is inclusive on every side, e.g. left 0 and right 9 keep columns 0
                // to 9; every other pixel becomes 0, which is transparent black.
                if (x < areaLeft || y < areaTop || x > areaRight || y > areaBottom) {
                    pixelArray[y * width + x] = 0;
                }
            }
        }

        clipBitmap.setPixels(pixelArray, 0, width, 0, 0, width, height);
    }

}
