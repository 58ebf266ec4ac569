/*
 * Replacement for VerificationCodeInputView (com.wynsbin.vciv), which no registry serves: a row of
 * boxes, one per digit, fed by a small EditText inside the view.
 */
package com.wynsbin.vciv;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Shows the typed digits one per box and tells the listener after every change: onComplete with
 * the whole code once all boxes are filled, onInput otherwise.
 */
public class VerificationCodeInputView extends LinearLayout {
    private static final int NUMBER = 4;
    private static final int COLOR_BOX = Color.parseColor("#CCCCCC");
    private static final int COLOR_CURRENT = Color.parseColor("#3F7CF6");

    private final EditText mEditText;
    private final TextView[] mBoxes = new TextView[NUMBER];
    private OnInputListener mOnInputListener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int boxHeight = dp(48);
        int margin = dp(6);
        for (int i = 0; i < NUMBER; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            box.setTypeface(Typeface.DEFAULT_BOLD);
            LayoutParams lp = new LayoutParams(0, boxHeight, 1);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
            mBoxes[i] = box;
        }

        // One pixel wide and see-through: it only takes the keys, the boxes show the digits.
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setPadding(0, 0, 0, 0);
        addView(mEditText, new LayoutParams(1, boxHeight));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        showBoxes("");
    }

    public void setOnInputListener(OnInputListener listener) {
        mOnInputListener = listener;
    }

    /**
     * Empties every box; the listener hears onInput.
     */
    public void clearCode() {
        mEditText.setText("");
    }

    private void onCodeChanged(String code) {
        showBoxes(code);
        if (mOnInputListener == null) {
            return;
        }
        if (code.length() == NUMBER) {
            mOnInputListener.onComplete(code);
        } else {
            mOnInputListener.onInput();
        }
    }

    /**
     * The box that takes the next digit has the highlighted border.
     */
    private void showBoxes(String code) {
        for (int i = 0; i < NUMBER; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(4));
            border.setStroke(dp(1), i == Math.min(code.length(), NUMBER - 1) ? COLOR_CURRENT : COLOR_BOX);
            mBoxes[i].setBackground(border);
        }
    }

    /**
     * Offers to paste the digits on the clipboard, cut to the number of boxes. Nothing shows when
     * the clipboard holds no digit.
     */
    private void showPaste() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        String digits = String.valueOf(clip.getItemAt(0).coerceToText(getContext())).replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return;
        }
        String code = digits.length() > NUMBER ? digits.substring(0, NUMBER) : digits;
        PopupMenu menu = new PopupMenu(getContext(), this);
        menu.getMenu().add(android.R.string.paste);
        menu.setOnMenuItemClickListener(item -> {
            mEditText.setText(code);
            mEditText.setSelection(code.length());
            return true;
        });
        menu.show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnInputListener {
        void onComplete(String content);

        void onInput();
    }
}
