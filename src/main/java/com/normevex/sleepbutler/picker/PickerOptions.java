/*
 * Holds the settings a picker dialog reads when it is created: the texts, adapter, listeners,
 * selected index, visible row count and the dialog-style flag. AppPicker and the dialog share one
 * instance, so the values set before show are the ones the dialog applies in onCreate.
 */
package com.normevex.sleepbutler.picker;

import android.content.DialogInterface;

import com.normevex.sleepbutler.widget.AppPickerView;

import java.util.List;

public class PickerOptions<T> {
    private String title;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Three rows are shown unless setVisibleCount changes it.
     */
    private int visibleCount = 3;
    /**
     * Index of the position selected at first, which defaults to the first item.
     */
    public int selection = 0;
    /**
     * False by default, so AppPicker shows the bottom-anchored PickerDialog.
     */
    public boolean isDialog = false;
    private AppPickerView.PickerAdapter<T> adapter;
    private OnPickerListener<T> listener;
    private String label;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    public AppPickerView.PickerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(AppPickerView.PickerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Overwrites the adapter field, so whichever of setAdapter and setItems is called later wins.
     */
    public void setItems(List<T> items) {
        this.adapter = new ListPickerAdapter<>(items);
    }

    public OnPickerListener<T> getListener() {
        return listener;
    }

    public void setPickerListener(OnPickerListener<T> listener) {
        this.listener = listener;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
