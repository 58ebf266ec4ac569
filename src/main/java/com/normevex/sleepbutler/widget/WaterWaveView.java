/*
 * Animates a wave of water rising inside a circle: every frame the level climbs toward mMax
 * percent and the wave shifts sideways. onDraw allocates the bitmaps once, rebuilds the wave path,
 * fills it into mWave, masks it with the white disc in mCircle into mBitmap and draws that. It
 * then invalidates, so the animation never stops. mPaint is shared by the wave fill and the
 * masking step.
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

public class WaterWaveView extends View {
    private final PorterDuffXfermode SRC_IN = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private Paint mPaint;
    private Path mPath;
    private Bitmap mBitmap, mWave, mCircle;
    private float mOffset = 0;
    private boolean mInit = false;
    /**
     * Level, in percent of the view height, at which the water stops; setMax also restarts the
     * rise from empty.
     */
    private int mMax = 85;
    private float mCurrent = 0;

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPath = new Path();
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#DD70BB6B"));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
    }

    public void setMax(int max) {
        mMax = max;
        mCurrent = 0;
        mOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0)
            return;

        check(w, h);

        updatePath(w, h);
        drawWave();
        drawBitmap();

        canvas.drawBitmap(mBitmap, 0, 0, null);
        invalidate();
    }

    private void check(int w, int h) {
        if (mInit)
            return;

        mInit = true;

        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mWave = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCircle = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(mCircle);
        final Paint circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE);
        float r = w / 2f;
        // The disc uses the width as its diameter and sits at the top, so a view taller than it is
        // wide leaves the rest transparent.
        canvas.drawCircle(r, r, r, circlePaint);
    }

    private void updatePath(int w, int h) {
        mPath.reset();

        float width = w;
        // one wave is a third of the view width
        float wave = width / 3;
        float half = wave / 2;
        float quarter = half / 2;
        float amplitude = wave / 7;

        // The level rises 0.28 percent per frame; with h 400 and mCurrent 50 the surface is at y
        // 200.
        mCurrent += 0.28f;
        mCurrent = Math.min(mCurrent, mMax);
        float height = h * (1 - mCurrent / 100);

        mOffset += 2;
        // Wrapping by one wavelength keeps the motion continuous, because a periodic path shifted
        // by a whole wave looks the same.
        mOffset %= wave;

        mPath.moveTo(-wave + mOffset, height);
        // With w 300 a wave is 100 px and the amplitude about 14; x runs from -100 to 400, so six
        // waves starting at -100 plus the offset reach past the right edge for any offset.
        for (float x = -wave; x <= width + wave; x += wave) {
            mPath.rQuadTo(quarter, -amplitude, half, 0);
            mPath.rQuadTo(quarter, amplitude, half, 0);
        }

        mPath.lineTo(width, h);
        mPath.lineTo(0, h);
        mPath.close();
    }

    private void drawWave() {
        final Canvas canvas = new Canvas(mWave);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawPath(mPath, mPaint);
    }

    private void drawBitmap() {
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(mCircle, 0, 0, mPaint);
        // SRC_IN keeps the wave only where the disc was drawn.
        mPaint.setXfermode(SRC_IN);
        canvas.drawBitmap(mWave, 0, 0, mPaint);
        // The xfermode must be cleared because drawWave fills the path with this same paint, and
        // under SRC_IN it would paint nothing onto the cleared bitmap.
        mPaint.setXfermode(null);
    }
}
