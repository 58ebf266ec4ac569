/*
 * Lists commodity color swatches and marks one as selected. setSelection moves the mark, and
 * onBindItem loads each swatch with Glide and sets the select view's selected state only on the
 * row at the current selection.
 */
package com.normevex.sleepbutler.model.points;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemCommodityColorBinding;
import com.normevex.sleepbutler.ui.points.CommodityColor;

public class CommodityColorAdapter extends SampleAdapter<CommodityColor, ItemCommodityColorBinding> {
    private int selection = 0;

    /**
     * The old row is notified before the field changes and the new row after, so both rebind. For
     * example, moving from 0 to 2 redraws row 0 unselected and row 2 selected.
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
    public ItemCommodityColorBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemCommodityColorBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(ItemCommodityColorBinding v, CommodityColor data, int position) {
        v.select.setSelected(position == selection);
        Glide.with(v.getRoot().getContext()).load(data.getImgPath())
                .placeholder(R.drawable.img_commodity_color)
                .error(R.drawable.img_commodity_color)
                .centerCrop()
                .into(v.color);
    }
}
