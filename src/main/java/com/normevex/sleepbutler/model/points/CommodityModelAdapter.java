/*
 * Shows product types as a selectable list. setSelection redraws the previous and the new row, and
 * onBindItem sets each row's type text and marks it selected only when its position equals the
 * current selection.
 */
package com.normevex.sleepbutler.model.points;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemCommodityModelBinding;
import com.normevex.sleepbutler.ui.points.CommodityModel;

import java.util.List;

public class CommodityModelAdapter extends SampleAdapter<CommodityModel, ItemCommodityModelBinding> {
    private int selection = 0;

    public CommodityModelAdapter(List<CommodityModel> list) {
        super(list);
    }

    /**
     * The first notify uses the old value so that row clears its selected state, and the second
     * redraws the newly selected row. If the value is unchanged, the same row is simply rebound
     * twice.
     */
    public void setSelection(int selection) {
        notifyItemChanged(this.selection);
        this.selection = selection;
        notifyItemChanged(this.selection);
    }

    public int getSelection() {
        return selection;
    }

    @Override
    public ItemCommodityModelBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemCommodityModelBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(ItemCommodityModelBinding v, CommodityModel data, int position) {
        v.getRoot().setSelected(position == selection);
        v.model.setText(data.getProductType());
    }
}
