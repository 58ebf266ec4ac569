/*
 * Presents a contiguous integer range to the picker without storing a list.
 */
package com.normevex.sleepbutler.picker;

import com.normevex.sleepbutler.widget.AppPickerView;

public class NumberPickerAdapter implements AppPickerView.PickerAdapter<Integer> {
    private final int start;
    private final int count;

    public NumberPickerAdapter(int start, int count) {
        this.start = start;
        this.count = count;
    }

    /**
     * Positions map by offset: with start 5, position 3 gives 8, and no bound against count is
     * applied here.
     */
    @Override
    public Integer getItem(int position) {
        return start + position;
    }

    @Override
    public int count() {
        return count;
    }
}
