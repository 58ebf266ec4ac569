/*
 * Shows the picker options in a dialog with a dismiss button and a confirm button. The constructor
 * inflates the layout and sets it as content. onCreate fills the title, label, adapter, selection
 * and visible count from the shared options and wires both buttons. When isDialog is false, the
 * window is stretched to full width and anchored to the bottom of the screen. The left button only
 * dismisses the dialog, while the right one first sends the selected item to the listener.
 */
package com.normevex.sleepbutler.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogPickerBinding;
import com.normevex.sleepbutler.widget.AppPickerView;

public class PickerDialog<T> extends Dialog {
    private final DialogPickerBinding mView;
    private final PickerOptions<T> mOptions;

    public PickerDialog(Context context, PickerOptions<T> pickerOptions) {
        super(context, R.style.PickerDialog);
        this.mOptions = pickerOptions;
        mView = DialogPickerBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView.title.setText(mOptions.getTitle());
        initPicker(mView.picker, mOptions);
        mView.label.setText(mOptions.getLabel());
        mView.leftButton.setOnClickListener(this::left);
        mView.rightButton.setOnClickListener(this::right);
        setOnDismissListener(mOptions.getDismissListener());

        // AppPicker opens this dialog only when isDialog is false, so this branch runs for every
        // picker that AppPicker shows here.
        if (!mOptions.isDialog()) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    private void initPicker(AppPickerView picker, PickerOptions<?> options) {
        picker.setAdapter(options.getAdapter());
        picker.setSelection(options.getSelection());
        picker.setVisibleCount(options.getVisibleCount());
        picker.setOnPickerItemSelectedListener(this::onItemSelected);
    }

    private void onItemSelected(int position) {
        T item = mOptions.getAdapter().getItem(position);
        if (item instanceof ItemLabel) {
            mView.label.setText(((ItemLabel) item).getLabel());
        }
    }

    private void left(View view) {
        dismiss();
    }

    /**
     * Nothing is delivered unless both the listener and the adapter are set, yet the dialog closes
     * either way.
     */
    private void right(View view) {
        OnPickerListener<T> listener = mOptions.getListener();
        AppPickerView.PickerAdapter<T> adapter = mOptions.getAdapter();
        if (listener != null && adapter != null) {
            listener.onItem(adapter.getItem(mView.picker.getSelection()));
        }
        dismiss();
    }
}
