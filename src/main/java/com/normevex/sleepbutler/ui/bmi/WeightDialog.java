/*
 * Shows a dialog with two wheel pickers and reports the chosen weight through OnWeightCallback
 * when OK is pressed. One picker holds the whole numbers 1 to 150 and the other a tenths digit 0
 * to 9. Each picker's selection reaches onWeight or onDecimal through a WeightItemListener. That
 * listener turns a selected position back into the element of the same list the adapter shows.
 * ok() combines the two stored values into one float and dismisses the dialog.
 */
package com.normevex.sleepbutler.ui.bmi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseDialog;
import com.normevex.sleepbutler.databinding.DialogWeightBinding;
import com.normevex.sleepbutler.model.bmi.BmiContract;
import com.normevex.sleepbutler.model.bmi.WeightItem;
import com.normevex.sleepbutler.picker.ListPickerAdapter;
import com.normevex.sleepbutler.picker.OnPickerListener;
import com.normevex.sleepbutler.widget.AppPickerView;

import java.util.ArrayList;
import java.util.List;

public class WeightDialog extends BaseDialog<BmiContract.Presenter> {

    private final DialogWeightBinding mView;
    private final OnWeightCallback mCallback;
    /**
     * Whole part of the weight. It starts from the constructor argument and is then replaced by
     * each selection in the first picker.
     */
    private int mWeight;
    /**
     * Tenths digit. It always starts at 0, because the constructor only takes an int weight.
     */
    private int mDecimal = 0;

    public WeightDialog(Context context, int weight, OnWeightCallback callback) {
        super(context, R.style.DefaultDialog);
        mCallback = callback;
        mWeight = weight;
        mView = DialogWeightBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<WeightItem> items = new ArrayList<>(150);
        for (int i = 1; i <= 150; i++) {
            items.add(new WeightItem(i));
        }
        // The list holds 1..150 in order, so value i sits at index i - 1. For example, a starting
        // weight of 70 selects position 69.
        initPicker(mView.weight, items, mWeight - 1, this::onWeight);
        List<Integer> data = new ArrayList<>(10);
        for (int i = 0; i < 10; i++) {
            data.add(i);
        }
        // The digits 0..9 are stored in order, so each position equals its digit.
        initPicker(mView.decimal, data, mDecimal, this::onDecimal);
        mView.ok.setOnClickListener(this::ok);
    }

    /**
     * Both pickers are set up here. The same list goes to the adapter and to the listener, so a
     * selected position indexes the element that is shown.
     */
    private <T> void initPicker(AppPickerView view, List<T> items, int selection, OnPickerListener<T> listener) {
        view.setAdapter(new ListPickerAdapter<>(items));
        view.setSelection(selection);
        view.setVisibleCount(7);
        view.setOnPickerItemSelectedListener(new WeightItemListener<>(items, listener));
    }

    private void onWeight(WeightItem weight) {
        mWeight = weight.getWeight();
    }

    private void onDecimal(Integer decimal) {
        mDecimal = decimal;
    }

    private void ok(View v) {
        // The tenths are divided as a float. For example, 70 and 5 give 70 + 5 / 10F = 70.5.
        mCallback.onWeight(mWeight + mDecimal / 10F);
        dismiss();
    }

    public interface OnWeightCallback {
        void onWeight(float weight);
    }

    /**
     * Adapts the picker's position-only callback to a callback that receives the selected element.
     */
    private static class WeightItemListener<T> implements AppPickerView.OnPickerItemSelectedListener {

        private final List<T> items;
        private final OnPickerListener<T> listener;

        public WeightItemListener(List<T> items, OnPickerListener<T> listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public void onItemSelected(int position) {
            // The position is used directly as an index into the list given to the adapter.
            listener.onItem(items.get(position));
        }
    }
}
