/*
 * Replacement for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), which no
 * registry serves here.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * Receives the chosen index of each column; v is the confirm button.
     */
    void onOptionsSelect(int option1, int option2, int option3, View v);
}
