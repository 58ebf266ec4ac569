/*
 * Replacement for Android-PickerView's PickerOptions (com.bigkoo.pickerview), which no registry
 * serves here: the settings an OptionsPickerBuilder fills and its OptionsPickerView reads. Only
 * the settings this app sets.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;

    /**
     * First-column index selected when the picker opens.
     */
    public int option1;
    public String label1;
    public String label2;
    public String label3;

    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    /**
     * Text sizes in sp.
     */
    public int textSizeContent = 18;
    public int textSizeSubmitCancel = 17;
    public int itemsVisibleCount = 3;

    /**
     * Shown as a centred dialog when true, else at the bottom of the screen.
     */
    public boolean isDialog;
    public boolean isCenterLabel = true;
    /**
     * Linked columns start over when the first changes. There is one column here, so it has no
     * effect.
     */
    public boolean isRestoreItem;
}
