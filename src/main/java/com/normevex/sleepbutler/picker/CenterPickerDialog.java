/*
 * Shows the picker options in a dialog with a single confirm button. The constructor inflates the
 * layout, and onCreate copies the title, label, adapter, selection and visible count into the
 * views. Selecting an item that implements ItemLabel updates the label text. Confirming passes the
 * selected item to the listener and then dismisses the dialog.
 */
package com.normevex.sleepbutler.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogCenterPickerBinding;
import com.normevex.sleepbutler.widget.AppPickerView;

public class CenterPickerDialog<T> extends Dialog {
    private final DialogCenterPickerBinding mView;
    private final PickerOptions<T> mOptions;

    public CenterPickerDialog(Context context, PickerOptions<T> options) {
        super(context, R.style.DefaultDialog);
        this.mOptions = options;
        mView = DialogCenterPickerBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView.title.setText(mOptions.getTitle());
        initPicker(mView.picker, mOptions);
        mView.label.setText(mOptions.getLabel());
        mView.ok.setOnClickListener(this::ok);
        setOnDismissListener(mOptions.getDismissListener());
    }

    private void initPicker(AppPickerView picker, PickerOptions<?> options) {
        picker.setAdapter(options.getAdapter());
        picker.setSelection(options.getSelection());
        picker.setVisibleCount(options.getVisibleCount());
        picker.setOnPickerItemSelectedListener(this::onItemSelected);
    }

    /**
     * Items that do not implement ItemLabel leave the label unchanged, so it keeps the options
     * label or the last item label shown.
     */
    private void onItemSelected(int position) {
        T item = mOptions.getAdapter().getItem(position);
        if (item instanceof ItemLabel) {
            mView.label.setText(((ItemLabel) item).getLabel());
        }
    }

    /**
     * Nothing is delivered when either the listener or the adapter is null, but the dialog still
     * closes.
     */
    private void ok(View view) {
        OnPickerListener<T> listener = mOptions.getListener();
        AppPickerView.PickerAdapter<T> adapter = mOptions.getAdapter();
        if (listener != null && adapter != null) {
            listener.onItem(adapter.getItem(mView.picker.getSelection()));
        }
        dismiss();
    }
}
