/*
 * Animates two filled waves clipped to a circle and repaints them on every frame. The first draw
 * at a nonzero size allocates three offscreen bitmaps the size of the view and sets up both waves.
 * Each draw then renders the waves into mWave and masks them with the white circle into mBitmap
 * using SRC_IN. It copies mBitmap to the screen and calls invalidate, so frames keep coming while
 * the view is drawn.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class DoubleWaveView extends View {

    private static final int DEFAULT_WAVE_COLOR2 = 0x4444BD42;

    private final PorterDuffXfermode SRC_IN = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    private Paint mPaint;
    private Bitmap mBitmap;
    private Bitmap mWave;
    private Bitmap mCircle;

    private boolean mInit = false;
    /**
     * Height of the wave baseline as a fraction of the view height, measured up from the bottom.
     */
    private float mWaterline = 0.4f;

    private Wave mBgdWave = new Wave();
    private Wave mFgdWave = new Wave();

    public DoubleWaveView(Context context) {
        this(context, null);
    }

    public DoubleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FF70BB6B"));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A zero size is skipped because bitmaps cannot be created for it, and no next frame is
        // requested.
        if (width != 0 && height != 0) {
            check(width, height);
            drawWave(width, height);
            drawBitmap();
            canvas.drawBitmap(mBitmap, 0, 0, null);
            invalidate();
        }
    }

    private void check(int width, int height) {
        // Runs only once, so the bitmaps keep the size of the first nonzero draw.
        if (mInit) return;
        mInit = true;
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mWave = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mBgdWave.init(-12272318, 4);
        mFgdWave.init(DEFAULT_WAVE_COLOR2, 8);
        // Starting the foreground wave 40% of the width ahead puts the two waves out of phase.
        mFgdWave.offset(width * 0.4f);
        mCircle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mCircle);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        float radius = width / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
    }

    private void drawWave(int width, int height) {
        Canvas canvas = new Canvas(mWave);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mBgdWave.draw(canvas, width, height, mWaterline);
        mFgdWave.draw(canvas, width, height, mWaterline);
    }

    private void drawBitmap() {
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(mCircle, 0, 0, mPaint);
        // SRC_IN keeps wave pixels only where the circle already painted pixels, which crops the
        // waves to the disc.
        mPaint.setXfermode(SRC_IN);
        canvas.drawBitmap(mWave, 0, 0, mPaint);
        // Cleared so the next frame draws the circle with the normal blend mode.
        mPaint.setXfermode(null);
    }

    private static final class Wave {

        private float mOffset = 0;
        private int mSpeed = 4;
        private Paint mPaint;
        private Path mPath;

        void init(int color, int speed) {
            mSpeed = speed;
            mPath = new Path();
            mPaint = new Paint();
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        void offset(float offset) {
            mOffset = offset;
        }

        void draw(Canvas canvas, int width, int height, float waterline) {
            updatePath(width, height, waterline);
            canvas.drawPath(mPath, mPaint);
        }

        private void updatePath(int width, int height, float waterline) {
            mPath.reset();

            // With a width of 500, length is 400, halfLength 200 and shift about 57. A waterline
            // of 0.4 on a height of 500 puts the baseline at y 300.
            float length = width * 0.8f;
            float moveY = height;
            float halfLength = length / 2;
            float shift = length / 7;
            int speed = new Random().nextInt(12) + mSpeed;
            // Each frame advances the offset by the base speed plus a random 0 to 11, wrapped into
            // the range 0 up to length, which gives the wave an uneven drift.
            mOffset = (mOffset + speed) % length;

            mPath.moveTo(mOffset - length, (1 - waterline) * moveY);
            // The path starts between one wavelength left of zero and zero. Each pass adds a full
            // wavelength whose crest and trough reach half of shift. With length 400 and width
            // 500, x takes the values -400, 0, 400 and 800, so four wavelengths cover the width.
            for (float x = -length; x <= width + length; x += length) {
                mPath.rQuadTo(halfLength / 2, -shift, halfLength, 0);
                mPath.rQuadTo(halfLength / 2, shift, halfLength, 0);
            }

            // Drops to the bottom edge and closes, so the filled area lies below the wave.
            mPath.lineTo(width, moveY);
            mPath.lineTo(0, moveY);
            mPath.close();
        }
    }
}
