/*
 * Replacement for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview), which no
 * registry serves here: fills PickerOptions and builds an OptionsPickerView from them. Only the
 * setters this app overrides or calls.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder<T> {
    protected final PickerOptions mPickerOptions = new PickerOptions();

    /**
     * Unlike the library's constructor, which also takes the OnOptionsSelectListener, this one
     * takes only the context; nothing in this builder sets optionsSelectListener, so confirm just
     * closes the picker.
     */
    public OptionsPickerBuilder(Context context) {
        mPickerOptions.context = context;
    }

    public OptionsPickerBuilder<T> setLabels(String label1, String label2, String label3) {
        mPickerOptions.label1 = label1;
        mPickerOptions.label2 = label2;
        mPickerOptions.label3 = label3;
        return this;
    }

    public OptionsPickerBuilder<T> setSubmitText(String textContentConfirm) {
        mPickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }

    public OptionsPickerBuilder<T> setSubCalSize(int textSizeSubmitCancel) {
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    public OptionsPickerBuilder<T> setCancelText(String textContentCancel) {
        mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    public OptionsPickerBuilder<T> setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder<T> setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder<T> setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder<T> isRestoreItem(boolean isRestoreItem) {
        mPickerOptions.isRestoreItem = isRestoreItem;
        return this;
    }

    public OptionsPickerBuilder<T> setItemVisibleCount(int itemsVisibleCount) {
        mPickerOptions.itemsVisibleCount = itemsVisibleCount;
        return this;
    }

    public OptionsPickerBuilder<T> isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
