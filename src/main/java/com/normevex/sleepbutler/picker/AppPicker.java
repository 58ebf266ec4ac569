/*
 * Builds picker settings through a fluent API and then opens a dialog that shows them. Each setter
 * writes into one PickerOptions instance and returns the same AppPicker, so calls can be chained
 * before show. The static factories pre-fill the adapter and listener: a List becomes a
 * ListPickerAdapter, and an integer range becomes a NumberPickerAdapter. show reads the isDialog
 * flag to choose between a CenterPickerDialog and a PickerDialog, and passes the shared options to
 * either one.
 */
package com.normevex.sleepbutler.picker;

import android.content.Context;
import android.content.DialogInterface;

import com.normevex.sleepbutler.widget.AppPickerView;

import java.util.List;

public class AppPicker<T> {
    private final Context context;
    /**
     * Passed by reference to whichever dialog show creates, so it is the same object the dialog
     * later reads from.
     */
    private final PickerOptions<T> options = new PickerOptions<>();

    private AppPicker(Context context) {
        this.context = context;
    }

    private AppPicker(Context context, AppPickerView.PickerAdapter<T> adapter, OnPickerListener<T> listener) {
        this.context = context;
        this.options.setAdapter(adapter);
        this.options.setPickerListener(listener);
    }

    public static <T> AppPicker<T> create(Context context) {
        return new AppPicker<>(context);
    }

    public static <T> AppPicker<T> create(Context context, OnPickerListener<T> listener) {
        AppPicker<T> picker = new AppPicker<>(context);
        picker.setPickerListener(listener);
        return picker;
    }

    public static <T> AppPicker<T> create(Context context, List<T> list, OnPickerListener<T> listener) {
        return new AppPicker<>(context, new ListPickerAdapter<>(list), listener);
    }

    /**
     * Numbers start at 0, so a count of 5 offers 0 to 4.
     */
    public static AppPicker<Integer> create(Context context, int count, OnPickerListener<Integer> listener) {
        return create(context, 0, count, listener);
    }

    /**
     * Offers count consecutive integers from start; for example, start 1 and count 12 give 1
     * through 12.
     */
    public static AppPicker<Integer> create(Context context, int start, int count, OnPickerListener<Integer> listener) {
        return new AppPicker<>(context, new NumberPickerAdapter(start, count), listener);
    }

    public AppPicker<T> setTitle(int resId) {
        options.setTitle(context.getString(resId));
        return this;
    }

    public AppPicker<T> setTitle(String title) {
        options.setTitle(title);
        return this;
    }

    public AppPicker<T> setVisibleCount(int visibleCount) {
        options.setVisibleCount(visibleCount);
        return this;
    }

    public AppPicker<T> setSelection(int selection) {
        options.setSelection(selection);
        return this;
    }

    public AppPicker<T> setDialog(boolean isDialog) {
        options.setDialog(isDialog);
        return this;
    }

    public AppPicker<T> setAdapter(AppPickerView.PickerAdapter<T> adapter) {
        options.setAdapter(adapter);
        return this;
    }

    /**
     * Replaces any adapter set earlier, because the items are wrapped in a new ListPickerAdapter.
     */
    public AppPicker<T> setItems(List<T> items) {
        options.setItems(items);
        return  this;
    }

    public AppPicker<T> setPickerListener(OnPickerListener<T> listener) {
        options.setPickerListener(listener);
        return this;
    }

    public AppPicker<T> setLabel(String label) {
        options.setLabel(label);
        return this;
    }

    public AppPicker<T> setDismissListener(DialogInterface.OnDismissListener listener) {
        options.setDismissListener(listener);
        return this;
    }

    /**
     * Each call builds a new dialog from the options as they stand at that moment.
     */
    public void show() {
        if (options.isDialog()) {
            new CenterPickerDialog<>(context, options).show();
        } else {
            new PickerDialog<>(context, options).show();
        }
    }
}
