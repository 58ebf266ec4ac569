package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/*
 * Stand-in for zxing-lite 1.x (com.king.zxing, not served by any registry): the scan frame over
 * the camera preview. It dims everything outside a centred square, marks its corners and runs a
 * scan line down it.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private float framingRectRatio = 0.625f;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Side of the square frame as a share of the view's smaller side.
     */
    void setFramingRectRatio(float ratio) {
        framingRectRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) return;
        int side = (int) (Math.min(width, height) * framingRectRatio);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(0xFF1FB3E2);
        int corner = side / 10;
        int w = Math.max(side / 60, 2);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + w, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + w, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + w, paint);
        canvas.drawRect(frame.right - w, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - w, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + w, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - w, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - w, frame.bottom - corner, frame.right, frame.bottom, paint);

        // The line crosses the frame every 2 s.
        int y = frame.top + (int) (System.currentTimeMillis() % 2000 * side / 2000);
        canvas.drawRect(frame.left + corner, y, frame.right - corner, y + w, paint);
        postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
    }
}
