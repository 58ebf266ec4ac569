/*
 * ScrollView whose scrollTo stops moving it once fix() has been called; nothing here resets the
 * flag.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FixedScrollView extends ScrollView {

    private boolean mFix = false;

    public FixedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fix() {
        mFix = true;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (!mFix) {
            super.scrollTo(x, y);
        }
    }
}
