/*
 * Works like the swatch list, except each row also shows the color name and the whole row takes
 * the selected state. The list comes in through the constructor, and setSelection redraws the old
 * and new rows.
 */
package com.normevex.sleepbutler.model.points;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemCommodityColorTextBinding;
import com.normevex.sleepbutler.ui.points.CommodityColor;

import java.util.List;

public class CommodityColorTextAdapter extends SampleAdapter<CommodityColor, ItemCommodityColorTextBinding> {
    private int selection = 0;

    public CommodityColorTextAdapter(List<CommodityColor> list) {
        super(list);
    }

    /**
     * The caller must pass a valid adapter position. Notifying before and after the assignment
     * rebinds exactly the row losing the mark and the row gaining it.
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
    public ItemCommodityColorTextBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemCommodityColorTextBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(ItemCommodityColorTextBinding v, CommodityColor data, int position) {
        v.getRoot().setSelected(position == selection);
        v.text.setText(data.getProductColor());
        // Glide shows the default color drawable while the image loads and if it fails, so the
        // swatch is never left blank.
        Glide.with(v.getRoot().getContext()).load(data.getImgPath())
                .placeholder(R.drawable.img_commodity_color)
                .error(R.drawable.img_commodity_color)
                .centerCrop()
                .into(v.color);
    }
}
