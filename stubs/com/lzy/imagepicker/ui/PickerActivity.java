/*
 * Part of the replacement for ImagePicker (com.lzy.imagepicker), which no registry serves: what
 * ImageGridActivity and ImagePreviewActivity share to build their views in code.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class PickerActivity extends Activity {

    /**
     * A top bar of the given colour with "返回" at the start, running onBack, and the title
     * centred in the rest; the screen adds its own buttons after the title.
     */
    LinearLayout topBar(int color, TextView title, View.OnClickListener onBack) {
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(color);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(12), 0, dp(12), 0);
        TextView back = text("返回", 16);
        back.setOnClickListener(onBack);
        bar.addView(back);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    /**
     * White text of the given size in sp.
     */
    TextView text(String text, int sp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
