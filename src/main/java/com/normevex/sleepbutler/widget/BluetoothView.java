/*
 * Shows a Bluetooth connection state with two drawables taken from the view's attributes: one for
 * disconnected, one for connected, and a repeating cross-fade between them while connecting.
 * setState records a start time and redraws, and in the connecting state onDraw invalidates itself
 * every frame to keep the fade running. Bounds are set once to the full view size, on the first
 * draw where both drawables exist and the view has a size.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.normevex.sleepbutler.R;

public class BluetoothView extends View {
    public static final int STATE_DISCONNECT = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private Drawable mDisconnectedDrawable;
    private Drawable mConnectedDrawable;
    /**
     * Length in milliseconds of one fade cycle; 300 unless the attributes set it.
     */
    private int mDuration;
    private int mState = STATE_DISCONNECT;
    private long mStartTime = -1;
    private boolean mInit = false;

    public BluetoothView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BluetoothView);
        mConnectedDrawable = array.getDrawable(0);
        mDisconnectedDrawable = array.getDrawable(1);
        mDuration = array.getInt(2, 300);
        array.recycle();
    }

    public void setState(int state) {
        mState = state;
        // Restarting the clock makes each connecting phase begin with the disconnected drawable
        // fully opaque.
        mStartTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int currentAlpha;
        check();
        switch (mState) {
            case STATE_DISCONNECT:
                mDisconnectedDrawable.setAlpha(255);
                mDisconnectedDrawable.draw(canvas);
                break;
            case STATE_CONNECTING:
                // Cross-fade between the two drawables once per duration
                long temp = System.currentTimeMillis() - mStartTime;
                int duration = mDuration;
                // Alpha falls from 255 to 0 over the first half of each cycle and climbs back in
                // the second. With a 300 ms duration, 75 ms in gives |255 - 0.25 x 510| = 127, so
                // the disconnected drawable is at 127 and the connected one at 128.
                float f = (255 - (int) (temp % duration) / (float) duration * 510);
                currentAlpha = (int) Math.abs(f);
                mDisconnectedDrawable.setAlpha(currentAlpha);
                mDisconnectedDrawable.draw(canvas);
                mConnectedDrawable.setAlpha(255 - currentAlpha);
                mConnectedDrawable.draw(canvas);
                invalidate();
                break;
            case STATE_CONNECTED:
                mConnectedDrawable.setAlpha(255);
                mConnectedDrawable.draw(canvas);
                break;
        }
    }

    private void check() {
        if (mInit) return;
        // Until both drawables exist and the view has a size, bounds stay unset and this runs
        // again on the next draw.
        if (mDisconnectedDrawable == null || mConnectedDrawable == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        mDisconnectedDrawable.setBounds(0, 0, width, height);
        mConnectedDrawable.setBounds(0, 0, width, height);
        mInit = true;
    }
}
