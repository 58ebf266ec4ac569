/*
 * Shows up to nine parameter rows in a fixed-size list whose items are only the positions 0 to 8.
 * Each bound row reads its content from the separate params list by position, and rows with no
 * matching param hide their views.
 */
package com.normevex.sleepbutler.model.breath;

import android.content.Context;
import android.view.View;

import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemRespiratorParamBinding;

import java.util.ArrayList;
import java.util.List;

public class BreathParamAdapter extends SampleAdapter<Integer, ItemRespiratorParamBinding> {

    private List<BreathParam> params = new ArrayList<>();

    public BreathParamAdapter() {
        List<Integer> indexList = new ArrayList<>();
        // The row count is fixed at nine regardless of how many params there are, so any params
        // past the ninth are never shown.
        for (int i = 0; i < 9; i++) {
            indexList.add(i);
        }
        setList(indexList);
    }

    public void setParams(List<BreathParam> params) {
        this.params = params;
        // Rebinding rows 0 to 8 refreshes their content without changing the item count.
        notifyItemRangeChanged(0, 9);
    }

    public List<BreathParam> getParams() {
        return params;
    }

    @Override
    protected void onBindItem(ItemRespiratorParamBinding binding, Integer item, int position) {
        if (position < params.size()) {
            Context context = binding.getRoot().getContext();
            show(true, binding.name, binding.value);
            BreathParam param = params.get(position);
            binding.name.setText(param.getName());
            binding.value.setText(param.getDisplayParam(context));
            binding.unit.setText(param.getUnit(context));
            // The unit is hidden when the value is -1, which matches the "--" text shown for it.
            show(param.getValue() != -1F, binding.unit);
        } else {
            show(false, binding.name, binding.value, binding.unit);
        }
    }

    private void show(boolean show, View... views) {
        int visibility = show ? View.VISIBLE : View.GONE;
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
