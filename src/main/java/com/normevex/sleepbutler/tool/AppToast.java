/*
 * Shows short text toasts with a custom rounded TextView and reuses one cached Toast held through
 * a SoftReference, so rapid calls update the visible message instead of queueing new toasts. Every
 * public entry point goes through the private toast(), which either builds a toast with
 * createToast() or only swaps the text of the cached one. Build gathers styling for a single call,
 * and release() cancels the cached toast and forgets it.
 */
package com.normevex.sleepbutler.tool;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.lang.ref.SoftReference;

public class AppToast {
    /**
     * Builder defaults differ from the shortcut methods: text size 28 and opaque black, instead of
     * 14 and 0xdd black.
     */
    public static class Build {
        Context context;
        String msg;
        int round = 6;
        int textSize = 28;
        int bgdColor = 0xff000000;
        int msgColor = 0xffffffff;
        int horizontalPadding = 16;
        int verticalPadding = 12;

        public Build(Context context) {
            this.context = context;
        }

        public Build setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Build setMessage(int msgId) {
            return setMessage(context.getString(msgId));
        }

        public Build setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Build setRound(int round) {
            this.round = round;
            return this;
        }

        public Build setBgdColor(int bgdColor) {
            this.bgdColor = bgdColor;
            return this;
        }

        public Build setMsgColor(int msgColor) {
            this.msgColor = msgColor;
            return this;
        }

        public Build setHorizontalPadding(int padding) {
            this.horizontalPadding = padding;
            return this;
        }

        public Build setVerticalPadding(int padding) {
            this.verticalPadding = padding;
            return this;
        }

        /**
         * Always uses the bottom position; its styling applies only when no cached toast exists,
         * otherwise only the message changes.
         */
        public void show() {
            toast(context, msg, round, textSize, bgdColor, msgColor, horizontalPadding, verticalPadding, false);
        }
    }

    public static Build build(Context context) {
        return new Build(context);
    }

    /**
     * Soft, so the toast can be collected under memory pressure; the next call then builds a fresh
     * one.
     */
    private static SoftReference<Toast> sToastReference;

    public static void release() {
        if (sToastReference != null) {
            final Toast toast = sToastReference.get();
            if (toast != null) {
                toast.cancel();
            }

            // Clearing and nulling the reference makes the next toast call build a new Toast.
            sToastReference.clear();
            sToastReference = null;
        }
    }

    private static Toast getToast() {
        return sToastReference == null ? null : sToastReference.get();
    }

    public static void toast(Context context, @StringRes int id) {
        toast(context, context.getString(id));
    }

    public static void centerToast(Context context, @StringRes int id) {
        toast(context, context.getString(id), 4, 14, 0xdd000000, 0xffffffff, 12, 8, true);
    }

    public static void toast(Context context, String msg) {
        toast(context, msg, 4, 14, 0xdd000000, 0xffffffff, 12, 8, false);
    }

    private static void toast(Context context, String msg, int round, int textSize, int bgdColor, int msgColor, int horizontalPadding, int verticalPadding, boolean center) {
        // A cached toast keeps the style and position it was created with and later calls change
        // only its text, so centerToast right after toast still shows at the bottom.
        Toast toast = getToast();
        if (toast == null) {
            toast = createToast(context, msg, round, textSize, bgdColor, msgColor, horizontalPadding, verticalPadding, center);
            sToastReference = new SoftReference<>(toast);

            // On API 30 and above the callback drops the cached toast once it hides, so the next
            // message builds a fresh toast; below 30 the same Toast object keeps being reused.
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                toast.addCallback(new Toast.Callback() {
                    @Override
                    public void onToastHidden() {
                        if (sToastReference != null) {
                            sToastReference.clear();
                        }
                    }
                });
            }

            toast.show();
        } else {
            // The cast holds because createToast always sets a TextView as the view.
            TextView tv = (TextView) toast.getView();
            tv.setText(msg);

            // Shows again only when hidden; a toast still on screen only gets new text, and show()
            // is not called again.
            if (!toast.getView().isShown()) {
                toast.show();
            }
        }
    }

    private static Toast createToast(Context context, String msg, int round, int textSize, int bgdColor, int msgColor, int horizontalPadding, int verticalPadding, boolean center) {
        // Sizes are given in dp and multiplied by density, e.g. round 4 at density 2.75 gives an
        // 11 px corner radius, and padding 12 becomes 33 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bgdDrawable = new GradientDrawable();
        bgdDrawable.setStroke(2, 0x22cccccc);
        bgdDrawable.setColor(bgdColor);
        bgdDrawable.setCornerRadius(round * density);

        TextView tv = new TextView(context);
        // setTextSize(float) takes sp, and the value is also scaled by the user's font scale, e.g.
        // 14 at fontScale 1.3 gives 18.2.
        tv.setTextSize(textSize * context.getResources().getConfiguration().fontScale);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(msgColor);
        tv.setPadding((int) (horizontalPadding * density), (int) (verticalPadding * density), (int) (horizontalPadding * density), (int) (verticalPadding * density));
        tv.setBackground(bgdDrawable);
        tv.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        tv.setText(msg);

        Toast newToast = new Toast(context);
        newToast.setView(tv);
        newToast.setDuration(Toast.LENGTH_SHORT);
        if (center) {
            newToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Centred horizontally, 120 dp above the bottom edge.
            newToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (120 * density));
        }
        return newToast;
    }
}
