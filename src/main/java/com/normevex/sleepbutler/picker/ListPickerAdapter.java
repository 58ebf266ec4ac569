package com.normevex.sleepbutler.picker;

import com.normevex.sleepbutler.widget.AppPickerView;

import java.util.List;

/**
 * Offers the items of a list in list order. The list is kept, not copied, so later changes to it
 * show in the picker.
 */
public class ListPickerAdapter<T> implements AppPickerView.PickerAdapter<T> {
    private final List<T> list;

    public ListPickerAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public int count() {
        return list.size();
    }

    @Override
    public T getItem(int index) {
        return list.get(index);
    }
}
