/*
 * Replacement for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no
 * registry serves here. It shows the options of one column in a dialog built in code: a bar with
 * cancel, title and confirm over a NumberPicker. Confirm reports the chosen index to the
 * options' listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final NumberPicker picker;
    private final Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                options.textSizeContent, context.getResources().getDisplayMetrics()));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button(context, options.textContentCancel, v -> dismiss()));
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(context, options.textContentConfirm, this::confirm));

        LinearLayout column = new LinearLayout(context);
        column.setGravity(Gravity.CENTER);
        column.addView(picker);
        if (options.label1 != null) {
            TextView label = new TextView(context);
            label.setText(options.label1);
            column.addView(label);
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.addView(bar);
        content.addView(column);

        // The library attaches a non-dialog picker to the activity's decor view; this stub always
        // opens a Dialog, only moved to the bottom at full width when isDialog is false.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (!options.isDialog) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Button button(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        button.setBackground(null);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Loads the options of the first column, shown by their toString().
     */
    public void setPicker(List<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            // Items are shown by String.valueOf alone, whereas the library shows getPickerViewText
            // for items that implement its IPickerViewData.
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(options.option1);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void confirm(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, v);
        }
        dismiss();
    }
}
